/*
 * Checked exception that takes no arguments; its fixed message comes from
 * StringDecoder.regionMatches, so callers cannot add detail to the text.
 */
package com.beltera.mcs.exception;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;

/**
 * ConnectorId cannot be null
 *
 */
public class OndotConnectorIdNullException extends Exception {

	/**
	 * The Constant serialVersionUID.
	 */
	private static final long serialVersionUID = -5050964027224925222L;

	public OndotConnectorIdNullException(){
		super(StringDecoder.regionMatches("", -23));
	}
}
