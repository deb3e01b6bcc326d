package unnamed;

public final class UrlOpenAction implements jd0 {
    public final byte kind;
    public final n9 browser;

    public UrlOpenAction(n9 urlOpener, byte b) {
        this.kind = b;
        this.browser = urlOpener;
    }

    /**
     * Kind 0 opens the first fixed address and any other kind opens the second. Both return jm2.a.
     */
    @Override
    public final Object a() {
        byte kind = this.kind;
        jm2 unit = jm2.a;
        final n9 browser = this.browser;
        switch (kind) {

            case 0:
                browser.a(
                "https://app.example/"
                );
                return unit;

            default:
                browser.a(
                "https://wiki.example/Judgments-&-Proportional-Representation"
                );
                return unit;
        }
    }
}
