/*
 * Holds composable functions for the notification banner: lambda3 builds one from fixed strings,
 * lambda13 calls NotificationBannerPermutations, and several others only return Unit. Four
 * wrappers put a sibling inside a Surface coloured with the theme's primarySurface: lambda2 wraps
 * lambda1, lambda4 wraps lambda3, lambda12 wraps lambda11 and lambda14 wraps lambda13.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Surface
import me.greenlight.ui.token.GLUiTheme

object NotificationBannerSingletons {
    @Composable
    fun lambda1() = Unit

    /**
     * Because lambda1 emits nothing, this draws only the empty primarySurface Surface; lambda12
     * does the same with lambda11.
     */
    @Composable
    fun lambda2() = Surface(color = GLUiTheme.colors.primarySurface) {
        lambda1()
    }

    @Composable
    fun lambda3() = NotificationBanner(
        title = "My title",
        typeName = "accent",
        icon = "ic_diamond",
    )
    @Composable
    fun lambda4() = Surface(color = GLUiTheme.colors.primarySurface) {
        lambda3()
    }

    @Composable
    fun lambda5() = Unit

    @Composable
    fun lambda6() = Unit

    @Composable
    fun lambda7() = Unit

    @Composable
    fun lambda8() = Unit

    @Composable
    fun lambda9() = Unit

    @Composable
    fun lambda10() = Unit

    @Composable
    fun lambda11() = Unit

    @Composable
    fun lambda12() = Surface(color = GLUiTheme.colors.primarySurface) {
        lambda11()
    }

    @Composable
    fun lambda13() = NotificationBannerPermutations()

    @Composable
    fun lambda14() = Surface(color = GLUiTheme.colors.primarySurface) {
        lambda13()
    }
}
