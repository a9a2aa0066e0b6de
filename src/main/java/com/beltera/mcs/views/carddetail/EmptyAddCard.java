/*
 * Builds the placeholder card view shown in a card list, which opens UserRegistrationActivity when
 * its add area is tapped. The constructor inflates the layout, tags the root with its card,
 * disables the details area, hides the issuer logo, and sets padding and details visibility from
 * the card's position in the list and the list's size. On a tap, onAddCardClicked builds an intent
 * with one extra whose key and value are computed at runtime by StringSlicer and StringDecoder. It
 * then picks a launcher: the card-detail fragment's wrapper, the activity's wrapper, the current
 * fragment's wrapper, or plain startActivity. Request code 0 is used in all wrapper cases.
 */
package com.beltera.mcs.views.carddetail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.UserRegistrationActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.fragment.BaseFragment;

import java.util.List;

final public class EmptyAddCard {

    View rootView;
    /**
     * Held by reference and used only to find this card's position and the total count.
     */
    private List<OndotCard> cards;

    /**
     * Points to the same view as rootView, and disableDetails reads it.
     */
    private View cardView;

    private static void onAddCardClicked(Context context, View v) {
        if (v.getId() == R.id.add_card_layout) {
            Intent intent = new Intent(context, UserRegistrationActivity.class);
            // extra key and value are stored encoded
            int keySeed = StringSlicer.substring();
            // For a nonzero seed small enough not to overflow, seed * 2 % seed is 0 (for example,
            // 3 gives 6 % 3 = 0), so the first literal is used. The same check with != at the
            // value step therefore selects "eabXajee".
            String extraKey = StringSlicer.substring(4,
                    keySeed * 2 % keySeed == 0 ? "efrngg" : StringDecoder.regionMatches("twvyx{", 101));
            int valueSeed = StringSlicer.substring();
            intent.putExtra(extraKey, StringSlicer.substring(4,
                    valueSeed * 5 % valueSeed != 0 ? StringDecoder.regionMatches("iitnlslnvour", 88) : "eabXajee"));
            // With a CardDetailFragmentActivity that has a fragment, that fragment receives the
            // result. Otherwise the BaseActivity itself must implement ActivityResultListener, or
            // the cast throws ClassCastException.
            if(context instanceof BaseActivity){
                if(context instanceof CardDetailFragmentActivity && (((CardDetailFragmentActivity) context).getCardDetailFragment() != null)){
                    ((CardDetailFragmentActivity) context).getCardDetailFragment().getStartActivityForResultWrapper().launch(intent, 0, ((CardDetailFragmentActivity) context).getCardDetailFragment());
                } else {
                    ((BaseActivity) context).getStartActivityForResultWrapper().launch(intent, 0, (StartActivityForResultWrapper.ActivityResultListener) context);
                }
            } else if(MCSApplicationInstance.getCurrentFragment() instanceof BaseFragment) {
                ((BaseFragment) MCSApplicationInstance.getCurrentFragment()).getStartActivityForResultWrapper().launch(intent, 0, (StartActivityForResultWrapper.ActivityResultListener) MCSApplicationInstance.getCurrentFragment());
            } else {
                // This fallback launches the activity without any result callback.
                context.startActivity(intent);
            }
        }
    }

    /**
     * Dims and disables the controls under details_items, and does nothing when the view or that
     * layout is missing.
     */
    private void disableDetails() {
        if(this.cardView != null) {
            RelativeLayout detailsLayout = this.cardView.findViewById(R.id.details_items);
            if(detailsLayout != null){
                OnDotAppUtils.enableDisableControlsWithAlpha(false, detailsLayout);
            }
        }
    }

    public EmptyAddCard(final Context context, final OndotCard card, List<OndotCard> cards) {
        // the service name is stored encoded
        int serviceSeed = StringDecoder.regionMatches();
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(StringDecoder.regionMatches(serviceSeed * 2 % serviceSeed == 0 ? "zvavooCtpyl`vfv"
                        : StringSlicer.substring(23, "&!+4**%0.71,160"), 150));
        this.rootView = layoutInflater
                .inflate(R.layout.item_empty_add_card, null);
        // The card is stored as the root's tag so code holding only the view can get the card back
        // with getTag.
        rootView.setTag(card);
        this.cardView = rootView;
        this.cards = cards;

        // This call must come after cardView is assigned, because disableDetails reads cardView
        // and would otherwise do nothing.
        disableDetails();
        RelativeLayout addCardLayout = (RelativeLayout) this.rootView.findViewById(R.id.add_card_layout);
        ImageView cardImageView = this.rootView.findViewById(R.id.img_card_front);
        RelativeLayout detailsLayout = (RelativeLayout) this.rootView.findViewById(R.id.details_items);
        TextView cardNumberTextView = (TextView) this.rootView.findViewById(R.id.textAddCard);
        ResourcesCompat.getFont(context, R.font.roboto);
        ImageView cardIssuerIconView = this.rootView.findViewById(R.id.issuer_logo);
        cardIssuerIconView.setVisibility(View.GONE);

        addCardLayout.setOnClickListener(view -> onAddCardClicked(context, view));

        if(cardImageView!=null) {
            // Padding is cleared only for the last card; for example, with 3 cards, index 2
            // matches 3 - 1. indexOf returns the first match for duplicates and -1 for a missing
            // card.
            if (this.cards.indexOf(card) == this.cards.size() - 1) {
                cardImageView.setPadding(0, 0, 0, 0);
            }
        }

        // The details row is shown only when the list holds two or more cards, so a single card
        // hides it.
        if(this.cards.size() <= 1){
            detailsLayout.setVisibility(View.GONE);
        } else {
            detailsLayout.setVisibility(View.VISIBLE);
        }
    }

    public View getView()
    {
        return rootView;
    }

}
