/*
 * Holds the carousel tiles for a set of cards: init reads the carousel enable flag and a JSON
 * config from raw resources once, turning each configured item into a tile in allTiles.
 * addCarouselItems then picks the enabled tiles in priority order into carouselItems, reorders
 * them and cuts them to the configured maximum. updateItems changes one card's push provisioning
 * flag, rebuilds the tiles and calls the subclass's renderUI. Subclasses supply loading,
 * prioritising, tile updates and rendering; init must run before addCarouselItems, because the
 * priority list comes from the config.
 */
package com.beltera.mcs.views.carousel;

import android.content.Context;

import com.google.gson.Gson;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.views.carousel.config.CarouselConfig;
import com.beltera.mcs.views.carousel.config.CarouselItem;
import com.beltera.mcs.views.carousel.tiles.CarouselTiles;
import com.beltera.mcs.views.carousel.tiles.CarouselTilesFactory;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class CarouselAction{
    protected MCSLogger logger = new MCSLogger();

    /**
     * Tiles chosen for display, built from allTiles by addCarouselItems and reordered and trimmed
     * by setPrioritizeTilesSequence.
     */
    protected List<CarouselTiles> carouselItems = new ArrayList<>();
    protected List<OndotCard> mCards = new ArrayList<OndotCard>();
    protected boolean isCarouselEnable = true;
    private boolean brandedText;
    /**
     * Stays 4 until the config is parsed, then takes the configured value.
     */
    private int maxDisplayableCount = 4;
    private OndotCard selectedCard;
    /**
     * Every tile built from the config, whether enabled or not; lookups by name search this list.
     */
    protected List<CarouselTiles> allTiles = new ArrayList<>();
    /**
     * Tile names in priority order from the config; stays null until a config with a priority list
     * is parsed.
     */
    String priority[];
    private CarouselConfig config ;



    /**
     * Check Wallet Button Enable or Disable
     *
     */

    public boolean isWalletEnabled() {
        // True as soon as any one card is both wallet eligible and able to add push provisioning;
        // a null or empty list gives false.
        if (mCards != null && !mCards.isEmpty()) {
            for (OndotCard entry : mCards) {
                if (isWalletEnabled(entry)) {
                    return true;
                }
            }

        }
        return false;
    }

    public boolean isWalletEnabled(OndotCard card) {
        if (card != null && card.isEligibleWallet()) {
            return card.canAddPushProvisioning();
        } else {
            return false;
        }
    }

    //set Card List
    public void setCarts(List<OndotCard> cards) {

        // A null list is ignored and the earlier cards stay; otherwise the list is copied, so
        // later changes to the caller's list do not reach this object.
        if (cards != null) {
            mCards = new ArrayList<OndotCard>(cards);
        }

    }

    public boolean carouselEnable() {
        return isCarouselEnable;
    }

    /**
     * Load Tiles for the given cards
     */
    public abstract void loadTiles(Context context, List<OndotCard> cards);


    //Getting the Tiles from the raw carousel_config resource
    private void loadCarouselConfig(Context context) {

        // Runs only while no config has been parsed, so repeated init calls do not rebuild
        // allTiles; if parsing throws before config is set, the next call tries again.
        if (config == null) {
            isCarouselEnable = context.getResources().getBoolean(R.bool.app_carousel_enable);
            try (Reader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.carousel_config))) {
                Gson gson = new Gson();
                config = gson.fromJson(reader, CarouselConfig.class);
                allTiles = new ArrayList<>();

                maxDisplayableCount = config.getMaxDisplableCount();
                // A config without a priority list throws here, and the catch below only logs it,
                // so allTiles stays empty and priority stays null.
                priority = config.getPriority().toArray(new String[0]);

                if (config.getCarouselItems() != null) {
                    for (int i = 0; i < config.getCarouselItems().size(); i++) {
                        CarouselItem item = config.getCarouselItems().get(i);
                        // Names the factory does not know give null and are skipped, so allTiles
                        // can hold fewer tiles than the config lists.
                        CarouselTiles tile = CarouselTilesFactory.getInstance().getTiles(context, item.getName());
                        if (tile != null) {
                            tile.setTitle(item.getTitle());
                            tile.setSubTitle(item.getSubTitle());
                            int key = StringSlicer.substring();
                            // The image is found by resource name in this app's package; an
                            // unknown name gives 0 from getIdentifier.
                            tile.setImage(context.getResources().getIdentifier(item.getImage(), StringSlicer.substring(136, key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 17)), context.getPackageName()));
                            allTiles.add(tile);
                        }
                    }
                }

            } catch (Exception e) {
                // Builds a log tag and message from helper calls; the exception is logged and not
                // rethrown.
                int tagKey = StringSlicer.substring();
                String tag = StringSlicer.substring(3, tagKey * 5 % tagKey != 0 ? StringDecoder.regionMatches("", 34) : "");
                int messageKey = StringSlicer.substring();
                logger.debug(tag, StringSlicer.substring(137, messageKey * 4 % messageKey != 0 ? StringDecoder.regionMatches("", 72) : "") + e.toString());
            }
        }
    }


    /**
     * Matching ignores case, so "Wallet" finds a tile named "wallet"; with no match, the recursive
     * call with null returns null. A tile with a null name throws, and that also gives null.
     */
    public CarouselTiles getTiles(String name) {
        if (name == null) return null;
        try {
            for (CarouselTiles model : allTiles) {
                if (model.getName().equalsIgnoreCase(name)) {
                    return model;
                }
            }
            return getTiles(null);
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Same lookup as getTiles, but over the displayed tiles in carouselItems rather than allTiles.
     */
    public CarouselTiles getTilesFromModule(String name) {
        try {
            for (CarouselTiles model : carouselItems) {
                if (model.getName().equalsIgnoreCase(name)) {
                    return model;
                }
            }
            return getTiles(null);
        } catch (NullPointerException e) {
            return null;
        }

    }

    /**
     * Change tiles Priority
     */

    public abstract void loadPrioritizeTiles();

    //orders the tiles by the configured priority and limits them to the maximum displayable count
    public void setPrioritizeTilesSequence() {

        // Moves each prioritised tile to the next front slot in turn. Example: items [B, C, A]
        // with priority [A, B] swaps A to 0, giving [A, C, B], then B to 1, giving [A, B, C].
        // Names not on display give index -1 and are skipped.
        try {
            int index = 0;
            for (String element : priority) {
                CarouselTiles tiles = getTilesFromModule(element);
                int currentPosition = carouselItems.indexOf(tiles);
                if (currentPosition >= 0 && element != null) {
                    Collections.swap(carouselItems, currentPosition, index++);
                }
            }
            // subList gives a view backed by the longer list, not a copy; with max 4 and 6 items,
            // the last 2 are dropped.
            if (carouselItems.size() > maxDisplayableCount) {
                carouselItems = carouselItems.subList(0, maxDisplayableCount);
            }
            int sizeKey = StringSlicer.substring();
            logger.debug("", StringSlicer.substring(3, sizeKey * 3 % sizeKey != 0 ? StringDecoder.regionMatches("", 70) : "") + carouselItems.size());

        } catch (Exception e) {
            int tagKey = StringSlicer.substring();
            String tag = StringSlicer.substring(3, tagKey * 5 % tagKey == 0 ? "" : StringSlicer.substring(100, ""));
            int messageKey = StringSlicer.substring();
            logger.debug(tag, StringSlicer.substring(3, messageKey * 4 % messageKey != 0 ? StringDecoder.regionMatches("", 96) : "") + e.toString());

        }
    }

    public void addCarouselItems() {
        // Starts from an empty list each time, so tiles that were disabled since the last call
        // drop out. With no priority list, nothing is added and the carousel shows no tiles.
        carouselItems = new ArrayList<>();
        if (priority != null) {
            for (String name : priority) {
                CarouselTiles tile = getTiles(name);
                if (tile != null && tile.isEnable()) {
                    // Passes the name and not the tile, so addTiles repeats the lookup in
                    // allTiles.
                    addTiles(name);
                }
            }
            setPrioritizeTilesSequence();
        }
    }

    public void addTiles(String name) {
        if (name != null) {
            // Adds the tile found by name, which is null when no tile has that name.
            carouselItems.add(getTiles(name));
        }
    }


    /*update tiles status and category*/
    public abstract void updateTiles(String cardId, int status, String category,String tilesName);

    /*Update Selected Card*/
    public abstract void updateSelectedCard(OndotCard card);

    /*Update Selected Card*/
    public void setSelectedCard(OndotCard card) {
        try {
            this.selectedCard = card;
        } catch (NullPointerException e) {
        }
    }

    /* get ondot card selected in app*/
    public OndotCard getSelectedCard() {
        return selectedCard;
    }

    /* update the push provisioning flag of a card and refresh the tiles*/
    public void updateItems(boolean canAddPushProvision, String cardId) {
        // Does nothing while the carousel is disabled by the resource flag.
        if (isCarouselEnable) {
            List<OndotCard> cards = getCards();
            List<OndotCard> newCards = new ArrayList<>();
            if (cards != null && !cards.isEmpty()) {
                for (OndotCard card : cards) {
                    // Compares the ID ignoring case and changes the matching card object in place;
                    // every card, changed or not, is kept in the new list.
                    if (cardId.equalsIgnoreCase(card.getcardId())) {
                        card.setCanAddPushProvisioning(canAddPushProvision);
                        int tagKey = StringDecoder.regionMatches();
                        String tag = StringDecoder.regionMatches(tagKey * 4 % tagKey != 0 ? StringDecoder.regionMatches("", 67) : "", 5);
                        int prefixKey = StringDecoder.regionMatches();
                        String prefix = StringDecoder.regionMatches(prefixKey * 5 % prefixKey == 0 ? "" : StringDecoder.regionMatches("", 106), 935);
                        String cardIdText = card.getcardId();
                        int suffixKey = StringDecoder.regionMatches();
                        String suffix = StringDecoder.regionMatches(suffixKey * 4 % suffixKey == 0 ? "" : StringDecoder.regionMatches("", 34), -11);
                        logger.debug(tag, prefix + cardIdText + suffix + canAddPushProvision);
                    }
                    newCards.add(card);
                }
            }
            // Stores a new copy of the cards before the tiles are rebuilt and drawn, so renderUI
            // sees the updated flag.
            mCards = new ArrayList<>(newCards);
            addCarouselItems();
            renderUI();
        }
    }

    //render the view of tiles
    public abstract void renderUI();


    //return card list
    public List<OndotCard> getCards() {
        return mCards;
    }

    /*For getting visible status of carousel*/

    public boolean isVisible() {
        // Visible only when the carousel is enabled and at least one tile is selected for display.
        return (carouselEnable()) ? (visibleTilesCount() != 0) : false;
    }

    public int visibleTilesCount() {
        if (carouselItems == null) {
            return 0;
        } else {
            return carouselItems.size();
        }
    }


    /*check whether a payment is due*/

    public boolean isDuePending(OndotCard card) {

        try {
            // A due date that is present at all counts as pending; its value is not compared with
            // the current date.
            if (card != null && card.getPaymentDueDate() != null) {
                return true;
            } else {
                return false;
            }
        } catch (NullPointerException e) {
            return false;
        }

    }

    /*If is card is active or not*/

    public boolean isCardOn(OndotCard card) {

        if (card != null) {
            // An empty status string counts as on; any other value must equal a fixed helper-built
            // string.
            if (card.getisCardOn().equals("")) {
                return true;
            } else {
                int key = StringSlicer.substring();
                return (card.getisCardOn().equals(StringSlicer.substring(4, key * 2 % key != 0 ? StringSlicer.substring(28, "") : "")));
            }
        } else {
            return false;
        }


    }

    /**
     * Resets the displayed tiles on each call, while the config and allTiles are loaded only on
     * the first call that succeeds.
     */
    public void init(boolean isBranded, Context context) {

        logger = new MCSLogger();
        brandedText = isBranded;
        carouselItems = new ArrayList<>();
         loadCarouselConfig(context);
    }


    public boolean isBrandedText() {
        return brandedText;
    }


}
