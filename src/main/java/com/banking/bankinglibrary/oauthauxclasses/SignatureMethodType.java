/*
 * Enumerates signature methods, each paired with the wire name that getValue returns, such as
 * HMAC-SHA1.
 */
package com.banking.bankinglibrary.oauthauxclasses;

public enum SignatureMethodType
{
     HMAC_SHA_1("HMAC-SHA1"),
     HMAC_SHA_256("HMAC-SHA256"),
     RSA_SHA_1("RSA-SHA1"),
     PLAINTEXT("PLAINTEXT");
	
	private final String value;
	private SignatureMethodType(String value)
	{
		this.value = value;
	}
	
	public String getValue()
	{
	    return value;
	}
}
