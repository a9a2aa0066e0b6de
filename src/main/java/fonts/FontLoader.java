package fonts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads the font resource a view names with android:fontFamily, in its attributes or in a text
 * appearance, and font resources (res/font) for the views that set their typeface in code.
 */
public final class FontLoader {
    private static final int[] FONT_FAMILY = {android.R.attr.fontFamily};

    private FontLoader() {
    }

    /** The font of the view's android:fontFamily attribute, or null when it names no font resource. */
    public static Typeface fromAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, FONT_FAMILY);
        try {
            return font(context, array);
        } finally {
            array.recycle();
        }
    }

    /** The font the text appearance names with android:fontFamily, or null. */
    public static Typeface fromTextAppearance(Context context, int textAppearanceId) {
        TypedArray array = context.obtainStyledAttributes(textAppearanceId, FONT_FAMILY);
        try {
            return font(context, array);
        } finally {
            array.recycle();
        }
    }

    private static Typeface font(Context context, TypedArray array) {
        int fontId = array.getResourceId(0, 0);
        return fontId != 0 ? ResourcesCompat.getFont(context, fontId) : null;
    }

    /** The app's typeface for text of the style (every style uses the theme's typeface). */
    public static Typeface getTypeface(Context context, int style) {
        return com.banking.bankinglibrary.utils.ThemeColors.INSTANCE.getTypeface();
    }

    /** The font resource's typeface, or null when it cannot be loaded. */
    public static Typeface getFont(Context context, int fontResId) {
        return ResourcesCompat.getFont(context, fontResId);
    }
}
