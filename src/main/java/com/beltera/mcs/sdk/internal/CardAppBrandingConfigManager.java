/*
 * Holds one branding configuration in a static instance that each init call replaces with a new
 * manager.
 */
package com.beltera.mcs.sdk.internal;

import android.content.Context;

import com.beltera.mcs.sdk.CardAppBrandingConfiguration;

public class CardAppBrandingConfigManager {

	private static CardAppBrandingConfigManager instance;

	private CardAppBrandingConfiguration appBrandingConfig;

	private CardAppBrandingConfigManager(CardAppBrandingConfiguration appBrandingConfig) {
		this.appBrandingConfig = appBrandingConfig;
	}

	/**
	 * Null until init has run, so callers must initialize first or check for null.
	 */
	public static CardAppBrandingConfigManager getInstance() {
		return instance;
	}

	public static void init(Context context, CardAppBrandingConfiguration appBrandingConfig,
			CardAppBrandingConfiguration appADABrandingConfig) {
		// Only the first configuration is stored in the new manager.
		instance = new CardAppBrandingConfigManager(appBrandingConfig);
	}

	public CardAppBrandingConfiguration getAppBrandingConfig() {
		return appBrandingConfig;
	}
}
