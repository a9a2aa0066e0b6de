/*
 * Res is a Resources subclass that lets an app-wide branding configuration override selected
 * colors and rebuilds three secondary-button drawables from those colors. getColor reads the
 * branding singleton, maps the requested resource's entry name to a color slot, and maps that slot
 * to a branding color string parsed with Color.parseColor. Any other name, or no branding at all,
 * falls back to the normal resource color. getDrawable calls this getColor for its fills and
 * strokes, so branded colors reach the rebuilt drawables. It uses dark mode to choose between
 * variants.
 */
package com.beltera.mcs.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.sdk.CardAppBrandingConfiguration;
import com.beltera.mcs.sdk.internal.CardAppBrandingConfigManager;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class Res extends Resources {
    /**
     * Only read by getDrawable, to check whether the device is in dark mode.
     */
    private Context context = null;

    /**
     * Copies the assets, display metrics and configuration of the wrapped Resources, so any lookup
     * not overridden here resolves exactly as it would through the original.
     */
    public Res(Resources origRes, Context context) {
        super(origRes.getAssets(), origRes.getDisplayMetrics(), origRes.getConfiguration());
        this.context = context;
    }

    /**
     * Results depend on two lookups: resource entry name to slot, then slot to branding color.
     * Each call re-reads the branding singleton, so a configuration set later takes effect on the
     * next call without rebuilding this object.
     */
    @Override
    public int getColor(int id, Theme theme) {

        // getInstance may return null here, and the branding config it holds may also be null;
        // both cases end in the platform color below.
        CardAppBrandingConfigManager cardAppBrandingConfigManager = CardAppBrandingConfigManager.getInstance();
        String entryName = null;
        CardAppBrandingConfiguration cardAppBrandingConfiguration = null;
        if (cardAppBrandingConfigManager != null)
            cardAppBrandingConfiguration = CardAppBrandingConfigManager.getInstance().getAppBrandingConfig();

        // With no branding configured, every color comes straight from the app's resources, theme
        // included.
        if (cardAppBrandingConfiguration == null)
            return super.getColor(id, theme);

        int colorSlot;
        if (Integer.parseInt("") != 0) {
            colorSlot = 1;
        } else {
            // The entry name is the resource's name without package or type, which the switch
            // below compares. colorSlot starts at -1, so a name that no case confirms reaches the
            // default branch of the slot switch.
            entryName = this.getResourceEntryName(id);
            colorSlot = -1;
        }

        // Map the resource entry name to the branding color slot it overrides
        switch (entryName.hashCode()) {
            // Each case is first chosen by the entry name's hash code. It is then confirmed with
            // equals against the string StringDecoder.decode returns, because two different names
            // can share a hash code. A hash hit whose equals fails leaves colorSlot at -1.
            case -1931351265: {
                int key = StringDecoder.seed();
                if (entryName.equals(StringDecoder.decode(key * 2 % key != 0
                        ? StringSlicer.decode(33, "")
                        : "", 5))) {
                    colorSlot = 11;
                }
                break;
            }
            case -1450467468: {
                int key = StringDecoder.seed();
                if (entryName.equals(StringDecoder.decode(key * 4 % key == 0
                        ? ""
                        : StringDecoder.decode("", 1), 5))) {
                    colorSlot = 16;
                }
                break;
            }
            case -1438907000: {
                int key = StringDecoder.seed();
                if (entryName.equals(StringDecoder.decode(key * 2 % key != 0
                        ? StringSlicer.decode(70, "")
                        : "", 3))) {
                    colorSlot = 19;
                }
                break;
            }
            case -892547299: {
                int key = StringDecoder.seed();
                if (entryName.equals(StringDecoder.decode(key * 3 % key == 0
                        ? ""
                        : StringDecoder.decode("", 90), 44))) {
                    colorSlot = 8;
                }
                break;
            }
            case -593844527: {
                int key = StringDecoder.seed();
                if (entryName.equals(StringDecoder.decode(key * 4 % key != 0
                        ? StringDecoder.decode("", 123)
                        : "", 96))) {
                    colorSlot = 4;
                }
                break;
            }
            case -163945649: {
                int key = StringDecoder.seed();
                if (entryName.equals(StringDecoder.decode(key * 5 % key != 0
                        ? StringDecoder.decode("", 123)
                        : "", 4))) {
                    colorSlot = 0;
                }
                break;
            }
            case -117478014: {
                int key = StringDecoder.seed();
                if (entryName.equals(StringDecoder.decode(key * 2 % key != 0
                        ? StringDecoder.decode("", 4)
                        : "", 4))) {
                    colorSlot = 12;
                }
                break;
            }
            case -68740836: {
                int key = StringDecoder.seed();
                if (entryName.equals(StringDecoder.decode(key * 4 % key != 0
                        ? StringDecoder.decode("", 16)
                        : "", -48))) {
                    colorSlot = 7;
                }
                break;
            }
            case 86092078: {
                int key = StringDecoder.seed();
                if (entryName.equals(StringDecoder.decode(key * 5 % key == 0
                        ? ""
                        : StringSlicer.decode(106, ""), 8))) {
                    colorSlot = 17;
                }
                break;
            }
            case 122028111: {
                int key = StringDecoder.seed();
                if (entryName.equals(StringDecoder.decode(key * 2 % key != 0
                        ? StringSlicer.decode(55, "")
                        : "", -16))) {
                    colorSlot = 5;
                }
                break;
            }
            case 144387201: {
                int key = StringDecoder.seed();
                if (entryName.equals(StringDecoder.decode(key * 4 % key != 0
                        ? StringDecoder.decode("", 122)
                        : "", -8))) {
                    colorSlot = 15;
                }
                break;
            }
            case 350061784: {
                int key = StringDecoder.seed();
                if (entryName.equals(StringDecoder.decode(key * 4 % key == 0
                        ? ""
                        : StringSlicer.decode(67, ""), 3))) {
                    colorSlot = 1;
                }
                break;
            }
            case 481676067: {
                int key = StringDecoder.seed();
                if (entryName.equals(StringDecoder.decode(key * 4 % key != 0
                        ? StringDecoder.decode("", 44)
                        : "", 59))) {
                    colorSlot = 18;
                }
                break;
            }
            case 708005136: {
                int key = StringDecoder.seed();
                if (entryName.equals(StringDecoder.decode(key * 3 % key != 0
                        ? StringSlicer.decode(17, "")
                        : "", 323))) {
                    colorSlot = 2;
                }
                break;
            }
            case 1227563139: {
                int key = StringDecoder.seed();
                if (entryName.equals(StringDecoder.decode(key * 2 % key == 0
                        ? ""
                        : StringSlicer.decode(95, ""), 118))) {
                    colorSlot = 6;
                }
                break;
            }
            case 1260023744: {
                int key = StringDecoder.seed();
                if (entryName.equals(StringDecoder.decode(key * 3 % key != 0
                        ? StringDecoder.decode("", 113)
                        : "", 63))) {
                    colorSlot = 9;
                }
                break;
            }
            case 1309686237: {
                int key = StringDecoder.seed();
                if (entryName.equals(StringDecoder.decode(key * 3 % key == 0
                        ? ""
                        : StringDecoder.decode("", 88), 7))) {
                    colorSlot = 10;
                }
                break;
            }
            case 1452104748: {
                int key = StringDecoder.seed();
                if (entryName.equals(StringDecoder.decode(key * 2 % key == 0
                        ? ""
                        : StringDecoder.decode("", 109), 57))) {
                    colorSlot = 3;
                }
                break;
            }
            case 1525169139: {
                int key = StringDecoder.seed();
                if (entryName.equals(StringDecoder.decode(key * 5 % key != 0
                        ? StringSlicer.decode(11, "")
                        : "", 6))) {
                    colorSlot = 13;
                }
                break;
            }
            case 2068748589: {
                int key = StringDecoder.seed();
                if (entryName.equals(StringDecoder.decode(key * 3 % key == 0
                        ? ""
                        : StringSlicer.decode(31, ""), 1443))) {
                    colorSlot = 14;
                }
                break;
            }
            // Entry names whose hash code matches no case keep colorSlot at -1 and so resolve
            // through the normal resources.
            default:
                break;
        }

        // Several slots map to the same branding getter, so more than one resource name can take
        // one branded color. For example, a name confirmed in the case that sets colorSlot to 8
        // returns the parsed secondary anchor header text color. Slots 7 and 9 return that same
        // color. A branding string that Color.parseColor cannot parse throws
        // IllegalArgumentException out of getColor.
        switch (colorSlot) {
            case 0:
            case 1:
                // Slots 0 and 1 both take the app icon image color.
                return Color.parseColor(cardAppBrandingConfiguration.getColorAppIconImage());
            case 2:
            case 3:
                return Color.parseColor(cardAppBrandingConfiguration.getColorTitleText());
            case 4:
            case 5:
                return Color.parseColor(cardAppBrandingConfiguration.getColorTitleBackground());
            case 6:
                return Color.parseColor(cardAppBrandingConfiguration.getColorHyperlinksText());
            case 7:
            case 8:
            case 9:
                return Color.parseColor(cardAppBrandingConfiguration.getColorSecondaryAnchorHeaderText());
            case 10:
                return Color.parseColor(cardAppBrandingConfiguration.getColorSecondaryAnchorHeaderBackground());
            case 11:
                return Color.parseColor(cardAppBrandingConfiguration.getColorEditTextBox());
            case 12:
            case 13:
            case 14:
                // Slots 12, 13 and 14 all take the primary button background color. getDrawable
                // uses this color for the dark-mode border.
                return Color.parseColor(cardAppBrandingConfiguration.getColorPrimaryButtonBackground());
            case 15:
            case 16:
            case 17:
                // Slots 15, 16 and 17 share the primary button text color.
                return Color.parseColor(cardAppBrandingConfiguration.getColorPrimaryButtonText());
            case 18:
                return Color.parseColor(cardAppBrandingConfiguration.getColorSeparatorLineBackground());
            case 19:
                return Color.parseColor(cardAppBrandingConfiguration.getColorPageTitleText());
            // Covers -1 and any slot number without a branding mapping.
            default:
                return super.getColor(id, theme);

        }

    }

    /**
     * Only three drawable ids are replaced. Every other id returns exactly what the platform
     * resources return.
     */
    @Override
    public Drawable getDrawable(int id, Theme theme) throws NotFoundException {
        // Fetched before the try, so a NotFoundException for an unknown id reaches the caller. The
        // drawable also serves as the result for unmatched ids and as the fallback in the catch.
        Drawable super_response = super.getDrawable(id, theme);
        try {
            Drawable response = super_response;
            // In dark mode this button becomes a shape with a transparent fill and a border. In
            // light mode it becomes a solid fill with no border.
            if (id == R.drawable.secondary_button_selector) {
                if (DeviceUtils.isDarkModeEnabled(context)) {
                    GradientDrawable gDrawableButton = new GradientDrawable();
                    if (Integer.parseInt("") != 0) {
                        gDrawableButton = null;
                    } else {
                        gDrawableButton.setColor(getColor(R.color.Transparent, theme));
                    }
                    // The stroke width of 2 is in pixels. Its color goes through the overridden
                    // getColor, so a branded primary button background color, if set, becomes the
                    // border.
                    gDrawableButton.setStroke(2, getColor(R.color.color_primary_button_background, theme));
                    response = gDrawableButton;
                } else {
                    GradientDrawable gDrawableButton = new GradientDrawable();
                    // The light-mode fill is the secondary button background color, looked up
                    // through this class's getColor.
                    gDrawableButton.setColor(getColor(R.color.color_secondary_button_background, theme));
                    response = gDrawableButton;
                }
            } else if (id == R.drawable.secondary_button_selector_no_border) {
                if (DeviceUtils.isDarkModeEnabled(context)) {
                    GradientDrawable gDrawableButton = new GradientDrawable();
                    gDrawableButton.setColor(getColor(R.color.Transparent, theme));
                    response = gDrawableButton;
                } else {
                    GradientDrawable gDrawableButton = new GradientDrawable();
                    gDrawableButton.setColor(getColor(R.color.color_secondary_button_background, theme));
                    response = gDrawableButton;
                }
            } else if (id == R.drawable.secondary_button_selector_white_bg) {
                GradientDrawable gDrawableButton = new GradientDrawable();
                gDrawableButton.setColor(getColor(R.color.color_primary_button_text, theme));
                response = gDrawableButton;
            }

            return response;
        } catch (Exception e) {
            // Any failure while building a replacement is logged here, including an unparseable
            // branding color thrown from getColor. The caller then gets the unmodified platform
            // drawable instead of an exception.
            MCSLogger MCSLogger = new MCSLogger();
            int key = StringDecoder.seed();
            MCSLogger.error(StringDecoder.decode(key * 4 % key == 0
                    ? "" : StringSlicer.decode(82, ""), 83), e.toString());
            return super_response;
        }

    }


}
