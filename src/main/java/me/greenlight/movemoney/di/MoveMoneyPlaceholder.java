package me.greenlight.movemoney.di;

/**
 * Marker type that selects the component's builder-facing constructor.
 */
public final class MoveMoneyPlaceholder {}
