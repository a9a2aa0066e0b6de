package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads font resources (res/font) for the views that set their typeface in code.
 */
public final class FontLoader {

    private FontLoader() {
    }

    /** The font resource's typeface, or null when it cannot be loaded. */
    public static Typeface getFont(Context context, int fontResId) {
        return ResourcesCompat.getFont(context, fontResId);
    }
}
