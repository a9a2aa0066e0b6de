/*
 * Builds the front-of-card view for one card and fills it from the card's data and from branding
 * assets. The constructor inflates the layout and chooses card art through a fixed chain of
 * fallbacks. It then sets the issuer logo, instrument-type ribbon, masked number, expiry and
 * holder name, and finally chooses between an activation prompt, a dynamic-link overlay or an
 * inactive-status overlay. Host callbacks come from the context when it is a
 * CardDetailFragmentActivity, otherwise from the application's current CardDetailFragment. The
 * static setCardArt rebinds art on an already inflated card view for a given image URL.
 */
package com.beltera.mcs.views.carddetail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkUiHandler;
import com.beltera.mcs.views.fragment.CardDetailFragment;
import com.beltera.mcs.widgets.RoundedCardImage;

import java.io.File;

import fonts.FontLoader;

public class CardDetailView
{
    /**
     * Kept so setCurrentPosition can read string resources after construction.
     */
    private Context context;

    /**
     * First child of the flipper; it holds the card face and receives every content-description
     * append, including the one from setCurrentPosition.
     */
    private LinearLayout frontLayout;

    private RoundedCardImage cardImage;

    private View cardView;

    /**
     * Set true once any step binds a bitmap to cardImage; if it is still false after the three
     * lookups, the generic front image is tried.
     */
    private boolean cardImageLoaded = false;


