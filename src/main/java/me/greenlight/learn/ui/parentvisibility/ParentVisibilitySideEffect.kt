/*
 * Side effects the parent visibility host acts on: navigate up, or close the SDK.
 */
package me.greenlight.learn.ui.parentvisibility

internal sealed class ParentVisibilitySideEffect {
    object Back : ParentVisibilitySideEffect()

    object CloseSDK : ParentVisibilitySideEffect()
}
