package com.beltera.mcs.views;

import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.LocationServiceHelpClickListener;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.model.OnboardingCards;
import com.beltera.mcs.model.OnboardingControl;
import com.beltera.mcs.model.OnboardingSettingItem;
import com.beltera.mcs.sdk.internal.utils.AOWUtility;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;

public class OnboardingSetupScreeen extends BaseActivity implements View.OnClickListener
{
    private ViewPager viewPager;
    private SettingsPagerAdapter pagerAdapter;
    private Button nextButton;
    private int currentSettingIndex  = 0;
    private int currentCardIndex     = 0;
    private int authEnabledBitmap;
    private int alertEnabledBitmap;
    private String cardTypeName;
    private int primaryCapability;
    private int helpShowCount = 0;

    protected ArrayList<OnboardingCards> mCardList = new ArrayList<OnboardingCards>();
    protected ArrayList<OnboardingSettingItem> aowSettingItem = new ArrayList<>();

    boolean allStepsComplete = false;
    private boolean landingRequested = false;
    private boolean cardListLocked = false;
    boolean hasExtraSetting = false;
    private Integer deviceCount = 0;
    private boolean awaitingResult;
    private int currentDevice = 0;

    private LocationServiceHelpClickListener callNotNowListener;
    private MyLocationToggleListener locationToggleListener;
    ViewPager.OnPageChangeListener pageChangeListener;
    DialogClickListener dialogClickListener;

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data)
    {
        super.onLoadFinished(loader, data);
        if(data != null)
        {
            if (! cardListLocked && loader.getId() == 0)
            {
                if (mCardList == null)
                {
                    mCardList = new ArrayList<>();
                }
                mCardList.clear();
                while (data.moveToNext())
                {
                    int seed = StringSlicer.substring();
                    String cardRefId = data.getString(data.getColumnIndex(StringSlicer.substring(-57, seed * 2 % seed == 0 ? "" : StringSlicer.substring(42, ""))));
                    int seed2 = StringSlicer.substring();
                    String cardNumber = data.getString(data.getColumnIndex(StringSlicer.substring(105, seed2 * 3 % seed2 != 0 ? StringSlicer.substring(117, "") : "")));
                    int seed3 = StringSlicer.substring();
                    String cardImage = data.getString(data.getColumnIndex(StringSlicer.substring(-46, seed3 * 5 % seed3 == 0 ? "" : StringSlicer.substring(36, ""))));
                    int seed4 = StringSlicer.substring();
                    int authEnabled = data.getInt(data.getColumnIndex(StringSlicer.substring(-24, seed4 * 2 % seed4 != 0 ? StringSlicer.substring(111, "") : "")));
                    int seed5 = StringSlicer.substring();
                    int alertEnabled = data.getInt(data.getColumnIndex(StringSlicer.substring(5, seed5 * 2 % seed5 != 0 ? StringDecoder.regionMatches("", 115) : "")));
                    int seed6 = StringSlicer.substring();
                    String followMeValue = data.getString(data.getColumnIndex(StringSlicer.substring(138, seed6 * 3 % seed6 == 0 ? "" : StringSlicer.substring(37, ""))));
                    boolean isFollowMeEnabled;
                    if (followMeValue != null)
                    {
                        int seed7 = StringSlicer.substring();
                        isFollowMeEnabled = followMeValue.equalsIgnoreCase(StringSlicer.substring(4, seed7 * 5 % seed7 == 0 ? "" : StringSlicer.substring(38, "")));
                    }
                    else
                    {
                        isFollowMeEnabled = false;
                    }
                    int seed8 = StringSlicer.substring();
                    int authReadCapability = data.getInt(data.getColumnIndex(StringSlicer.substring(-32, seed8 * 4 % seed8 != 0 ? StringDecoder.regionMatches("", 1) : "")));
                    int seed9 = StringSlicer.substring();
                    int authWriteCapability = data.getInt(data.getColumnIndex(StringSlicer.substring(126, seed9 * 2 % seed9 != 0 ? StringDecoder.regionMatches("", 21) : "")));
                    int seed10 = StringSlicer.substring();
                    int alertReadCapability = data.getInt(data.getColumnIndex(StringSlicer.substring(-48, seed10 * 2 % seed10 != 0 ? StringSlicer.substring(40, "") : "")));
                    int seed11 = StringSlicer.substring();
                    int alertWriteCapability = data.getInt(data.getColumnIndex(StringSlicer.substring(4, seed11 * 3 % seed11 != 0 ? StringDecoder.regionMatches("", 81) : "")));
                    int seed12 = StringSlicer.substring();
                    int primaryBitmap = data.getInt(data.getColumnIndex(StringSlicer.substring(58, seed12 * 3 % seed12 != 0 ? StringDecoder.regionMatches("", 24) : "")));

                    // The parsed guard values decide whether the card is built at all
                    OnboardingCards cardItem = Integer.parseInt("") != 0 ? null : new OnboardingCards();
                    cardItem.setCardRefId(cardRefId);
                    cardItem.setCardNumber(cardNumber);
                    cardItem.setAuthEnabledBitmap(authEnabled);
                    cardItem.setAlertEnabledBitmap(alertEnabled);
                    cardItem.setFollowMeEnabled(isFollowMeEnabled);
                    if (Integer.parseInt("") == 0)
                    {
                        cardItem.setAuthReadCapabilityBitmap(authReadCapability);
                    }
                    cardItem.setAuthWriteCapabilityBitmap(authWriteCapability);
                    int seed13 = StringSlicer.substring();
                    cardItem.setAuthTransactionTypeBitmap(data.getInt(data.getColumnIndex(StringSlicer.substring(4, seed13 * 3 % seed13 == 0 ? "" : StringDecoder.regionMatches("", 31)))));
                    cardItem.setPrimaryBitmap(primaryBitmap);
                    int seed14 = StringSlicer.substring();
                    cardItem.setCardType(data.getString(data.getColumnIndex(StringSlicer.substring(645, seed14 * 3 % seed14 == 0 ? "" : StringSlicer.substring(42, "")))));
                    if (Integer.parseInt("") == 0)
                    {
                        cardItem.setAlertReadCapabilityBitmap(alertReadCapability);
                    }
                    cardItem.setAlertWriteCapabilityBitmap(alertWriteCapability);
                    if (TextUtils.isEmpty(cardImage))
                    {
                        cardImage = "";
                    }
                    cardItem.setCardImage(cardImage);
                    mCardList.add(cardItem);
                }
                showCardsAfterLoad();
            }
        }
    }

    public static boolean setAwaitingResult(OnboardingSetupScreeen screen, boolean awaitingResult)
    {
        try
        {
            screen.awaitingResult = awaitingResult;
            return awaitingResult;
        }
        catch (OnboardingSetupScreeen$Exception e)
        {
            return false;
        }
    }

    public static Integer setDeviceCount(OnboardingSetupScreeen screen, Integer deviceCount)
    {
        try
        {
            screen.deviceCount = deviceCount;
            return deviceCount;
        }
        catch (OnboardingSetupScreeen$Exception e)
        {
            return null;
        }
    }

    private void showCardsAfterLoad()
    {
        try
        {
            dismissLoadingDialog();
            if (!hasShownDeviceSetting())
            {

                markCredentialsSaved();
                refreshPage(currentCardIndex);
            }
            else
            {
                navigateToLandingPage();
            }
        }
        catch (OnboardingSetupScreeen$Exception e)
        {

        }
    }
    private void handleSubscriberLocation()
    {
        if (hasShownDeviceSetting() || landingRequested)
        {
            navigateToLandingPage();
        }
        else if (isSubscriberLocationPageToBeShown())
        {
            refreshPage(-1);
        }
        else
        {
            navigateToLandingPage();
        }
    }
    private void showNextCard()
    {
        try
        {
            if (mCardList.isEmpty() || mCardList.size() - 1 == currentCardIndex)
            {
                navigateToLandingPage();
            }
            else
            {
                if (mCardList.size() - 1 > currentCardIndex)
                {
                    currentCardIndex++;
                }
                refreshPage(currentCardIndex);
            }
        }
        catch (OnboardingSetupScreeen$Exception e)
        {

        }
    }
    private void advanceIfReady(boolean ready)
    {
        if (ready)
        {
            advanceToNextStep(true);
        }
    }

    private void advanceUnlessSkipped(boolean skipped)
    {
        if (!skipped)
        {
            advanceToNextStep(true);
        }
    }

    private void disableStepAndAdvance(int step, boolean isHilSetting)
    {
        try
        {
            disableControlsForStep(step);
            advanceToNextStep(true);
        }
        catch (OnboardingSetupScreeen$Exception e)
        {

        }
    }
    private void disableControlsForStep(int step)
    {
        for (OnboardingSettingItem item : aowSettingItem)
        {
            if (item.getCurrentStep() == step)
            {
                OnboardingControl control = (OnboardingControl) item.getControls().get(0);
                control.setEnabled(false);
            }
            if (item.getCurrentStep() == 2)
            {
                hasExtraSetting = true;
            }
        }
        pagerAdapter.notifyDataSetChanged();
    }
    private void advanceToNextStep(boolean shouldAdvance)
    {
        if (currentSettingIndex == aowSettingItem.size() - 1)
        {
            if (currentCardIndex == 0)
            {
                if ((Integer.parseInt("") == 0 ? aowSettingItem.get(currentSettingIndex) : null).getCurrentStep() == 2)
                {
                    if (shouldAdvance || !isStep2ControlEnabled() || !shouldPromptForLocation())
                    {
                        finishSettingsSetup();
                    }
                    else
                    {
                        handleStep(2);
                    }
                }
                else if (aowSettingItem.get(currentSettingIndex).getCurrentStep() == 0)
                {
                    if (shouldAdvance || !isStep0ControlEnabled() || !shouldPromptForLocation())
                    {
                        finishSettingsSetup();
                    }
                    else
                    {
                        handleStep(0);
                    }
                }
                else if (isStep2ControlEnabled() || isStep3ControlEnabled())
                {
                    if (isStep3ControlEnabled())
                    {
                        finishSettingsSetup();
                    }
                    else
                    {
                        showNextCard();
                    }
                }
                else if (hasExtraSetting) {
                    finishSettingsSetup();
                }
                else
                {
                    showNextCard();
                }
            }
            else if (! allStepsComplete)
            {
                finishSettingsSetup();
            }
            else
            {
                finishCardSetup();
            }
        }
        else
        {
            if ((Integer.parseInt("") != 0 ? null : aowSettingItem.get(currentSettingIndex)).getCurrentStep() == 2)
            {
                if (shouldAdvance || !shouldPromptForLocation() || !isStep2ControlEnabled())
                {
                    viewPager.arrowScroll(View.FOCUS_RIGHT);
                }
                else
                {
                    handleStep((Integer.parseInt("") == 0 ? aowSettingItem : null).get(currentSettingIndex).getCurrentStep());
                }
            }
            else if (aowSettingItem.get(currentSettingIndex).getCurrentStep() == 0)
            {
                if (!shouldAdvance && shouldPromptForLocation() && isStep0ControlEnabled())
                {
                    handleStep((Integer.parseInt("") == 0 ? aowSettingItem : null).get(currentSettingIndex).getCurrentStep());
                }
                else
                {
                    viewPager.arrowScroll(View.FOCUS_RIGHT);
                }
            }
            else
            {
                viewPager.arrowScroll(View.FOCUS_RIGHT);
            }
        }
    }

    private boolean hasShownDeviceSetting()
    {
        return AOWUtility.isDeviceSettingAlreadyShown(this);
    }

    private void handleStep(int step)
    {
        if (helpShowCount < 1)
        {
            if(! isLocationPermissionGranted())
            {
                if (deviceCount == 0)
                {
                    requestLocationPermission();
                }
                else if (deviceCount == 2)
                {
                    showLocationPermissionHelp();
                }
                else
                {
                    advanceToNextStep(true);
                }
            }
            else
            {
                if (currentDevice == 0)
                {
                    if (Integer.parseInt("") == 0)
                    {
                        showAlertToEnableGPS(this);
                    }

                    currentDevice++;
                }
                else if (currentDevice == 1)
                {
                    showGpsPrompt(step);
                }
                else
                {
                    currentDevice = 0;
                    disableStepAndAdvance(step, false);
                }
            }
        }
        else
        {
            disableControlsForStep(step);
            advanceToNextStep(true);
        }
    }

    private void addDeviceLocationItem()
    {
        if (currentCardIndex <= 0 && !landingRequested && !hasShownDeviceSetting())
        {
            OnboardingSettingItem item = new OnboardingSettingItem(2, R.drawable.aow_device_location_icon, getResources().getString(R.string.onbaording_devicelocation_pagedescription_text), getResources().getString(R.string.onbaording_devicelocation_bodydescription1_text), getResources().getString(R.string.onbaording_devicelocation_bodydescription2_text));
            int controlId = -1;
            if (Integer.parseInt("") != 0)
            {
                controlId = 1;
                item = null;
            }
            OnboardingControl control = new OnboardingControl(controlId, getResources().getString(R.string.onbaording_devicelocation_control_swtich_title_text), null, true);
            if (Integer.parseInt("") == 0)
            {
                item.addControls(control);
            }
            aowSettingItem.add(item);
            View button = Integer.parseInt("") != 0 ? null : nextButton;
            button.setEnabled(true);
            nextButton.setClickable(true);
            saveOnboardingCompletedFlag();
        }
    }

    public OnboardingSetupScreeen()
    {
        callNotNowListener = this::advanceIfReady;

        locationToggleListener = this::advanceUnlessSkipped;

        pageChangeListener = new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1) { }

            @Override
            public void onPageSelected(int i)
            {
                if (Integer.parseInt("") == 0)
                {
                    setCurrentDevice(OnboardingSetupScreeen.this, 0);
                }
                if (Integer.parseInt("") == 0)
                {
                    setDeviceCount(OnboardingSetupScreeen.this, Integer.valueOf(0));
                }
                setCurrentSettingIndex(OnboardingSetupScreeen.this, i);
            }

            @Override
            public void onPageScrollStateChanged(int i) { }
        };

        dialogClickListener = new DialogButtonListener(this);
    }

    private boolean isStep0ControlEnabled()
    {
        boolean lastCtlEnabled = false;
        for (OnboardingSettingItem item : aowSettingItem)
        {
            if (item.getCurrentStep() == 0)
            {
                OnboardingControl control = (OnboardingControl) item.getControls().get(0);
                if (control.isEnabled())
                {
                    lastCtlEnabled = true;
                }
            }
        }
        return lastCtlEnabled;
    }

    private boolean isStep2ControlEnabled()
    {
        boolean ctlEnabled = false;
        for (OnboardingSettingItem item : aowSettingItem)
        {
            if (item.getCurrentStep() == 2)
            {
                OnboardingControl control = (OnboardingControl) item.getControls().get(0);
                if (control.isEnabled())
                {
                    ctlEnabled = true;
                }
            }
        }
        return ctlEnabled;
    }

    private boolean isStep3ControlEnabled()
    {
        boolean isOptOutEnable = false;
        for (OnboardingSettingItem item : aowSettingItem)
        {
            if (item.getCurrentStep() == 3)
            {
                OnboardingControl control = (OnboardingControl) item.getControls().get(0);
                if (control.isEnabled())
                {
                    isOptOutEnable = true;
                }
            }
        }
        return isOptOutEnable;
    }

    private void openLandingPage(LandingPageDecider.NextPage nextPage, boolean isFromOnBoarding)
    {
        try
        {
            dismissLoadingDialog();
            Intent landingPageIntent = OnDotAppUtils.getLandingPageIntent(this);
            int seed = StringSlicer.substring();
            landingPageIntent.putExtra(StringSlicer.substring(405, seed * 5 % seed != 0 ? StringSlicer.substring(109, "") : ""), true);
            int seed2 = StringSlicer.substring();
            landingPageIntent.putExtra(StringSlicer.substring(88, seed2 * 2 % seed2 != 0 ? StringSlicer.substring(61, "") : ""), true);
            int seed3 = StringSlicer.substring();
            landingPageIntent.putExtra(StringSlicer.substring(6, seed3 * 5 % seed3 == 0 ? "" : StringSlicer.substring(54, "")), nextPage == LandingPageDecider.NextPage.UNMANAGED_INFO);
            if (Integer.parseInt("") == 0)
            {
                landingPageIntent.addFlags(67108864);
            }
            startActivity(landingPageIntent);
            finish();
        }
        catch (OnboardingSetupScreeen$Exception e)
        {
        }
    }
}