    /**
     * Card art is chosen in order: the SPA level image under the base URL, then the branding URL
     * for the card's BIN, then the one for its card type. Each step runs only while imgUrl is
     * still empty. For example, a card with no SPA image whose BIN has a branding URL takes that
     * URL, and the type step is skipped even if that bitmap fails to load.
     */
    public CardDetailView (Context context, OndotCard card)
    {
        this.context = context;

        // The service returned here is cast to LayoutInflater; the view is inflated without a
        // parent, so the caller must attach getView() itself.
        LayoutInflater cardInflater = (LayoutInflater) context.getSystemService(StringSlicer.substring(64, ""));
        cardView = cardInflater.inflate(R.layout.card_detail_front_layout, null);
        // The card is stored as the view's tag, so it can be read back from the view alone.
        cardView.setTag(card);

        ViewFlipper flipper = cardView.findViewById(R.id.flipCardView);
        final LinearLayout front = (LinearLayout) flipper.getChildAt(0);

        this.frontLayout = front;

        RelativeLayout layoutOverlay = front.findViewById(R.id.layout_card_inactive_overlay);

        TextView tvInactiveCard = front.findViewById(R.id.text_inactive_card_status);
        TextView tvActivateCard = front.findViewById(R.id.text_activate_card_status);

        // Cards marked as flipped open on the flipper's second child instead of the front.
        if (card.isFliped())
            flipper.showNext();

        // Image cache folder: a subfolder named by the app-name string inside the app's private
        // files directory, used only by hasCachedImageFile below.
        File cacheDir = new File(context.getFilesDir(),
                context.getResources().getString(R.string.app_appName_value));

        String imgUrl = "";
        Bitmap brImg = null;

        cardImageLoaded = false;
        cardImage = (RoundedCardImage) cardView.findViewById(R.id.img_card_front);
        cardImage.setBorderForImage(context);

        String cardGroupID = card.getCardGroupId();

        // imgUrl is set as soon as the URL is built, even if no bitmap loads, which stops the BIN
        // and type lookups below from running.
        if (!TextUtils.isEmpty(card.getCardSpaLevelImage())) {
            imgUrl = OnDotAppUtils.getBaseUrl(context) + card.getCardSpaLevelImage();
            if (!TextUtils.isEmpty(imgUrl)) {
                brImg = getBrandingBitmap(context, imgUrl);
                if (cardImage != null && brImg != null) {
                    cardImageLoaded = true;
                    cardImage.setImageBitmap(brImg);
                }
            }
        }

        // The branding key is the BIN format string filled with the card's BIN id, resolved within
        // the card's group.
        if (TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(card.getCardBinId())) {
            String brandKey = String.format(context.getString(R.string.app_cards_cardImageFrontBin_value), card.getCardBinId());
            String brandingUrl = AssetsSingleton.getSharedInstance().getBrandingUrl(context, brandKey, cardGroupID);

            if (brandingUrl != null &&
                    !brandingUrl.equalsIgnoreCase("")) {
                imgUrl = AssetsSingleton.getSharedInstance().getBrandingUrl(context, brandKey, cardGroupID);
                brImg = getBrandingBitmap(context, imgUrl);
                if (cardImage != null && brImg != null) {
                    cardImageLoaded = true;
                    cardImage.setImageBitmap(brImg);
                }
            }
        }

        // Reached only when neither the SPA image nor a BIN branding URL produced a URL.
        if (TextUtils.isEmpty(imgUrl) && card.getcardType() != null && !card.getcardType().equalsIgnoreCase("")) {
            String brandKey = String.format(context.getString(R.string.app_cards_cardImageFrontType_value), card.getcardType());
            String brandingUrl = AssetsSingleton.getSharedInstance().getBrandingUrl(context, brandKey, cardGroupID);

            if (brandingUrl != null &&
                    !brandingUrl.equalsIgnoreCase("")) {
                imgUrl = AssetsSingleton.getSharedInstance().getBrandingUrl(context, brandKey, cardGroupID);
                brImg = getBrandingBitmap(context, imgUrl);
                if (cardImage != null && brImg != null) {
                    cardImageLoaded = true;
                    cardImage.setImageBitmap(brImg);
                }
            }
        }

        // When nothing was bound, a chosen URL with no file named by its hash in cacheDir is
        // requested from the server, and the group's generic front image is shown meanwhile.
        if (!cardImageLoaded) {
            if (!imgUrl.isEmpty() && !hasCachedImageFile(cacheDir, imgUrl)) {
                MCSApiHandler.getSharedInstance().getImageFromServer(StringSlicer.substring(159, ""), context, null, imgUrl, null);
            }

            brImg = getBrandingBitmap(context, AssetsSingleton.getSharedInstance().
                   getBrandingUrl(this.context, context.getString(R.string.app_cards_cardImageFront_value), cardGroupID));
            if (cardImage != null && brImg != null) {
                cardImageLoaded = true;
                cardImage.setImageBitmap(brImg);
            }
        }

        ImageView bankLogo = (ImageView) cardView.findViewById(R.id.issuer_logo);

        Bitmap tempImage = getBrandingBitmap(context, AssetsSingleton.getSharedInstance().
                getBrandingUrl(context,context.getString(R.string.app_cards_cardBankLogo_value), cardGroupID));

        // The bank logo is set only when some card art loaded; if every art lookup fails, the logo
        // view keeps its layout default.
        if (brImg != null && tempImage != null)
            bankLogo.setImageBitmap(tempImage);

        FrameLayout digitalCardRibbonContainer = (FrameLayout) cardView.findViewById(R.id.digital_card_ribbon_container);

        // The ribbon shows only when the card has an instrument type code mapping to a non-empty
        // label for its group; every other case hides it with GONE.
        if (card.getCardInstrumentTypeCode() != null) {
            String ribbonLabelValue = AssetsSingleton.getCardInstrumentType(context, card.getCardInstrumentTypeCode(), cardGroupID);
            if (ribbonLabelValue != null && !TextUtils.isEmpty(ribbonLabelValue)) {
                digitalCardRibbonContainer.setVisibility(View.VISIBLE);
                TextView digitalCardRibbonTextLabel = (TextView) cardView.findViewById(R.id.digital_card_ribbon_label);
                digitalCardRibbonTextLabel.setText(ribbonLabelValue);
            }
            else
                digitalCardRibbonContainer.setVisibility(View.GONE);
        }
        else
            digitalCardRibbonContainer.setVisibility(View.GONE);

        TextView txtCardNo = (TextView) front.findViewById(R.id.card_no);
        TextView txtValidityText = (TextView) front.findViewById(R.id.card_valid_thru_text);
        TextView txtValidity = (TextView) front.findViewById(R.id.card_validity);

        Typeface customFont = FontLoader.getFont(context, R.font.roboto);
        txtCardNo.setTypeface(customFont);
        // Black shadow of radius 1, offset 3 pixels left and 3 down; the expiry texts below use
        // the same shadow.
        txtCardNo.setShadowLayer(1.0f, -3.0f, 3.0f, Color.BLACK);

        if (card.getCrdNo() != null) {
            /* Mask the card number shown on the front */
            String cardNo = card.getCrdNo().replace("", context.getString(R.string.dcs_card_mask_dot));
            txtCardNo.setLetterSpacing(.13f);
            txtCardNo.setText(cardNo);

            /* Accessibility description for the card number */
            String cardName = AssetsSingleton.getCardType(context, card.getcardType(),card.getCardGroupId());
            String cardHolderName = card.getcardUserName() + context.getString(R.string.apostrophe_for_text) + " " + cardName + " " +
                    context.getString(R.string.card_number_masked_accessibility) + StringSlicer.substring(24, "") +
                    AtmCardEndingNumber.getCommaSeparatedString(cardNo.substring(cardNo.length() - 4))+ StringSlicer.substring(-71, "");

            front.setContentDescription(cardHolderName);


        }
        // Expiry and its label are styled and filled only when an expiry exists; otherwise the
        // layout's defaults stay.
        if (card.getcardExp() != null) {
            txtValidity.setTypeface(customFont);
            txtValidity.setShadowLayer(1.0f, -3.0f, 3.0f, Color.BLACK);
            txtValidity.setText(card.getcardExp());
            txtValidityText.setTypeface(customFont);
            txtValidityText.setShadowLayer(1.0f, -3.0f, 3.0f, Color.BLACK);
        }

        ViewFlipper userNames = front.findViewById(R.id.vfUserNames);

        OnDotAppUtils.animateCardHolderName(context, card.getcardUserName(), userNames, customFont, false);

        boolean showActivateCardOption= false;
        boolean isClickToCallFeatureForActivateCardEnabled = false;
        DynamicLink dynamicLink = null;

        // A null state code becomes empty so the equalsIgnoreCase test below cannot throw.
        String cardState = card.getCardStateCommonCode() != null ? card.getCardStateCommonCode() : "";
        // Activation flags come from the hosting activity when context is a
        // CardDetailFragmentActivity, else from the current CardDetailFragment; with neither host,
        // both stay false.
        if (context instanceof CardDetailFragmentActivity)
        {
            showActivateCardOption =
                    ((CardDetailFragmentActivity)context).showActiveCardOption(card);

            isClickToCallFeatureForActivateCardEnabled =
                    ((CardDetailFragmentActivity)context).isClickToCallFeatureEnabled(card);
        }
        else if (MCSApplicationInstance.getCurrentFragment() instanceof CardDetailFragment)
        {
            isClickToCallFeatureForActivateCardEnabled =
                    ((CardDetailFragment)MCSApplicationInstance.getCurrentFragment())
                            .isClickToCallActivateCardFeatureEnabled(card);

            showActivateCardOption =
                    ((CardDetailFragment)MCSApplicationInstance.getCurrentFragment())
                            .showActiveCardOption(card);

        }
        // The dynamic link is looked up from the card's own links whatever the host; null means no
        // link.
        dynamicLink = DynamicLinkUiHandler.getInstance().getDynamicLink(StringSlicer.substring(583, ""), "", card.getDynamicLinks());

        boolean isDynamicLinkEnabled = (dynamicLink != null);

        // This branch runs when activation is offered, a dynamic link exists, or the state code
        // matches a fixed value; all other cards get the inactive overlay. Inside, a dynamic link
        // wins unless click-to-call is on. If neither a usable link nor click-to-call applies,
        // nothing is added to the face.
        if (showActivateCardOption || isDynamicLinkEnabled ||
                (cardState.equalsIgnoreCase(StringSlicer.substring(175, "")))) {
            if ((isDynamicLinkEnabled && !isClickToCallFeatureForActivateCardEnabled)) {
                if (context instanceof CardDetailFragmentActivity) {
                    // The overlay goes into card_layout_2 and reports taps to the fragment's
                    // dynamicLinkListener; only the status text is appended to the description.
                    DynamicLinkUiHandler.getInstance().insertOverlayDynamicLinkView(context, 3,
                            frontLayout.findViewById(R.id.card_layout_2), dynamicLink, ((CardDetailFragmentActivity) context).getCardDetailFragment().dynamicLinkListener);

                    frontLayout.setContentDescription(frontLayout.getContentDescription() + StringSlicer.substring(114, "") + context.getString(R.string.app_cards_cardStatus_text) +
                            StringSlicer.substring(6, "") +
                            tvActivateCard.getText());
                }
                else if (MCSApplicationInstance.getCurrentFragment() instanceof CardDetailFragment) {
                    // Same overlay, with the listener taken from the current CardDetailFragment.
                    DynamicLinkUiHandler.getInstance().insertOverlayDynamicLinkView(context, 3,
                            frontLayout.findViewById(R.id.card_layout_2), dynamicLink,
                            ((CardDetailFragment) MCSApplicationInstance.getCurrentFragment()).dynamicLinkListener);

                    frontLayout.setContentDescription(frontLayout.getContentDescription() + StringSlicer.substring(38, "") +
                            context.getString(R.string.app_cards_cardStatus_text) + StringSlicer.substring(82, "") +
                            tvActivateCard.getText());
                }
            } else if (isClickToCallFeatureForActivateCardEnabled) {
                if (context instanceof CardDetailFragmentActivity) {
                    // Click-to-call shows the overlay with the activation text and routes a tap to
                    // the activity's onClickActivateCard; a ParseException from it is caught and
                    // dropped.
                    layoutOverlay.setVisibility(View.VISIBLE);
                    tvActivateCard.setVisibility(View.VISIBLE);

                    frontLayout.setContentDescription(frontLayout.getContentDescription() + StringSlicer.substring(3, "") +
                            context.getString(R.string.app_cards_cardStatus_text) + StringSlicer.substring(-60, "") +
                            tvActivateCard.getText());

                    tvActivateCard.setOnClickListener(view -> {
                        try {
                            ((CardDetailFragmentActivity) context).onClickActivateCard(card);
                        } catch (ParseException e) {
                        }
                    });

                } else if (MCSApplicationInstance.getCurrentFragment() instanceof CardDetailFragment) {
                    // The current fragment is read again at tap time rather than captured here, so
                    // the tap goes to whichever CardDetailFragment is current then.
                    layoutOverlay.setVisibility(View.VISIBLE);
                    tvActivateCard.setVisibility(View.VISIBLE);
                    frontLayout.setContentDescription(frontLayout.getContentDescription() + StringSlicer.substring(4, "") +
                            context.getString(R.string.app_cards_cardStatus_text) + StringSlicer.substring(1677, "") +
                            tvActivateCard.getText());

                    tvActivateCard.setOnClickListener(view -> {
                        try {
                            ((CardDetailFragment) MCSApplicationInstance.getCurrentFragment()).onClickActivateCard(card);
                        } catch (ParseException e) {
                        }
                    });

                }
            }
        }
        else {
            // The inactive overlay shows the card's state text when present; otherwise the text
            // view keeps its layout text, which still feeds the description.
            layoutOverlay.setVisibility(View.VISIBLE);
            tvInactiveCard.setVisibility(View.VISIBLE);
            if (card.getcardState() != null)
                tvInactiveCard.setText(card.getcardState());
            frontLayout.setContentDescription(frontLayout.getContentDescription() + StringSlicer.substring(150, "") + context.getString(R.string.app_cards_cardStatus_text) + StringSlicer.substring(-16, "") + tvInactiveCard.getText());
        }

    }

