package com.beltera.mcs.views.travelplan;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.CardSupportedConfig;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.travelplan.workflow.TravelPlanHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class TravelPlanActivity extends BaseActivity implements WorkFlowUpdateListener, View.OnClickListener
{

    boolean isEditing = false;
    boolean hasRestrictedSharedCardUser = false;
    private LoaderManager dataLoader;
    ArrayList<OndotSubscriberTravelPlan> travelPlans = new ArrayList<OndotSubscriberTravelPlan>();
    ArrayList<com.beltera.mcs.views.travelplan.SharedCardUser> sharedCardUsers = new ArrayList<SharedCardUser>();
    private boolean isDecoupled = false;
    private boolean allowCardFlow = false;
    private boolean isAddLocked = false;
    private int countryId = -1;

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor)
    {
        super.onLoadFinished(loader, cursor);
        OndotSubscriberTravelPlan travelPlan;

        if(cursor != null && !cursor.isClosed())
       {

         this.isAddLocked = true;

            switch (loader.getId())
            {
                case 0:

                    while(cursor.moveToNext())
                     {
                        int seed = StringSlicer.substring();
                        String sharedCardUserID = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(83,
                                seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 5))));
                        seed = StringSlicer.substring();
                        String sharedCardNumber = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(6,
                                seed * 3 % seed == 0 ? "" : StringSlicer.substring(50, ""))));
                        seed = StringSlicer.substring();
                        String sharedCardUserName = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(24,
                                seed * 4 % seed != 0 ? StringSlicer.substring(7, "") : "")));

                        seed = StringSlicer.substring();
                        countryId  = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(31,
                                seed * 2 % seed != 0 ? StringSlicer.substring(121, "hhhhh") : "")));
                        seed = StringSlicer.substring();
                        int everywherePlan = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(134,
                                seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 84))));
                        seed = StringSlicer.substring();
                        int hideAchImage = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(3,
                                seed * 2 % seed == 0 ? "" : StringSlicer.substring(74, ""))));

                        seed = StringSlicer.substring();
                        int CreditCardExpired = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(735,
                                seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 112) : "")));

                        seed = StringSlicer.substring();
                        String mccGroupCodes = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(1845,
                                seed * 2 % seed == 0 ? "" : StringSlicer.substring(28, ""))));

                        if(mccGroupCodes != null)
                        {
                            ArrayList MCCGroupCodesInConfig = new ArrayList<>();
                            try
                            {
                                Map<String, Object> configDetails = OndotJSONUtils.toMap(mccGroupCodes);
                                int keySeed = StringSlicer.substring();
                                MCCGroupCodesInConfig = (ArrayList) configDetails.get(StringSlicer.substring(56,
                                        keySeed * 3 % keySeed != 0 ? StringSlicer.substring(67, "") : ""));
                                CardSupportedConfig.getSharedInstance(this).setConfig(MCCGroupCodesInConfig);
                            } catch (IOException e)
                            {
                                MCSLogger log;
                                int keyIndex;
                                if (Integer.parseInt("") != 0)
                                {
                                    log = null;
                                    keyIndex = 0;
                                }
                                else
                                {
                                    log = this.logger;
                                    keyIndex = 24 + 79;
                                }
                                int logSeed = StringSlicer.substring();
                                log.debug(StringSlicer.substring(keyIndex,
                                        logSeed * 4 % logSeed == 0 ? "" : StringSlicer.substring(67, "")), e.getMessage());
                            }
                        }


                        seed = StringSlicer.substring();
                        String rightsBitmap = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(833,
                                seed * 3 % seed != 0 ? StringSlicer.substring(69, "") : "")));
                        if (!TextUtils.isEmpty(rightsBitmap)) {
                            if (OnDotAppUtils.isRestrictedSharedCardUser(Integer.valueOf(rightsBitmap))) {
                                hasRestrictedSharedCardUser = true;
                            }
                        }
                        Resources resources = getResources();
                        int authWriteCapabilityBitmap = Integer.parseInt("") != 0 ? 1
                                : resources.getInteger(R.integer.app_supportedfeature_AuthWriteCapabilityBitmap_value);
                        int dividend;
                        int divisor;
                        if (Integer.parseInt("") != 0)
                        {
                            dividend = 256;
                            authWriteCapabilityBitmap = 1;
                            divisor = 0;
                        }
                        else
                        {
                            divisor = 73;
                            dividend = 232;
                        }
                        int keyIndex = dividend / divisor;
                        seed = StringSlicer.substring();
                        String cardindex = StringSlicer.substring(keyIndex,
                                seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 111) : "");

                        if (Integer.parseInt("") == 0)
                        {
                            allowCardFlow = isWritableCapability(hideAchImage, authWriteCapabilityBitmap, cardindex);
                        }

                        TravelPlanUtility.getSharedUSerData(this, sharedCardUserID, sharedCardUsers, isEditing);

                        seed = StringSlicer.substring();
                        String globalcardtype = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(171,
                                seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 125) : "")));
                        seed = StringSlicer.substring();
                        String globalcardproduct = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(182,
                                seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 113) : "")));

                        if (Integer.parseInt("") != 0)
                        {
                            globalcardproduct = null;
                        }
                        else
                        {
                            showCardDetails(sharedCardNumber, sharedCardUserName, globalcardtype, globalcardproduct);
                        }

                        applyCapabilityState(everywherePlan, hideAchImage, CreditCardExpired, globalcardproduct);

                    }
                break;
                case 1:
                    if (travelPlans == null) {
                        travelPlans = new ArrayList<OndotSubscriberTravelPlan>();
                    }
                    travelPlans.clear();
                    while (cursor.moveToNext()) {
                         travelPlan = new OndotSubscriberTravelPlan();
                        int seed = StringSlicer.substring();
                        travelPlan.setCardId(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(-5,
                                seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 63) : ""))));
                        seed = StringSlicer.substring();
                        travelPlan.setTravelPlanId(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(1887,
                                seed * 3 % seed == 0 ? "" : StringSlicer.substring(78, "")))));
                        seed = StringSlicer.substring();
                        travelPlan.setStatus(getDisplayLabels(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(5,
                                seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 80))))));
                        seed = StringSlicer.substring();
                        travelPlan.setStartDate(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(64,
                                seed * 4 % seed != 0 ? StringSlicer.substring(106, "") : ""))));
                        seed = StringSlicer.substring();
                        travelPlan.setEndDate(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(333,
                                seed * 5 % seed != 0 ? StringSlicer.substring(34, "") : ""))));
                        seed = StringSlicer.substring();
                        travelPlan.setContactPhonenumber(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(38,
                                seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 11)))));
                        seed = StringSlicer.substring();
                        travelPlan.setMessageCode(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(279,
                                seed * 5 % seed == 0 ? "" : StringSlicer.substring(64, "")))));

                        if(Integer.parseInt("") == 0)
                        {
                            TravelPlanHelper.fillTravelPlanDestination(this, travelPlan, isEditing);
                        }
                        travelPlans.add(travelPlan);
                    }

                    if (!this.isDecoupled)
                    {
                        Context applicationContext = getApplicationContext();
                        SystemConfig config;
                        int keyIndex;
                        if (Integer.parseInt("") != 0)
                        {
                            config = null;
                            keyIndex = 0;
                        }
                        else
                        {
                            config = SystemConfig.getSharedInstance(applicationContext);
                            keyIndex = 3 * 53;
                        }
                        int seed = StringSlicer.substring();
                        if(!config.isFeatureEnable(StringSlicer.substring(keyIndex,
                                seed * 2 % seed == 0 ? "" : StringSlicer.substring(122, ""))))
                        {
                            Collections.sort(this.travelPlans, (tp1, tp2) -> compareByCountry(tp1, tp2));
                        }
                    }

                    try
                    {
                        if(dataLoader == null)
                        {
                            dataLoader = LoaderManager.getInstance(this);
                        }
                        initLoader(new int[]{0});
                    } catch (Exception e)
                    {
                        MCSLogger log;
                        int keyIndex;
                        if (Integer.parseInt("") != 0)
                        {
                            log = null;
                            keyIndex = 0;
                        }
                        else
                        {
                            log = this.logger;
                            keyIndex = 3 * 23;
                        }
                        int logSeed = StringSlicer.substring();
                        log.debug(StringSlicer.substring(keyIndex,
                                logSeed * 5 % logSeed != 0 ? StringDecoder.regionMatches("", 4) : ""), e.getMessage());
                    }

                break;
            }
     }

    }

    private void showCardDetails(String sharedCardNumber, String sharedCardUserName, String globalcardtype, String globalcardproduct)
    {
        TextView txtCardNumber = (TextView) findViewById(R.id.txtCardNumber);
        String cardLabel = "";

        if(sharedCardNumber != null)
        {
            sharedCardNumber = sharedCardNumber.replace(" ", "");

            if(sharedCardNumber != null && sharedCardNumber.length() > 5)
            {
                sharedCardNumber = sharedCardNumber.substring(sharedCardNumber.length() - 4, sharedCardNumber.length());
            }

            txtCardNumber.setText(AssetsSingleton.getCardType(getApplicationContext(), globalcardtype, globalcardproduct) + getString(R.string.app_card_number_prefix_text) + sharedCardNumber);

            StringBuilder sb = Integer.parseInt("") != 0 ? null : new StringBuilder();
            sb.append(sharedCardUserName);
            int seed = StringDecoder.regionMatches();
            String separator = seed * 5 % seed == 0 ? "" : StringSlicer.substring(74, "");
            if (Integer.parseInt("") == 0)
            {
                separator = StringDecoder.regionMatches(separator, 4);
            }
            sb.append(separator);
            Context applicationContext = getApplicationContext();
            String cardType = Integer.parseInt("") != 0 ? null
                    : AssetsSingleton.getCardType(applicationContext, globalcardtype, globalcardproduct);
            sb.append(cardType).append(getString(R.string.app_global_placeholderEndingIn_text))
                    .append(AtmCardEndingNumber.getCommaSeparatedString(sharedCardNumber));
            cardLabel = sb.toString();
        }
        else
        {
            cardLabel = sharedCardUserName;
        }


        OnDotAppUtils.animateCardHolderName(this, sharedCardUserName, (ViewFlipper) findViewById(R.id.vfUserNames), null, true);

        View az = Integer.parseInt("") != 0 ? null : findViewById(R.id.vfData);
        az.setContentDescription(new StringBuilder()
                .append(Integer.parseInt("") == 0 ? getString(R.string.app_cardrow_content_description) : (String) null)
                .append(cardLabel).toString());

    }

    @Override
    public void onError(McsApiResponse<?> result)
    {
        onError();
    }

    @Override
    public void onError(int statusCode, String resultMessage)
    {
        onError();
    }


}
