/*
 * Builds one Greenlight SDK theme from the app's light branding, taking its base primary and
 * secondary colours. The branding lookup and colour mapping run once, when the object is first
 * used, so later branding changes are not picked up. getTheme hands back that same instance every
 * time.
 */
package app.greenlight

import androidx.compose.ui.graphics.Color
import com.banking.bankinglibrary.branding.BrandingTheme
import com.banking.bankinglibrary.branding.MUIBrandingManager
import me.greenlight.partner.theming.GreenlightSDKColors
import me.greenlight.partner.theming.GreenlightSDKTheme
import me.greenlight.partner.theming.defaultGreenlightSDKLightColors

object GreenlightThemeHolder {

    private var brandingManager: BrandingTheme =
        MUIBrandingManager.getBrandingTheme(MUIBrandingManager.PreferredTheme.LIGHT)
    /**
     * Raw colour values, wrapped in Compose Color below.
     */
    val primaryColor = brandingManager.primary().base()
    val secondaryColor = brandingManager.secondary().base()
    private val colors: GreenlightSDKColors = run {
        val defaultColors = defaultGreenlightSDKLightColors()
        // Primary goes to the primary elements, secondary to the secondary ones.
        // All other colours keep the SDK light defaults.
        val overriddenColors = defaultColors.copy(
            primary = Color(primaryColor),
            secondary = Color(secondaryColor)
        )
        GreenlightSDKColors(overriddenColors)
    }

    private val theme = GreenlightSDKTheme(
        colors = colors
    )

    fun getTheme():GreenlightSDKTheme{
        return theme
    }

}
