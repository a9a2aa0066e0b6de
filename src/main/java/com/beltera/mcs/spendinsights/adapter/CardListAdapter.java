/*
 * RecyclerView adapter that shows one card-number row per OndotCard and reports taps through a
 * listener. setCommonList copies cards into the adapter's own list and redraws everything. Each
 * bind writes the shortened number and an accessibility description, then stores the card as the
 * view's tag. A click reads that tag back and hands the card to the listener.
 */
package com.beltera.mcs.spendinsights.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.utils.AtmCardEndingNumber;

import java.util.ArrayList;
import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardViewHolder> {

    /**
     * Owned by the adapter. Incoming lists are copied element by element, and the caller's list
     * reference is never stored.
     */
    private final List<OndotCard>   cards;
    private final Context           context;
    private final CardListClickListener clickListener;

    public interface CardListClickListener {
        void onCardListItemClick(OndotCard card);
    }

    public CardListAdapter(Context context, CardListClickListener clickListener) {
        this.context        = context;
        this.clickListener  = clickListener;
        this.cards          = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public void setCommonList(List<OndotCard> insights) {

        // A null or empty list is ignored, so the cards already shown stay on screen instead of
        // being cleared.
        if (insights == null || insights.isEmpty()) {
            return;
        }

        this.cards.clear();
        this.cards.addAll(insights);

        notifyDataSetChanged();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_card_list, parent, false);
        return new CardViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // position is bounded by getItemCount, so it always indexes within cards.
        holder.bindCard(cards.get(position));
    }

    public class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView cardNumberView;

        public CardViewHolder(View itemView) {
            super(itemView);

            cardNumberView  = itemView.findViewById(R.id.txt_card_number);

            // The click listener is attached to the number text view, not to itemView.
            cardNumberView.setOnClickListener(this);
        }

        void bindCard(OndotCard card) {

            // A card with no number leaves the view untouched, so text and tag from an earlier
            // bind remain.
            if(card == null || card.getCrdNo() == null) {
                return;
            }

            String mCard = card.getCrdNo();

            String crdNoLastFour = MySpendUtility.getCrdNoLastFour(mCard, context);
            this.cardNumberView.setText(crdNoLastFour);

            // This default description stays only when the shortened number equals the fixed
            // comparison string below.
            cardNumberView.setContentDescription(new StringBuilder().append(crdNoLastFour).append(StringDecoder.decode("", 663)).toString());


            // Otherwise the description becomes the masked-card string resource plus the last four
            // characters passed through AtmCardEndingNumber. For example, a value ending in 1234
            // contributes those four digits in comma-separated form. This branch needs at least
            // four characters.
            if(!crdNoLastFour.equalsIgnoreCase(StringDecoder.decode("", 30)))
                cardNumberView.setContentDescription(
                        new StringBuilder()
                                .append(context.getString(R.string.card_number_masked_accessibility))
                                .append(StringDecoder.decode("", 931))
                                .append(AtmCardEndingNumber.getCommaSeparatedString(crdNoLastFour.substring(crdNoLastFour.length() - 4))).toString());

            // The tag carries the bound card to onClick, which casts it back to OndotCard.
            this.cardNumberView.setTag(card);
        }

        @Override
        public void onClick(View v) {
            // With a null listener, taps are ignored.
            if (clickListener != null) {
                OndotCard mCard = (OndotCard) v.getTag();
                clickListener.onCardListItemClick(mCard);
            }
        }
    }

}
