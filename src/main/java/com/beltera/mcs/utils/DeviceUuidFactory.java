/*
 * Provides a per-device UUID kept in SharedPreferences. The constructor reads a stored UUID
 * string. When none exists, it derives a name-based UUID from a value read through Settings.Secure
 * and writes it back, so later instances read the same value. setDeviceUuid replaces both the
 * stored string and the in-memory value, and getDeviceUuid returns whatever the constructor or the
 * last setDeviceUuid call left.
 */
package com.beltera.mcs.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.exception.OndotRuntimeException;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceUuidFactory {
	/**
	 * Kept so that setDeviceUuid can open the preferences later.
	 */
	private Context context;
	private UUID   deviceUuid;


	public DeviceUuidFactory(Context context) {
		// Setup the Context
		this.context = context;

		// Get the device UUID
		synchronized (DeviceUuidFactory.class) {
			// Locking on the class object makes the read-or-create step run one instance at a time
			// across all instances.
			if (deviceUuid == null) {
				int seed = StringDecoder.regionMatches();
				final SharedPreferences prefs = context.getSharedPreferences(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(61, "") : "", 36), Context.MODE_PRIVATE);
				seed = StringDecoder.regionMatches();
				final String uuid = prefs.getString(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 84), 79), null);
				// A stored string must be valid UUID text, because UUID.fromString throws
				// IllegalArgumentException otherwise.
				if (uuid != null) {
					// If the UUID is found then use it...
					deviceUuid = UUID.fromString(uuid);
				} else {
					ContentResolver contentResolver = context.getContentResolver();
					seed = StringDecoder.regionMatches();
					final String deviceId = Settings.Secure.getString(
							contentResolver,
							StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 76), 80)
					);
					try {
						// nameUUIDFromBytes builds a version 3 UUID from an MD5 hash of the UTF-8
						// bytes, so the same setting value always yields the same UUID. A null
						// setting makes getBytes throw, and that exception is wrapped below.
						deviceUuid = UUID.nameUUIDFromBytes(deviceId.getBytes(StandardCharsets.UTF_8));
					} catch (Exception exception) {
						throw new OndotRuntimeException(exception);
					}

					// apply updates the in-memory preferences at once and writes them to disk in
					// the background.
					SharedPreferences.Editor editor = prefs.edit();
					seed = StringDecoder.regionMatches();
					editor.putString(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 94) : "", 241),
							deviceUuid.toString()
					).apply();
				}
			}
		}
	}


	public UUID getDeviceUuid() {
		return deviceUuid;
	}


	public void setDeviceUuid(String uuid) {
		// Null or empty input is ignored and leaves the current UUID unchanged.
		if( !TextUtils.isEmpty(uuid) ) {
			Context context = this.context;
			int skip = Integer.parseInt("");
			int keySeed = 1;
			int step;
			int nameOffset;
			if (skip != 0) {
				step = 9;
				nameOffset = 1;
			} else {
				nameOffset = 90;
				step = 5;
			}
			int nameSeed;
			int factor;
			int divisor;
			if (step != 0) {
				nameSeed = StringSlicer.substring();
				factor = 4;
				divisor = nameSeed;
			} else {
				nameSeed = 1;
				divisor = 1;
				factor = 1;
			}
			// The preferences file name and the key are built here from StringSlicer calls rather
			// than taken from the constructor's values.
			String prefsName = StringSlicer.substring(nameOffset, nameSeed * factor % divisor == 0 ? "" : StringSlicer.substring(66, ""));
			int skipPrefs = Integer.parseInt("");
			SharedPreferences.Editor editor = null;
			int keyBase = 0;
			int prefsStep;
			String guard;
			SharedPreferences prefs;
			if (skipPrefs != 0) {
				prefsStep = 15;
				guard = "";
				prefs = null;
			} else {
				prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
				guard = "";
				prefsStep = 10;
			}
			if (prefsStep != 0) {
				editor = prefs.edit();
				keyBase = 101;
				guard = "";
			}
			int keyOffset;
			if (Integer.parseInt(guard) != 0) {
				keyOffset = 1;
			} else {
				keySeed = StringSlicer.substring();
				keyOffset = keyBase + 82;
			}
			String key = StringSlicer.substring(keyOffset, keySeed * 2 % keySeed == 0 ? "" : StringDecoder.regionMatches("", 121));
			if (Integer.parseInt("") == 0) {
				editor.putString(key, uuid).apply();
			}
			// Parsing happens after the write has been queued. Malformed text throws
			// IllegalArgumentException here, and deviceUuid keeps its old value.
			deviceUuid = UUID.fromString(uuid);
		}
	}
}