    /**
     * Returns the view inflated in the constructor, the same instance on every call.
     */
    public View getView() {
        return cardView;
    }

    /**
     * currpos is zero-based: currpos 0 with size 5 gives a prefix, "1", a space, the localized
     * "of" string, then "5" directly after it. Each call appends to the front's description rather
     * than replacing it, so a second call adds a second indicator.
     */
    public void setCurrentPosition(int currpos, int size) {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(StringSlicer.substring(30, "")).append(currpos + 1).append(" ").append(context.getString(R.string.of_for_page_indicator)).append(size);
        String currentPageIndicatorValue = strBuilder.toString();
        frontLayout.setContentDescription(frontLayout.getContentDescription() + StringSlicer.substring(179, "") + currentPageIndicatorValue);
    }

    // Cached images are stored under the hash code of their URL.
    private static boolean hasCachedImageFile(File appCacheDir, String url) {
        // A null folder or a null URL both count as not cached.
        if (appCacheDir == null) {
            return false;
        }
        if (url == null) {
            return false;
        }
        // For the URL "a", hashCode is 97, so the file checked is "97"; negative hash codes give
        // names starting with a minus sign.
        File imageFile = new File(appCacheDir, String.valueOf(url.hashCode()));
        return imageFile.exists();

    }

    /**
     * Resolves a URL to a bitmap through BaseActivity and returns null when loading throws
     * ParseException. A context that is not a BaseActivity must still be an Activity, or the cast
     * throws ClassCastException.
     */
    private static Bitmap getBrandingBitmap(Context context, String imgURL) {
        Bitmap brImg;
        try {
            if (context instanceof BaseActivity) {
                brImg = ((BaseActivity) context).getBrandingImages(imgURL);
            } else {
                brImg = BaseActivity.getBrandingImages(imgURL, (Activity) context);
            }

        } catch (ParseException e) {
            brImg = null;
        }
        return brImg;
    }

