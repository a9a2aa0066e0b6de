/*
 * Shows a three-star rating whose stars start empty and can be set from the XML rating and
 * imageSize attributes or by calling setRating. The binding is built first, so the init block can
 * resize the stars and apply the initial rating. setRating picks a drawable for each star and a
 * sound for each filled one. When animated, it hides all three stars and chains their animations:
 * the next star's sequence starts from the previous star's afterFirstAnimationEnd callback. Each
 * star's sound plays from its onStart callback.
 */
package me.greenlight.learn.ui.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import me.greenlight.learn.LearnSoundManager
import me.greenlight.learn.R
import me.greenlight.learn.databinding.ControlRatingBarBinding
import me.greenlight.learn.ui.extensions.setAnimationsSequence

/** アニメーションつき3段階評価 */
internal class CustomRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleRes) {

    /**
     * This initializer is declared above init, so it runs first and the binding already exists
     * when init resizes the stars and calls setRating.
     */
    private val binding: ControlRatingBarBinding = ControlRatingBarBinding.inflate(
        LayoutInflater.from(context), this
    ).apply {
        // Every star begins empty, so a view built with no attributes, or with rating 0, shows
        // three empty stars.
        star1.setImageResource(R.drawable.ic_star_empty)
        star2.setImageResource(R.drawable.ic_star_empty)
        star3.setImageResource(R.drawable.ic_star_empty)
    }

    init {
        // A view built in code passes null attrs, so no attribute is read and the stars keep the
        // empty drawables and layout sizes.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.CustomRatingBar,
                0,
                0
            )
            // 初期値
            val rating = typedArray.getInt(R.styleable.CustomRatingBar_rating, 0)
            // サイズ
            val size =
                typedArray.getDimension(R.styleable.CustomRatingBar_imageSize, 0f).toInt()
            // If imageSize is absent, the star sizes from the layout are kept.
            if (typedArray.hasValue(R.styleable.CustomRatingBar_imageSize)) binding.run {
                // getDimension returns pixels and toInt truncates them, so 24.7px becomes 24.
                // requestLayout is needed for the changed params to take effect.
                star1.layoutParams.apply {
                    height = size
                    width = size
                    star1.requestLayout()
                }
                star2.layoutParams.apply {
                    height = size
                    width = size
                    star2.requestLayout()
                }
                star3.layoutParams.apply {
                    height = size
                    width = size
                    star3.requestLayout()
                }
            }
            // 評価
            setRating(rating.toFloat())
            // The typed array is recycled only after every attribute has been read; it must not be
            // read after this line.
            typedArray.recycle()
        }
    }

    /** 評価セット */
    fun setRating(rating: Float, animate: Boolean = false) {
        // A sound stays null unless the rating fills that star, so the onStart callback of an
        // unfilled star plays nothing.
        var sound1: Int? = null
        var sound2: Int? = null
        var sound3: Int? = null
        binding.run {
            // The Float is matched exactly, so 0f, 2.5f or 4f take the else branch: all stars
            // empty and no sounds. XML ratings are Ints, so 1, 2 and 3 match.
            when (rating) {
                1.0f -> {
                    star1.setImageResource(R.drawable.ic_star_one)
                    star2.setImageResource(R.drawable.ic_star_empty)
                    star3.setImageResource(R.drawable.ic_star_empty)
                    sound1 = R.raw.star1_sound_effect
                }
                2.0f -> {
                    star1.setImageResource(R.drawable.ic_star_one)
                    star2.setImageResource(R.drawable.ic_star_two)
                    star3.setImageResource(R.drawable.ic_star_empty)
                    sound1 = R.raw.star1_sound_effect
                    sound2 = R.raw.star2_sound_effect
                }
                3.0f -> {
                    star1.setImageResource(R.drawable.ic_star_one)
                    star2.setImageResource(R.drawable.ic_star_two)
                    star3.setImageResource(R.drawable.ic_star_three)
                    sound1 = R.raw.star1_sound_effect
                    sound2 = R.raw.star2_sound_effect
                    sound3 = R.raw.star3_sound_effect
                }
                else -> {
                    star1.setImageResource(R.drawable.ic_star_empty)
                    star2.setImageResource(R.drawable.ic_star_empty)
                    star3.setImageResource(R.drawable.ic_star_empty)
                }
            }
            // With animate set, the stars are still hidden and animated even for a non-matching
            // rating, just without sound.
            if (animate) {
                // 表示なし
                star1.visibility = View.INVISIBLE
                star2.visibility = View.INVISIBLE
                star3.visibility = View.INVISIBLE
                // アニメーション実行
                star1.setAnimationsSequence(
                    R.anim.learn_item_enter_from_left_animation,
                    R.anim.learn_item_rebound_from_left_animation,
                    onStart = { sound1?.let { LearnSoundManager.playOneTimeAudio(context, it) } },
                    afterFirstAnimationEnd = {
                        star2.setAnimationsSequence(
                            R.anim.learn_item_enter_from_left_animation,
                            R.anim.learn_item_rebound_from_left_animation,
                            onStart = { sound2?.let { LearnSoundManager.playOneTimeAudio(context, it) } },
                            afterFirstAnimationEnd = {
                                star3.setAnimationsSequence(
                                    R.anim.learn_item_enter_from_left_animation,
                                    R.anim.learn_item_rebound_from_left_animation,
                                    onStart = { sound3?.let { LearnSoundManager.playOneTimeAudio(context, it) } },
                                )
                            }
                        )
                    }
                )
            } else {
                // A non-animated call makes all stars visible again, which undoes the INVISIBLE
                // state left by an earlier animated call.
                star1.visibility = View.VISIBLE
                star2.visibility = View.VISIBLE
                star3.visibility = View.VISIBLE
            }
        }
    }
}
