package com.beltera.mcs.spendinsights.view;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.TextViewCompat;
import com.google.android.material.tabs.TabLayout;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.spendinsights.database.SpendInsightRetrieveOperation;
import com.beltera.mcs.spendinsights.interfaces.CategoryGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.interfaces.ClusterListener;
import com.beltera.mcs.spendinsights.interfaces.LandingScreenDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.MySpendDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.TrendGraphValueSelectionCallback;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditWellnessUserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.ArrayList;

public class LandingScreenActivity extends BaseActivity
        implements  View.OnClickListener, MySpendDatabaseCallback, LandingScreenDatabaseCallback,
        AdapterView.OnItemClickListener,
        TrendGraphValueSelectionCallback,
        ClusterListener,
        CategoryGraphValueSelectionCallback,
        CreditWellnessUserInterfaceDelegate, WorkFlowUpdateListener, ClickToCallManager.ClickToCallListener {


    ArrayList<OndotCard> cards;

    private boolean awaitingData = false;
    private TabLayout tabLayout;

    private int countCards() {
        // Single-column projection; only the row count is used
        String[] projection = new String[1];
        int key = StringSlicer.substring();
        projection[0] = StringSlicer.substring(-11,
                key * 3 % key != 0
                        ? StringSlicer.substring(26, "|\u007fx\u007f$zd3;9a3ge2<;3578:%u(\"qv&-+-*,&,+/q")
                        : "67%<\u0006(>:8,:nbg\\ma");
        int cardsInserted = 0;

        Cursor exception = getContentResolver()
                .query(
                        Uri.parse(CardsProvider.CONTENT_URI + "/"),
                        projection,
                        null,
                        null,
                        null);

        if ( exception != null && (!exception.isClosed())){
            cardsInserted =  exception.getCount();
        }
        if ( exception != null && (!exception.isClosed())){
            exception.close();
        }


        return  cardsInserted;
    }

    private ArrayList<String> getCardIds ()  {

        ArrayList<String> ids = new ArrayList<>();

        for (OndotCard card: this.cards) {
            ids.add(card.getcardId());
        }

        return  ids;
    }


    private void loadSpendInsights (){

        final LandingScreenActivity activity = this;

        OnDotAsyncTask<Context, Integer, Object> retrieveOperation = new SpendInsightRetrieveOperation( 100, (result, msg_id, type, message) -> activity.onSpendInsightsResponse(result, msg_id, type, message));

        retrieveOperation.execute(this);

    }

    private void styleTabTitle (){

        TextView tabOne = null;

        if (Integer.parseInt("0") == 0) {
            ViewGroup vg = (ViewGroup) this.tabLayout.getChildAt(0);
            LinearLayout vgTab = null;

            if (Integer.parseInt("0") == 0) {
                vgTab = (LinearLayout) vg.getChildAt(0);
            }

            if (Integer.parseInt("0") == 0) {
                tabOne = (TextView) vgTab.getChildAt(1);
            }

            TextViewCompat.setTextAppearance(tabOne, com.beltera.mcs.R.style.text_my_spend_medium_bold);
        }
    }


}
