/*
 * Shows a card summary row: the card type and number in a text view, plus the cardholder name
 * animated inside a ViewFlipper. Each constructor inflates the row layout into this view through
 * init, and setValue then fills it from a CardSummaryModel. The view only displays data, so
 * getValue returns null.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.models.CardSummaryModel;
import com.beltera.mcs.utils.OnDotAppUtils;

public class CardSummaryView extends LinearLayout implements HeaderView {


    /**
     * Kept from init so setValue can pass it to the name animation.
     */
    private Context context;
    private TextView cardNumberView;

    public CardSummaryView(Context context) {
        super(context);
        init(context);
    }

    public CardSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        View view;
        // Integer.parseInt("0") is 0, so the else branch runs and the layout is inflated with this
        // view as its root.
        if (Integer.parseInt("0") != 0) {
            view = null;
        } else {
            view = inflate(context, R.layout.row_card_summary, this);
        }
        cardNumberView = view.findViewById(R.id.txtCardNumber);
    }

    @Override
    public Object getValue() {
        // The summary is display-only and collects no input.
        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setValue(Object value) {
        // A null value leaves the row as it was; any other value is cast to CardSummaryModel.
        if (value != null) {
            CardSummaryModel cardSummaryModel = null;
            // Trace: Integer.parseInt("0") is 0, so the ternary picks 13, which is nonzero, so str
            // becomes "0" and every later parseInt check takes its else branch.
            String str = (Integer.parseInt("0") != 0 ? 1 : 13) != 0 ? "0" : "1";
            CardSummaryView cardSummaryView = null;
            String str2 = "0";
            Context context = null;
            if (Integer.parseInt("0") != 0) {
                str = str2;
            } else {
                context = this.context;
                cardSummaryModel = (CardSummaryModel) value;
                cardSummaryView = this;
            }
            int i = 0;
            String str4 = "0";
            // With str "0", i becomes 8, so the next block reads the username and resets i to 0;
            // the flipper lookup then sets i back to 8, so the animation call below runs.
            if (Integer.parseInt(str) != 0) {
                str4 = str;
            } else {
                i = 8;
                cardSummaryModel = (CardSummaryModel) value;
            }
            String username = null;
            if (i != 0) {
                username = cardSummaryModel.getUsername();
                i = 0;
            } else {
                i += 8;
            }
            ViewFlipper viewFlipper = null;
            if (Integer.parseInt(str4) != 0) {
                i += 8;
            } else {
                viewFlipper = (ViewFlipper) cardSummaryView.findViewById(R.id.vfUserNames);
                i += 8;
            }
            if (i != 0) {
                // Passes the username and the vfUserNames flipper to the shared helper, with null
                // and true as its last two arguments.
                OnDotAppUtils.animateCardHolderName(context, username, viewFlipper, null, true);
            }
            cardNumberView.setText(cardSummaryModel.getCrdTypeWithNo1());
        }
    }
}
