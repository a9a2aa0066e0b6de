/*
 * Fetches the branch and ATM list from the server in the background and, once it arrives, fills a
 * plain list with one three-line text row per location; a failed reply shows a snackbar instead.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.view.View;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.model.request.LoginStepRequest;
import com.banking.bankinglibrary.navigation.StaticNavigationItem;
import com.banking.bankinglibrary.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The branches and ATMs page, the screen of the "Locations" navigation item (the login page's
 * Locations link): the FI's locations as the server lists them, one row each (name, address,
 * hours). The request and its reply are invented.
 */
public class LocationsActivity extends IFSActivityController {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.list_layout, new int[]{});
        actionBar.setTitleStr(Utils.getLocalizedTitle(StaticNavigationItem.LOCATIONS.getId()));
        actionBar.enableActionBarUp(true);
        showLoadingDialog();
        // The request has no body. The callback is a Kotlin function type, so it must return
        // Unit.INSTANCE.
        new LoginStepRequest(getString(R.string.locations_url), null).sendAsync((ok, reply) -> {
            // The dialog is dismissed before either branch runs, so it closes on success and on
            // failure alike.
            dismissLoadingDialog();
            if (ok) {
                showLocations(reply.optJSONArray("locations"));
            } else {
                // Uses the server's "message" when the reply has one, else the generic backend
                // error text.
                showSnackbar(reply.optString("message", getString(R.string.AlertMessage_BackendServerError)));
            }
            return Unit.INSTANCE;
        });
    }

    private void showLocations(JSONArray locations) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < locations.length(); i++) {
            JSONObject location = locations.optJSONObject(i);
            // optString gives an empty string for a missing key, so a location without hours still
            // yields three lines, the last one empty.
            rows.add(location.optString("name") + "\n" + location.optString("address") + "\n" + location.optString("hours"));
        }
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setVisibility(View.VISIBLE);
    }
}
