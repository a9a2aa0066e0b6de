/*
 * Builds the Intent for an account-management push notification and records two entries in
 * SharedPreferences before doing so. When a looked-up parameter is present, its value becomes a
 * suffix for the preference keys and for the inherited value field, and a string from the
 * parameters is stored under one key. An int entry holding prefValue is written in every case,
 * then the Intent to AccountManagePreloadActivity gets two string extras copied from the
 * parameters.
 */
package com.beltera.mcs.push.creator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.AccountManagePreloadActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class AccountManageIntentCreator extends IntentCreator {

    /**
     * Int supplied by the caller and written to preferences unchanged on every invoke call.
     */
    private int prefValue;

    public AccountManageIntentCreator(Context context, int value, Map<String, String> parameters)
    {
        super(context, parameters);
        prefValue = value;
    }

    @Override
    public void invoke()
    {
        // Keys are decoded at runtime; each decode is preceded by a fresh seed value.
        int seed = StringSlicer.substring();
        this.key = StringSlicer.regionMatches(19, seed * 2 % seed == 0 ? "" :StringSlicer.regionMatches(2, ""));
        seed = StringSlicer.substring();
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences pref = this.context.getSharedPreferences(StringSlicer.regionMatches( 3, seed * 4 % seed == 0 ? "" :StringDecoder.regionMatches("", 45)), 0);
        // Stays null when the parameter check below fails, and the int key further down then ends
        // in the text "null".
        String value = null;
        seed = StringSlicer.substring();
        // containsKey is true even for a key mapped to null, in which case value is null and
        // this.value is null too.
        if(this.params.containsKey(StringSlicer.regionMatches( 63 * 51, seed * 3 % seed == 0 ? "" :StringSlicer.regionMatches(2, ""))))
        {
            seed = StringSlicer.substring();
            value = this.params.get(StringSlicer.regionMatches(3, seed * 2 % seed == 0 ? "" :StringSlicer.regionMatches(64, "")));
            this.value = value;
            SharedPreferences.Editor editor = pref.edit();
            seed = StringSlicer.substring();
            String prefKey = new StringBuilder().append(StringSlicer.regionMatches( 63, seed * 5 % seed == 0 ? "" :StringSlicer.regionMatches(17, "         "))).append(value).toString();
            seed = StringSlicer.substring();
            // commit writes synchronously and returns a boolean that is not checked here.
            editor.putString(prefKey,this.params.get(StringSlicer.regionMatches(24, seed * 4 % seed == 0 ? "" :StringDecoder.regionMatches("", 100)))).commit();
        }
        // Runs whether or not the branch above ran; a second editor is used, so this write is
        // committed separately from the string entry.
        SharedPreferences.Editor editor = pref.edit();
        seed = StringSlicer.substring();
        // StringBuilder turns a null value into "null", so with the parameter absent every call
        // writes to the same key ending in "null".
        editor.putInt(new StringBuilder().append(StringSlicer.regionMatches(3, seed * 5 % seed != 0 ? StringSlicer.regionMatches(37, "") : "")).append(value).toString(),this.prefValue).commit();
        this.intent = new Intent(this.context, AccountManagePreloadActivity.class);
        seed = StringSlicer.substring();
        String extraKey = StringSlicer.regionMatches(4, seed * 4 % seed != 0 ? StringSlicer.regionMatches(36, "") : "");
        seed = StringSlicer.substring();
        // Map.get returns null for a missing key, so the extra is then put with a null String
        // value.
        this.intent.putExtra(extraKey, this.params.get(StringSlicer.regionMatches( 547 / 156, seed * 5 % seed == 0 ? "" :StringDecoder.regionMatches("", 102))));
        seed = StringSlicer.substring();
        String secondExtraKey = StringSlicer.regionMatches( 46, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 78));
        seed = StringSlicer.substring();
        this.intent.putExtra(secondExtraKey, this.params.get(StringSlicer.regionMatches(409 / 67, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 76) : "")));
    }
}
