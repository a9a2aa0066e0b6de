/*
 * Empty final class with no members or constructor.
 */
package com.beltera.mcs.views.usermgmt;

public final class PlaceholderHolder {
}
