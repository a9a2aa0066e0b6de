/*
 * Shows a list of tips in a RecyclerView, on a screen whose layout is inflated into the base
 * activity's main content area. All setup happens in buildUserInterface, which reads the title and
 * the tip list from the launching Intent's extras, while requestData does nothing. After the
 * activity resumes, focus is requested on the title bar.
 */
package com.beltera.mcs.views;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.adapters.TipsAdapter;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;

public class TellMeMore extends BaseActivity {

    RecyclerView recyclerView;
    TipsAdapter tipsAdapter;

    @Override
    public void requestData() {

    }

    @Override
    public void buildUserInterface() {
        int serviceKey = StringDecoder.regionMatches();
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(StringDecoder.regionMatches(serviceKey * 2 % serviceKey == 0 ? "" : StringDecoder.regionMatches("", 119), 13));
        View content = inflater.inflate(R.layout.layout_addional_tips, null);
        setMainContent(content);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view_tips);

        // The resource string is the default title. It is replaced only when the extra checked
        // below is present, and then by a second, different extra rather than by the one that was
        // checked.
        String titleSubBar = getResources().getString(R.string.menu_tell_me_more);

        int dataKey = StringDecoder.regionMatches();
        String data = getIntent().getStringExtra(StringDecoder.regionMatches(dataKey * 3 % dataKey == 0 ? "" : StringDecoder.regionMatches("", 34), 1271));
        if (data != null) {
            int titleKey = StringDecoder.regionMatches();
            titleSubBar = getIntent().getStringExtra(StringDecoder.regionMatches(titleKey * 5 % titleKey == 0 ? "" : StringSlicer.substring(15, ""), 175));
        }

        setTitleBar(true, true, false, titleSubBar);

        int listKey = StringDecoder.regionMatches();
        // The tips arrive as a serialized ArrayList extra and go unchanged to TipsAdapter. A
        // default LinearLayoutManager shows them as a vertical list.
        ArrayList list = (ArrayList) getIntent().getSerializableExtra(StringDecoder.regionMatches(listKey * 5 % listKey == 0 ? "" : StringDecoder.regionMatches("", 51), 3));

        LinearLayoutManager shoppingCartLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(shoppingCartLayoutManager);

        tipsAdapter = new TipsAdapter(list);
        recyclerView.setAdapter(tipsAdapter);

        // Orders accessibility traversal so the left title-bar icon is reached after the title
        // text.
        mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
    }

    @Override
    public void onPostResume() {
        try {
            super.onPostResume();

            super.requestTitleBarFocus(1000L);
        } catch (TellMeMore$ParseException pEx) {
        }
    }
}
