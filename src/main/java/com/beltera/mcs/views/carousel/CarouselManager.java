/*
 * Drives a ViewPager carousel of tiles through one shared manager instance. initCarousel binds the
 * pager inside a host view to a CarouselPagerAdapter over the carouselItems list. Later,
 * updateItems rebuilds that list from cards, reorders it and posts a redraw to the main thread. A
 * tile click goes to the tile first, then to an optional outside listener. The pager and host view
 * are hidden whenever the list is empty or the carousel is disabled, and a separate helper opens
 * the Google Pay screen for a card.
 */
package com.beltera.mcs.views.carousel;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.views.GooglePayActivity;
import com.beltera.mcs.views.UserRegistrationActivity;
import com.beltera.mcs.views.carousel.tiles.CarouselTiles;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.List;

public class CarouselManager extends CarouselAction {

    /**
     * Lazily created on the first getInstance call and then kept, so the view, adapter and
     * listener set on it persist across every caller.
     */
    private static CarouselManager instance;
    private ViewPager viewPager;
    private View carouselView;
    private CarouselPagerAdapter pagerAdapter;
    private OnCarouselClickListener clickListener;

    public static CarouselManager getInstance() {
        if (instance == null) {
            instance = new CarouselManager();
        }
        return instance;
    }

    @Override
    public void init(boolean isLiveUrl, Context context) {
        super.init(isLiveUrl, context);
        logger.debug(StringDecoder.decode("!'#?", -24), StringDecoder.decode("<8>,", 85));
    }

    /**
     * Unlike init, this clears carouselItems first, so the pager starts empty and hidden until
     * updateItems fills it. With a null view only base init and the clear run, and any pager and
     * adapter from an earlier call stay in place.
     */
    public void initCarousel(boolean isLiveUrl, Context context, View view) {
        super.init(isLiveUrl, context);
        carouselItems.clear();
        if (view != null) {
            this.carouselView = view;
            viewPager = view.findViewById(R.id.carousel_view_pager);
            updateVisibility(carouselItems);
            // The adapter holds this same carouselItems list object, so changes to the list show
            // up once the adapter is notified.
            pagerAdapter = new CarouselPagerAdapter(carouselItems, context, (tileView, tile, position) ->
                        onTileClicked(tileView, tile, position));
            viewPager.setAdapter(pagerAdapter);
            // Keeps up to three pages on each side of the current one alive, so nearby tiles are
            // not re-inflated while swiping.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setCurrentItem(0);
        }
    }

    private void onTileClicked(View tileView, CarouselTiles tile, int position) {
        // The tile's own handler always runs before the outside listener, which is optional.
        tile.onTileClick(position);
        if (clickListener != null) {
            clickListener.onCarouselItemClick(tileView, tile, position);
        }
    }

    public void startAddCardToGooglePay(Context context, OndotCard ondotCard) {
        Intent intent = new Intent(context, GooglePayActivity.class);
        // NEW_TASK lets the activity start from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Passes the provisioning state and the card's id, number, type, user name, group id and
        // Pno under fixed keys.
        intent.putExtra(StringSlicer.decode(-101, "iyzwltscwmjhX{}k\u007fi"), UserRegistrationActivity.RegistrationState.IN_APP_PROVISION);
        intent.putExtra(StringSlicer.decode(529, "rsapJdr~|h~r~{@ie"), ondotCard.getcardId());
        intent.putExtra(StringSlicer.decode(72, "+(8/\u0013 /<;"), ondotCard.getCrdNo());
        intent.putExtra(StringSlicer.decode(295, "di{nTxt~j"), ondotCard.getcardType());
        intent.putExtra(StringSlicer.decode(-119, "jkyhR{|uc|ryp"), ondotCard.getcardUserName());
        intent.putExtra(StringSlicer.decode(-25, " :&?;\u0013$*"), ondotCard.getCardGroupId());
        intent.putExtra(StringSlicer.decode(3, "sjj"), ondotCard.getPno());
        context.startActivity(intent);

        logger.debug(StringSlicer.decode(1551, "[QVMZZTFG"),
                StringSlicer.decode(49, "bfrfaWs|Z{ixIqX/.%/!\u0015'>r $*<=>:#9r#&: >+055539\u007f35#10 \"g>(&>)>")
                        + ondotCard.getcardId() + " " + ondotCard.getcardType()
                        + " " + ondotCard.getCardGroupId());
    }

    public void setOnClickListener(OnCarouselClickListener listener) {
        try {
            this.clickListener = listener;
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    private void updateVisibility(List<CarouselTiles> items) {
        // A null or empty list hides both the pager and its host view.
        if(items != null && !items.isEmpty()){
            setViewVisibility(viewPager, View.VISIBLE);
            setViewVisibility(carouselView, View.VISIBLE);
            // Jumps back to the first page without animation each time items are shown.
            viewPager.setCurrentItem(0,false);
        }else{
            setViewVisibility(viewPager, View.GONE);
            setViewVisibility(carouselView,  View.GONE);
        }
    }

    private void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    private void refreshItems(List<CarouselTiles> items) {
        try {
            // When the carousel is enabled but no adapter exists yet, because initCarousel never
            // got a view, nothing changes. When it is disabled, the carousel is always hidden,
            // whatever the list holds.
            if (isCarouselEnable) {
                if (pagerAdapter != null) {
                    pagerAdapter.setItems(items);
                    pagerAdapter.notifyDataSetChanged();
                    updateVisibility(items);
                }
            } else {
                updateVisibility(null);
            }
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    private void refreshCarousel() {
        try {
            refreshItems(carouselItems);
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Updates the title, subtitle and image of the named tile and re-renders the carousel.
     * @param tileName - Name of the tile to be updated
     * @param imageResId - Image to be updated
     * @param newTitle - Title to be updated
     * @param newSubTitle- SubTitle to be updated
     */
    @Override
    public void updateTiles(String tileName, int imageResId, String newTitle, String newSubTitle) {
        CarouselTiles tile = getTilesFromModule(tileName);
        if(tile == null) return;
        if (tile.getName().equalsIgnoreCase(tileName)) {
            // The tile must be an element of carouselItems, since its index is used to write it
            // back in place.
            int index = carouselItems.indexOf(tile);
            tile.setTitle(newTitle);
            tile.setSubTitle(newSubTitle);
            tile.setImage(imageResId);
            carouselItems.set(index,tile);
            // The redraw is posted rather than done here, so this method can be called off the UI
            // thread.
            renderUI();
        }
    }

    @Override
    public void loadTiles(Context context, List<OndotCard> cards){
        try {
            setCarts(cards);
            addCarouselItems();
        } catch (ArrayOutOfBoundsException e) {
        }
    }
    @Override
    public void loadPrioritizeTiles(){
        setPrioritizeTilesSequence();
    }
    @Override
    public void renderUI(){
        try {
            // Posting to the main looper lets any thread trigger a refresh. The pager is touched
            // only on the UI thread, after the messages already queued there.
            new Handler(Looper.getMainLooper()).post(this::refreshCarousel);
        } catch (ArrayOutOfBoundsException e) {
        }
    }
    /**
     * Builds tiles from the cards, applies the priority order, then posts one redraw. The context
     * is passed through, but loadTiles here does not use it.
     */
    public void updateItems(Context context, List<OndotCard> cards){
        try {
            loadTiles(context,cards);
            loadPrioritizeTiles();
            renderUI();
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public void updateSelectedCard(OndotCard ondotCard){
        try {
            // Only records the selection and posts no redraw.
            setSelectedCard(ondotCard);
        } catch (ArrayOutOfBoundsException e) {
        }
    }

}
