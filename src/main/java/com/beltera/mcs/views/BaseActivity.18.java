package com.beltera.mcs.views;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.push.PushNotificationDialogButtonListener;
import com.beltera.mcs.spendinsights.view.LandingScreenActivity;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.utils.SystemConfig;

public abstract class BaseActivity extends AppCompatActivity implements y1.a_2.a_3, UserInterfaceDelegate,
        NavigationView.OnNavigationItemSelectedListener,
        DcsJourneyFlowCallBack ,
        StartActivityForResultWrapper.ActivityResultListener {
    private Intent launchIntent;
    boolean isNotificationEnabled = false;
    PushNotificationDialogButtonListener pushDialogButtonListener;
    protected Resources resources;
    boolean isLandingRedirectBlocked = false;

    // Handles a drawer menu selection; returns true when the item was consumed.
    public boolean openDrawerOption(int id)
    {
        closeDrawer();
        if(id == R.id.item_home)
        {
            if(this instanceof LandingScreenActivity)
            {
                return true;
            }
            else if((this instanceof CardDetailFragmentActivity))
            {
                CardDetailFragmentActivity cardDetailFragmentActivity=(CardDetailFragmentActivity) this;
                if(cardDetailFragmentActivity.fromLandingPageAsRedirect() && !isLandingRedirectBlocked){
                    return true;
                }

                if(SystemConfig.getSharedInstance(this).isFeatureEnable(StringDecoder.regionMatches("", -15)))
                {
                    // Don't do anything
                }
                else if(SystemConfig.getSharedInstance(this).isFeatureEnable(StringDecoder.regionMatches("", 43)))
                {
                    return true;
                }
            }
            startActivity( OnDotAppUtils.getLandingPageIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
        else if (id == R.id.item_transactions)
        {
            if(this instanceof TransactionActivity){
                if (!isNotificationEnabled){
                    //Close the drawer
                    closeDrawer();
                    // Broadcast within this package, guarded by the app's permission
                    Intent intent = new Intent(StringDecoder.regionMatches("", 25));
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent,getPackageName()+ StringDecoder.regionMatches("", -27));
                    return true;
                }
            }
            startActivity(new Intent(this,TransactionActivity.class));
            if(this instanceof  TransactionActivity)
            {
                finish();
            }
        }
        else if (id == R.id.item_contact_us)
        {
            if(this instanceof ContactUs)
            {
                return true;
            }

            showContactUs(true);
        }
        else if (id == R.id.item_legal_and_help)
        {
            if(this instanceof AppHelpMenuActivity)
            {
                return true;
            }
            else if(this instanceof WebViewActivity)
            {
                finish();
                return true;
            }
            startActivity(new Intent(this,AppHelpMenuActivity.class));
        }
        else if (id == R.id.item_manage_portfolio)
        {
            if(this instanceof AccountManagement)
            {
                return true;
            }
            startActivity( new Intent(this,AccountManagement.class));
        }
        else if (id == R.id.item_settings)
        {
            if(this instanceof AppSettingsActivity)
            {
                return true;
            }
            
            startActivity(new Intent(this,AppSettingsActivity.class));
        }
        else if (id == R.id.item_parentAppName_value)
        {
            String parentAppPackageName = getString(R.string.app_parentAppPackageName_value);
            if (isAppInstalled(parentAppPackageName))
            {
                String url="";
                boolean isUniveralLinkEnabled = resources.getBoolean(R.bool.isUniversalLinkEnabledForParentApp) ;
                String universalLink = resources.getString(R.string.app_parentApp_universal_link);
                if(isUniveralLinkEnabled&& !TextUtils.isEmpty(universalLink))
                {
                    // Build the parent app link
                    StringBuilder stringBuilder=new StringBuilder();
                    
                    stringBuilder.append(universalLink);
                    stringBuilder.append(StringDecoder.regionMatches("", 54));
                    stringBuilder.append(MCSUserModel.getSharedInstance(this).getPageRef());
                    stringBuilder.append(StringDecoder.regionMatches("", 200));
                    stringBuilder.append(PushNavHander.getSharedInstance(getApplicationContext()).isLogoutWhileNavigating());
                    if (getResources().getBoolean(R.bool.app_auto_redirect_companion_enabled))
                    {
                        stringBuilder.append("");
                        stringBuilder.append(StringDecoder.regionMatches("", 6));
                        stringBuilder.append(StringDecoder.regionMatches("", 2255));
                        stringBuilder.append(StringDecoder.regionMatches("", 171));
                        stringBuilder.append("");
                        stringBuilder.append(OnDotAppUtils.getCCPageReferenceId(this));
                        if (getString(R.string.app_targetPage_parameter_value).length() > 0)
                        {
                            stringBuilder.append("");
                            stringBuilder.append(StringDecoder.regionMatches("", 2379));
                            stringBuilder.append("");
                            stringBuilder.append(this.getString(R.string.app_targetPage_parameter_value));
                        }
                    }
                    else
                    {
                        stringBuilder.append(StringDecoder.regionMatches("", 4));
                        stringBuilder.append(OnDotAppUtils.getCCPageReferenceId(this));
                    }

                    url=stringBuilder.toString();
                    
                    launchIntent=new Intent(StringDecoder.regionMatches("", 53), Uri.parse(url));
                    if(launchIntent.resolveActivity(getPackageManager())==null)
                    {
                        launchIntent = getPackageManager().getLaunchIntentForPackage(parentAppPackageName);
                    }
                }
                else
                {
                    launchIntent = getPackageManager().getLaunchIntentForPackage(parentAppPackageName);
                }

                if (getResources().getBoolean(R.bool.app_auto_redirect_companion_enabled))
                {
                    launchIntent.putExtra(StringDecoder.regionMatches("", 275),"");
                    launchIntent.putExtra(StringDecoder.regionMatches("", 2501),OnDotAppUtils.getCCPageReferenceId(this));
                    if (getString(R.string.app_targetPage_parameter_value).length() > 0)
                    {
                        launchIntent.putExtra(StringDecoder.regionMatches("", 5), this.getString(R.string.app_targetPage_parameter_value));
                    }
                }
                else
                {
                    launchIntent.putExtra(StringDecoder.regionMatches("", -40),OnDotAppUtils.getCCPageReferenceId(this));
                }
                
                launchIntent.putExtra(StringDecoder.regionMatches("", 13),MCSUserModel.getSharedInstance(this).getPageRef());
                launchIntent.putExtra(StringDecoder.regionMatches("", 19),PushNavHander.getSharedInstance(getApplicationContext()).isLogoutWhileNavigating());

                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(launchIntent);
                pringLogForParam(launchIntent);
            }
            else
            {
                DialogButtonListener buttonListener = new DialogButtonListener(this);
                String title = getString(R.string.app_appName_value);

                String message = getString(R.string.message_install_from_google_play);
                Object[] messageArguments = new Object[1];
                messageArguments[0] = getString(R.string.app_parentAppName_value);

                message = String.format(message, messageArguments);

                OnDotDialogUtils.showBlockingMessage(this, buttonListener, title, message, getString(R.string.install), null, null);
            }
        }
        else if (id == R.id.item_logout)
        {
            this.handleLogout(true,false,null,null);
        }
        else if (id == R.id.item_deposit_check)
        {
            if(this instanceof DepositCheckRecentList)
            {
                return true;
            }
            startActivity( new Intent(this,DepositCheckRecentList.class));
        }
        else if (id == R.id.item_get_new_card)
        {
            // Start the journey
            startDcsJourney();
        }
        return id != -1;
    }

}
