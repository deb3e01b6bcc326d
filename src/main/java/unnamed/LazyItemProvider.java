/*
 * Answers index queries for a list. a() takes the count from listState.Q(), b() reads a window in
 * keyMapping and falls back to listState.R, c() asks the interval of listState.h that contains the
 * index, and d() emits one item through CollectionUtils.f with contentHolder.s. e() maps an object
 * back through keyMapping.d, and equals and hashCode look only at listState.
 */
package unnamed;

public final class LazyItemProvider implements wt0 {
    public final ov0 contentHolder;
    public final av0 listState;
    public final bt0 intervalList;
    /**
     * c holds an Object[] window, and a is the index that the window's first slot stands for.
     */
    public final p6 keyMapping;

    public LazyItemProvider(ov0 contentHolder, av0 listState, bt0 intervalList, p6 keyMapping) {
        this.contentHolder = contentHolder;
        this.listState = listState;
        this.intervalList = intervalList;
        this.keyMapping = keyMapping;
    }

    @Override
    public final int a() {
        return listState.Q().a;
    }

    @Override
    public final Object b(int index) {
        p6 mapping = this.keyMapping;
        Object[] keys = (Object[]) mapping.c;
        int offset = index - mapping.a;
        Object item;
        // Example: with a at 10 and five slots, index 12 reads slot 2, while index 15 or 9 falls
        // outside the window. A null slot also falls back to listState.R.
        if (offset >= 0 && offset < keys.length) {
            item = keys[offset];
        } else {
            item = null;
        }
        if (item == null) {
            return listState.R(index);
        }
        return item;
    }

    @Override
    public final Object c(int index) {
        uo0 interval = listState.h.c(index);
        // The index is made relative to the start of its interval before the interval's content is
        // asked, so index 7 in an interval starting at 5 uses offset 2.
        int offset = index - interval.a;
        return interval.c.a().k(offset);
    }

    @Override
    public final void d(int index, Object item, pe0 composer, int changed) {
        composer.a0(-462424778);
        // Change mask: 4 or 2 from composer.d(index), 32 or 16 from composer.h(item) and 256 or
        // 128 from composer.f(this), all ORed with changed.
        int flags = (composer.d(index) ? 4 : 2) | changed | (composer.h(item) ? 32 : 16) | (composer.f(this) ? 256 : 128);
        // composer.Q receives the lowest mask bit and whether the bits under 0x93 differ from 146.
        // When it returns false, the content is skipped through composer.T.
        if (composer.Q(flags & 1, (flags & 0x93) != 146)) {
            // The mask passed on moves the item bits down three places into 0xe (32 becomes 4) and
            // the index bits up three places into 0x70 (4 becomes 32), and adds 0xc00.
            CollectionUtils.f(item, index, contentHolder.s, jl.Q(-824725566, new bv0(this, index, (byte) 0), composer), composer,
                    flags >> 3 & 0xe | 0xc00 | flags << 3 & 0x70);
        } else {
            composer.T();
        }
        // When composer.s() gives a ScopeUpdater, its d field gets a bc holding this, index, item
        // and changed.
        ScopeUpdater updater = composer.s();
        if (updater != null) {
            updater.d = new bc(this, index, item, changed, (byte) 6);
        }
    }

    @Override
    public final int e(Object key) {
        return keyMapping.d(key);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LazyItemProvider)) {
            return false;
        }
        av0 listState = ((LazyItemProvider) other).listState;
        return SizeModifiers.o(this.listState, listState);
    }

    @Override
    public final int hashCode() {
        return listState.hashCode();
    }
}
