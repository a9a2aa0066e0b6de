/*
 * Supplies card rows for an AdapterView from a list of OndotCard objects. getView stores the card
 * at the requested position in the shared selectedCard field, then getCardView builds a freshly
 * inflated row from that field, so the field always holds the card most recently rendered or
 * passed to setCard. Each row shows card type, a prefix and the trailing card digits, the holder
 * name animated in a flipper, and an on/off icon with text and description. The row is dimmed when
 * the card's operational status is 0. setData replaces the list and notifies observers.
 */
package com.beltera.mcs.views.carousel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.List;

public class CardListAdapter extends BaseAdapter {

    private final MCSLogger logger = new MCSLogger();

    /**
     * Held by reference rather than copied; getCount and getItem read it directly, so it must be
     * non-null before the view asks for rows.
     */
    private List<OndotCard> cards;
    /**
     * Written by getView just before each getCardView call and by setCard; getCardView and getCard
     * read only this field, never a position.
     */
    private OndotCard selectedCard;
    private Context context;

    public CardListAdapter(List<OndotCard> cards, Context context) {
        this.setData(cards);
        this.context = context;
    }

    public OndotCard getCard() {
        return selectedCard;
    }

    /**
     * Inflates a new row on every call and never reuses a recycled view, so selectedCard must be
     * set first or the null card throws.
     */
    public View getCardView() {
        String cardType, cardNumber;

        int tagSeed = StringSlicer.substring();
        // The debug tag and message are built at runtime by StringSlicer rather than held as
        // literals.
        String tag = StringSlicer.substring(1763,
                tagSeed * 3 % tagSeed == 0 ? "" : StringSlicer.substring(29, ""));
        int messageSeed = StringSlicer.substring();
        String message = StringSlicer.substring(429,
                messageSeed * 4 % messageSeed == 0 ? "" : LabelStringDecoder.regionMatches("", 33));
        logger.debug(tag, message);

        int serviceSeed = StringSlicer.substring();
        // The system service name handed to getSystemService for the inflater is built the same
        // way.
        String serviceName = StringSlicer.substring(6,
                serviceSeed * 3 % serviceSeed != 0 ? StringSlicer.substring(39, "") : "");

        // create the row based on the constructed layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(serviceName);
        View row = inflater.inflate(R.layout.row_card_list, null);

        // get the controls and set to the visibility
        ImageView imgCardNo = (ImageView) ((row.findViewById(R.id.imgcard) != null) ? row.findViewById(R.id.imgcard) : null);
        imgCardNo.setVisibility(View.VISIBLE);

        ImageView cardLockOrUnlockImageView = (ImageView) ((row.findViewById(R.id.imgCardLockUnlock) != null) ? row.findViewById(R.id.imgCardLockUnlock) : null);
        cardLockOrUnlockImageView.setVisibility(View.VISIBLE);

        TextView txtCardnumber = (row.findViewById(R.id.txtCardNumber) != null) ? (TextView) row.findViewById(R.id.txtCardNumber) : null;

        // construct card number information
        if (selectedCard.getCrdNo() != null) {
            String cardNo = selectedCard.getCrdNo().replace(" ", "");

            // extract the last four digit from the full card number
            if (cardNo.length() > 5) {
                // Numbers longer than five characters after removing spaces are cut to their last
                // four, e.g. "1234 5678 9012 3456" becomes "3456"; five or fewer characters are
                // kept whole.
                cardNo = cardNo.substring(cardNo.length() - 4);
            }

            StringBuilder builder = new StringBuilder();

            cardType = AssetsSingleton.getCardType(this.context.getApplicationContext(),
                selectedCard.getcardType(),
                selectedCard.getCardGroupId());

            builder.append(cardType);

            cardNumber = this.context.getString(R.string.app_card_number_prefix_text);

            builder.append(cardNumber);

            // The accessibility text uses the comma-separated form from AtmCardEndingNumber, while
            // the visible text set below uses the plain digits.
            cardNumber = AtmCardEndingNumber.getCommaSeparatedString(cardNo);

            builder.append(cardNumber);

            cardNumber = builder.toString();

            txtCardnumber.setContentDescription(cardNumber.replace("", this.context.getString(R.string.card_number_masked_accessibility)));

            // The visible label repeats the card type lookup and prefix, then appends the trimmed
            // digits without separators.
            cardNo = AssetsSingleton.getCardType(this.context.getApplicationContext(), selectedCard.getcardType(),
                    selectedCard.getCardGroupId()) + this.context.getString(R.string.app_card_number_prefix_text) + cardNo;

            txtCardnumber.setText(cardNo);
        }

        String userName = getCard().getcardUserName();

        // animate the card holder name in the flipper view
        ViewFlipper vFlipper = (ViewFlipper) ((row.findViewById(R.id.vfUserNames) != null) ? row.findViewById(R.id.vfUserNames) : null);
        OnDotAppUtils.animateCardHolderName(this.context, userName, vFlipper, null, true);

        // on/off indicator controls
        TextView onOffText = (row.findViewById(R.id.onOffTextView) != null) ?
                (TextView) row.findViewById(R.id.onOffTextView) : null;

        ImageView onOffImage = (row.findViewById(R.id.imgCardOnOff) != null) ?
                (ImageView) row.findViewById(R.id.imgCardOnOff) : null;

        onOffImage.setVisibility(View.VISIBLE);

        // set the resources and text
        int param = R.drawable.card_on_icon;

        // Starts from the "on" icon, text and description; the block below overrides all three
        // together when the flag matches.
        onOffText.setText(R.string.app_landingscreen__cardsrow_on_text);

        onOffImage.setContentDescription(this.context.getString(R.string.app_cards_cardOn));

        // switch to the "off" state when the card flag matches
        int offSeed = StringSlicer.substring();
        // equalsIgnoreCase against the built string returns false for a null flag, so a card with
        // no flag is shown as on.
        if (StringSlicer.substring(5,
                offSeed * 3 % offSeed == 0 ? "" : StringSlicer.substring(94, ""))
                .equalsIgnoreCase(selectedCard.getisCardOn())) {
            param = R.drawable.card_off_icon;
            onOffText.setText(R.string.app_landingscreen__cardsrow_off_text);
            onOffImage.setContentDescription(this.context.getString(R.string.app_cards_cardOff));
        }

        onOffImage.setImageResource(param);

        // dim the row when the operational status is 0
        int status = selectedCard.getOperationalStatus();
        // The cast requires the root of row_card_list to be a LinearLayout; any other root throws
        // ClassCastException here.
        if (status == 0) {
            OnDotAppUtils.enableDisableControlsWithAlpha(false, (LinearLayout) row);
        }

        return row;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        selectedCard = cards.get(position);

        // A null list entry returns the convertView passed in unchanged, which may itself be null.
        return selectedCard != null ? getCardView() : convertView;
    }

    /**
     * Lets callers choose the card getCardView renders, and getCard returns, without going through
     * getView.
     */
    public void setCard(OndotCard card) {
        selectedCard = card;
    }

    public void setData(List<OndotCard> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }
}
