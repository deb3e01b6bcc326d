/*
 * Gives a measuring view of one f01 coordinator. b() and n() forward to the coordinator, and
 * measure() fetches its pr0 scope and caches a size and baseline once. putAlignmentLine records
 * alignment-line values in a wv1 that is created on first use and stored in the coordinator's u
 * field. The wv1 keeps three parallel arrays (keys in b, values in c and a status byte in d), and
 * a holds the number of slots in use.
 */
package unnamed;

import java.util.Arrays;

public final class LayoutMeasureScope implements c00 {
    public final f01 nodeCoordinator;
    public boolean hasMeasured;
    public long cachedBaseline;
    public long cachedSize;

    public LayoutMeasureScope(f01 nodeCoordinator) {
        this.nodeCoordinator = nodeCoordinator;
        // cachedSize starts at a sentinel, and measure() fills the cache only while the field
        // still holds it. So the first measure() call sets size and baseline, and later calls keep
        // them.
        this.cachedSize = 9223372034707292159L;
        this.cachedBaseline = 0L;
    }

    /**
     * hasMeasured is set before anything else, and G0().J.b() runs on every call whether or not
     * the cache was filled.
     */
    public final pr0 measure() {
        this.hasMeasured = true;
        f01 coordinator = this.nodeCoordinator;
        pr0 scope = coordinator.A0();
        if (bo0.b(this.cachedSize, 9223372034707292159L)) {
            this.cachedSize = CollectionUtils.Q(scope.c(0L));
            this.cachedBaseline = scope.N();
        }
        coordinator.G0().J.b();
        return scope;
    }

    @Override
    public final float b() {
        return this.nodeCoordinator.b();
    }

    public final void putAlignmentLine(gj0 line, float lineValue) {
        f01 coordinator = this.nodeCoordinator;
        wv1 lineMap = coordinator.u;
        // The map is created on first use and kept on the coordinator, so later calls add to the
        // same map.
        if (lineMap == null) {
            lineMap = new wv1();
            coordinator.u = lineMap;
        }
        // md.J gives the slot of line among the keys, and a negative result means the line is not
        // yet stored.
        int i = md.J(lineMap.b, line);
        if (i >= 0) {
            // Same value as stored: a status of 2 is reset to 0 and any other status is left
            // alone, so an unchanged value never sets status 1.
            if (lineMap.c[i] == lineValue) {
                byte b = lineMap.d[i];
                if (b == 2) {
                    lineMap.d[i] = 0;
                    return;
                }
                return;
            }
            // A different value for a known line overwrites the old one and sets its status to 1.
            lineMap.c[i] = lineValue;
            lineMap.d[i] = 1;
            return;
        } else {
            int count = lineMap.a;
            gj0[] keys = lineMap.b;
            // Full arrays double in size. With count 4 and length 4, all three arrays grow to 8,
            // the line goes into slot 4 with status 3, and a becomes 5.
            if (count == keys.length) {
                int newSize = count * 2;
                lineMap.b = Arrays.copyOf(keys, newSize);
                lineMap.c = Arrays.copyOf(lineMap.c, newSize);
                lineMap.d = Arrays.copyOf(lineMap.d, newSize);
            }
            lineMap.b[count] = line;
            lineMap.d[count] = 3;
            lineMap.c[count] = lineValue;
            lineMap.a++;
            return;
        }
    }

    @Override
    public final float n() {
        return this.nodeCoordinator.n();
    }
}
