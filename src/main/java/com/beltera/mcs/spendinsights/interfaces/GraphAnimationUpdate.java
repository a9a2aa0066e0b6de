package com.beltera.mcs.spendinsights.interfaces;

/**
 * Turns a graph's animation on or off.
 */
public interface GraphAnimationUpdate {

    void animateGraph(boolean enable);
}
