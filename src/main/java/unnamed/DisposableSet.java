/*
 * Holds a set of observers and a list of te0 handles. a() walks the handles, removes each handle's
 * observer from the set and then calls that observer's a(). c() and e() do nothing.
 */
package unnamed;

import java.util.Set;

public final class DisposableSet implements ct1 {
    public final Set jobs;
    public final k61 handles;

    public DisposableSet(Set set) {
        this.jobs = set;
        this.handles = new k61(new te0[16]);
    }

    @Override
    public final void a() {
        k61 list = handles;
        Object[] content = list.e;
        int size = list.g;
        for (int index = 0; index < size; index++) {
            ct1 observer = ((te0) content[index]).a;
            jobs.remove(observer);
            observer.a();
        }
    }

    @Override
    public final void c() {
    }

    @Override
    public final void e() {
    }

}
