/*
 * Chooses a GLUiColors palette for a game mode and applies it to composable content through
 * GLUiTheme. Six modes use fixed palettes that are built once, as top-level values, from
 * positional constructor arguments. The default mode instead builds its palette during composition
 * by copying whatever GLUiTheme.colors is in effect and overriding three entries. Callers either
 * pass a mode or let the default parameter read the current selection from ConfigManager.
 */
package me.greenlight.learn.glui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import me.greenlight.learn.ConfigManager
import me.greenlight.ui.token.GLUiColors
import me.greenlight.ui.token.GLUiTheme

/**
 * Picks the palette for a game mode and provides it to GLUiTheme around the content. The default
 * argument is read from ConfigManager.getSelectedTheme() each time the function is called without one.
 */
@Composable
fun LearnComposeTheme(
    gameMode: ConfigManager.GameModes = ConfigManager.getSelectedTheme(),
    content: @Composable () -> Unit,
) {
    // This `when` is used as an expression over the enum with no else branch, so it must cover
    // every GameModes constant; adding a constant without a branch here fails compilation.
    val colorPalette = when (gameMode) {
        // Reading this getter calls GLUiTheme.colors at this point, so the copy is based on the
        // theme that surrounds LearnComposeTheme, not on the palette this call is about to
        // provide.
        ConfigManager.GameModes.DEFAULT -> defaultColorPalette
        ConfigManager.GameModes.RETRO -> retroColorPalette
        ConfigManager.GameModes.MIDNIGHT -> midnightColorPalette
        ConfigManager.GameModes.GARNET -> garnetColorPalette
        ConfigManager.GameModes.FUTURISTIC -> futuristicColorPalette
        ConfigManager.GameModes.ORGANIC_DIGITAL -> organicDigitalColorPalette
        ConfigManager.GameModes.HONEY_AMETHYST -> honeyAmethystColorPalette
    }
    // The palette picked above applies to everything composed inside content, including nested
    // calls that read GLUiTheme.colors.
    GLUiTheme(
        colors = colorPalette,
        content = { content() })
}

// The current theme colors with three entries overridden.
private val defaultColorPalette: GLUiColors
    /**
     * ReadOnlyComposable fits here because the getter only reads the current theme and emits no
     * UI, which lets it run as a plain call inside the composition.
     */
    @Composable
    @ReadOnlyComposable
    get() = GLUiTheme.colors.copy(primary = Color(0xFFFEE74F), onPrimary = Color.Black, screenSurface = Color.Black)

/**
 * The arguments are positional, 29 colors followed by a Boolean, so each color's role comes only
 * from its slot in the GLUiColors constructor; adding or reordering a constructor parameter
 * silently shifts every entry in all six fixed palettes.
 */
private val retroColorPalette = GLUiColors(
    Color(0xFF1D0642),
    Color(0xFF371C58),
    Color(0xFF000000),
    Color(0xFFF9B652),
    Color(0xFF63C6F7),
    Color(0xFFffffff),
    Color(0xFFffffff),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFFD24462),
    Color(0xFF070025),
    Color(0xFFffffff),
    Color(0xFF070025),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    false,
)

/**
 * Built once when the file's values are first initialized; unlike the default palette, it ignores
 * any theme that surrounds LearnComposeTheme.
 */
private val midnightColorPalette = GLUiColors(
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF95F3E2),
    Color(0xFF1C2FE2),
    Color(0xFFffffff),
    Color(0xFFffffff),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFFffffff),
    Color(0xFFffffff),
    Color(0xFFF1F1F1),
    Color(0xFFffffff),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    false,
)

/**
 * Keeps the same slot order as the other fixed palettes, so changing a role means editing the same
 * position in each of them.
 */
private val garnetColorPalette = GLUiColors(
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFFffffff),
    Color(0xFFF37E7E),
    Color(0xFF1C1D1D),
    Color(0xFF1C1D1D),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFFffffff),
    Color(0xFFFFDF00),
    Color(0xFF000000),
    Color(0xFFffffff),
    Color(0xFFffffff),
    Color(0xFF000000),
    Color(0xFFffffff),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFFffffff),
    Color(0xFF000000),
    false,
)

/**
 * Shares its fourth color, 0xFF95F3E2, with the midnight and organic-digital palettes, but the two
 * do not match at several other positions.
 */
private val futuristicColorPalette = GLUiColors(
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF95F3E2),
    Color(0xFF191C21),
    Color(0xFF9EFFE8),
    Color(0xFF9EFFE8),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFFffffff),
    Color(0xFFffffff),
    Color(0xFFffffff),
    Color(0xFFF1F1F1),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF00C9A7),
    Color(0xFF000000),
    false,
)

/**
 * Sets the same color, 0xFFF95FAF, in two separate slots, the 25th and the 28th.
 */
private val organicDigitalColorPalette = GLUiColors(
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF95F3E2),
    Color(0xFFF6F6F6),
    Color(0xFFF6F6F6),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFFF6F6F6),
    Color(0xFFC80067),
    Color(0xFFffffff),
    Color(0xFFffffff),
    Color(0xFFF1F1F1),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFFF95FAF),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFFF95FAF),
    Color(0xFF000000),
    false,
)

/**
 * As in every fixed palette here, the trailing Boolean argument is false.
 */
private val honeyAmethystColorPalette = GLUiColors(
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFFFFC042),
    Color(0xFF8032E8),
    Color(0xFFFEC0FF),
    Color(0xFFFFC042),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFFFFC042),
    Color(0xFFffffff),
    Color(0xFFffffff),
    Color(0xFFffffff),
    Color(0xFFF1F1F1),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    false,
)
