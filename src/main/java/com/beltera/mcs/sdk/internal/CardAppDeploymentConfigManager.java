/*
 * Holds one deployment configuration in a static instance that init creates, and that a later init
 * replaces.
 */
package com.beltera.mcs.sdk.internal;

import android.content.Context;

import com.beltera.mcs.sdk.CardAppDeploymentConfiguration;

public class CardAppDeploymentConfigManager {

	private static CardAppDeploymentConfigManager instance;

	private CardAppDeploymentConfiguration configuration;

	private CardAppDeploymentConfigManager(Context context, CardAppDeploymentConfiguration config) {
		this.configuration = config;
	}

	/**
	 * Null until init has run.
	 */
	public static CardAppDeploymentConfigManager getInstance() {
		return instance;
	}

	public static void init(Context context, CardAppDeploymentConfiguration config) {
		// References taken before a later init keep the manager they already had and its
		// configuration.
		instance = new CardAppDeploymentConfigManager(context, config);
	}

	public CardAppDeploymentConfiguration getCardAppDeploymentConfiguration() {
		return configuration;
	}
}
