/*
 * Shows the user's cards as a list of checkbox rows and sends the chosen managed flags to the
 * server. Card rows come from a cursor loader over the cards provider: onLoadFinished turns each
 * cursor row into an OndotCard, and refreshList wraps each card in a CardRowItem for
 * CardListAdapter2. Row clicks and checkbox changes go through notifyChecked to applyChecked.
 * applyChecked only stores a new managed flag once dataStale has been set by onError or
 * onUpdateComplete. The action button calls submitSelection, which sends every card id with its
 * managed flag through the controller, and onData turns the reply's status into a toast, a dialog
 * or a redirect.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.AccountManageViewController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedCheckBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the user's cards and lets the user choose which of them to manage.
 */
public class AccountManagePreloadActivity extends BaseActivity implements View.OnClickListener {
    
    //Controls
    private ListView manageList;
    /**
     * Subtitle above the list; refreshList sets its text, so it must be looked up before card data
     * arrives.
     */
    private TextView subLabel;

    /**
     * Cards loaded from the cards provider
     */
    private ArrayList<OndotCard> cards = new ArrayList<OndotCard>();
    /**
     * Always a CardListAdapter2; refreshList casts it back to that type.
     */
    private ListAdapter adapter;
    /**
     * Gates checkbox changes in applyChecked. setupListAdapter resets it to false, and onError or
     * onUpdateComplete with a non-null operation id set it to true.
     */
    private boolean dataStale;

    /**
     * Columns asked of the cards provider by onCreateLoader.
     */
    static final String[] PROJECTION = new String[] {
        StringSlicer.substring(315, ""),
        StringSlicer.substring(222, ""),
        StringSlicer.substring(107, ""),
        StringSlicer.substring(138, ""),
        StringSlicer.substring(731, ""),
        StringSlicer.substring(13, ""),
        StringSlicer.substring(4, ""),
    };
	
    /**
     * Id passed to initLoader in onCreate and checked again in onCreateLoader and onLoadFinished.
     */
    static final int CARD_LOADER_ID = 1;

    /**
     * One list row bound to one card, drawing the holder name, the card type with its last digits,
     * and a checkbox tied to the card's managed flag.
     */
    public class CardRowItem extends BaseActivity.AbstractListItem
    {  
        private CardRowItem(Context c, boolean header, boolean listItem){
            super(c, header, listItem);
        }
    	
        /**
         * Binding a card also marks the row as a list item.
         */
        public void setCard(OndotCard mCard){
            try {
                card = mCard;
                listItem = true;
            } catch (NullPointerException ignored) {
            }
        }

        public OndotCard getCard() {
            return card;
        }

        @Override
        public View getView(){
            View innerView = null;
            LayoutInflater mInflater = null;

            // A fresh row is inflated on every call; the convertView the list offers is not
            // reused.
            mInflater = (LayoutInflater)context.getSystemService(StringSlicer.substring(5, ""));
            innerView = mInflater.inflate(R.layout.row_manage_portfolio, null);
            ViewFlipper vfUserName = (ViewFlipper) innerView.findViewById(R.id.vfUserNames);
            vfUserName.setVisibility(View.VISIBLE);
            OnDotAppUtils.animateCardHolderName(context, card.getcardUserName(), vfUserName, null, true);
            innerView.findViewById(R.id.card_icon).setVisibility(View.VISIBLE);
            ImageView imageIcon = (ImageView) innerView.findViewById(R.id.imgcard);
            imageIcon.setVisibility(View.VISIBLE);
            TextView label2 = (TextView) innerView.findViewById(R.id.label2);
            label2.setVisibility(View.VISIBLE);

            // Number shortening: a number longer than five characters keeps only its last four, so
            // "1234567890" shows as "7890", while "12345" is shown whole.
            if (getCard().getCrdNo() != null) {
                String cardNumber = getCard().getCrdNo();
                if (cardNumber != null && cardNumber.length() >5 )
                    cardNumber = cardNumber.substring(cardNumber.length()-4, cardNumber.length());

                String sCardName = getCard().getcardType();

                StringBuilder sb = new StringBuilder();
                // Label reads as the card type name resolved for the card's group, then the
                // ending-in text, then the shortened number.
                sb.append(AssetsSingleton.getCardType(getApplicationContext(), sCardName, getCard().getCardGroupId()));
                sb.append(getString(R.string.app_global_placeholderEndingIn_text));
                sb.append(cardNumber);

                label2.setText(sb.toString());
            }

            // The card is stored as the checkbox tag so applyChecked can find which card to
            // update.
            OndotBrandedCheckBox checkBox = (OndotBrandedCheckBox) innerView.findViewById(R.id.checkbox);
            checkBox.setTag(getCard());
            checkBox.setChecked(getCard().getManaged());
            checkBox.setOnCheckedChangeListener(checkChangeListener);

            return innerView;
        }
        
