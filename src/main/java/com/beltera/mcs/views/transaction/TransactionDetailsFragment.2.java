package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.transaction.controller.FeedbackController;
import com.beltera.mcs.views.transaction.controller.MapController;
import java.util.HashMap;
import java.util.Map;

public class TransactionDetailsFragment extends Fragment implements
        MapController.OnStreetViewAvailable,
        View.OnClickListener,
        FeedbackController.FeedbackCallback,
        MapController.OnMarkerVisibilityListener,
        AdapterView.OnItemClickListener,
        TextView.OnEditorActionListener {

    private OndotTransaction transaction;
    private Activity activity;
    private ViewGroup container;
    private ViewGroup bottomSection;

    private TextView titleView;
    private TextView cardText;

    private TextView dateSummaryView;

    private Map<String, View> viewCache = new HashMap<>();

    private int selectedPosition = -1;

    private void updateDateLabels(boolean isAnimated) {
        if (transaction.getTransDateString() != null) {
            TextView dateView = cardText;
            Activity dateActivity = activity;
            long transDate = transaction.getTransDate();
            int key = StringDecoder.regionMatches();
            String dateFormat = key * 2 % key != 0
                    ? StringSlicer.substring(97, "1\u0002g`2v5,")
                    : "CBM%*FA@.kt=2jmlo";
            dateFormat = StringDecoder.regionMatches(dateFormat, 6);
            dateView.setText(OndotDateUtils.getLocaleDateFromUTCValue(dateActivity, transDate, dateFormat, true));

            View descriptionView = cardText;
            StringBuilder builder = new StringBuilder();
            int prefixKey = StringDecoder.regionMatches();
            String prefix = prefixKey * 3 % prefixKey == 0
                    ? "\u0001$66*;8(411 na`qwtbl)k\u007f\"-"
                    : StringDecoder.regionMatches("noiga6d2)6b3;$>iih#m#r\">$-ws/-))+x*(", 124);
            prefix = StringDecoder.regionMatches(prefix, 1525);
            builder.append(prefix);
            Activity descriptionActivity = activity;
            long descriptionDate = transaction.getTransDate();
            int descriptionKey = StringDecoder.regionMatches();
            String descriptionFormat = descriptionKey * 5 % descriptionKey != 0
                    ? StringDecoder.regionMatches("Tz uplqsc'kl*{`lg|yc2`}5rxma:~h=mv`\"*\"6(')<e", 30)
                    : "ZEDG/$HKJE)no -wvih";
            descriptionFormat = StringDecoder.regionMatches(descriptionFormat, 31);
            String localeDate = OndotDateUtils.getLocaleDateFromUTCValue(descriptionActivity, descriptionDate, descriptionFormat, true);
            descriptionView.setContentDescription(builder.append(localeDate).toString());

            TextView summaryView = this.dateSummaryView;
            Activity summaryActivity = activity;
            long summaryDate = transaction.getTransDate();
            int summaryKey = StringDecoder.regionMatches();
            summaryView.setText(OndotDateUtils.getLocaleDateFromUTCValue(summaryActivity, summaryDate,
                    StringDecoder.regionMatches(summaryKey * 5 % summaryKey == 0 ? "m<je)k"
                            : StringDecoder.regionMatches("66ffg9m8v:ojmmu#!wh\u007f\u007f.*gs)ty|1cccefb", 83), 5),
                    true));
        }

        if (isOffNetwork()) {
            dateSummaryView.setText("");
        }
    }
}
