/*
 * Implements one two-argument function whose body is picked by caseIndex. Cases 0 through 4 each
 * cast firstArg and secondArg to their own types, and any other index (the second constructor uses
 * 5) runs secondArg as a three-argument content function on firstArg. Every branch unpacks the
 * composer and the changed int, asks composer.Q whether to run, and otherwise calls composer.T().
 * Cases 0 and 4 build a node with the same sequence: c0, then k or l0 depending on composer.S,
 * then three mr1.O updates, a conditional key-hash update, the content call and q(true). All
 * branches return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda implements Function2 {

    public final Object firstArg;
    /**
     * Selects the switch branch in invoke; any value outside 0 to 4 falls to the default branch.
     */
    public final byte caseIndex;

    public final Object secondArg;


    /**
     * What firstArg and secondArg must be depends on caseIndex: the caller has to pass objects
     * matching the casts in that case, or invoke fails with a cast error.
     */
    public ComposeLambda(Object firstArg, Object secondArg, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Always uses caseIndex 5, which reaches the default branch; content goes to secondArg and
     * params to firstArg, matching the casts there.
     */
    public ComposeLambda(Function3 content, te2 params) {
        this.caseIndex = 5;
        this.secondArg = content;
        this.firstArg = params;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte caseIndex = this.caseIndex;
        ag0 nodeFactory = hs0.T;
        o31 baseModifier = o31.a;
        Unit unit = Unit.INSTANCE;
        Object firstArg = this.firstArg;
        Object secondArg = this.secondArg;
        // Always false, so the form "? true : otherwise" in case 0 and the default case equals the
        // bare comparison.
        boolean otherwise = false;
        switch (caseIndex) {
            case 0:
                {
                    pe0 composer = (pe0) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Bits 0 and 1 of changed feed Q: for changed = 6, changed & 3 is 2, so the
                    // second argument is false and changed & 1 is 0; for changed = 7 they are true
                    // and 1. When Q returns false the body is skipped and T() runs instead.
                    if (composer.Q(changed & 1, (changed & 3) != 2 ? true : otherwise)) {
                        // The modifier starts from o31.a, passes through u42.a with pk.c and pk.d,
                        // then through cp0.A with firstArg cast to ne1.
                        r31 modifier = cp0.A(u42.a(baseModifier, pk.c, pk.d), (ne1) firstArg);
                        ig1 arrangement = jx.h;
                        nh alignment = s2.p;
                        Function3 content = (Function3) secondArg;
                        tv1 measurePolicy = rv1.a(arrangement, alignment, composer, 54);
                        int keyHash = nl.E(composer);
                        fi1 localMap = composer.l();
                        r31 materialized = jm.a0(composer, modifier);
                        fs.c.getClass();
                        // Opens the node that q(true) closes below, so every call in between must
                        // stay between this pair.
                        composer.c0();
                        // composer.S picks the path: k with hs0.T when true, l0 when false.
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        mr1.O(s2.F, composer, measurePolicy);
                        mr1.O(s2.E, composer, localMap);
                        pr setKeyHash = s2.G;
                        // The key hash goes through p3.q only when S is true or the value from L()
                        // differs from keyHash, so an unchanged hash is not written again.
                        if (composer.S || !cp0.o(composer.L(), keyHash)) {
                            p3.q(keyHash, composer, keyHash, setKeyHash);
                        }
                        mr1.O(s2.D, composer, materialized);
                        // Content runs inside the open node, after its three mr1.O updates and
                        // before q(true).
                        content.invoke(vv1.a, composer, 6);
                        composer.q(true);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 1:
                {
                    pe0 composer = (pe0) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    if (composer.Q(changed & 1, (changed & 3) != 2)) {
                        vg2.a(((cl2) firstArg).j, (hr) secondArg, composer, 0);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 2:
                {
                    pe0 composer = (pe0) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    e92 state = (e92) firstArg;
                    if (composer.Q(changed & 1, (changed & 3) != 2)) {
                        r31 modifier = bp0.w(baseModifier, "indicator");
                        // The w71 callback is cached in the composer: it is rebuilt and stored
                        // with i0 only when f reports that state changed or L() returns the ls.a
                        // marker; otherwise the stored callback is reused.
                        boolean stateChanged = composer.f(state);
                        Object callback = composer.L();
                        if (stateChanged || callback == ls.a) {
                            callback = new w71(state, (byte) 0);
                            composer.i0(callback);
                        }
                        cj.a(cp0.q(bv1.t(modifier, (Function1) callback), ((o71) secondArg).c, w32.b(jx.E, composer)), composer, 0);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 3:
                {
                    pe0 composer = (pe0) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    if (composer.Q(changed & 1, (changed & 3) != 2)) {
                        cj.a(jl0.a(jk.j(bp0.w(baseModifier, "indicatorRipple"), (r32) firstArg), (s11) secondArg, su1.a(0.0F, 7, false)), composer, 0);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 4:
                {
                    pe0 composer = (pe0) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    if (composer.Q(changed & 1, (changed & 3) != 2)) {
                        // Same node sequence as case 0, but it starts from the bare o31.a modifier
                        // and a policy from cj.c(s2.f, false), and the content receives
                        // contentScope.
                        hr content = (hr) firstArg;
                        mx1 contentScope = (mx1) secondArg;
                        h21 measurePolicy = cj.c(s2.f, false);
                        int keyHash = nl.E(composer);
                        fi1 localMap = composer.l();
                        r31 materialized = jm.a0(composer, baseModifier);
                        fs.c.getClass();
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        mr1.O(s2.F, composer, measurePolicy);
                        mr1.O(s2.E, composer, localMap);
                        pr setKeyHash = s2.G;
                        if (composer.S || !cp0.o(composer.L(), keyHash)) {
                            p3.q(keyHash, composer, keyHash, setKeyHash);
                        }
                        mr1.O(s2.D, composer, materialized);
                        content.invoke(contentScope, composer, 6);
                        composer.q(true);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            default:
                {
                    pe0 composer = (pe0) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // firstArg must be a te2 and secondArg a Function3, as the second constructor
                    // sets them.
                    if (composer.Q(changed & 1, (changed & 3) != 2 ? true : otherwise)) {
                        ((Function3) secondArg).invoke((te2) firstArg, composer, 6);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
        }
    }
}
