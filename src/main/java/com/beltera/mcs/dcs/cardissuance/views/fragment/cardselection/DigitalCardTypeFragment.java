/*
 * Shows the face of one digital card. newInstance stores the card's position in the fragment
 * arguments, and onCreate reads it back as cardIndex. onCreate then takes that card's Base64 image
 * and the total card count from the CardBase64Image singleton. onCreateView draws the decoded
 * image and issuer logo, fills the text fields from fixed string resources, and builds a content
 * description from the card name, position and count.
 */
package com.beltera.mcs.dcs.cardissuance.views.fragment.cardselection;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.data.model.CardBase64Image;
import com.beltera.mcs.dcs.cardissuance.utils.BitmapUtil;
import com.beltera.mcs.dcs.cardissuance.views.utils.CardIssuanceViewUtils;
import com.beltera.mcs.dcs.cardissuance.views.utils.DcsImageUtils;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class DigitalCardTypeFragment extends Fragment {

    /**
     * Holds the decoded image bytes. It stays null when the card has no encoded image, and
     * onCreateView then skips both the image and the issuer logo.
     */
    private byte[] cardImageBytes;

    /**
     * The zero-based index into the CardBase64Image card list, read from the arguments.
     */
    private int cardIndex;
    /**
     * The total number of cards. It is set only when the list and the indexed entry exist, and
     * otherwise stays 0.
     */
    private int cardCount;

    public static DigitalCardTypeFragment newInstance(int position) {
        DigitalCardTypeFragment fragment = new DigitalCardTypeFragment();
        Bundle args = new Bundle();
        // The argument key is computed at run time by StringDecoder.regionMatches, and the value
        // stored under it is the position. onCreate reads the position back through a key it
        // computes itself.
        int keySeed = StringDecoder.regionMatches();
        args.putInt(StringDecoder.regionMatches(keySeed * 5 % keySeed == 0
                ? ""
                : StringDecoder.regionMatches("", 102), 43), position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This Bundle is the one set in newInstance, so a fragment created any other way has null
        // args and the next call throws.
        Bundle args = getArguments();
        int keySeed = StringSlicer.substring();
        cardIndex = args.getInt(StringSlicer.substring(77,
                keySeed * 2 % keySeed == 0 ? "" : StringDecoder.regionMatches("", 114)));
        // cardIndex must lie within the list. A null list or a null entry leaves cardCount at 0
        // and cardImageBytes null.
        if (CardBase64Image.getInstance().getCard() != null && CardBase64Image.getInstance().getCard().get(cardIndex) != null) {

            cardCount = CardBase64Image.getInstance().getCard().size();
            String encodedImage = CardBase64Image.getInstance().getCard().get(cardIndex).getEncodedImage();
            // A null or empty encoded string is skipped, which leaves cardImageBytes null.
            if (!TextUtils.isEmpty(encodedImage))
                cardImageBytes = Base64.decode(encodedImage, Base64.DEFAULT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_dcs_card_front_layout, container, false);
        RelativeLayout cardLayout = rootView.findViewById(R.id.card_layout);
        ImageView cardImage = rootView.findViewById(R.id.card_image);
        ImageView cardIssuerLogo = rootView.findViewById(R.id.card_issuer_logo);
        TextView cardHolderName = rootView.findViewById(R.id.card_holder_name);
        TextView expiryView = rootView.findViewById(R.id.expiry_view);
        TextView expiryValue = rootView.findViewById(R.id.expiry_value);
        TextView cvvView = rootView.findViewById(R.id.cvv_view);
        TextView cvvValue = rootView.findViewById(R.id.cvv_value);
        TextView cardNumber = rootView.findViewById(R.id.card_number_view);

        if (cardImageBytes != null){
            // The card width and height dimens, in pixels, are passed to BitmapUtil as the target
            // size for decoding.
            float deviceWidth = getResources().getDimension( R.dimen.card_width);
            float deviceHeight = getResources().getDimension(R.dimen.card_height);

            cardImage.setImageBitmap(BitmapUtil.decodeSampledBitmapFromByteArray(cardImageBytes, deviceWidth, deviceHeight));
            DcsImageUtils.setCardIssuerLogo(getActivity(), cardIssuerLogo);
        }

        // The number, expiry, CVV and holder-name fields always show the same placeholder string
        // resources, whichever card this is.
        cardNumber.setText(getString(R.string.dcs_dummy_card_number_text));
        expiryView.setText(getString(R.string.dcs_exp_date_text));
        expiryValue.setText(getString(R.string.dcs_dummy_exp_date));
        cvvView.setText(getString(R.string.dcs_cvv_text));
        cvvValue.setText(getString(R.string.dcs_dummy_cvv));
        cardHolderName.setText(getString(R.string.dcs_dummy_card_holder_name));

        // Accessibility text: card name, its 1-based position and the total card count
        if (CardBase64Image.getInstance().getCard() != null && CardBase64Image.getInstance().getCard().get(cardIndex) != null) {
            StringBuilder description = new StringBuilder()
                    .append(CardBase64Image.getInstance().getCard().get(cardIndex).getName());
            int separatorSeed = StringDecoder.regionMatches();
            // A decoded separator goes between the card name and the 1-based position; for
            // example, cardIndex 0 appends 1.
            description.append(StringDecoder.regionMatches(separatorSeed * 2 % separatorSeed == 0
                    ? "" : StringDecoder.regionMatches("xxxxxxx", 105), 667)).append(cardIndex + 1);
            int suffixSeed = StringDecoder.regionMatches();
            // A second decoded string and then cardCount are appended. For the third of five
            // cards, the description ends with 3, that string, then 5.
            cardLayout.setContentDescription(description.append(StringDecoder.regionMatches(suffixSeed * 2 % suffixSeed != 0
                    ? StringSlicer.substring(72, "") : "", 1551)).append(cardCount).toString());
        }

        // The card font is applied to all six text views through the hosting activity, while the
        // image views keep their defaults.
        CardIssuanceViewUtils.setCardFontForTextView(getActivity(), cardHolderName);
        CardIssuanceViewUtils.setCardFontForTextView(getActivity(), expiryView);
        CardIssuanceViewUtils.setCardFontForTextView(getActivity(), expiryValue);
        CardIssuanceViewUtils.setCardFontForTextView(getActivity(), cvvView);
        CardIssuanceViewUtils.setCardFontForTextView(getActivity(), cvvValue);
        CardIssuanceViewUtils.setCardFontForTextView(getActivity(), cardNumber);

        return rootView;
    }

}
