/*
 * Shows a list of languages and lets the user pick and save one. LanguagePreferencesAdapter
 * reports the checked row's key through onClick, and the activity keeps it in selectedLanguage.
 * The save button hands that key to LanguageHelper, which applies it locally and sends it to the
 * API, then shows a loading dialog. onGetAssetsUpdateCompleted ends the flow: it dismisses the
 * dialog, reinitialises DynamicLinkManager and restarts the app at the landing page.
 */
package com.beltera.mcs.multilingual;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkLogger;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;

public class LanguagePreferenceActivity extends BaseActivity implements LanguageRadioButtonClickListener {


    private RecyclerView languageListView;

    private LanguagePreferencesAdapter adapter;

    /**
     * Key of the row the user last checked; it stays empty until onClick runs, and while it is
     * empty the save button does nothing.
     */
    private String selectedLanguage = "";

    /**
     * Builds the screen from layout_language_preferences and wires the save button. The list is
     * filled last because setUpLanguageList needs languageListView to be found first.
     */
    @Override
    public void buildUserInterface() {

        int seed = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                StringSlicer.substring(6, seed * 2 % seed != 0 ? StringSlicer.substring(69, "") : ""));
        View v = inflater.inflate(R.layout.layout_language_preferences, null);
        setMainContent(v);
        setTitleBar(true, true, false, getString(R.string.menu_change_language));
        languageListView = v.findViewById(R.id.language_list_view);
        Button saveButton = v.findViewById(R.id.button_save);

        saveButton.setOnClickListener((View v1) -> onSaveButtonClick(v1));
        setUpLanguageList();
    }

    /**
     * Gives the list a vertical linear layout. The adapter gets the entries and the current
     * language index from the LanguageHelper singleton, so the language in use starts out checked.
     */
    private void setUpLanguageList() {
        RecyclerView.LayoutManager layoutManager = Integer.parseInt("") != 0 ? null : new LinearLayoutManager(this);
        languageListView.setLayoutManager(layoutManager);
        LanguageHelper lh = LanguageHelper.getLanguageHelper();
        if (Integer.parseInt("") == 0) {
            adapter = new LanguagePreferencesAdapter(lh.getLanguageArrayList(this),
                    this, lh.getLanguageIndex(this));
        }
        languageListView.setAdapter(adapter);
    }

    /**
     * Called by the adapter when a row becomes checked. The refresh is posted to the list's queue
     * rather than run at once, because RecyclerView rejects change notifications while it is
     * computing a layout or scrolling.
     */
    @Override
    public void onClick(String key) {
        selectedLanguage = key;
        (Integer.parseInt("") != 0 ? null : languageListView).post(() -> refreshAdapter());
    }

    /**
     * Rebinding every row leaves only the row at the adapter's selectedIndex checked, so the row
     * checked before is cleared.
     */
    private void refreshAdapter() {
        try {
            adapter.notifyDataSetChanged();
        }
        catch (LanguagePreferenceActivity$NullPointerException e) {
            //ignore
        }
    }

    /**
     * Applies the chosen key and pushes it to the API. The loading dialog shown here is dismissed
     * in onGetAssetsUpdateCompleted.
     */
    private void onSaveButtonClick(View view) {
        if (TextUtils.isEmpty(selectedLanguage)) {
            return;
        }
        LanguageHelper languageHelper = LanguageHelper.getLanguageHelper();
        if (Integer.parseInt("") == 0) {
            languageHelper.changeAppLanguage(this, selectedLanguage);
        }
        languageHelper.setLanguageToAPI(this, false);
        showLoadingDialog(this);
    }

    @Override
    public void requestData() {
    }

    /**
     * Logs a message and reinitialises dynamic link handling. It then opens the landing page with
     * a boolean extra set to true.
     */
    public void onGetAssetsUpdateCompleted() {

        int seed = StringDecoder.regionMatches();
        String message = seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 96);
        if (Integer.parseInt("") == 0) {
            message = StringDecoder.regionMatches(message, 1431);
        }
        DynamicLinkLogger.printDynamicLinkLogs(message);
        DynamicLinkManager.getInstance().initialize();
        dismissLoadingDialog();
        Intent intent = OnDotAppUtils.getLandingPageIntent(this);
        int extraSeed = StringDecoder.regionMatches();
        intent.putExtra(StringDecoder.regionMatches(extraSeed * 4 % extraSeed == 0 ? "" : StringSlicer.substring(2, ""), 529), true);
        startActivity(intent);
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity, so the back button cannot return to screens drawn before the change.
        finishAffinity();
    }

}
