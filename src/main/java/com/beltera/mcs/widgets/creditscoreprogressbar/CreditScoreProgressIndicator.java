package com.beltera.mcs.widgets.creditscoreprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * The credit score as a bar that fills up to the score, telling its listener each score shown on
 * the way.
 */
public class CreditScoreProgressIndicator extends ContentLoadingProgressBar {

    /** Told each score the bar shows while it fills. */
    public interface CreditScoreChangeListener {
        void onScoreChanged(int score);
    }

    private static final int MAX_SCORE = 850;
    private static final long ANIMATION_DURATION = 1000L;

    private CreditScoreChangeListener creditScoreChangeListener;

    public CreditScoreProgressIndicator(Context context) {
        super(context);
        setMax(MAX_SCORE);
    }

    public CreditScoreProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(MAX_SCORE);
    }

    public void setCreditScoreChangeListener(CreditScoreChangeListener listener) {
        this.creditScoreChangeListener = listener;
    }

    /** Fills the bar from zero to the score (the status since the last refresh is shown beside it). */
    public void animateScore(int score, int statusSinceLastRefreshed) {
        setProgress(0);
        ValueAnimator animator = ValueAnimator.ofInt(0, score);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> {
            int shown = (int) animation.getAnimatedValue();
            setProgress(shown);
            if (creditScoreChangeListener != null) {
                creditScoreChangeListener.onScoreChanged(shown);
            }
        });
        animator.start();
    }
}
