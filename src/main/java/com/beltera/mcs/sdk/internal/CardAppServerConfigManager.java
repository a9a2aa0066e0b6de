/*
 * Holds one process-wide server configuration, set by init and read through getInstance, and
 * derives connection settings from it. getInstance returns null until init has run. getBaseUrl and
 * getServerDeploymentType both parse the configured endpoint as a URL: the first rebuilds it from
 * protocol and authority, and the second returns only its path. getSSLMode picks no-SSL, plain SSL
 * or public-key pinning from the configuration's flags and keys.
 */
package com.beltera.mcs.sdk.internal;

import android.content.Context;
import android.text.TextUtils;

import com.beltera.mcs.http.HttpAuthModeEnum;
import com.beltera.mcs.sdk.CardAppServerConfiguration;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.net.MalformedURLException;
import java.net.URL;

public class CardAppServerConfigManager {
	private static CardAppServerConfigManager instance;

	private CardAppServerConfiguration configuration;

	private CardAppServerConfigManager(Context context, CardAppServerConfiguration config) {
		this.configuration = config;
	}

	public static CardAppServerConfigManager getInstance() {
		return instance;
	}

	public static void init(Context context, CardAppServerConfiguration config) {
		try {
			instance = new CardAppServerConfigManager(context, config);
		} catch (CardAppServerConfigException e) {
		}
	}

	/**
	 * Returns null for an empty or malformed endpoint. Otherwise it keeps only the protocol and
	 * the authority (host and optional port), with a decoded string placed between them, so any
	 * path in the endpoint is dropped.
	 */
	public String getBaseUrl() {

		// reformat baseUrl, to strip and of the dev section
		String str = configuration.getEndPoint();
		if (TextUtils.isEmpty(str))
			return null;

		try {
			URL endpoint = new URL(configuration.getEndPoint());
			StringBuilder sb = new StringBuilder();
			sb.append(endpoint.getProtocol());
			sb.append(StringSlicer.decode(12, ""));
			sb.append(endpoint.getAuthority());

			return sb.toString();
		} catch (MalformedURLException e) {
			return null;
		}


	}


	public CardAppServerConfiguration getCardAppServerConfiguration() { return configuration; }

	/**
	 * Returns null instead of passing on a CardAppServerConfigException raised by the
	 * configuration.
	 */
	public String[] getPublicKeys() {
		try {
			return configuration.getPublicKeys();
		} catch (CardAppServerConfigException e){

		}
		return null;
	}

	/**
	 * Disabling SSL takes priority over any pinning keys. Otherwise a non-empty key array selects
	 * pinning, and a null or empty array keeps AUTH_SSL.
	 */
	public HttpAuthModeEnum getSSLMode(){
		if(configuration.isDisableSSL())
			return HttpAuthModeEnum.AUTH_NO_SSL;

		HttpAuthModeEnum mode = HttpAuthModeEnum.AUTH_SSL;
		if(configuration.getPublicKeys() != null && configuration.getPublicKeys().length > 0)
			mode = HttpAuthModeEnum.AUTH_PUBLIC_KEY_PINNING;

		return mode;
	}



	/**
	 * Returns just the URL path, which is "" for an endpoint with no path. Returns null when the
	 * endpoint is empty or malformed.
	 */
	public String getServerDeploymentType(){
		String str = configuration.getEndPoint();
		if (TextUtils.isEmpty(str))
			return null;

		try {
			URL endpoint = new URL(configuration.getEndPoint());
			return endpoint.getPath();
		} catch (MalformedURLException e) {
			return null;
		}
	}

}
