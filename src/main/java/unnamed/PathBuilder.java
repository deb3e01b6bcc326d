/*
 * Builds a path as a list of segment objects. Each drawing method appends one absolute or relative
 * command object, and close appends the shared dh1.c. append joins another list of v72 ranges and
 * merges its first range into the last one when the two are contiguous. toPathString joins each
 * segment's a field with newlines, and getPoints collects each segment's non-null b field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PathBuilder {
    public final ArrayList segments;

    /**
     * Kinds 1 and 2 start with a default-capacity list; any other kind reserves room for 32.
     */
    public PathBuilder(byte kind) {
        switch (kind) {
            case 1:
                this.segments = new ArrayList();
                return;
            case 2:
                this.segments = new ArrayList();
                return;
            default:
                this.segments = new ArrayList(32);
                return;
        }
    }

    public void append(List list) {
        // When either list is empty there is no pair to merge, so the items are added as they are.
        if (list.isEmpty() || !(!segments.isEmpty())) {
            segments.addAll(list);
        } else {
            ArrayList existing = segments;
            v72 last = (v72) fp.l0(existing);
            v72 first = (v72) fp.f0(list);
            int lastA = last.a;
            int lastD = last.d;
            int lastC = last.c;
            // Merging needs equal a and the new range starting where the last one ends (c + d):
            // last (a=1, c=4, d=3) and first (a=1, c=7, d=2) become one range with c=4, d=5.
            if (lastA != first.a || lastC + lastD != first.c) {
                existing.addAll(list);
            } else {
                // merges the first new range into the last existing one
                existing.set(existing.size() - 1, new v72(lastA, last.b, lastC, lastD + first.d));
                // The first new range is already folded in, so copying starts at index 1.
                int size = list.size();
                for (int index = 1; index < size; index++) {
                    existing.add(list.get(index));
                }
            }
        }
    }

    public void close() {
        segments.add(dh1.c);
    }

    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        segments.add(new eh1(x1, y1, x2, y2, x3, y3));
    }

    public void relativeCubicTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        segments.add(new mh1(dx1, dy1, dx2, dy2, dx3, dy3));
    }

    public String toPathString() {
        StringBuilder sb = new StringBuilder();
        ArrayList existing = segments;
        int size = existing.size();
        for (int i = 0; i < size; i++) {
            if (i != 0) {
                sb.append('\n');
            }
            // A newline goes only between segments, never after the last, so an empty builder
            // gives an empty string.
            sb.append(((u72) existing.get(i)).a);
        }
        return sb.toString();
    }

    public ArrayList getPoints() {
        ArrayList points = new ArrayList();
        ArrayList existing = segments;
        int size = existing.size();
        int i = 0;
        while (i < size) {
            Object segment = existing.get(i);
            i++;
            v72 point = ((u72) segment).b;
            // A segment whose b is null adds no point.
            if (point != null) {
                points.add(point);
            }
        }
        return points;
    }

    public void horizontalTo(float x) {
        segments.add(new fh1(x));
    }

    public void verticalTo(float y) {
        segments.add(new nh1(y));
    }

    public void lineTo(float x, float y) {
        segments.add(new gh1(x, y));
    }

    public void relativeLineTo(float dx, float dy) {
        segments.add(new oh1(dx, dy));
    }

    public void moveTo(float x, float y) {
        segments.add(new hh1(x, y));
    }

    public void quadTo(float x1, float y1, float x2, float y2) {
        segments.add(new rh1(x1, y1, x2, y2));
    }

    public void relativeHorizontalTo(float dx) {
        segments.add(new uh1(dx));
    }

    public void relativeVerticalTo(float dy) {
        segments.add(new th1(dy));
    }
}
