/*
 * Builds one row of a spend summary list for either a payment card or a bank account, chosen by
 * the flag given to the constructor. After construction, setCard or setAccount must be called
 * before the matching getCardView or getAccountView, since both getters read that field without a
 * null check. Each getter inflates a new row layout on every call and fills it with a masked
 * number, text for accessibility, and a status or type icon.
 */
package com.beltera.mcs.spendinsights.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotAccount;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.clicktocall.ClickToCallModel;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;

import java.util.List;

import androidx.core.content.ContextCompat;

/**
 * Reports itself to the adapter as a card or account row, and never as a header or divider.
 */
public class SummaryListItem implements SummaryListAdaptor.ListItem {

    /**
     * Set once in the constructor; picks which view getter fits this item.
     */
    private boolean isCardItem;
    private OndotAccount account;
    private OndotCard card;
    /**
     * Used for inflating layouts, reading string resources and colours.
     */
    private Context con;
    private MCSLogger logger = new MCSLogger();
    private ClickToCallManager.ClickToCallListener clickToCallListener;
    private List<ClickToCallModel> list;

    /**
     * Only the row kind, context and click-to-call data are set here; the card or account is set
     * later through its setter.
     */
    public SummaryListItem(Context context, boolean isCardItem , List<ClickToCallModel> clickToCallModelList  , ClickToCallManager.ClickToCallListener clickToCallListener) {
        this.isCardItem = isCardItem;
        con = context;
        list = clickToCallModelList;
        this.clickToCallListener = clickToCallListener ;
    }

    @Override
    public boolean isCardItem() {
        return isCardItem;
    }

    @Override
    public boolean isListHeader() {
        return false;
    }

    @Override
    public boolean isDividertem() {
        return false;
    }

    public OndotCard getCard() {
        return card;
    }

    public OndotAccount getAccount() {
        return account;
    }

    public void setAccount(OndotAccount account) {
        try {
            this.account = account;
        } catch (Exception e) {
        }
    }

    public void setCard(OndotCard card) {
        try {
            this.card = card;
        } catch (Exception e) {
        }
    }

    public View getCardView() {
        View myAppsItemView = null;
        // Read first, so calling this before setCard throws a NullPointerException.
        int operationalStatus = card.getOperationalStatus();
        // Inflated with a null parent, so every call returns a new, unattached view.
        myAppsItemView = ((LayoutInflater) con.getSystemService((StringDecoder.regionMatches("", 22)))).inflate(R.layout.row_card_list, null);
        ((ImageView) myAppsItemView.findViewById(R.id.imgcard)).setVisibility(View.VISIBLE);
        ((ImageView) myAppsItemView.findViewById(R.id.imgCardLockUnlock)).setVisibility(View.VISIBLE);

        TextView txtCardNumber = (TextView) myAppsItemView.findViewById(R.id.txtCardNumber);
        Button internationUsage = (Button) myAppsItemView.findViewById(R.id.button_activate);
        if (card.getCrdNo() != null) {
            String crdNo = (card.getCrdNo().replace(" ", ""));

            // Only numbers longer than five characters are cut to their last four. For example,
            // "4111 1111 1111 1234" loses its spaces and becomes "1234", while a five-character
            // number is shown whole.
            if ((crdNo).length() > 5) {
                crdNo = (crdNo).substring((crdNo).length() - 4, (crdNo).length());
            }

            StringBuilder sb = new StringBuilder();
            // The card-type label, prefix text and trimmed digits are joined here for the content
            // description and again below for the visible text.
            sb.append(AssetsSingleton.getCardType(con.getApplicationContext(), card.getcardType(), card.getCardGroupId()));
            sb.append(con.getString(R.string.app_card_number_prefix_text));
            sb.append(AtmCardEndingNumber.getCommaSeparatedString(crdNo));
            txtCardNumber.setContentDescription(sb.toString().replace("",
                    con.getString(R.string.card_number_masked_accessibility)));
            txtCardNumber.setText(AssetsSingleton.getCardType(con.getApplicationContext(), card.getcardType(), card.getCardGroupId()) +
                    con.getString(R.string.app_card_number_prefix_text) + crdNo);
        }
        // Reads the same card field as the rest of this method, through its getter.
        String cardUserName = getCard().getcardUserName();
        boolean bPrevOnLeftSwipe = true;
        ViewFlipper vfUserNames = ((ViewFlipper) myAppsItemView.findViewById(R.id.vfUserNames));
        OnDotAppUtils.animateCardHolderName(con, cardUserName, vfUserNames, null, bPrevOnLeftSwipe);
        TextView txtcard_On_Off = (TextView) myAppsItemView.findViewById(R.id.onOffTextView);
        ImageView cardImage = (ImageView) myAppsItemView.findViewById(R.id.imgCardOnOff);
        cardImage.setVisibility(View.VISIBLE);

        int resId = R.drawable.card_on_icon;
        txtcard_On_Off.setText(R.string.app_landingscreen__cardsrow_on_text);
        cardImage.setContentDescription(con.getString(R.string.app_cards_cardOn));
        // A card whose on flag equals the decoded string is shown with the off icon and text; any
        // other value keeps the on defaults set above.
        if (card.getisCardOn().equalsIgnoreCase(StringDecoder.regionMatches("", 4))) {
            resId = R.drawable.card_off_icon;
            txtcard_On_Off.setText(R.string.app_landingscreen__cardsrow_off_text);
            cardImage.setContentDescription(con.getString(R.string.app_cards_cardOff));
        }
        cardImage.setImageResource(resId);
        // A status of zero passes false to the utility for the whole row, whose root is cast to
        // LinearLayout.
        if(operationalStatus == 0)
            OnDotAppUtils.enableDisableControlsWithAlpha(false, (LinearLayout) myAppsItemView);
        return myAppsItemView;
    }

