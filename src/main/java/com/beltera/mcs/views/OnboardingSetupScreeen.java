package com.beltera.mcs.views;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.LocationServiceHelpClickListener;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.model.OnboardingCards;
import com.beltera.mcs.model.OnboardingSettingItem;
import com.beltera.mcs.sdk.internal.utils.AOWUtility;

import java.util.ArrayList;
import java.util.List;

public class OnboardingSetupScreeen extends BaseActivity implements
        View.OnClickListener {

    static final String[] decodedStrings;

    // Table of strings decoded once when the class is loaded
    static {
        String[] strings = new String[17];
        strings[0] = StringDecoder.regionMatches("", 3);
        strings[1] = StringDecoder.regionMatches("", 148);
        strings[2] = StringDecoder.regionMatches("", 4);
        strings[3] = StringDecoder.regionMatches("", 77);
        strings[4] = StringDecoder.regionMatches("", 7);
        strings[5] = StringDecoder.regionMatches("", 29);
        strings[6] = StringDecoder.regionMatches("", 5);
        strings[7] = StringDecoder.regionMatches("", 4);
        strings[8] = StringDecoder.regionMatches("", 106);
        strings[9] = StringDecoder.regionMatches("", 1763);
        strings[10] = StringDecoder.regionMatches("", 98);
        strings[11] = StringDecoder.regionMatches("", 6);
        strings[12] = StringDecoder.regionMatches("", -80);
        strings[13] = StringDecoder.regionMatches("", -65);
        strings[14] = StringDecoder.regionMatches("", 273);
        strings[15] = StringDecoder.regionMatches("", 437);
        strings[16] = StringDecoder.regionMatches("", 5);
        decodedStrings = strings;
    }

    public static final String EXTRA_SHOULD_REFRESH = "";

    private String accountNumber;
    private String cardNumber;

    private String cardTypeName;
    private int authReadCapability;
    private int retryCount;
    private int authEnabledBitmap;
    private int authTransactionTypeBitmap;
    private List<Object> assetsForCategory;

    private ViewPager viewPager;
    private OnboardingSetupScreeen.SettingsPagerAdapter pagerAdapter;
    private ImageView cardImageView;
    private LinearLayout buttonBar;

    private Button nextButton;
    SharedPreferences preferences;

    private boolean isReady = false;
    private boolean initialized2 = false;
    private List<Object> pendingItems;
    private boolean awaitingResult;

    private int currentSettingIndex = 0;
    private int currentCardIndex = 0;

    private int permissionRequestCode = 1021;

    private int helpShowCount = 0;
    protected ArrayList<OnboardingCards> mCardList = new ArrayList<OnboardingCards>();
    protected ArrayList<OnboardingSettingItem> aowSettingItem = new ArrayList<OnboardingSettingItem>();

    boolean allStepsComplete = false;

    private boolean landingRequested = false;

    private ArrayList<OnboardingItem> cardGroups = new ArrayList<OnboardingItem>();
    private boolean cardListLocked = false;

    boolean gpsPromptShown = false;

    boolean redirectToLanding = false;

    LocationServiceSettingHelp locationHelpDialog;
    private LocationServiceHelpClickListener callNotNowListener;
    private MyLocationToggleListener locationToggleListener;

    boolean hasExtraSetting = false;

    ViewPager.OnPageChangeListener pageChangeListener;

    private Integer deviceCount = 0;
    private int currentDevice = 0;

    DialogClickListener dialogClickListener;

    private void loadCard(int currentPage) {

        if (mCardList != null && mCardList.size() > currentPage) {
            OnboardingCards onboardingCards = mCardList.get(currentPage);

            // Reference  ID
            this.accountNumber = onboardingCards.getCardRefId();

            //Card Number
            this.cardNumber = onboardingCards.getCardNumber();

            //Card Type
            this.cardTypeName = AssetsSingleton.getCardType(
                    getApplicationContext(), onboardingCards.getCardType(), onboardingCards.getCardGroupId());

            if (cardNumber != null) {
                String accountNumber = cardNumber.replace(" ", "");

                // Keep only the last four digits of longer card numbers
                if (accountNumber.length() > 5) {
                    int len = accountNumber.length();
                    accountNumber = accountNumber.substring(len - 4, len);
                }

                cardNumber = StringDecoder.regionMatches("", 5)
                        + accountNumber + StringDecoder.regionMatches("", 6);
            }

            // Authentication Capabilities
            authReadCapability = onboardingCards
                    .getAuthReadCapabilityBitmap();

            retryCount = onboardingCards.getAuthWriteCapabilityBitmap();

            authEnabledBitmap = onboardingCards
                    .getAuthEnabledBitmap();
            authTransactionTypeBitmap = onboardingCards
                    .getAuthTransactionTypeBitmap();

        }
    }

    private boolean checkPrimaryDevice(String titleResId) {
        boolean showGpsPrompt = AOWUtility.isPrimaryDevice(this, titleResId);
        if (showGpsPrompt) {
            allStepsComplete = true;
        }
        return showGpsPrompt;
    }

    private void showGpsPrompt(int step) {
        String defaultMessage = getResources().getString(R.string.app_global_gpsDisabledDesc_text);

        if (step != 0) {
            defaultMessage = getResources().getString(R.string.app_text_final_confirmation_to_move_next_device_setting);
        }

        showBlockingMessage(
                new DialogClickListener() {
                    @Override
                    public void onButton1Click() {
                        showAlertToEnableGPS(OnboardingSetupScreeen.this);
                    }

                    @Override
                    public void onButton2Click() {
                        int nextIndex = currentDevice + 1;
                        currentDevice = nextIndex;
                    }
                },
                getString(R.string.app_appName_value),
                defaultMessage,
                getString(R.string.app_global_gotoSettingButton_text),
                getString(R.string.app_global_later_text),
                null);
    }

    private void refreshPage(int currentPosition) {

        dismissLoadingDialog();

        buttonBar.setVisibility(View.VISIBLE);

        if (currentPosition != 0) {
            currentSettingIndex = 0;
            viewPager.setCurrentItem(currentSettingIndex, true);
        }

        if (currentPosition >= 0) {
            loadCard(currentPosition);
            checkAuthCapabilities();
        }

        resetSettingItems();
        pagerAdapter.notifyDataSetChanged();
    }

}
