/*
 * Declares an empty sealed base type for congrats fly-up side effects.
 */
package me.greenlight.learn.ui.reward.congratsflyup

sealed class CongratsFlyUpSideEffect
