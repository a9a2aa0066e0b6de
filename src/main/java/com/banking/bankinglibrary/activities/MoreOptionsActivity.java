/*
 * Builds the list once in onCreate from NavigationManager's items. Each PublicItem goes into
 * publicItems and its label into a parallel label list, shown through a simple ArrayAdapter. A tap
 * opens that item's URL with an ACTION_VIEW intent.
 */
package com.banking.bankinglibrary.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.model.JSON.navigation.item.Item;
import com.banking.bankinglibrary.model.JSON.navigation.item.PublicItem;
import com.banking.bankinglibrary.navigation.NavigationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The "More" page of the login screen: the FI's public links (navigation items of type PUBLIC),
 * each opened in the browser.
 */
public class MoreOptionsActivity extends IFSActivityController {
    /**
     * Filled in the same order as the adapter's labels, so a click position indexes straight into
     * it; e.g. position 2 is the third PublicItem found.
     */
    public final List<PublicItem> publicItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.list_layout, new int[]{});
        actionBar.setTitleId(R.string.more_options_title);
        actionBar.enableActionBarUp(true);

        List<String> labels = new ArrayList<>();
        for (Item item : NavigationManager.INSTANCE.getNavigationItems()) {
            // Items of other types are skipped entirely, so they appear neither in the list nor in
            // publicItems.
            if (item instanceof PublicItem) {
                publicItems.add((PublicItem) item);
                labels.add(item.fetchLabel());
            }
        }
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(publicItems.get(position).getUrl()))));
        listView.setVisibility(View.VISIBLE);
    }
}
