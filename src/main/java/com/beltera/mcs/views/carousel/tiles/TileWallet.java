/*
 * Supplies a carousel tile that shows a wallet image and, when tapped, starts adding payment cards
 * to the wallet app. isEnable shows the tile only if a system feature switch is on, the wallet app
 * is installed and CarouselManager's wallet setting is on. onTileClick repeats these checks for
 * each card and also requires the card's own push-provisioning flag.
 */
package com.beltera.mcs.views.carousel.tiles;

import android.content.Intent;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.carousel.CarouselManager;
import com.beltera.mcs.views.carousel.WalletCardListActivity;

import java.util.List;

public class TileWallet extends CarouselTiles {

  @Override
  public CarouselTiles init() {
    setImage(R.drawable.tile_google_pay);
    return this;
  }

  @Override
  public void onTileClick(int position) {
    int key = StringDecoder.regionMatches();
    logger.debug(StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 86) : "", 182), name);

    // Each eligible card adds to itemCount and replaces toAdd, so toAdd ends as the last eligible
    // card. A null or empty list, or one with no eligible card, leaves toAdd null and the tap does
    // nothing.
    List<OndotCard> list = CarouselManager.getInstance().getCards();
    OndotCard toAdd = null;
    int itemCount = 0;
    if (list != null && !list.isEmpty()) {
      for (OndotCard card : list) {
        if (isWalletEnabled(card)) {
          itemCount++;
          toAdd = card;
        }
      }
    }

    if (toAdd != null) {
      if (itemCount == 1) {
        // only one eligible card: add it to Google Pay directly
        CarouselManager.getInstance().startAddCardToGooglePay(mContext, toAdd);
      } else {
        // With two or more eligible cards, the user picks from WalletCardListActivity. For
        // example, with three cards of which two qualify, itemCount is 2. NEW_TASK lets the start
        // succeed when mContext is not an Activity.
        Intent intent = new Intent(mContext, WalletCardListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
      }
    }
  }

  @Override
  public boolean isEnable() {
    return isPushProvisionEnabled() && isAppInstalled() && CarouselManager.getInstance().isWalletEnabled();
  }

  /**
   * This is the per-card form of isEnable: the same global checks, plus the card-level wallet
   * setting and the card's canAddPushProvisioning.
   */
  private boolean isWalletEnabled(OndotCard card) {
    return isPushProvisionEnabled() && isAppInstalled() && CarouselManager.getInstance().isWalletEnabled(card) && card.canAddPushProvisioning();
  }

  /**
   * Reads a feature switch from SystemConfig, keyed by a string built with
   * StringDecoder.regionMatches.
   */
  private boolean isPushProvisionEnabled() {
    SystemConfig sharedInstance = SystemConfig.getSharedInstance(mContext);
    int key = StringDecoder.regionMatches();
    return sharedInstance.isFeatureEnable(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 19), 11));
  }

  public boolean isAppInstalled() {
    return PushProvisioningHelper.isGooglePayAppInstalled(mContext);
  }

}
