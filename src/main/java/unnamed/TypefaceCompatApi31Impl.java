package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

public final class TypefaceCompatApi31Impl extends vk2 {
    @Override
    public final Font z(sc0 fontInfo) {
        Uri uri = fontInfo.a;
        boolean isSystemFont = Objects.equals(uri.getScheme(), "systemfont");
        String fontVariationSettings = fontInfo.e;
        String systemFontFamilyName;
        if (isSystemFont) {
            systemFontFamilyName = uri.getAuthority();
        } else {
            systemFontFamilyName = null;
        }
        if (systemFontFamilyName != null) {
            Typeface typeface = Typeface.create(systemFontFamilyName, 0);
            Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
            // A result equal to Typeface.DEFAULT in normal style counts as no match, so a named
            // family never resolves to the default font.
            if (typeface == null || typeface.equals(defaultTypeface)) {
                typeface = null;
            }
            if (typeface != null) {
                Font systemFont = sk2.a(typeface);
                if (systemFont != null) {
                    // With no variation settings the system font is returned as is; otherwise a
                    // copy is built with the settings, and an IOException from build is logged and
                    // gives null.
                    if (TextUtils.isEmpty(fontVariationSettings)) {
                        return systemFont;
                    }
                    try {
                        return new Font.Builder(systemFont).setFontVariationSettings(fontVariationSettings).build();
                    } catch (IOException e) {
                        Log.e("TypefaceCompatApi31Impl", "Failed to clone Font instance. Fall back to provider font.");
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
