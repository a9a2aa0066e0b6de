/*
 * Applies a user configuration when init builds the single instance. If the incoming subscriber
 * reference differs from the stored one, the current session is cleared before the new reference
 * is saved in the shared user model. When a session id is supplied, the silent session-out flag is
 * reset and the id is persisted as a cookie. getInstance returns null until init runs.
 */
package com.beltera.mcs.sdk.internal;

import android.content.Context;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.CardAppUserConfiguration;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;

public class CardAppUserConfigManager {
	private static CardAppUserConfigManager instance;

	private final CardAppUserConfiguration configuration;

	private CardAppUserConfigManager(Context context, CardAppUserConfiguration config) {

		configuration = config;

		applyConfiguration(context, configuration);
	}

	/**
	 * The subscriber comparison must run before setUniqueSubscriberCredentials overwrites the
	 * stored value; otherwise the check would always compare the new id with itself.
	 */
	private void applyConfiguration(Context context, CardAppUserConfiguration config) {
		MCSLogger logger = new MCSLogger();

		// if different subscriber, clear current session
		if(isDifferentSubscriber(config.getSubscriberReferenceId()))
			CardAppSessionHelper.getInstance().clearSession();

		MCSUserModel model = MCSUserModel.getSharedInstance(context);
		model.setUniqueSubscriberCredentials(config.getSubscriberReferenceId());

		// A null or empty session id leaves the existing cookie and session-out flag as they are.
		if(!TextUtils.isEmpty(config.getOndotSessionId())){
			logger.debug(StringDecoder.decode("", 117),
					StringDecoder.decode("",
							5));
			OnDotAppUtils.setSessionOutBySilent(context, false);
			OndotAuthObject.persistOndotCookie(config.getOndotSessionId(), context);
		}
	}

	/**
	 * Decodes the stored credentials with OnDotApiUtils.decode and compares them
	 * case-insensitively, using the application instance rather than the caller's context.
	 * subscriberId must be non-null because equalsIgnoreCase is called on it.
	 */
	private boolean isDifferentSubscriber(String subscriberId) {
		MCSUserModel model = MCSUserModel.getSharedInstance(MCSApplicationInstance.getInstance());

		String currSubId = OnDotApiUtils.decode(model.getUniqueSubscriberCredentials());

		return (!subscriberId.equalsIgnoreCase(currSubId));

	}



	public static CardAppUserConfigManager getInstance() {
	    return instance;
    }

	public CardAppUserConfiguration getCardAppUserConfiguration() { return configuration; }


	/**
	 * Each call replaces the previous instance. Because the constructor runs applyConfiguration,
	 * each call also repeats the subscriber check and the cookie step.
	 */
	public static void init(Context context, CardAppUserConfiguration config) {
		try {
			instance = new CardAppUserConfigManager(context, config);
		} catch (CardAppUserConfigException e) {

		}
	}
}
