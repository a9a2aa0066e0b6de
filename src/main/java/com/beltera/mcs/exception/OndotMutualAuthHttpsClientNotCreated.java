/*
 * Checked exception that wraps another exception: the message is a StringSlicer prefix plus the
 * cause's toString(), but no cause is chained.
 */
package com.beltera.mcs.exception;

import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class OndotMutualAuthHttpsClientNotCreated extends Exception {

	/**
	 * The Constant serialVersionUID.
	 */
	private static final long serialVersionUID = 2949551388905713146L;

	public OndotMutualAuthHttpsClientNotCreated(Exception e) {
		super(StringSlicer.substring(73, "") + e.toString());
	}
}
