/*
 * Checked exception whose message is a StringDecoder prefix followed by the caller's text; a null
 * msg appears as "null".
 */
package com.beltera.mcs.exception;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;

public class OndotUnknownURIException extends Exception {

	/**
	 * The Constant serialVersionUID.
	 */
	private static final long serialVersionUID = -4475551963004383103L;

	public OndotUnknownURIException(String msg){
		super(StringDecoder.regionMatches("", 60) + msg);
	}
}
