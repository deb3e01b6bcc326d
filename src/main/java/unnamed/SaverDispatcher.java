/*
 * Function2 whose behaviour is picked by the kind byte set at construction: 29 numbered cases plus
 * a default. Kinds 0 to 22 take a gw1 scope and a value and turn the value into plain parts, which
 * is either a single field, a list built by CollectionUtils.j, or Boolean.FALSE for a value that
 * matches a sentinel. Nested values go back through ex1.a with a key chosen per field. Kinds 23 to
 * 25, kind 28 and the default combine two values into one, and kinds 26 and 27 always throw.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public final class SaverDispatcher implements Function2 {
    public final byte kind;

    public SaverDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte kind = this.kind;
        int index = 0;
        switch (kind) {
            // Kind 0 returns the oc0's a field unchanged.
            case 0:
                {
                    gw1 scope = (gw1) first;
                    return ((oc0) second).a;
                }
            // Kind 1 returns Boolean.FALSE for a unit that TextUnitOps.a finds equal to
            // TextUnitOps.c. Any other unit becomes a pair: TextUnitOps.c(a), and the
            // TextUnitOps.b(a) type wrapped in th2 and passed through ex1.w.
            case 1:
                {
                    gw1 scope = (gw1) first;
                    TextUnitOps unit = (TextUnitOps) second;
                    long unitMask = TextUnitOps.c;
                    Object result;
                    if ((unit != null ? TextUnitOps.a(unit.a, unitMask) ? 1 : 0 : index) != 0) {
                        result = Boolean.FALSE;
                    } else {
                        Object[] parts = new Object[2];
                        parts[0] = TextUnitOps.c(unit.a);
                        long type = TextUnitOps.b(unit.a);
                        parts[1] = ex1.a(new th2(type), ex1.w, scope);
                        result = CollectionUtils.j(parts);
                    }
                    return result;
                }
            // Kind 2 keeps a unchanged and passes b through ex1.i, giving a two-element list.
            case 2:
                {
                    Object[] parts = new Object[2];
                    gw1 scope = (gw1) first;
                    tx0 clickable = (tx0) second;
                    parts[0] = clickable.a;
                    parts[1] = ex1.a(clickable.b, ex1.i, scope);
                    return CollectionUtils.j(parts);
                }
            // Kind 3 maps the th2 value to Integer 0 or Integer 1 when it equals one of the two
            // constants below, and to Boolean.FALSE for any other value. For example, a th2 whose
            // a is 4294967296L yields 1.
            case 3:
                {
                    gw1 scope = (gw1) first;
                    long value = ((th2) second).a;
                    return th2.a(value, 8589934592L) ? Integer.valueOf(0)
                            : th2.a(value, 4294967296L) ? (Object) Integer.valueOf(1) : Boolean.FALSE;
                }
            // Kind 4 returns Boolean.FALSE for an offset that db1.c finds equal to the sentinel.
            // Otherwise the long holds two floats: the high 32 bits come first and the low 32 bits
            // second, each read back with Float.intBitsToFloat. A long whose high word holds the
            // bits of 1.5f and whose low word holds those of -2f gives [1.5, -2.0].
            case 4:
                {
                    gw1 scope = (gw1) first;
                    db1 offset = (db1) second;
                    return (offset != null ? db1.c(offset.a, 9205357640488583168L) ? 1 : 0 : index) != 0 ? Boolean.FALSE
                            : CollectionUtils.j(new Float[]{Float.valueOf(Float.intBitsToFloat((int) (offset.a >> 32))),
                            Float.valueOf(Float.intBitsToFloat((int) (offset.a & 0xffffffffL)))});
                }
            // Kind 5 first names the annotation's type with an fc tag, following the instanceof
            // chain. An annotation of none of the seven types, null included, throws
            // UnsupportedOperationException.
            case 5:
                {
                    gw1 scope = (gw1) first;
                    yb annotated = (yb) second;
                    Object annotation = annotated.a;
                    fc annotationKind;
                    if (annotation instanceof yf1) {
                        annotationKind = fc.Paragraph;
                    } else if (annotation instanceof y72) {
                        annotationKind = fc.Span;
                    } else if (annotation instanceof vn2) {
                        annotationKind = fc.VerbatimTts;
                    } else if (annotation instanceof um2) {
                        annotationKind = fc.Url;
                    } else if (annotation instanceof ux0) {
                        annotationKind = fc.Link;
                    } else if (annotation instanceof tx0) {
                        annotationKind = fc.Clickable;
                    } else {
                        if (!(annotation instanceof s92)) {
                            throw new UnsupportedOperationException();
                        }
                        annotationKind = fc.String;
                    }
                    Object converted;
                    // Each ordinal case casts to one annotation type, so fc's ordinals 0 to 6 must
                    // follow Paragraph, Span, VerbatimTts, Url, Link, Clickable and String as in
                    // the chain above, or a cast fails. String annotations pass their a field
                    // through unconverted; all others go through ex1.a with their own key.
                    switch (annotationKind.ordinal()) {
                        case 0:
                            {
                                annotation.getClass();
                                converted = ex1.a((yf1) annotation, ex1.g, scope);
                                break;
                            }
                        case 1:
                            {
                                annotation.getClass();
                                converted = ex1.a((y72) annotation, ex1.h, scope);
                                break;
                            }
                        case 2:
                            {
                                annotation.getClass();
                                converted = ex1.a((vn2) annotation, ex1.c, scope);
                                break;
                            }
                        case 3:
                            {
                                annotation.getClass();
                                converted = ex1.a((um2) annotation, ex1.d, scope);
                                break;
                            }
                        case 4:
                            {
                                annotation.getClass();
                                converted = ex1.a((ux0) annotation, ex1.e, scope);
                                break;
                            }
                        case 5:
                            {
                                annotation.getClass();
                                converted = ex1.a((tx0) annotation, ex1.f, scope);
                                break;
                            }
                        case 6:
                            {
                                annotation.getClass();
                                converted = ((s92) annotation).a;
                                break;
                            }
                        default:
                            LogUtils.p();
                            return null;
                    }
                    // The result lists five elements: the tag, the converted annotation, and
                    // annotated's b, c and d fields.
                    return CollectionUtils.j(annotationKind, converted, annotated.b, annotated.c, annotated.d);
                }
            // Kind 6 converts each LocaleItem through ex1.z into a list sized up front; an empty
            // collection gives an empty list.
            case 6:
                {
                    gw1 scope = (gw1) first;
                    List items = ((LocaleCollection) second).e;
                    ArrayList list = new ArrayList<>(items.size());
                    int size = items.size();
                    for (; index < size; index++) {
                        list.add(ex1.a((LocaleItem) items.get(index), ex1.z, scope));
                    }
                    return list;
                }
            // Kind 7 keeps only the language tag string from a.toLanguageTag().
            case 7:
                {
                    gw1 scope = (gw1) first;
                    return ((LocaleItem) second).a.toLanguageTag();
                }
            // Kind 8 wraps a, b and c in hx0, jx0 and ix0 and passes them through ex1.B, ex1.C and
            // ex1.D, in that order.
            case 8:
                {
                    Object[] parts = new Object[3];
                    gw1 scope = (gw1) first;
                    kx0 values = (kx0) second;
                    float valueA = values.a;
                    parts[0] = ex1.a(new hx0(valueA), ex1.B, scope);
                    int valueB = values.b;
                    parts[1] = ex1.a(new jx0(valueB), ex1.C, scope);
                    int valueC = values.c;
                    parts[2] = ex1.a(new ix0(valueC), ex1.D, scope);
                    return CollectionUtils.j(parts);
                }
            // Kinds 9 to 12 unwrap the single field a of an hx0, jx0, ix0 or vn2. Kinds 14, 18, 19
            // and 21 do the same for um2, b60, fx0 and eh2.
            case 9:
                {
                    gw1 scope = (gw1) first;
                    return ((hx0) second).a;
                }
            case 10:
                {
                    gw1 scope = (gw1) first;
                    return ((jx0) second).a;
                }
            case 11:
                {
                    gw1 scope = (gw1) first;
                    return ((ix0) second).a;
                }
            case 12:
                {
                    gw1 scope = (gw1) first;
                    return ((vn2) second).a;
                }
            // Kind 13 writes the nine yf1 fields a to i in field order. Int and long fields are
            // first wrapped in TextStyleProvider, je2, TextUnitOps, fx0 or zj0, and each part goes
            // through its own key from ex1 or MathUtil.
            case 13:
                {
                    Object[] parts = new Object[9];
                    gw1 scope = (gw1) first;
                    yf1 paragraph = (yf1) second;
                    int valueA = paragraph.a;
                    parts[0] = ex1.a(new TextStyleProvider(valueA), ex1.q, scope);
                    int valueB = paragraph.b;
                    parts[1] = ex1.a(new je2(valueB), ex1.r, scope);
                    long valueC = paragraph.c;
                    parts[2] = ex1.a(new TextUnitOps(valueC), ex1.v, scope);
                    ng2 valueD = paragraph.d;
                    ng2 defaultD = ng2.c;
                    parts[3] = ex1.a(valueD, ex1.l, scope);
                    parts[4] = ex1.a(paragraph.e, MathUtil.F, scope);
                    kx0 valueF = paragraph.f;
                    kx0 defaultF = kx0.d;
                    parts[5] = ex1.a(valueF, ex1.A, scope);
                    int valueG = paragraph.g;
                    parts[6] = ex1.a(new fx0(valueG), MathUtil.H, scope);
                    int valueH = paragraph.h;
                    parts[7] = ex1.a(new zj0(valueH), ex1.s, scope);
                    parts[8] = ex1.a(paragraph.i, MathUtil.I, scope);
                    return CollectionUtils.j(parts);
                }
            case 14:
                {
                    gw1 scope = (gw1) first;
                    return ((um2) second).a;
                }
            // Kind 15 builds fourteen parts from the y72. Slots 0 and 11 both pass an lp through
            // ex1.p, and slots 1 and 7 both pass a TextUnitOps through ex1.v. Slot 5 is always
            // Integer -1 and slot 6 is the raw string g; the other slots go through their own ex1
            // keys.
            case 15:
                {
                    Object[] parts = new Object[14];
                    gw1 scope = (gw1) first;
                    y72 y = (y72) second;
                    long valueA = y.a.b();
                    lp lpA = new lp(valueA);
                    dx1 lpKey = ex1.p;
                    Object part0 = ex1.a(lpA, lpKey, scope);
                    long valueB = y.b;
                    TextUnitOps unitB = new TextUnitOps(valueB);
                    dx1 unitKey = ex1.v;
                    Object part1 = ex1.a(unitB, unitKey, scope);
                    pc0 valueC = y.c;
                    pc0 defaultC = pc0.f;
                    Object part2 = ex1.a(valueC, ex1.m, scope);
                    Object part3 = ex1.a(y.d, ex1.t, scope);
                    Object part4 = ex1.a(y.e, ex1.u, scope);
                    Integer integer = -1;
                    String valueG = y.g;
                    long valueH = y.h;
                    Object part7 = ex1.a(new TextUnitOps(valueH), unitKey, scope);
                    Object part8 = ex1.a(y.i, ex1.n, scope);
                    Object part9 = ex1.a(y.j, ex1.k, scope);
                    LocaleCollection valueK = y.k;
                    LocaleCollection defaultK = LocaleCollection.g;
                    Object part10 = ex1.a(valueK, ex1.y, scope);
                    long valueL = y.l;
                    Object part11 = ex1.a(new lp(valueL), lpKey, scope);
                    Object part12 = ex1.a(y.m, ex1.j, scope);
                    o32 valueN = y.n;
                    o32 defaultN = o32.d;
                    Object part13 = ex1.a(valueN, ex1.o, scope);
                    parts[0] = part0;
                    parts[1] = part1;
                    parts[2] = part2;
                    parts[3] = part3;
                    parts[4] = part4;
                    parts[5] = integer;
                    parts[6] = valueG;
                    parts[7] = part7;
                    parts[8] = part8;
                    parts[9] = part9;
                    parts[10] = part10;
                    parts[11] = part11;
                    parts[12] = part12;
                    parts[13] = part13;
                    return CollectionUtils.j(parts);
                }
            // Kind 16 passes all four y72 fields of the ch2 through the same key, ex1.h.
            case 16:
                {
                    Object[] parts = new Object[4];
                    gw1 scope = (gw1) first;
                    ch2 pair = (ch2) second;
                    y72 valueA = pair.a;
                    vw1 key = ex1.h;
                    parts[0] = ex1.a(valueA, key, scope);
                    parts[1] = ex1.a(pair.b, key, scope);
                    parts[2] = ex1.a(pair.c, key, scope);
                    parts[3] = ex1.a(pair.d, key, scope);
                    return CollectionUtils.j(parts);
                }
            // Kind 17 keeps a unchanged and wraps b in a b60 for MathUtil.G.
            case 17:
                {
                    Object[] parts = new Object[2];
                    gw1 scope = (gw1) first;
                    qj1 entry = (qj1) second;
                    parts[0] = entry.a;
                    vw1 defaultKey = ex1.a;
                    int valueB = entry.b;
                    parts[1] = ex1.a(new b60(valueB), MathUtil.G, scope);
                    return CollectionUtils.j(parts);
                }
            case 18:
                {
                    gw1 scope = (gw1) first;
                    return ((b60) second).a;
                }
            case 19:
                {
                    gw1 scope = (gw1) first;
                    return ((fx0) second).a;
                }
            // Kind 20 wraps a in an eh2 for MathUtil.J and keeps b unchanged.
            case 20:
                {
                    Object[] parts = new Object[2];
                    gw1 scope = (gw1) first;
                    fh2 info = (fh2) second;
                    int valueA = info.a;
                    parts[0] = ex1.a(new eh2(valueA), MathUtil.J, scope);
                    parts[1] = info.b;
                    return CollectionUtils.j(parts);
                }
            case 21:
                {
                    gw1 scope = (gw1) first;
                    return ((eh2) second).a;
                }
            // Kind 22 returns the result of g() on the tz1's a.
            case 22:
                {
                    gw1 scope = (gw1) first;
                    return ((tz1) second).a.g();
                }
            // Kind 23 treats a null first list as i60.e and hands both lists to
            // CollectionsUtils.q0.
            case 23:
                {
                    List list = (List) first;
                    List otherList = (List) second;
                    return CollectionsUtils.q0(list == null ? i60.e : list, otherList);
                }
            // Kind 24 returns the second list itself when the first is null. Otherwise it builds a
            // new list of the first list's items followed by the second's, leaving both inputs
            // unchanged, so [a] and [b, c] give [a, b, c].
            case 24:
                {
                    List list = (List) first;
                    List otherList = (List) second;
                    if (list != null) {
                        ArrayList merged = new ArrayList<>(list);
                        merged.addAll(otherList);
                        otherList = merged;
                    }
                    return otherList;
                }
            // Kind 25 keeps the first Float. The second must be a non-null Float, or the cast or
            // getClass() throws.
            case 25:
                {
                    Float value = (Float) first;
                    ((Float) second).getClass();
                    return value;
                }
            // Kinds 26 and 27 always throw IllegalStateException with their messages. An argument
            // that is not a Unit fails the cast with ClassCastException first.
            case 26:
                {
                    Unit unit = (Unit) first;
                    Unit otherUnit = (Unit) second;
                    throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
                }
            case 27:
                {
                    Unit unit = (Unit) first;
                    Unit otherUnit = (Unit) second;
                    throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
                }
            // Kind 28 keeps the first vu1 and ignores the second.
            case 28:
                {
                    vu1 vu = (vu1) first;
                    vu1 otherVu = (vu1) second;
                    return vu;
                }
            // Every other kind byte, whether above 28 or negative, keeps the first String and
            // ignores the second; both arguments must cast to String.
            default:
                {
                    String s = (String) first;
                    String otherS = (String) second;
                    return s;
                }
        }
    }
}
