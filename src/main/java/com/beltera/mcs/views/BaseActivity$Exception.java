package com.beltera.mcs.views;

/**
 * The failure that BaseActivity catches around its steps.
 */
public class BaseActivity$Exception extends RuntimeException {
}
