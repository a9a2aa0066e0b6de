/*
 * Singleton that decides which tiles appear on the card screen and renders them into a horizontal
 * LinearLayout. Callers set the rendering card, points and flags, then call initUI. initUI looks
 * up the rewards dynamic link for that card, rebuilds the tile list from the tile_priority array
 * through TileFactory, and passes the layout to addTiles. Tile.isEnable implementations read back
 * from this shared instance, as TileRewards does with vested points, so those values must be set
 * before initUI. A click on any tile goes to the registered OnTileClickListener.
 */
package com.beltera.mcs.views.tiles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.GooglePayActivity;
import com.beltera.mcs.views.UserRegistrationActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;

import java.util.ArrayList;
import java.util.List;

public class TileManager {
    private static TileManager instance = null;
    /**
     * Maximum number of views in the row; when card status is enabled, the card-status view takes
     * one of these slots.
     */
    private static final int MAX_TILE_COUNT = 4;
    /**
     * Rebuilt on each initUI in tile_priority order, holding only tiles whose isEnable returned
     * true; it can be longer than the number of tiles shown.
     */
    protected List<Tile> tiles = new ArrayList<Tile>();
    private String availablePoints;
    private String vestedPoints;
    private boolean isCardStatusEnabled;
    private boolean isCardActive;
    private OndotCard currentRenderingCard;
    private OndotCard selectedCard;
    private DynamicLink rewardsDynamicLink;
    private String rewardsLinkUrl;
    private String rewardsLinkTitle;

    public void setCardStatusEnabled(boolean cardStatusEnabled) {
        isCardStatusEnabled = cardStatusEnabled;
    }

    public boolean isCardStatusEnabled() {
        return isCardStatusEnabled;
    }

    /**
     * Both conditions come from the current rendering card, so a card must have been set or this
     * throws NullPointerException.
     */
    public boolean isWalletEnabled() {
        return (getCurrentRenderingCard().isEligibleWallet()
                && getCurrentRenderingCard().canAddPushProvisioning());
    }

    public boolean isCardActive() {
        return isCardActive;
    }

    public void setCardActive(boolean cardActive) {
        isCardActive = cardActive;
    }

    private OnTileClickListener onTileClickListener;

    public void setOnClickListener(OnTileClickListener listener) {
        onTileClickListener = listener;
    }

    /**
     * Created lazily on the first call without synchronization, and held in a static field so its
     * state carries over between screens.
     */
    public static TileManager getInstance() {
        if (instance == null) {
            instance = new TileManager();
        }

        return instance;
    }

    /**
     * Replaces the list instead of clearing it, so a list returned earlier by getTiles keeps the
     * old tiles. Order follows the resource array. Names that fail to load come back null and are
     * skipped, as are disabled tiles, and a name listed twice produces two tiles.
     */
    private void addTilesByPriority(Context context) {
        tiles = new ArrayList<Tile>();
        String[] tileClassNames = context.getResources().getStringArray(R.array.tile_priority);
        for (String className : tileClassNames) {
            Tile tile = TileFactory.getInstance().getTile(context, className);
            if (tile != null && tile.isEnable() ) {
                tiles.add(tile);
            }
        }
    }

    /**
     * The label is the localized link title when the rewards link has a non-empty display key, and
     * the available-points string otherwise; vested points go on a second line in both cases. A
     * non-empty link icon is loaded by URL, with the base URL prefixed unless it starts with the
     * StringSlicer prefix; otherwise the tile's own drawable is used.
     */
    private void handleRewardsTile(Context context, TileView tileView, Tile tile) {
        if (getRewardsDynamicLink() !=null &&
                getRewardsDynamicLink().getLinkDisplayKey() !=null &&
                !getRewardsDynamicLink().getLinkDisplayKey().isEmpty()) {
            tileView.setTileName(getRewardsLinkTitle()+"\n"+ getVestedPoints());
            setRewardsLinkUrl(getRewardsLinkUrl());
        } else {
            tileView.setTileName(context.getString(R.string.tile_rewards_available_points) + "\n"+ getVestedPoints());
        }
        if (getRewardsDynamicLink()!=null
                && getRewardsDynamicLink().getLinkIcon() !=null
                && !getRewardsDynamicLink().getLinkIcon().isEmpty()) {
            String rewardLinkIcon = getRewardsDynamicLink().getLinkIcon();
            int guard = StringSlicer.guard();
            if (!rewardLinkIcon.startsWith(StringSlicer.slice(1653, guard * 5 % guard == 0 ? "" : StringDecoder.decode("", 29)))) {
                rewardLinkIcon = OnDotAppUtils.getBaseUrl(context) + rewardLinkIcon;
            }
            tileView.setTileImage(rewardLinkIcon);
        } else {
            tileView.setTileImage(tile);
        }

    }

