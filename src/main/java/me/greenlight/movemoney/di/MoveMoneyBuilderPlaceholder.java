package me.greenlight.movemoney.di;

/**
 * Marker type that selects the builder's constructor used by builder().
 */
public final class MoveMoneyBuilderPlaceholder {}
