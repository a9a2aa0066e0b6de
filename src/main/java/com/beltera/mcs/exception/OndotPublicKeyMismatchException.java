/*
 * Checked exception whose message joins a StringSlicer prefix with the wrapped exception's
 * toString(); the exception itself is not kept as cause.
 */
package com.beltera.mcs.exception;

import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class OndotPublicKeyMismatchException extends Exception {

	/**
	 * The Constant serialVersionUID.
	 */
	private static final long serialVersionUID = 2932581383448119991L;

	public OndotPublicKeyMismatchException(Exception e) {
		super(StringSlicer.substring(4, "") + e.toString());
	}
}
