package com.beltera.mcs.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.carddetail.CardDetailView;
import com.beltera.mcs.views.carddetail.EmptyAddCard;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the adapter class used which is used to display the card items in ViewPager.
 */

public class CardDetailPageAdapter extends PagerAdapter {

    private Context context;
    private List<OndotCard> cards;
    private boolean addCardEnabled;
    private CardDetailView detailView;

    public CardDetailPageAdapter(Context context, List<OndotCard> cardList) {
        this.context = context;
        this.cards = cardList;
        int regionMatches = StringDecoder.regionMatches();
        if (SystemConfig.getSharedInstance(context.getApplicationContext()).isFeatureAvailable(StringDecoder.regionMatches(regionMatches * 3 % regionMatches != 0 ? StringDecoder.regionMatches("Sim)gjec.g\u007fca3ppe7|k{ko1>|($0c\u0006$3#' $gl\u008e\u00eeo 4;=1", 38) : "X~\u007f_|l{", 185))) {
            int regionMatches1 = StringDecoder.regionMatches();
            addCardEnabled = SystemConfig.getSharedInstance(context.getApplicationContext()).isFeatureEnable(StringDecoder.regionMatches(regionMatches1 * 3 % regionMatches1 != 0 ? StringDecoder.regionMatches("Db|z5b\u007f}9~npq>z!36+d!1\"$%#%+w", 49) : "_{dBcq`", 30));
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            ((ViewPager) container).removeView((View) object);
        } catch (CardDetailPageAdapter$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public int getCount() {
        return cards != null ? cards.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        if (addCardEnabled && position == cards.size() - 1) {

            OndotCard currentItemCard = new OndotCard();
            if (((Integer.parseInt("0") != 0 ? null : cards).size() - 2) >= 0) {
                currentItemCard = cards.get((Integer.parseInt("0") != 0 ? null : cards).size() - 2);
            }

            EmptyAddCard emptyAddCard = new EmptyAddCard(context, currentItemCard, cards);
            View view = (Integer.parseInt("0") != 0 ? null : emptyAddCard.getView());
            container.addView(view, 0);

            if (OnDotAppUtils.isFoldable(context)) {
                View addCardLayout = view.findViewById(R.id.add_card_layout);
                ViewGroup.LayoutParams params = (Integer.parseInt("0") != 0 ? null : addCardLayout.getLayoutParams());
                params.width = context.getResources().getDimensionPixelSize(R.dimen.dim_480dp);
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                (Integer.parseInt("0") != 0 ? null : addCardLayout).setLayoutParams(params);
            }
            return view;
        }

        detailView = new CardDetailView(context, cards.get(position));

        if (cards.size() > 1) {
            detailView.setCurrentPosition(position, cards.size());
        }

        ConstraintLayout layout = (Integer.parseInt("0") != 0 ? null : ((ConstraintLayout) (Integer.parseInt("0") != 0 ? null : detailView.getView())));
        container.addView(layout, 0);

        if (OnDotAppUtils.isFoldable(context)) {
            View cardLayout = layout.findViewById(R.id.card_layout);
            ViewGroup.LayoutParams params = (Integer.parseInt("0") != 0 ? null : cardLayout.getLayoutParams());
            params.width = context.getResources().getDimensionPixelSize(R.dimen.dim_480dp);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            cardLayout.setLayoutParams(params);
        }

        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    public void setData(List<OndotCard> data) {
        try {
            cards = new ArrayList<>(data);
            notifyDataSetChanged();
        } catch (CardDetailPageAdapter$ArrayOutOfBoundsException e) {
        }
    }

}
