/*
 * F reuses the incoming object if it is a qv1 and otherwise creates a fresh one. It then sets the
 * object's c to an ow wrapping data and returns it.
 */
package unnamed;

public final class ScopedWrapper extends q31 implements hg1 {
    public mh data;

    @Override
    public final Object F(c00 density, Object obj) {
        qv1 parentData;
        if (obj instanceof qv1) {
            parentData = (qv1) obj;
        } else {
            parentData = null;
        }
        if (parentData == null) {
            parentData = new qv1();
        }
        mh data = this.data;
        // Any c already set on a passed-in qv1 is overwritten.
        parentData.c = new ow(data);
        return parentData;
    }
}
