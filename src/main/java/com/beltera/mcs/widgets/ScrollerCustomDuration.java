/*
 * Scroller that stretches or shrinks each explicit scroll duration by a settable factor. The
 * factor defaults to 1.0, so timing is unchanged until setScrollDurationFactor is called. Only the
 * startScroll overload taking a duration is overridden.
 */
package com.beltera.mcs.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScrollerCustomDuration extends Scroller
{
    private double scrollDurationFactor = 1.0;

    public ScrollerCustomDuration( Context context )
    {
        super( context );
    }

    public ScrollerCustomDuration( Context context, Interpolator interpolator )
    {
        super( context, interpolator );
    }

    @SuppressLint( "NewApi" )
    public ScrollerCustomDuration( Context context, Interpolator interpolator,
            boolean flywheel )
    {
        super( context, interpolator, flywheel );
    }

    public void setScrollDurationFactor( double factor )
    {
        try
        {
            scrollDurationFactor = factor;
        }
        catch ( Exception ex )
        {
        }
    }

    @Override
    public void startScroll( int startX, int startY, int dx, int dy,
            int duration )
    {
        try
        {
            // The product is truncated toward zero: a duration of 250 with factor 1.5 gives 375,
            // and factor 0.001 gives 0.
            super.startScroll( startX, startY, dx, dy,
                    (int) ( duration * scrollDurationFactor ) );
        }
        catch ( Exception ex )
        {
        }
    }
}