        private OndotCard card;
        private boolean checkedFlag = false;
    	
        /**
         * Routes this row's checkbox changes through the same path as row clicks.
         */
        final CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {
    	
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked) {
                notifyChecked(AccountManagePreloadActivity.this, buttonView, isChecked);
            }
        };
    }
    
    /**
     * Static entry for rows and the adapter; a NullPointerException, such as from a null activity,
     * is caught and ignored.
     */
    public static void notifyChecked(AccountManagePreloadActivity activity, CompoundButton button, boolean isChecked) {
        try {
            activity.applyChecked(button, isChecked);
        } catch (NullPointerException ignored) {
        }
    }

    /**
     * While dataStale is false the checkbox is set back to the opposite of the requested state and
     * the card is left unchanged. Once it is true the requested state is applied and written into
     * the card tagged on the button.
     */
    private void applyChecked(CompoundButton button, boolean isChecked) {

        if(dataStale == false)
        {
            button.setChecked(!isChecked);
        }
        else
        {
            button.setChecked(isChecked);

            Object object = button.getTag();
            if (object instanceof OndotCard) {
                OndotCard card = (OndotCard) object;
                card.setManaged(isChecked);
            }
        }
    }
    
    //List items
    private ArrayList<ListItem> listItems;
    
    /**
     * Creates an empty item list and binds it to the list view through a new adapter. It needs
     * manageList to have been found first.
     */
    private void setupListAdapter(){
        
        //Create array list for list items
        listItems = new ArrayList<ListItem>();
        
        //Create adapter for Lists
        adapter = new CardListAdapter2(this, listItems);
        
        manageList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        manageList.setAdapter(adapter);
        
        // Starting value, so toggles are reverted until an error or an update completes.
        dataStale = false;
    }
    
    /**
     * Initializes the views of this screen.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void buildUserInterface() {
        // Builds the screen: main layout, title bar, action button, the list with its adapter and
        // the select-all checkbox.
        LayoutInflater mInflater = (LayoutInflater)getSystemService(StringSlicer.substring(1925, ""));
        View inflateView = mInflater.inflate(R.layout.layout_manage_perloadcards, null);
        setMainContent(inflateView);
        setTitleBar(true, false, false, getString(R.string.app_manageportfolio_managePortfolioTitle_text));

        mActionButton.setVisibility(View.VISIBLE);
        mActionButton.setOnClickListener(this);


        // Must be found before setupListAdapter, which sets the adapter on this view.
        manageList = (ListView) findViewById(R.id.manage_list);

        subLabel = (TextView) findViewById(R.id.sub_label);
        
        setupListAdapter();
        
        // refreshList hides this checkbox, so it has to be found before the list is first
        // refreshed.
        selectAllCheckBox = (CheckBox) findViewById(R.id.checkbox_select_all);
        selectAllCheckBox.setOnCheckedChangeListener(selectAllListener);
    }

    /**
     * Starts the card loader; a NullPointerException during creation is swallowed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initLoader(new int[] {CARD_LOADER_ID});
        } catch (NullPointerException ignored) {
        }
    }

    /**
     * Only CARD_LOADER_ID gets a loader: all cards in the provider, no selection or sort order.
     * Any other id gets null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == CARD_LOADER_ID) {
            try {
                return new CursorLoader(this, CardsProvider.CONTENT_URI, PROJECTION, null, null, null);
            } catch (NullPointerException npe) {
                return null;
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        try{
            handleBackPressForNotificationFlow();
            super.onBackPressed();
        }catch(NullPointerException npe){
        	
        }
    }

    /**
     * Rebuilds the rows from cards. With updateManaged true, every card's managed flag is first
     * overwritten with remember, which is how select-all marks or clears all cards. Then the
     * banner, subtitle and select-all checkbox are set and the adapter is told to redraw.
     */
    private void refreshList(boolean updateManaged, boolean remember){
		
        if (listItems == null)
            listItems = new ArrayList<ListItem>();
        listItems.clear();
        

        if (cards != null && !cards.isEmpty())
        {
            int index=0;
            for (final OndotCard card : cards)
            {
                boolean isListIcon = true;
                // The last row is built with listItem false; with three cards, rows 0 and 1 get
                // true and row 2 gets false.
                if(index == cards.size()-1){
                    isListIcon = false;
                }
                CardRowItem row = new CardRowItem(this, true, isListIcon);

                if (updateManaged) card.setManaged(remember);
                row.setCard(card);
                listItems.add(row);
                index++;
            }
        }
        
        // The banner is shown first and hidden again below when there are no cards.
        findViewById(R.id.topBannerLayout).setVisibility(View.VISIBLE);

        if (!cards.isEmpty())
        {
            subLabel.setText(getString(R.string.app_precard_selectCardsSubTitle_text));
            // With one card, select-all is hidden; with two or more it is left as is.
            if(cards.size() <= 1) {
                selectAllCheckBox.setVisibility(View.GONE);
            }
        }
        else
        {
            findViewById(R.id.topBannerLayout).setVisibility(View.GONE);
            subLabel.setText("");
        }
	
        ((CardListAdapter2)adapter).setItems(listItems);
        ((CardListAdapter2)adapter).notifyDataSetChanged();	
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data){
		
        super.onLoadFinished(loader, data);
		
        switch (loader.getId()) {

        default: {
            // Only cursors from the card loader are read; a null cursor leaves the current cards
            // and list untouched.
            if (CARD_LOADER_ID != loader.getId() || data == null)
                return;

            if (cards == null)
                cards = new ArrayList<OndotCard>();
            cards.clear();

            OndotCard newCard;

            while (data.moveToNext()) {
                String cardId = data.getString(data.getColumnIndex(StringDecoder.regionMatches("", 47)));
                String cardNumber = data.getString(data.getColumnIndex(StringDecoder.regionMatches("", 145)));
                String cardUserName = data.getString(data.getColumnIndex(StringDecoder.regionMatches("", 158)));
                String sGroupId = data.getString(data.getColumnIndex(StringDecoder.regionMatches("", 71)));
                // This value is a fixed string for every card, not read from the cursor.
                String newIsCardOn = StringDecoder.regionMatches("", 451);
                String cardIsOnString = data.getString(data.getColumnIndex(StringDecoder.regionMatches("", -78)));
                // A missing value counts as false, and any text other than "true", ignoring case,
                // also gives false. The result becomes the card's starting managed flag.
                boolean cardIsOn = (cardIsOnString == null ? false : Boolean.parseBoolean(cardIsOnString));

                String sCardName = data.getString(data.getColumnIndex(StringDecoder.regionMatches("", 71)));

                newCard = new OndotCard();
                newCard.init();
                newCard.setcardId(cardId);
                newCard.setCardNumber(cardNumber);
                newCard.setcardType(sCardName);
                newCard.setcardUserName(cardUserName);
                newCard.setIsCardOn(newIsCardOn);
                newCard.setManaged(cardIsOn);
                newCard.setCardGroupId(sGroupId);
                cards.add(newCard);
            }

            // Flags are passed as false so the managed values just read from the cursor are kept.
            refreshList(false, false);
        }

        }
    }

    private CheckBox selectAllCheckBox;
    
    
    /**
     * Select-all toggles rebuild the whole list with every card set to the new state.
     */
    CompoundButton.OnCheckedChangeListener selectAllListener = new CompoundButton.OnCheckedChangeListener() {
        
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            onSelectAllToggled(buttonView, isChecked);
        }
    };

    
    private void onSelectAllToggled(CompoundButton buttonView, boolean isChecked) {
        try {
            refreshList(true, isChecked);
        } catch (NullPointerException ignored) {
        }
    }
    
    
    /**
     * Builds one map per card holding its id and managed flag and sends them in one request. If no
     * card is managed, the request is not sent and a blocking dialog asks the user to select at
     * least one card.
     */
    private void submitSelection() {
    	
        Map<String, Object> params = new HashMap<String, Object>();
        ArrayList<Map<String,Object>> Cardlist = new ArrayList<Map<String,Object>>();
        int selectedCount = 0;
        // The controller is created lazily here and in requestData, so whichever runs first
        // creates it.
        if(controller==null) {
            controller = new AccountManageViewController(this, this);
        }
    	
        if (cards != null && !cards.isEmpty()){	  	
            for (final OndotCard card : cards){
                Map<String,Object> passMap = new HashMap<String,Object>();
                passMap.put(StringSlicer.substring(105, ""), card.getcardId());
                passMap.put(StringSlicer.substring(3, ""), card.getManaged());
                Cardlist.add(passMap);

                // The counter counts cards that are not managed; with three cards all unmanaged it
                // reaches 3, which meets cards.size() and triggers the dialog.
                if(!card.getManaged()) {
                    selectedCount++;
                }
            }
        }
    	
    	
        if(cards != null && cards.size() <= selectedCount) {
            String title = getString(R.string.app_appName_value);
            String body = getString(R.string.app_preloadcard_selectAtleastOneCard_text);

            String button1 = getString(R.string.app_global_ok_text);
            showBlockingMessage(null, title, body, button1, null, null);
        }else {
            params.put(StringSlicer.substring(-11, ""), Cardlist);
            controller.requestData(StringSlicer.substring(151, ""), params);
        }
    	
    }

    @Override
    public void requestData() {
        if(controller==null) {
            controller = new AccountManageViewController(this, this);
        }
        // Sends the screen's fixed request with no parameters.
        controller.requestData(StringDecoder.regionMatches("", 1599), null);
    }


    @Override
    public void onError() {
        try{
            super.onError();
            dataStale = true;
        }catch(NullPointerException npe){
        	
        }
    }


    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        
    }

    
    /**
     * Only a non-null operation id sets dataStale; a null id returns after the base class
     * handling.
     */
    @Override
    public void onUpdateComplete(String opid) {
        try{
            super.onUpdateComplete(opid);

            if(opid == null)
            {
                return;
            }
            dataStale = true;
        }catch(NullPointerException npe){
        	
        }
    }


    /**
     * Submits the card selection when the action button is tapped.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.action_button) {
            submitSelection();	
        }
    }
	
    /**
     * Reads status, operation id and a message from the response, then shows a partial success
     * toast or handles the status.
     */
    @Override
    public void onData(Map<String, Object> data) {
        if (data == null)
            return;

        Map<String, Object> resultMap = getResponseData(data);

        if (resultMap == null)
            return;

        int status = getStatusCode(resultMap);
        String errorRemark = "";

        String operationId = getOpId(data);

        try {
            // A direct error text in the response wins when present and non-empty.
            if (isKeyValueExist(resultMap, StringDecoder.regionMatches("", 735)) &&
                    resultMap.get(StringDecoder.regionMatches("", 901)).toString().length() > 0) {
                String errorString = resultMap.get(StringDecoder.regionMatches("", 5)).toString();
                errorRemark = errorString;
            } else if (isKeyValueExist(resultMap, StringDecoder.regionMatches("", 133))) {
                String messageKey = resultMap.get(StringDecoder.regionMatches("", 19)).toString();

                String defaultGroupId = getResources().getString(R.string.app_default_group_id);

                AssetsSingleton assestSingleton = AssetsSingleton.getSharedInstance();

                errorRemark = assestSingleton.getDisaplaybleMessage(getApplicationContext(), messageKey, defaultGroupId);

                if (resultMap.containsKey(StringDecoder.regionMatches("", 715)) && errorRemark.contains(StringDecoder.regionMatches("", 4))) {
                    errorRemark = AssetsSingleton.getDynamicMessageText(errorRemark, resultMap.get(StringDecoder.regionMatches("", 3)));
                }
            }
        } catch (ClassCastException e) {
            // A value of the wrong type is logged, and errorRemark keeps whatever was set before
            // the failure.
            logger.error(StringDecoder.regionMatches("", 50), e.getMessage());
        }

        if (isValidSession(operationId)) {
            return;
        }

        handlePartialSuccess(operationId, status);
        handleResult(status, errorRemark);
    }


    /**
     * Shows a partial success toast when this operation returns status 4; any other operation or
     * status does nothing here.
     */
    private void handlePartialSuccess(String operationId, int status) {
        if (operationId.equalsIgnoreCase(StringSlicer.substring(-68, "")))
            if (status == 4) {
                String alertMsg = getApplicationContext().getString(R.string.app_partial_success_cardlist);
                showToast(alertMsg,true);
            }
    }


    // Statuses -1 and 2 show the message, status 0 returns to the landing page
    private void handleResult(int status, String errorRemark) {
        // Statuses other than -1, 0 and 2 cause no action.
        if (status != -1 && status != 2) {
            if (status == 0) {

                // Clears the activity stack above the landing page, passes two true flags to it
                // and closes this screen.
                Intent redirectIntent = OnDotAppUtils.getLandingPageIntent(this);
                redirectIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                redirectIntent.putExtra(StringSlicer.substring(73, ""), true);
                redirectIntent.putExtra(StringSlicer.substring(5, ""), true);
                startActivity(redirectIntent);

                finish();
            }

        } else {
			
            // An empty message shows no toast.
            if (errorRemark.length() > 0) {
                showToast(errorRemark, false);
            }
        }
    }

    // Adapter for the card rows
    public class CardListAdapter2 extends BaseAdapter {
		 
        Context context;
        List<ListItem> items;
        public void setItems(List<ListItem> items) {
            try{
                this.items = items;
            }catch(NullPointerException npe){
	        	
            }
        }

        /**
         * Returns a new row view with a click listener for list items; any other item gets back
         * the row it was given.
         */
        private View wrapRow(View row, CardRowItem item){

            if (item.isListItem()){
                row = item.getView();
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleCheckBox(v);
                    }
                });
            }
            return row;
        }

        /**
         * A row click finds the row's checkbox and asks for its opposite state through
         * notifyChecked, so it obeys the same dataStale rule as a direct tap.
         */
        private void toggleCheckBox(View v) {
            CompoundButton checkBox = getCheckBoxInstance((ViewGroup) v, true);
            if (checkBox != null) {
                notifyChecked(AccountManagePreloadActivity.this, checkBox, !checkBox.isChecked());
            }
        }

        public CardListAdapter2(Context context, List<ListItem> items) {
            this.context = context;
            this.items = items;
        }
	 
        /**
         * A null item list counts as empty.
         */
        @Override
        public int getCount() {
            try{
                return items.size();
            }catch(NullPointerException npe){
                return 0;
            }
        }
	 
        /**
         * Items and ids are not exposed by position; rows are built only in getView.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }
	 
        @Override
        public long getItemId(int position) {
            return 0;
        }
	 
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListItem item = items.get(position);
            // Null items and header items return convertView unchanged, without making a row.
            if (item == null || item.isHeader()){
                return convertView;
            }    
            return wrapRow(convertView, (CardRowItem)item);
        }
    }
}
