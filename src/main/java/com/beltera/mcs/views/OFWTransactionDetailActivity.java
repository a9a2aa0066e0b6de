/*
 * Loads transactions from a content provider through a CursorLoader, shows one per page in a
 * ViewPager with a page indicator, and lets the user mark the shown transaction as fraud or valid.
 * onCreate starts loader 0; onCreateLoader picks the URI from intent extras, and onLoadFinished
 * hands the cursor to updateData, which refills the list, swaps in a new pager adapter and posts
 * selectCurrentTransaction. Either button launches OFWTransDisputeDialogActivity with request code
 * 1001. Its result is forwarded by updateTransactionState to the controller, whose response
 * arrives in onData, where a status of 0 with a matching operation id deletes the local row. The
 * shared OFWTransactoinsCurrentValue singleton carries the current transaction id, time, memo and
 * attachment flag between these steps, and updateData needs the pager views that
 * buildUserInterface assigns.
 */
package com.beltera.mcs.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.R;
import com.beltera.mcs.controller.OfwTransactionViewController;
import com.beltera.mcs.database.OFWTransactionsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.OFWTransactoinsCurrentValue;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.DetailsPageNumberIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as loader callbacks (this is passed to initLoader) and as the click listener for both
 * decision buttons.
 */
public class OFWTransactionDetailActivity extends BaseActivity implements View.OnClickListener {

    public static final String DISPUTE_TRANSACTION_TYPE = "";
    /**
     * Nineteen provider column names, filled once in the static block and passed as the projection
     * of every CursorLoader built in onCreateLoader.
     */
    static final String[] projection;

    static {
        // Every slot from 0 to 18 is assigned below, so no entry of the projection is left null.
        String[] columns=new String[19];
        int seed;
        // Each column name is produced by a StringSlicer call whose second argument is chosen by a
        // modulo test on a fresh value from StringSlicer.substring(); seed is reassigned before
        // every entry, so no test reuses an earlier value.
        seed=StringSlicer.substring();
        columns[0]=StringSlicer.substring(6,seed*4%seed!=0?StringSlicer.substring(8,""):"");
        seed=StringSlicer.substring();
        columns[1]=StringSlicer.substring(144,seed*2%seed==0?"":StringDecoder.regionMatches("",17));
        seed=StringSlicer.substring();
        columns[2]=StringSlicer.substring(-2,seed*4%seed==0?"":StringSlicer.substring(95,""));
        seed=StringSlicer.substring();
        columns[3]=StringSlicer.substring(140,seed*3%seed==0?"":StringSlicer.substring(21,""));
        seed=StringSlicer.substring();
        columns[4]=StringSlicer.substring(5,seed*5%seed!=0?StringSlicer.substring(4,""):"");
        seed=StringSlicer.substring();
        columns[5]=StringSlicer.substring(5,seed*2%seed==0?"":StringSlicer.substring(59,""));
        seed=StringSlicer.substring();
        columns[6]=StringSlicer.substring(6,seed*4%seed!=0?StringSlicer.substring(37,""):"");
        seed=StringSlicer.substring();
        columns[7]=StringSlicer.substring(3,seed*4%seed!=0?StringDecoder.regionMatches("",60):"");
        seed=StringSlicer.substring();
        columns[8]=StringSlicer.substring(29,seed*3%seed==0?"":StringSlicer.substring(9,""));
        seed=StringSlicer.substring();
        columns[9]=StringSlicer.substring(-9,seed*2%seed==0?"":StringSlicer.substring(74,""));
        seed=StringSlicer.substring();
        columns[10]=StringSlicer.substring(1947,seed*4%seed!=0?StringDecoder.regionMatches("",57):"");
        seed=StringSlicer.substring();
        columns[11]=StringSlicer.substring(-89,seed*5%seed==0?"":StringDecoder.regionMatches("",118));
        seed=StringSlicer.substring();
        columns[12]=StringSlicer.substring(6,seed*4%seed==0?"":StringSlicer.substring(55,""));
        seed=StringSlicer.substring();
        columns[13]=StringSlicer.substring(-4,seed*2%seed!=0?StringDecoder.regionMatches("",61):"");
        seed=StringSlicer.substring();
        columns[14]=StringSlicer.substring(-96,seed*3%seed!=0?StringSlicer.substring(9,""):"");
        seed=StringSlicer.substring();
        columns[15]=StringSlicer.substring(37,seed*5%seed==0?"":StringDecoder.regionMatches("",103));
        seed=StringSlicer.substring();
        columns[16]=StringSlicer.substring(13,seed*2%seed==0?"":StringDecoder.regionMatches("",77));
        seed=StringSlicer.substring();
        columns[17]=StringSlicer.substring(11,seed*4%seed==0?"":StringDecoder.regionMatches("",14));
        seed=StringSlicer.substring();
        columns[18]=StringSlicer.substring(32,seed*5%seed!=0?StringSlicer.substring(85,""):"");
        // Assigned once during class initialisation and shared by every instance of the activity.
        projection=columns;
    }