    public View getAccountView() {
        View myAppsItemView = null;
        myAppsItemView = ((LayoutInflater) con.getSystemService((StringDecoder.regionMatches("", -30))))
		          .inflate(R.layout.row_account_summary, null);
        // The account name is stored as the view's tag so code holding the row can read it back.
        myAppsItemView.setTag(account.getactName());
        ((ImageView) myAppsItemView.findViewById(R.id.imgCardLockUnlock)).setVisibility(View.VISIBLE);
        TextView cardAccountTypeNumberTextView = (TextView) myAppsItemView.findViewById(R.id.txtAccountTypeNumber);

        String accountType = account.getactNumber();
        String replaceChar = account.getactNumber();
        // Every occurrence of the number's first character is replaced, not only the first one.
        // For example, "1234 5671" becomes "*234 567*" and then "*234567*" once spaces are
        // removed.
        accountType = accountType.replace(replaceChar.charAt(0), '*');
        accountType = accountType.replace(" ", "");
        cardAccountTypeNumberTextView.setText(accountType);

        StringBuilder strAccessibility = new StringBuilder();
        strAccessibility.append(con.getString(R.string.account_number_masked_accessibility));
        strAccessibility.append(" ");
        // Takes the last four characters of the masked text, so a number shorter than four
        // characters after masking throws StringIndexOutOfBoundsException.
        strAccessibility.append(AtmCardEndingNumber.getCommaSeparatedString(cardAccountTypeNumberTextView.getText().toString().substring
                (cardAccountTypeNumberTextView.length() - 4, cardAccountTypeNumberTextView.length())));
        cardAccountTypeNumberTextView.setContentDescription(strAccessibility.toString() + (StringDecoder.regionMatches("",
                1537)));

        TextView accountState = (TextView) myAppsItemView.findViewById(R.id.txtAccountState);
        accountState.setText(account.getactType());
        ImageView imageState = (ImageView) myAppsItemView.findViewById(R.id.account_icon);
        // Only the second decoded type gets the checking icon; the first type and every unmatched
        // type both get the saving icon.
        if ((StringDecoder.regionMatches("", 191)).equalsIgnoreCase(account.getactType())) {
            imageState.setImageResource(R.drawable.account_type_saving_icon);
        } else if ((StringDecoder.regionMatches("", 4)).equalsIgnoreCase(account.getactType())) {
            imageState.setImageResource(R.drawable.account_type_checking_icon);
        } else {
            imageState.setImageResource(R.drawable.account_type_saving_icon);
        }

        TextView BalanceTextView = (TextView) myAppsItemView.findViewById(R.id.txtActBalance);
        if (account.getactBalance() != null) {
            // Starts at zero so that an unparsable balance is logged and then shown as a zero
            // amount.
            Double balance = 0.0;
            try {
                balance = Double.parseDouble(account.getactBalance());
            } catch (NumberFormatException e) {
                logger.debug((StringDecoder.regionMatches("", 29)), (StringDecoder.regionMatches("", 2) + e.toString()));
            }
            // Formatting, including the account's currency symbol, is left to
            // OnDotAppUtils.getAmount.
            String balanceFormatString = OnDotAppUtils.getAmount(con.getApplicationContext(), balance, account.getcurrencySymbol());
            BalanceTextView.setText(balanceFormatString);
            BalanceTextView.setContentDescription(balanceFormatString + (StringDecoder.regionMatches("", 3)));
            // Only a negative balance changes the colour; otherwise the colour from the layout
            // stays as it is.
            if (balance < 0) {
                BalanceTextView.setTextColor(ContextCompat.getColor(con, R.color.Red));
            }
        } else {
            // A null balance shows the no-amount text, and no amount is parsed or coloured.
            BalanceTextView.setText(con.getString(R.string.app_noAmountAvailable_value));
            BalanceTextView.setContentDescription(con.getString(R.string.app_noAmountAvailable_value_desc) + (StringDecoder.regionMatches("", 3)));
        }
        return myAppsItemView;
    }

}
