package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects path nodes in call order. Each drawing method appends exactly one node.
 */
public final class PathBuilder {
    public final ArrayList segments;

    /**
     * kind only sets the starting capacity: default for kinds 1 and 2, 32 for every other kind.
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
        // If list is empty, or there are no segments yet, no merge is tried and list is added as
        // it is.
        if (list.isEmpty() || !(!segments.isEmpty())) {
            segments.addAll(list);
        } else {
            ArrayList existing = segments;
            v72 last = (v72) fp.l0(existing);
            v72 first = (v72) fp.f0(list);
            int lastA = last.a;
            int lastD = last.d;
            int lastC = last.c;
            // Ranges merge only when they share a and the new range starts where the last one ends
            // (last.c + last.d == first.c). For example, (a=1, c=10, d=5) and (a=1, c=15, d=3)
            // become (a=1, c=10, d=8). The last range keeps its b, and the b of the first new
            // range is dropped.
            if (lastA != first.a || lastC + lastD != first.c) {
                existing.addAll(list);
            } else {
                // merges the first new range into the last existing one
                existing.set(existing.size() - 1, new v72(lastA, last.b, lastC, lastD + first.d));
                // The first new range has already been merged, so copying starts at index 1.
                int size = list.size();
                for (int index = 1; index < size; index++) {
                    existing.add(list.get(index));
                }
            }
        }
    }

    public void close() {
        // Every close appends the same shared dh1.c node.
        segments.add(dh1.c);
    }

    public void cubicTo(float f, float f2, float f3, float f4, float f5, float f6) {
        eh1 node = new eh1(f, f2, f3, f4, f5, f6);
        segments.add(node);
    }

    public void relativeCubicTo(float f, float f2, float f3, float f4, float f5, float f6) {
        mh1 node = new mh1(f, f2, f3, f4, f5, f6);
        segments.add(node);
    }

    /**
     * Joins each segment's a with newlines and adds no trailing newline, so an empty builder gives
     * "". Every element is cast to u72.
     */
    public String toPathString() {
        StringBuilder sb = new StringBuilder();
        ArrayList existing = segments;
        int size = existing.size();
        for (int i = 0; i < size; i++) {
            if (i != 0) {
                sb.append('\n');
            }
            sb.append(((u72) existing.get(i)).a);
        }
        String string = sb.toString();
        return string;
    }

    /**
     * Keeps the non-null b of each segment, in order.
     */
    public ArrayList getPoints() {
        ArrayList points = new ArrayList();
        ArrayList existing = segments;
        int size = existing.size();
        int i = 0;
        while (i < size) {
            Object segment = existing.get(i);
            i++;
            v72 point = ((u72) segment).b;
            if (point != null) {
                points.add(point);
            }
        }
        return points;
    }

    public void horizontalTo(float f) {
        fh1 node = new fh1(f);
        segments.add(node);
    }

    public void verticalTo(float f) {
        nh1 node = new nh1(f);
        segments.add(node);
    }

    public void lineTo(float f, float f2) {
        gh1 node = new gh1(f, f2);
        segments.add(node);
    }

    public void relativeLineTo(float f, float f2) {
        oh1 node = new oh1(f, f2);
        segments.add(node);
    }

    public void moveTo(float f, float f2) {
        hh1 node = new hh1(f, f2);
        segments.add(node);
    }

    public void quadTo(float f, float f2, float f3, float f4) {
        rh1 node = new rh1(f, f2, f3, f4);
        segments.add(node);
    }

    public void relativeHorizontalTo(float f) {
        uh1 node = new uh1(f);
        segments.add(node);
    }

    public void relativeVerticalTo(float f) {
        th1 node = new th1(f);
        segments.add(node);
    }
}
