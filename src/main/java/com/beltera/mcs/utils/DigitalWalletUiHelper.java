package com.beltera.mcs.utils;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.model.OndotCard;

   public class DigitalWalletUiHelper{

private static DigitalWalletUiHelper instance = null;

private Activity activity;

/**
 * Returns Singleton DigitalWalletUiHelper class object.
 *
 * @return Singleton DigitalWalletUiHelper object.
 */
public static synchronized DigitalWalletUiHelper getInstance(){
        	if(instance==null){
        instance=new DigitalWalletUiHelper();
        }
        	return instance;
        }

/**
 * Initialize DigitalWalletUiHelper object and assign activity context
 *
 * @param activity from which is should be initialized
 */
public void initDigitalWalletUiSection(Activity activity){
        try{
        this.activity=activity;
        }catch(final WalletUiException e){
        }
        }

/**
 * @param card    OndotCard object
 * @param isHomeScreen true if call is from home screen
 */
public boolean doShowDigitalWalletSection(OndotCard card,boolean isHomeScreen){
        boolean doShowWalletSection = false;
        try{
        if(!card.isEligibleWallet()&&!card.isPayPalEligible()&&!isCardFreeCashFeatureAvailable(isHomeScreen)){
        return doShowWalletSection;
        }
        doShowWalletSection=true;
        }catch(final WalletUiException e){
        }
        return doShowWalletSection;
        }

/**
 * @param linearLayout    LinearLayout object
 * @param isHomeScreen True if call is from home screen
 */
public void populateWalletUi(LinearLayout linearLayout,boolean isHomeScreen){
        try{
        if(isHomeScreen){
        linearLayout.setVisibility(View.GONE);
        }else{
        linearLayout.setVisibility(View.VISIBLE);
        }
        }catch(final WalletUiException e){
        }
        }

/**
 * @param card         OndotCard object
 * @param linearLayout LinearLayout object
 */
public void populatePayPalUi(OndotCard card,LinearLayout linearLayout){
        linearLayout.setVisibility(View.GONE);
        if(card.isPayPalEligible()){
        linearLayout.setVisibility(View.VISIBLE);
        }
        }

public boolean isCardFreeCashFeatureAvailable(boolean isHomeScreen){
        return !isHomeScreen&&SystemConfig.getSharedInstance(activity).isFeatureEnable(LabelStringDecoder.regionMatches("", -43))&&CardSupportedConfig.getSharedInstance(activity).isFeatureEnable(LabelStringDecoder.regionMatches("", 24));
        }

public void populateCardFreeCashUi(LinearLayout cardFreeCashOption,boolean isHomeScreen){
        cardFreeCashOption.setVisibility(View.GONE);
        if(isCardFreeCashFeatureAvailable(isHomeScreen)){
        cardFreeCashOption.setVisibility(View.VISIBLE);
        }
        }
        }
