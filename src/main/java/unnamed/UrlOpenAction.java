/*
 * No-argument callback that asks the held UriHandler to open one of two fixed addresses, picked by
 * the kind byte given at construction.
 */
package unnamed;

import androidx.compose.ui.platform.UriHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UrlOpenAction implements Function0<Unit> {
    public final byte kind;
    public final UriHandler browser;

    public UrlOpenAction(UriHandler browser, byte kind) {
        this.kind = kind;
        this.browser = browser;
    }

    /**
     * Kind 0 opens the first fixed address and any other kind opens the second. Both return Unit.
     */
    @Override
    public final Unit invoke() {
        switch (kind) {

            case 0:
                browser.openUri(
                "https://app.example/"
                );
                return Unit.INSTANCE;

            default:
                browser.openUri(
                "https://wiki.example/Judgments-&-Proportional-Representation"
                );
                return Unit.INSTANCE;
        }
    }
}