    /**
     * Appends the card-status layout as one more equally weighted cell (zero width, weight 1) at
     * the end of the row; the system service name comes from StringDecoder.decode.
     */
    public void addCardStatusUI(Context context, LinearLayout ll) {
        int guard = StringDecoder.guard();
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(StringDecoder.decode(guard * 5 % guard != 0 ? StringSlicer.slice(52, "") : "", 5));
        // Inflated without a parent, so the layout params are set by hand below.
        View cardStatusTile = layoutInflater.inflate(R.layout.tile_card_status, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        cardStatusTile.setLayoutParams(lp);
        ll.addView(cardStatusTile);
    }

    public void addTiles(Context context, LinearLayout ll) {
        int index = 0;
        // Example: with card status enabled, max is 3, so the first three tiles are shown and the
        // fourth slot is left for the card-status view.
        int max = isCardStatusEnabled ? MAX_TILE_COUNT -1 : MAX_TILE_COUNT;
        for (Tile tile : tiles) {
            // index increases for every tile, so tiles past max are still visited and marked not
            // added, which isTileAdded reports later.
            if (index++ < max) {
                final TileView tileView = new TileView(context);
                if (tile instanceof TileRewards) {
                    handleRewardsTile(context, tileView, tile);
                } else {
                    tileView.setTileName(tile.getTitle());
                    tileView.setTileImage(tile);
                }
                // The tag carries the Tile so that isTileAdded and removeTile can find it from the
                // view.
                tileView.setTag(tile);
                tileView.setOnClickListener(v -> {
                    // setOnClickListener must be called before a tile is tapped, because the field
                    // is read at click time.
                    onTileClickListener.onTileClick(tile);
                });
                ll.addView(tileView);
                tile.setAdded(true);
            } else {
                tile.setAdded(false);
            }
        }

        if (isCardStatusEnabled) {
            addCardStatusUI(context, ll);
        }
    }

    public String getAvailablePoints() {
        return availablePoints;
    }

    public OndotCard getCurrentRenderingCard() {
        return currentRenderingCard;
    }

    public DynamicLink getRewardsDynamicLink() {
        return rewardsDynamicLink;
    }

    public String getRewardsLinkTitle() {
        return rewardsLinkTitle;
    }

    public String getRewardsLinkUrl() {
        return rewardsLinkUrl;
    }

    public OndotCard getSelectedCard() {
        return selectedCard;
    }

    public List<Tile> getTiles() {
        return tiles;
    }

    public String getVestedPoints() {
        return vestedPoints;
    }

    /**
     * Requires currentRenderingCard to be set, since its card id is the lookup key. The rewards
     * link state is written only when the lookup returns a non-empty list, so values from the
     * previous card remain when the list is empty or null.
     */
    public void initUI(Context context, View view) {

        // Dynamic links. Get tile dynamic link information .
        DynamicLinkManager dynamicLinkManager = DynamicLinkManager.getInstance();
        int guard = StringDecoder.guard();
        String listKey = StringDecoder.decode(guard * 4 % guard != 0 ? StringSlicer.slice(63, "") : "", 6);
        String cardId = currentRenderingCard.getcardId();
        int guard1 = StringDecoder.guard();
        List<DynamicLink> dynamicLinks = dynamicLinkManager.getDynamicLinkList(listKey, cardId, StringDecoder.decode(guard1 * 5 % guard1 != 0 ? StringSlicer.slice(14, "") : "", 56));
        if (dynamicLinks != null && !dynamicLinks.isEmpty()) {
            DynamicLink rewardsDynamicLink = DynamicLinkManager.getInstance().getRewardsTile(dynamicLinks);
            setRewardsDynamicLink(rewardsDynamicLink);
            if ( rewardsDynamicLink != null) {
                String linkTitle = DynamicLinkManager.getInstance().getLabelFromLocalisedString(context, rewardsDynamicLink.getLinkDisplayKey());
                // set title
                setRewardsLinkTitle(linkTitle);
                // set link url
                String rewardsLinkUrl = rewardsDynamicLink.getLinkUrl();
                // A relative link URL gets the base URL prefixed; a null URL is stored as null.
                if (rewardsLinkUrl != null) {
                    int guard2 = StringDecoder.guard();
                    if (!rewardsLinkUrl.startsWith(StringDecoder.decode(guard2 * 4 % guard2 != 0 ? StringDecoder.decode("", 12) : "", 4))) {
                        rewardsLinkUrl = OnDotAppUtils.getBaseUrl(context) + rewardsLinkUrl;
                    }
                }
                setRewardsLinkUrl(rewardsLinkUrl);
            }
        }

        addTilesByPriority(context);
        if (view != null) {
            LinearLayout ll = (LinearLayout) view;
            // Old views are cleared even when no tile is enabled; in that case visibility is left
            // unchanged and the card-status view is not added either.
            ll.removeAllViews();

            if (!tiles.isEmpty()) {
                ll.setVisibility(View.VISIBLE);
                addTiles(context, ll);
            }
        }
    }

    /**
     * True only when the push-provisioning flag is on and the Google Pay app is installed; the
     * flag is checked first.
     */
    public boolean isAddToGoogleEnable(Context context) {
        return isPushProvisionEnabled(context) && isAppInstalled(context);
    }

    public boolean isAppInstalled(Context context) {
        return PushProvisioningHelper.isGooglePayAppInstalled(context);
    }

    public boolean isPushProvisionEnabled(Context context) {
        SystemConfig systemConfig = SystemConfig.getSharedInstance(context);
        int guard = StringDecoder.guard();
        return systemConfig
                .isFeatureEnable(StringDecoder.decode(guard * 4 % guard != 0 ? StringDecoder.decode("", 103) : "", 104));
    }

    /**
     * Looks only at TileView children and matches Tile.getName case-insensitively; the first match
     * decides. Tiles past the limit never get a view, so for them this returns false, the same as
     * for an unknown name.
     */
    public boolean isTileAdded (LinearLayout ll, String name) {
        if (ll != null) {
            for (int i = 0; i < ll.getChildCount(); i++) {
                View view = ll.getChildAt(i);
                if (view instanceof TileView) {
                    TileView tile = (TileView) view;
                    Tile theTile = (Tile) tile.getTag();
                    if (theTile.getName().equalsIgnoreCase(name)) {
                        return theTile.isAdded();
                    }
                }
            }
        }
        return false;
    }

    /**
     * Removes TileView children whose tile name matches case-insensitively; the Tile's added flag
     * is left as it was.
     */
    public void removeTile (LinearLayout ll, String name) {
        if (ll != null) {
            for (int i = 0; i < ll.getChildCount(); i++) {
                View view = ll.getChildAt(i);
                if (view instanceof TileView) {
                    TileView tile = (TileView) view;
                    Tile theTile = (Tile) tile.getTag();
                    if (theTile.getName().equalsIgnoreCase(name)) {
                        ll.removeView(tile);
                    }
                }
            }
        }
    }
    public void setAvailablePoints(String availablePoints) {
        this.availablePoints = availablePoints;
    }

    public void setCurrentRenderingCard(OndotCard currentRenderingCard) {
        this.currentRenderingCard = currentRenderingCard;
    }

    public void setRewardsDynamicLink(DynamicLink rewardsDynamicLink) {
        this.rewardsDynamicLink = rewardsDynamicLink;
    }

    public void setRewardsLinkUrl(String rewardsLinkUrl) {
        this.rewardsLinkUrl = rewardsLinkUrl;
    }

    public void setRewardsLinkTitle(String rewardsLinkTitle) {
        this.rewardsLinkTitle = rewardsLinkTitle;
    }

    public void setSelectedCard(OndotCard selectedCard) {
        this.selectedCard = selectedCard;
    }

    public void setVestedPoints(String vestedPoints) {
        this.vestedPoints = vestedPoints;
    }

    /**
     * Launches GooglePayActivity with request code 200. The extras are the registration state and
     * the card's id, number, type, user name, group id and pno, stored under keys produced by
     * StringSlicer.slice. A BaseActivity routes the launch through its result wrapper and must
     * also implement ActivityResultListener or the cast fails; any other activity uses
     * startActivityForResult.
     */
    public void startAddCardToGooglePay(Activity activity, final OndotCard theSelectedCard) {
        String cardType = theSelectedCard.getcardType();
        String cardGroupId = theSelectedCard.getCardGroupId();
        String crd_no = theSelectedCard.getCrdNo();

        Intent intent = new Intent(activity,
                GooglePayActivity.class);
        int guard = StringSlicer.guard();
        intent.putExtra(
                StringSlicer.slice(57, guard * 5 % guard != 0 ? StringDecoder.decode("", 68) : ""),
                UserRegistrationActivity.RegistrationState.IN_APP_PROVISION);

        int guard1 = StringSlicer.guard();
        intent.putExtra(StringSlicer.slice(213, guard1 * 5 % guard1 == 0 ? "" : StringDecoder.decode("", 25)), theSelectedCard
                .getcardId());
        int guard2 = StringSlicer.guard();
        intent.putExtra(StringSlicer.slice(1007, guard2 * 3 % guard2 != 0 ? StringSlicer.slice(83, "") : ""), crd_no);
        int guard3 = StringSlicer.guard();
        intent.putExtra(StringSlicer.slice(117, guard3 * 3 % guard3 != 0 ? StringSlicer.slice(126, "") : ""), cardType);
        int guard4 = StringSlicer.guard();
        intent.putExtra(StringSlicer.slice(-95, guard4 * 2 % guard4 == 0 ? "" : StringSlicer.slice(75, "")), theSelectedCard.getcardUserName());
        int guard5 = StringSlicer.guard();
        intent.putExtra(StringSlicer.slice(94, guard5 * 3 % guard5 == 0 ? "" : StringSlicer.slice(42, "")), cardGroupId);
        int guard6 = StringSlicer.guard();
        intent.putExtra(StringSlicer.slice(84, guard6 * 4 % guard6 == 0 ? "" : StringDecoder.decode("", 24)), theSelectedCard.getPno());

        if (activity instanceof BaseActivity) {
            ((BaseActivity)activity).getStartActivityForResultWrapper().launch(intent, 200, (StartActivityForResultWrapper.ActivityResultListener) activity);
        } else {
            activity.startActivityForResult(intent, 200);

        }
    }
}
