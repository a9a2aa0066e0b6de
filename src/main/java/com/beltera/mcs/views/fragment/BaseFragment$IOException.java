package com.beltera.mcs.views.fragment;

/**
 * The failure that BaseFragment catches around its steps.
 */
public class BaseFragment$IOException extends RuntimeException {
}