    /**
     * One list object is kept for the whole life of the activity: updateData clears and refills it
     * instead of replacing it, so every adapter built with it sees the current rows.
     */
    private ArrayList<OndotTransaction> transactions;
    /**
     * Set in buildUserInterface only when the launching intent carries a non-null extra; otherwise
     * it stays null when onData passes it to getMessageContent.
     */
    private String transactionReference;
    private ViewPager pager;
    private DetailsPageNumberIndicator pageIndicator;
    private TransactionPagerAdapter pagerAdapter;

    /**
     * Built at field initialisation with this activity and attached to the page indicator in
     * buildUserInterface.
     */
    private ViewPager.OnPageChangeListener pageChangeListener=new PageChangeListener(this);

    /**
     * Hands out the live list rather than a copy, so a caller sees whatever the latest updateData
     * refill put there.
     */
    static ArrayList<OndotTransaction> getTransactions(OFWTransactionDetailActivity activity){
        return activity.transactions;
    }

    /**
     * Compares ids as integers, so "007" matches "7"; a null or non-numeric id on either side
     * throws NumberFormatException out of this method. When nothing matches it returns 0, so the
     * pager falls back to the first page. Example: ids "12", "7", "30" with current "7" give index
     * 1.
     */
    private int findTransactionIndex(String currentTxId,ArrayList<OndotTransaction> transactionList){
        for(OndotTransaction transaction:transactionList){
            if(Integer.parseInt(transaction.getTransactionReferenceId())==Integer.parseInt(currentTxId)){
                // indexOf runs a second scan using equals, returning the position of the first
                // element equal to the match.
                return transactionList.indexOf(transaction);
            }
        }
        return 0;
    }