    /**
     * Rebinds card art on an existing card view for cardImageURL. It does nothing for an empty
     * URL, for a view containing add_card_layout, or for one without img_card_front. The SPA image
     * is applied whatever cardImageURL is, while BIN and type images are applied only when their
     * branding URL equals cardImageURL, ignoring case. Unlike the constructor, it never falls back
     * to the generic front image and never requests a download.
     */
    public static void setCardArt(Context context, OndotCard card, View cardView, final String cardImageURL, MCSLogger logger) {

        String imgURL = "";
        Bitmap brImg = null;

        if (!TextUtils.isEmpty(cardImageURL)) {
            if(cardView.findViewById(R.id.add_card_layout)==null) {
                RoundedCardImage cardImage = (RoundedCardImage) cardView.findViewById(R.id.img_card_front);
                if (cardImage == null) {
                    return;
                }

                cardImage.setBorderForImage(context);

                final String cardGroupId = card.getCardGroupId();

                logger.debug(StringDecoder.regionMatches("", 1449), StringDecoder.regionMatches("", 2145) + cardImageURL);

                // imgURL is always empty here, so only the SPA check matters; a built URL whose
                // bitmap fails to load still blocks the BIN and type steps.
                if (TextUtils.isEmpty(imgURL) && !TextUtils.isEmpty(card.getCardSpaLevelImage())) {
                    StringBuilder spaLevelUrlBuilder = new StringBuilder();
                    spaLevelUrlBuilder.append(OnDotAppUtils.getBaseUrl(context));
                    spaLevelUrlBuilder.append(card.getCardSpaLevelImage());
                    imgURL = spaLevelUrlBuilder.toString();

                    if (!TextUtils.isEmpty(imgURL)) {
                        brImg = getBrandingBitmap(context, imgURL);
                        if (brImg != null) {

                            logger.debug(StringDecoder.regionMatches("", -51), StringDecoder.regionMatches("", 6)+card.getCardSpaLevelImage());
                            //Bind the new card art
                            cardImage.setImageBitmap(brImg);
                            return;
                        }
                    }
                }

                // imgURL is set only when the BIN URL matches cardImageURL, so a mismatch lets the
                // type step run. For example, a BIN URL that differs and a type URL equal to
                // cardImageURL end with the type image bound.
                if (TextUtils.isEmpty(imgURL) && !TextUtils.isEmpty(card.getCardBinId())) {
                    String brandKey = String.format(context.getString(R.string.app_cards_cardImageFrontBin_value), card.getCardBinId());

                    String brandingUrl = AssetsSingleton.getSharedInstance().getBrandingUrl(context, brandKey, cardGroupId);

                    if (!TextUtils.isEmpty(brandingUrl)) {
                        if (brandingUrl.equalsIgnoreCase(cardImageURL)) {
                            imgURL = AssetsSingleton.getSharedInstance().getBrandingUrl(context, brandKey, cardGroupId);
                            brImg = getBrandingBitmap(context, imgURL);
                            if (brImg != null) {
                                logger.debug(StringDecoder.regionMatches("", 3), StringDecoder.regionMatches("", -112)+card.getCrdNo()
                                 + StringDecoder.regionMatches("", 427) + cardImageURL );

                                cardImage.setImageBitmap(brImg);
                                return;
                            }
                        }
                    }
                }

                // This last step never sets imgURL, so no return is needed after binding.
                if (TextUtils.isEmpty(imgURL) && card.getcardType() != null && !card.getcardType().equalsIgnoreCase("")) {
                    String brandKey = String.format(context.getString(R.string.app_cards_cardImageFrontType_value), card.getcardType());

                    String brandingUrl = AssetsSingleton.getSharedInstance().getBrandingUrl(context, brandKey, cardGroupId);

                    if (!TextUtils.isEmpty(brandingUrl)) {
                        if (brandingUrl.equalsIgnoreCase(cardImageURL)) {
                            brImg = getBrandingBitmap(context, AssetsSingleton.getSharedInstance().getBrandingUrl(context, brandKey, cardGroupId));
                            if (brImg != null) {

                                logger.debug(StringDecoder.regionMatches("", 36), StringDecoder.regionMatches("", 4)+card.getCrdNo()
                                        + StringDecoder.regionMatches("", 3) + cardImageURL );

                                cardImage.setImageBitmap(brImg);

                            }
                        }
                    }
                }
            }
        }
    }
}
