/*
 * Builds Compose Material themes from branding colors. MUITheme takes a BrandingTheme, or fetches
 * the light one when none is passed. It turns that theme's packed integer colors into Color values
 * and derives the variant colors by lightening. It then provides extra branding colors through a
 * composition local around MaterialTheme. MfaTheme instead reads its colors from top-level
 * branding functions and picks a dark or light palette. Both themes share this file's typography
 * and shapes.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.banking.bankinglibrary.branding.BrandingTheme
import com.banking.bankinglibrary.branding.MUIBrandingManager
import com.banking.bankinglibrary.branding.brandPrimary
import com.banking.bankinglibrary.branding.brandSecondary
import com.banking.bankinglibrary.branding.onPrimary
import com.banking.bankinglibrary.branding.onSecondary
import com.banking.bankinglibrary.branding.primary
import com.banking.bankinglibrary.branding.secondary

import kotlin.math.min

/**
 * Only the listed text styles are set; every other style keeps the Material default.
 */
private val Typography = Typography(
    h6 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        color = Color.Black
    ),
    subtitle2 = TextStyle(
        fontSize = 14.sp,
        letterSpacing = 0.1.sp,
        lineHeight = 24.sp,
        fontWeight = FontWeight.Medium
    ),
    body1 = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        color = Color(0xff5b5b5b),
        lineHeight = 24.sp
    ),
    body2 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        color = Color(0xff5b5b5b),
        lineHeight = 24.sp
    ),
    button = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 24.sp
    ),
    caption = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.4.sp,
        lineHeight = 18.sp
    )
)

/**
 * Large keeps its Material default; small and medium get rounded corners of 8 and 16 dp.
 */
private val Shapes = Shapes(
    small = RoundedCornerShape(8.dp),
    medium = RoundedCornerShape(16.dp),
)

/**
 * Read outside any provider, this yields BrandingColors with every color Unspecified; MUITheme
 * provides real values here.
 */
private val LocalMaterialExtendedColors =
    staticCompositionLocalOf {
        BrandingColors(
            Color.Unspecified, Color.Unspecified,
            Color.Unspecified, Color.Unspecified,
        )
    }

/**
 * Color(Int) reads the integer as packed ARGB, so a branding value with a zero alpha byte comes
 * out fully transparent.
 */
fun getBrandPrimaryColor() = toColor(brandPrimary())
fun getBrandSecondaryColor() = toColor(brandSecondary())

fun getShapes() = Shapes
fun getTypography() = Typography

/**
 * Reads the nearest provided value, so it can only be called during composition; under MfaTheme
 * alone it returns the all-Unspecified default.
 */
val MaterialTheme.materialExtendedColors: BrandingColors
    @Composable
    @ReadOnlyComposable
    get() = LocalMaterialExtendedColors.current

// Blends the color towards white by the given fraction (capped at 1).
private fun Color.lighten(fraction: Float): Color {
    // Each channel moves by the fraction of its distance to 1; with fraction 0.5, a red of 0.2
    // becomes 0.2 + 0.8 * 0.5 = 0.6. Fractions above 1 are clamped to 1, giving white, and alpha
    // is kept.
    return min(fraction, 1.0f).let {
        Color(
            red + (1f - red) * it,
            green + (1f - green) * it,
            blue + (1f - blue) * it,
            alpha
        )
    }
}

private fun toColor(primary: Int) = Color(primary)

@Composable
fun MUITheme(brandingTheme: BrandingTheme? = null, content: @Composable() () -> Unit) {
    // A local var shadows the parameter so the null case can be replaced with the manager's light
    // theme.
    var brandingTheme = brandingTheme
    if (brandingTheme == null) brandingTheme =
        MUIBrandingManager.getBrandingTheme(MUIBrandingManager.PreferredTheme.LIGHT)
    val primaryColor =
        brandingTheme.primary().base().let({ toColor(it) })
    val onPrimaryColor =
        brandingTheme.primary().onColor().let({ toColor(it) })

    val secondaryColor =
        brandingTheme.secondary().base().let({ toColor(it) })
    val onSecondaryColor =
        brandingTheme.secondary().onColor().let({ toColor(it) })

    // This is always a light palette, whatever branding theme is passed; each variant is its base
    // color moved halfway to white.
    val colors = lightColors(
        primary = primaryColor,
        primaryVariant = primaryColor.lighten(0.5f),
        onPrimary = onPrimaryColor,
        secondary = secondaryColor,
        secondaryVariant = secondaryColor.lighten(0.5f),
        onSecondary = onSecondaryColor,
        onBackground = Color(0xff5b5b5b),
    )

    fun Int.toExtendedColor() = toColor(this)
    val materialExtendedColors = BrandingColors(
        infoBackground = brandingTheme.info().base().toExtendedColor(),
        textOnInfo = brandingTheme.info().onColor().toExtendedColor(),
        buttonBackground = brandingTheme.buttonBackground().toExtendedColor(),
        buttonText = brandingTheme.buttonText().toExtendedColor(),
    )
    // Providing the extended colors around MaterialTheme lets content read both the palette and
    // materialExtendedColors.
    CompositionLocalProvider(
        LocalMaterialExtendedColors provides materialExtendedColors
    ) {
        MaterialTheme(
            colors = colors,
            typography = getTypography(),
            shapes = getShapes(),
            content = content
        )
    }
}

@Composable
fun MfaTheme(
    darkTheme: Boolean = false,
    content: @Composable () -> Unit
) {
    fun Int.toExtendedColor() = toColor(this)

    // Branding Colors
    val primaryColor = primary().toExtendedColor()
    val onPrimaryColor = onPrimary().toExtendedColor()

    val secondaryColor = secondary().toExtendedColor()
    val onSecondaryColor = onSecondary().toExtendedColor()

    // Both branches get the same branding colors; darkTheme only changes the palette defaults for
    // colors not passed, such as background and surface.
    val colors = if (darkTheme) {
        darkColors(
            primary = primaryColor,
            primaryVariant = primaryColor.lighten(0.5f),
            onPrimary = onPrimaryColor,
            secondary = secondaryColor,
            secondaryVariant = secondaryColor.lighten(0.5f),
            onSecondary = onSecondaryColor,
            onBackground = Color(0xff5b5b5b),
        )
    } else {
        lightColors(
            primary = primaryColor,
            primaryVariant = primaryColor.lighten(0.5f),
            onPrimary = onPrimaryColor,
            secondary = secondaryColor,
            secondaryVariant = secondaryColor.lighten(0.5f),
            onSecondary = onSecondaryColor,
            onBackground = Color(0xff5b5b5b),
        )
    }

    // Uses the private vals directly, the same objects that getTypography and getShapes return.
    MaterialTheme(
        colors = colors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
