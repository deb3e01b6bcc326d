package unnamed;

import androidx.compose.ui.platform.UriHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UrlOpenAction implements Function0<Unit> {
    public final byte kind;
    public final UriHandler browser;

    public UrlOpenAction(UriHandler urlOpener, byte b) {
        this.kind = b;
        this.browser = urlOpener;
    }

    /**
     * Kind 0 opens the first fixed address and any other kind opens the second. Both return Unit.
     */
    @Override
    public final Unit invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        final UriHandler browser = this.browser;
        switch (kind) {

            case 0:
                browser.openUri(
                "https://app.example/"
                );
                return unit;

            default:
                browser.openUri(
                "https://wiki.example/Judgments-&-Proportional-Representation"
                );
                return unit;
        }
    }
}
