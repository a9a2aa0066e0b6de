/*
 * Exercises the static helpers of OnDotAppUtils, one group per test. The groups are mode
 * detection, array building, phone, amount, zip and card formatting, biometric detection, JSON
 * conversion and saving user channels to preferences. Robolectric supplies the application, the
 * resources, the package manager and the SharedPreferences that these helpers read or write. Each
 * test calls the helpers directly and checks the strings they return or the values they store.
 */
package com.beltera.mcs.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;

import com.beltera.mcs.MCSApplicationInstance;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnDotAppUtilsTest {

    @Test
    public void hostedCardAppRunsInSdkMode() {
        // init runs with the application before isSDKMode is asked.
        MCSApplicationInstance.init(RuntimeEnvironment.getApplication());
        assertTrue(OnDotAppUtils.isSDKMode());
    }

    @Test
    public void whereArgsGetTheUriSegmentAppended() {
        assertArrayEquals(new String[]{"a", "7"},
                OnDotAppUtils.addToStringArray(new String[]{"a"}, "7"));
        // A null array is treated as empty, which gives a one-element array.
        assertArrayEquals(new String[]{"7"}, OnDotAppUtils.addToStringArray(null, "7"));
    }

    @Test
    public void phoneNumbersAreShownInUsFormat() {
        // With true, an 11-digit number starting with 1 gets the +1 prefix; with false, the dots
        // are dropped and the 10 digits are grouped 3, 3 and 4.
        assertEquals("+1 (555) 010-0199", OnDotAppUtils.formatPhoneNumber("15550100199", true));
        assertEquals("(555) 010-0199", OnDotAppUtils.formatPhoneNumber("555.010.0199", false));
    }

    @Test
    public void amountsShowCurrencyAndTwoDecimals() {
        assertEquals("$1,234.50",
                OnDotAppUtils.getAmount(RuntimeEnvironment.getApplication(), 1234.5, "$"));
        // A negative amount puts the minus sign before the symbol, and a whole number still shows
        // two decimals.
        assertEquals("-$12.00",
                OnDotAppUtils.getAmount(RuntimeEnvironment.getApplication(), -12, "$"));
    }

    @Test
    public void signInIconFollowsTheDevicesBiometricHardware() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        assertEquals(OnDotAppUtils.Biometric.FINGERPRINT, OnDotAppUtils.getSupportedBiometric(context));

        // The fingerprint feature stays set, so adding face hardware alone moves the answer from
        // FINGERPRINT to BIOMETRIC.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FACE, true);
        assertEquals(OnDotAppUtils.Biometric.BIOMETRIC, OnDotAppUtils.getSupportedBiometric(context));
    }

    @Test
    public void storedEnrichmentTextAndResponseMapsBothBecomeJson() throws Exception {
        // The Object cast picks the overload that takes Object; here a JSON string is parsed, and
        // below a map is converted, its nested map becoming a JSONObject.
        JSONObject fromText = OnDotAppUtils.mapToJSON((Object) "{\"merchant\":{\"name\":\"Cafe\"}}");
        assertEquals("Cafe", fromText.getJSONObject("merchant").getString("name"));

        java.util.Map<String, Object> merchant = new java.util.HashMap<>();
        merchant.put("name", "Cafe");
        java.util.Map<String, Object> response = new java.util.HashMap<>();
        response.put("merchant", merchant);
        assertEquals("Cafe", OnDotAppUtils.mapToJSON((Object) response).getJSONObject("merchant").getString("name"));
    }

    @Test
    public void cardNumbersShowTheirLastDigitsAndLoginNamesTheirFirst() {
        assertEquals("4321", OnDotAppUtils.getDisplayCrdNo("4111000087654321", 4));
        // A number shorter than the four requested digits comes back whole.
        assertEquals("123", OnDotAppUtils.getDisplayCrdNo("123", 4));
        // Seven characters with two kept leave five asterisks.
        assertEquals("jo*****", OnDotAppUtils.maskLogInName("johndoe", 2));
    }

    @Test
    public void zipCodesAndCountryFlags() {
        // Nine digits are split 5 and 4 with a dash, and five digits pass through unchanged.
        assertEquals("94105-1234", OnDotAppUtils.formatZipCode("941051234"));
        assertEquals("94105", OnDotAppUtils.formatZipCode("94105"));
        assertEquals("\uD83C\uDDFA\uD83C\uDDF8", OnDotAppUtils.getCountryEmoji("us"));
        // A lower-case two-letter code yields the expected pair of characters, while a
        // three-letter code yields an empty string.
        assertEquals("", OnDotAppUtils.getCountryEmoji("USA"));
    }

    @Test
    public void userChannelsAreKeptWithNestedPartsAsJson() throws Exception {
        android.content.SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("channels", Context.MODE_PRIVATE);
        java.util.Map<String, Object> email = new java.util.HashMap<>();
        email.put("address", "a@example.com");
        java.util.Map<String, Object> response = new java.util.HashMap<>();
        response.put("email", email);
        response.put("phones", java.util.Arrays.asList("5550100"));
        response.put("pushEnabled", true);

        // Nested parts are stored as JSON text: the map as an object, the list as an array, and
        // the boolean as the string true.
        OnDotAppUtils.parseAndSaveGetUserChannelsResponse(response, preferences);

        assertEquals("a@example.com", new JSONObject(preferences.getString("email", "")).getString("address"));
        assertEquals("5550100", new org.json.JSONArray(preferences.getString("phones", "")).getString(0));
        assertEquals("true", preferences.getString("pushEnabled", ""));
    }
}