    /**
     * Only loader id 0 is created in onCreate, so any other id is ignored.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader,Cursor data) {
        super.onLoadFinished(loader,data);
        switch(loader.getId()){
        case 0:
            updateData(data);
        break;
        default:
        break;
        }
    }

    /**
     * Needs a non-empty list: it is only posted from updateData after that check, and the index is
     * either a match or 0, so the get calls stay in range.
     */
    private void selectCurrentTransaction(){
        OFWTransactoinsCurrentValue currentTx=OFWTransactoinsCurrentValue.getSharedInstance();
        String currentTxId=currentTx.getCurrentTransactionId();
        int index=findTransactionIndex(currentTxId,transactions);
        // Jumps without animation, then copies the selected transaction's memo and attachment flag
        // into the singleton so other screens read values for the page now shown.
        pager.setCurrentItem(index,false);
        currentTx=OFWTransactoinsCurrentValue.getSharedInstance();
        OndotTransaction txn=transactions.get(index);
        currentTx.setCurrentMemo(txn.getMemo());
        currentTx=OFWTransactoinsCurrentValue.getSharedInstance();
        currentTx.setHaveAttachment(transactions.get(index).haveAttachment());

    }
    /**
     * A null value is routed through Long.parseLong(""), which throws NumberFormatException and
     * lands in the catch, so null, empty, non-numeric and out-of-range strings all yield 0.
     * Example: "1700" gives 1700, "abc" gives 0.
     */
    private long parseLongSafe(String value){
        try{
            return (value != null) ? Long.parseLong(value) : Long.parseLong("");
        }catch (NumberFormatException e){
            return 0L;
        }
    }
    @Override public void buildUserInterface(){
        int seed;
        View view;
        // The system service name comes from a StringDecoder call; the returned service is cast to
        // LayoutInflater to inflate the main layout.
        LayoutInflater inflater=(LayoutInflater) this.getSystemService(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*3%seed!=0?StringSlicer.substring(2,""):"",1269));
        view=inflater.inflate(R.layout.layout_ofw_transaction_detail,null);// load main layout into the view
        setMainContent(view);
  /*-- get shared current-value object & launching intent --*/
        OFWTransactoinsCurrentValue currentTxId=OFWTransactoinsCurrentValue.getSharedInstance();// get shared current-value object
        Intent intent=this.getIntent();// get launching intent
        // Stores the launching intent's transaction id in the singleton; onClick, deleteLocalData
        // and selectCurrentTransaction all read it back from there rather than from the intent.
        currentTxId.setCurrentTransactionId(intent.getStringExtra(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*4%seed!=0?StringDecoder.regionMatches("",102):"",377)));
        /*-- Link UI->View mapping --*/
        pager=(ViewPager) findViewById(R.id.myViewPager);// pager viewer
        pageIndicator=(DetailsPageNumberIndicator) findViewById(R.id.page_indicator);// pager indicator
        Button button=(Button) findViewById(R.id.button_fraud); // fraud report button
        // The same listener serves both buttons; onClick tells them apart by view id.
        button.setOnClickListener(this);
        button=(Button) findViewById(R.id.button_valid);// valid transaction button
        button.setOnClickListener(this);

  /*-- transactions list --*/
        transactions=new ArrayList<OndotTransaction>();
        // Gives the pager an adapter over the still-empty list before any load result arrives;
        // updateData later replaces it with an adapter over the refilled list.
        pagerAdapter=new TransactionPagerAdapter(this,transactions);
        pager.setAdapter(pagerAdapter);
        pageIndicator.setViewPager(pager);
        pageIndicator.notifyDataSetChanged();
  /*-- pagerIndicator listener --*/
  pageIndicator.setOnPageChangeListener(pageChangeListener);
        setTitleBar(true,true,false,getString(R.string.ofw_txn_title));
  /*-- check intent data passed from previous activity --*/
        intent=getIntent();
        // Requires both that the extra exists and that its string value is non-null; each key is
        // computed by its own StringDecoder call.
        if(intent.hasExtra(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*5%seed!=0?StringSlicer.substring(105,""):"",5)) && getIntent().getStringExtra(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*2%seed!=0?StringDecoder.regionMatches("",120):"",5)) != null){
            String idString=getIntent().getStringExtra(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*3%seed!=0?StringSlicer.substring(53,""):"",3));
            transactionReference=idString;
        }
    }
    /**
     * Removes provider rows matching the current transaction id and the subscriber credentials;
     * onData calls it after a successful response for one particular operation id.
     */
    public void deleteLocalData(){
  /*-- delete local records, with the current transaction id & subscriber credentials as selection arguments --*/
        int seed;
        Uri inserturi=OFWTransactionsProvider.CONTENT_URI;
        String selectionClause=StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*2%seed==0?"":StringDecoder.regionMatches("",48),105);
        // The two slots fill the placeholders of the selection clause in order, each value wrapped
        // by OnDotAppUtils.getSingleQuotedString before use.
        String[] selectionArgs={null,null};
        OFWTransactoinsCurrentValue currentTx=OFWTransactoinsCurrentValue.getSharedInstance();
        selectionArgs[0]=OnDotAppUtils.getSingleQuotedString(currentTx.getCurrentTransactionId());
        MCSUserModel mcsModel=MCSUserModel.getSharedInstance((Context) this);
        selectionArgs[1]=OnDotAppUtils.getSingleQuotedString(mcsModel.getUniqueSubscriberCredentials());
        // How many rows are removed depends on the selection clause and the provider.
        getContentResolver().delete(inserturi,selectionClause,selectionArgs);
    }
    /**
     * Returns the same drawable id for every transaction; instantiateItem uses it as the
     * alert-type background whenever a status is present.
     */
    public Integer getAlertIcons(){
        try{
            int iconId=R.drawable.findus_overlay_close;
            return iconId;
        }catch (OFWTransactionDetailActivity$NullPointerException e){
            return null;
        }
    }

    /**
     * The id is parsed to a long before the view is checked, so a null or non-numeric current id
     * throws NumberFormatException whichever view was clicked.
     */
    @Override public void onClick(View v){
        int seed;
        OFWTransactoinsCurrentValue currentTx=OFWTransactoinsCurrentValue.getSharedInstance();
        String currentTxId=currentTx.getCurrentTransactionId();
        long currentTxIdLong=Long.parseLong(currentTxId);
        currentTx=OFWTransactoinsCurrentValue.getSharedInstance();
        long currentTxTime=currentTx.getCurrentTransactionTime();

        // Both branches open the same dialog and differ only in the flag value, 1 for fraud and 2
        // for valid; any other view launches nothing.
        if(v.getId() == R.id.button_fraud){
            Intent reportFraud=new Intent(this,OFWTransDisputeDialogActivity.class);// initialize dialog Activity
            reportFraud.putExtra(StringSlicer.substring(2109,(seed=StringSlicer.substring())*3%seed==0?"":StringSlicer.substring(84,"")),1);// pass flag value to dialog Activity that it's a Fraud
            reportFraud.putExtra(StringSlicer.substring(31,(seed=StringSlicer.substring())*3%seed!=0?StringSlicer.substring(99,""):""),currentTxIdLong);// pass current TxID to dialog Activity
            reportFraud.putExtra(StringSlicer.substring(2183,(seed=StringSlicer.substring())*5%seed==0?"":StringDecoder.regionMatches("",26)),currentTxTime);// pass current TxTime to dialog Activity
            // Request code 1001 is the value onReceiveActivityResult checks before reading the
            // dialog's result extras.
            getStartActivityForResultWrapper().launch(reportFraud,1001,this);
        }else if(v.getId() == R.id.button_valid){
            Intent reportFraud=new Intent(this,OFWTransDisputeDialogActivity.class);// initialize dialog Activity
            reportFraud.putExtra(StringSlicer.substring(-24,(seed=StringSlicer.substring())*3%seed!=0?StringDecoder.regionMatches("",112):""),2);// pass flag value to dialog Activity that it's valid
            reportFraud.putExtra(StringSlicer.substring(5,(seed=StringSlicer.substring())*2%seed!=0?StringSlicer.substring(28,""):""),currentTxIdLong);// pass current TxID to dialog Activity
            reportFraud.putExtra(StringSlicer.substring(1075,(seed=StringSlicer.substring())*2%seed==0?"":StringSlicer.substring(95,"")),currentTxTime);// pass current TxTime to dialog Activity
            getStartActivityForResultWrapper().launch(reportFraud,1001,this);
        }
    }
    @Override public void onCreate(Bundle savedInstanceState){
        try{
            super.onCreate(savedInstanceState);
    // Registers this activity as the callbacks for loader 0, which drives onCreateLoader and then
    // onLoadFinished.
    LoaderManager.getInstance(this).initLoader(0,null,this);
        }catch (OFWTransactionDetailActivity$NullPointerException e){
        }
    }
    /**
     * Only id 0 gets a loader; any other id returns null.
     */
    @Override public Loader<Cursor> onCreateLoader(int id,Bundle args){
        int seed;
        switch(id){
        case 0:
      /*-- read launching intent extras --*/
   Intent intent=getIntent();
            String selectAccountNo=intent.getStringExtra(StringSlicer.substring(-22,(seed=StringSlicer.substring())*2%seed==0?"":StringSlicer.substring(114,"")));
            intent=getIntent();
            String selectTransId=intent.getStringExtra(StringSlicer.substring(40,(seed=StringSlicer.substring())*4%seed==0?"":StringDecoder.regionMatches("",18)));
            Uri transactionsUri;
            // With both extras present the plain provider URI is queried; otherwise the account
            // number is appended to the URI string. Example: account "123" with no transaction id
            // gives the CONTENT_URI text followed by "123". If the account number is null,
            // StringBuilder appends the text "null".
            if(selectAccountNo != null && selectTransId != null){
                transactionsUri=OFWTransactionsProvider.CONTENT_URI;
            }else{
                StringBuilder builder=new StringBuilder();
                builder.append(OFWTransactionsProvider.CONTENT_URI);
                builder.append("");
                builder.append(selectAccountNo);
                transactionsUri=Uri.parse(builder.toString());
            }
    // The sort order string comes from a StringSlicer call; no selection or selection arguments
    // are passed.
    return new CursorLoader(this,transactionsUri,projection,null,null,StringSlicer.substring(-8,(seed=StringSlicer.substring())*2%seed!=0?StringDecoder.regionMatches("",57):""));
    }
        return null;
    }
    /**
     * Exits early for a null map, a null response map, or when isValidSession returns true for the
     * operation id. Status 2 shows the message with false, 1 does nothing, and 0 shows it with
     * true; any other status is ignored.
     */
    @Override public void onData(Map<String,Object> map) {
        if(map == null){
            return;
        }
        Map<String,Object> responseMap=getResponseData(map);// get response values Map object
        if(responseMap == null){
            return;// return if no data
        }
        String opID=getOpId(map);// get Operation ID from extra map value
        if(isValidSession(opID)){
            return;
        }// check valid session or not
        String msg;
        int statusCode;
        // transactionReference may be null here when the launching intent lacked that extra.
        msg=getMessageContent(responseMap,transactionReference);// get Message String from response data
        statusCode=getStatusCode(responseMap);// extract status code value from response data
  /*-- check status code --*/
  if(statusCode==2){
   if(msg.length() > 0){
            showToast(msg,false);
        }
        }else if(statusCode==1){
   /*-- no action --*/
     }else if(statusCode==0){
   /*-- show success MSG --*/ if(msg.length() > 0){
            showToast(msg,true);
        }
   int seed;
   /*-- delete local data --*/ if(opID.equalsIgnoreCase(StringSlicer.substring(-85,(seed=StringSlicer.substring())*2%seed!=0?StringDecoder.regionMatches("",36):""))){
            // Only the operation id that equals the computed string triggers the local delete;
            // other successful operations just show their message.
            deleteLocalData();
        }
    }
    }
    /**
     * Nothing to release: updateData copies every row into OndotTransaction objects and keeps no
     * reference to the cursor.
     */
    @Override public void onLoaderReset(Loader<Cursor> loader){
    }


    @Override
    public void onReceiveActivityResult(int requestCode,int resultCode,Intent intent){
        super.onReceiveActivityResult(requestCode,resultCode,intent);
        final int fraudReportCode=1001;
        // Only the dispute dialog's request code with RESULT_OK is handled; cancelled dialogs
        // leave the transaction unchanged.
        if(requestCode == fraudReportCode && resultCode == Activity.RESULT_OK){
            int seed;
            // Missing int extras default to -1 and the missing date defaults to Long.MIN_VALUE,
            // and those defaults are sent on unchanged.
            int reasonCode=intent.getIntExtra(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*2%seed!=0?StringDecoder.regionMatches("",107):"",-42),-1);
            String description=intent.getStringExtra(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*3%seed!=0?StringDecoder.regionMatches("",77):"",5));
            int reasonCodeFRAUD=intent.getIntExtra(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*3%seed!=0?StringDecoder.regionMatches("",13):"",63),-1);
            long transactionDate=intent.getLongExtra(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*2%seed==0?"":StringSlicer.substring(46,""),42),Long.MIN_VALUE);
            // reasonCodeFRAUD is passed in the action position of updateTransactionState.
            updateTransactionState(reasonCode,description,reasonCodeFRAUD,transactionDate);
        }
    }
    @Override public void onResume(){
        super.onResume();
        setProgressBarVisibility(8,8,0,null);
    }
    /**
     * Only creates the controller if needed; no request is sent from here.
     */
    @Override public void requestData(){
        if(controller==null){
            controller=new OfwTransactionViewController(this,this);
        }
    }
    /**
     * Sends a request with two fixed values, 0 and 49, under computed keys, creating the
     * controller first if none exists.
     */
    public void sendOfwTransactionsRequest(){
        if(controller==null){
            controller=new OfwTransactionViewController(this,this);
        }
        int seed;
        Map<String,Object> requestValue=new HashMap<String,Object>();
  /*-- set request value --*/ requestValue.put(StringSlicer.substring(180,(seed=StringSlicer.substring())*2%seed!=0?StringSlicer.substring(46,""):""),0);
        requestValue.put(StringSlicer.substring(33,(seed=StringSlicer.substring())*2%seed==0?"":StringDecoder.regionMatches("",40)),49);
        controller.requestData(StringSlicer.substring(3127,(seed=StringSlicer.substring())*5%seed!=0?StringDecoder.regionMatches("",43):""),requestValue);
    }
    /**
     * Reuses the existing list when there is one so adapters already holding it see the new rows;
     * a null cursor leaves the list empty.
     */
    public void updateData(Cursor cursor){
        if(transactions==null){
            transactions=new ArrayList<OndotTransaction>();
        }else{
            transactions.clear();
        }
        if(cursor!=null){
            int seed;
            while(cursor.moveToNext()){
            OndotTransaction transaction=new OndotTransaction();
            // Each field is read by column name through getColumnIndex, with the names computed by
            // StringDecoder calls.
            transaction.setTransactionReferenceId(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*3%seed==0?"":StringDecoder.regionMatches("",123),6))));
            transaction.settransStatus(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*5%seed==0?"":StringDecoder.regionMatches("",48),52))));
            transaction.settransAmount(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*2%seed==0?"":StringDecoder.regionMatches("",67),96))));
            transaction.setTransMerchant(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*3%seed==0?"":StringDecoder.regionMatches("",101),3))));
            transaction.settranCurrency(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*4%seed!=0?StringDecoder.regionMatches("",119):"",3))));
            transaction.setCity(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*3%seed==0?"":StringSlicer.substring(14,""),31))));
            transaction.setState(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*2%seed!=0?StringSlicer.substring(43,""):"",3))));
            transaction.setCountry(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*5%seed==0?"":StringSlicer.substring(64,""),-18))));
            transaction.setTranDescription(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*5%seed!=0?StringSlicer.substring(39,""):"",-61))));
            transaction.setCardNumberMask(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*5%seed!=0?StringSlicer.substring(55,""):"",6))));
            transaction.setAccountNumberMask(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*3%seed!=0?StringSlicer.substring(33,""):"",6))));
            // Both dates go through parseLongSafe, so a blank, null or non-numeric value becomes 0
            // instead of aborting the load.
            transaction.setTransDate(parseLongSafe(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*3%seed==0?"":StringDecoder.regionMatches("",66),39)))));
            transaction.setpostedDate(parseLongSafe(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*4%seed==0?"":StringSlicer.substring(6,""),3)))));
            // The localised yes and no strings are passed along with the column value.
            transaction.setalertGenerated(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*4%seed==0?"":StringDecoder.regionMatches("",31),20))),getString(R.string.app_global_yes_text),getString(R.string.app_global_no_text));
            transaction.settag(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*3%seed!=0?StringSlicer.substring(100,""):"",127))));
            transaction.setMemo(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*4%seed!=0?StringSlicer.substring(30,""):"",93))));
            transaction.setHaveAttachment(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*2%seed!=0?StringDecoder.regionMatches("",10):"",5))));
            transaction.setTransactionGroupId(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*3%seed==0?"":StringSlicer.substring(124,""),-86))));
            transactions.add(transaction);
            }
            if(!transactions.isEmpty()){
                // A fresh adapter is set so the pager rebuilds every page for the new rows; an
                // empty result keeps the previous adapter.
                TransactionPagerAdapter adapter=new TransactionPagerAdapter(this,transactions);
                pagerAdapter=adapter;
                pager.setAdapter(pagerAdapter);
                pageIndicator.notifyDataSetChanged();
        /*-- show the page indicator when there is at most one transaction --*/ if(transactions.size() <= 1){
                pageIndicator.setVisibility(View.VISIBLE);
                }
                // Posting to the main looper runs selectCurrentTransaction in a later message,
                // after this callback and the adapter swap have returned.
                final Handler mHandler=new Handler(Looper.getMainLooper());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        selectCurrentTransaction();
                    }
                });
            }
        }
    }
    /**
     * Wraps one transaction map holding action, time, description and reason in a list, puts that
     * list under a single computed key, and sends it through the controller. Example: a fraud
     * result with reason 3 sends one map carrying 3, the dialog's action code and the transaction
     * date.
     */
    public void updateTransactionState(int reason,String des,int action,long time){
        if(controller == null){
            controller=new OfwTransactionViewController(this,this);
        }
        int seed;
        Map<String,Object> requestValue=new HashMap<String,Object>();
        List<Map<String,Object>> transactionsArray=new ArrayList<Map<String,Object>>();
    /*-- Transaction #1 --*/ Map<String,Object> transaction1=new HashMap<String,Object>();
        transaction1.put(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*3%seed==0?"":StringDecoder.regionMatches("",103),21),action);
        transaction1.put(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*3%seed!=0?StringDecoder.regionMatches("",41):"",3),time);
        transaction1.put(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*5%seed!=0?StringDecoder.regionMatches("",113):"",179),des);
        transaction1.put(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*2%seed==0?"":StringDecoder.regionMatches("",113),48),reason);
        /*-- Transactions Sub --*/ transactionsArray.add(transaction1);
        requestValue.put(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*4%seed==0?"":StringDecoder.regionMatches("",119),40),transactionsArray);
        controller.requestData(StringDecoder.regionMatches((seed=StringDecoder.regionMatches())*4%seed==0?"":StringDecoder.regionMatches("",37),79),requestValue);
    }
    /**
     * Inner class so it can call getAlertIcons and the activity's application context; it keeps
     * its own reference to the list it was built with.
     */
    public class TransactionPagerAdapter extends PagerAdapter {
        Context context;
        ArrayList<OndotTransaction> transactions;
        public TransactionPagerAdapter(Context context,ArrayList<OndotTransaction> transactions) {
            super();
            this.context=context;
            this.transactions=transactions;
        }
        @Override
        public void destroyItem(ViewGroup paramViewGroup,int paramInt,Object paramObject) {
            try{
                // The key returned by instantiateItem is the page view itself, so it can be
                // removed directly.
                paramViewGroup.removeView((View) paramObject);
            }catch (OFWTransactionDetailActivity$NullPointerException e){
            }
        }
        @Override
        public int getCount() {
            try{
                // Counts the list it was given, so after updateData refills the shared list the
                // count follows it.
                return this.transactions.size();
            }catch (OFWTransactionDetailActivity$NullPointerException e){
                return 0;
            }
        }
        @Override
        public Object instantiateItem(ViewGroup paramViewGroup,int paramInt) {
            int seed;
            LayoutInflater inflater=(LayoutInflater) context.getSystemService(StringSlicer.substring(6,(seed=StringSlicer.substring())*4%seed==0?"":StringDecoder.regionMatches("",114)));
            View view=inflater.inflate(R.layout.item_transaction_summary,null);
            view.setTag(Integer.valueOf(paramInt));
            /*-- transaction details'color indicator --*/ if(transactions.get(paramInt).gettransStatus() != null){
                view.findViewById(R.id.txn_alert_type).setBackgroundResource(getAlertIcons());
            }
      /*-- set amount --*/ if(transactions.get(paramInt).gettransAmount() != null){
                TextView tx=(TextView) view.findViewById(R.id.txn_amount);
                // The amount string is parsed to a double and formatted with the transaction's
                // currency; for example "12.50" becomes 12.5 before formatting. A non-numeric
                // amount throws NumberFormatException.
                tx.setText(OnDotAppUtils.getAmount(
                        OFWTransactionDetailActivity.this.getApplicationContext(),
                        Double.parseDouble(
                            transactions.get(
                                paramInt).gettransAmount().replace(
                                "", "")),
                        transactions.get(
                                paramInt).gettranCurrency()));
            }
      /*-- set merchant name --*/ if(transactions.get(paramInt).getTransMerchant() != null){
                TextView tx=(TextView) view.findViewById(R.id.txn_place);
                tx.setText(transactions.get(paramInt).getTransMerchant());
            }
      /*-- set address -*/ if(transactions.get(paramInt).getCity() != null && transactions.get(paramInt).getState() != null && transactions.get(paramInt).getCountry() != null){
                TextView tx=(TextView) view.findViewById(R.id.txn_address);
                StringBuilder builder=new StringBuilder();
                builder.append(transactions.get(paramInt).getCity());
                builder.append(StringSlicer.substring(29,(seed=StringSlicer.substring())*5%seed!=0?StringSlicer.substring(123,""):""));
                builder.append(transactions.get(paramInt).getState());
                builder.append(StringSlicer.substring(151,(seed=StringSlicer.substring())*4%seed==0?"":StringSlicer.substring(94,"")));
                builder.append(transactions.get(paramInt).getCountry());
                tx.setText(builder.toString());
            }
      /*-- Description --*/ if(transactions.get(paramInt).getTranDescription() != null){
                TextView tx=(TextView) view.findViewById(R.id.txn_desc_header);
                tx.setText(transactions.get(paramInt).getTranDescription());
            }
      /*-- set credit card No --*/ if(transactions.get(paramInt).getCrdNoMask() != null){
                TextView crdTx=(TextView) view.findViewById(R.id.txn_card_no);
                crdTx.setText(transactions.get(paramInt).getCrdNoMask());
            }
      /*-- set accNo# --*/ if(transactions.get(paramInt).getAccountNumberMask() != null){
                TextView crdTx=(TextView) view.findViewById(R.id.txn_account_no);
                crdTx.setText(transactions.get(paramInt).getAccountNumberMask());
            }
     /*-- set transaction Date --*/ if(transactions.get(paramInt).getTransDateString() != null){
                TextView crdTx=(TextView) view.findViewById(R.id.txn_date);
                // The null check is on the date string, but the long value from getTransDate is
                // what gets formatted to a local date, with a StringSlicer-computed pattern
                // argument.
                crdTx.setText(OndotDateUtils.getLocaleDateFromUTCValue(OFWTransactionDetailActivity.this.getApplicationContext(),transactions.get(paramInt).getTransDate(),StringSlicer.substring(43,(seed=StringSlicer.substring())*5%seed!=0?StringSlicer.substring(103,""):""),true));
            }
      /*-- hide alert panels --*/ View closeAlert=view.findViewById(R.id.layout_alert_genrated);
            closeAlert.setVisibility(View.GONE);
            closeAlert=view.findViewById(R.id.tap_here);
            closeAlert.setVisibility(View.INVISIBLE);


            View alertImg=view.findViewById(R.id.mainPanel);
            alertImg.setVisibility(View.GONE);
            // Added at index 0 of the container; the view is returned so isViewFromObject can
            // match it.
            paramViewGroup.addView(view,0);
            return view;
        }
        @Override
        public boolean isViewFromObject(View paramView,Object paramObject) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key.
            return paramView == paramObject;
        }
    }

}
