package com.beltera.mcs.exception;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;

public class OndotHttpsClientNotCreatedException extends Exception {

	/**
	 * The Constant serialVersionUID.
	 */
	private static final long serialVersionUID = -5837107342735008608L;

	/**
	 * Instantiates a new ondot https client not created exception.
	 *
	 * @param e the e
	 */
	public OndotHttpsClientNotCreatedException(Exception e) {
		super(StringDecoder.regionMatches("", -45) + e.toString());
	}
}
