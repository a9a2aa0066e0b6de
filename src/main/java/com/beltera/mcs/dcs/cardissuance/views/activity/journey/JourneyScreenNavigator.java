/*
 * Static helpers that move the card issuance flow between screens. getDcsScreen maps a JourneyType
 * to its activity class, and showNextPage starts that class with the journey list and a resume
 * flag. It then calls nextScreenTransition, which decides whether the current screen finishes. The
 * instant issuance and user acceptance helpers pick single or dual card screens from the issuance
 * policy and pass a matching title. Journey end handling marks pending application info for
 * refresh in DcsManager. It then either restarts at the landing page for new users or just
 * finishes the screen for existing users.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.journey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.manager.JourneyType;
import com.beltera.mcs.dcs.cardissuance.views.activity.cardselection.CardSelectionActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.completion.JourneyCompletionActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.dynamicform.DynamicFormActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance.IssuanceProcessingActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance.dualcard.InstantIssuanceDualCardActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance.singlecard.InstantIssuanceSingleCardActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.pushprovisioning.DcsPushProvisioningActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.resumemenu.ResumeMenuActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.signature.SignatureActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.termsandconditions.TermsAndConditionsActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.useracceptance.dualcard.UserAcceptanceDualCardActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.useracceptance.singlecard.UserAcceptanceSingleCardActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.useridentification.UserIdentificationActivity;
import com.beltera.mcs.dcs.cardissuance.views.constants.DcsUiConstants;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.LandingPageActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.List;

/**
 * Class used to navigate from one screen to another in Digital card issuance flow.
 */
public class JourneyScreenNavigator {

    /**
     * Method used to finish activity
     * @param activity view instance from which activity has to be finished.
     */
    public static void finishActivity(Activity activity) {
        if(null != activity) {
            activity.finish();
        }
    }

    /**
     * Method which will provide activity class based on different journey types
     * @param journeyType - journey type
     * @return - Class.
     */
    public static Class<?> getDcsScreen(JourneyType journeyType) {
        // Stays null for journey types without a case here, which makes showNextPage start
        // nothing.
        Class<?> activityClass = null;
        try {
            switch(journeyType) {
                case USER_IDENTIFICATION:
                    activityClass = UserIdentificationActivity.class;
                    break;

                case PRODUCT:
                    activityClass = CardSelectionActivity.class;
                    break;

                case CUSTOMER_INFORMATION:
                    activityClass = DynamicFormActivity.class;
                    break;

                case TERMS_AND_CONDITIONS:
                    activityClass = TermsAndConditionsActivity.class;
                    break;

                case E_SIGNATURE:
                    activityClass = SignatureActivity.class;
                    break;

                case PUSH_PROVISIONING:
                    activityClass = DcsPushProvisioningActivity.class;
                    break;

                case INSTANT_ISSUANCE:
                    activityClass = IssuanceProcessingActivity.class;
                    break;

                case CLOSING_PAGE:
                    activityClass = JourneyCompletionActivity.class;
                    break;

                default:
                    break;
            }

        } catch (JourneyScreenNavigator$IOException e) {

        }

        return activityClass;
    }

    /**
     * The title is the dual title only for DUAL and the single title otherwise. An intent is built
     * only for SINGLE or DUAL, so any other policy starts nothing and leaves the current screen
     * open.
     */
    public static void goToInstantIssuanceScreen(Activity activity, DcsUiConstants.CARD_ISSUANCE_POLICY cardIssuancePolicy) {
        try {

            String screenTitle;

            if(cardIssuancePolicy == DcsUiConstants.CARD_ISSUANCE_POLICY.DUAL) {
                screenTitle = activity.getString(R.string.dcs_instant_issuance_screen_title_dual);

            } else {
                screenTitle = activity.getString(R.string.dcs_instant_issuance_screen_title_single);
            }

            Intent intent = null;
            if(cardIssuancePolicy == DcsUiConstants.CARD_ISSUANCE_POLICY.SINGLE) {
                intent = new Intent(activity, InstantIssuanceSingleCardActivity.class);

            } else if(cardIssuancePolicy == DcsUiConstants.CARD_ISSUANCE_POLICY.DUAL) {
                intent = new Intent(activity, InstantIssuanceDualCardActivity.class);
            }

            if (intent != null) {
                int seed = StringDecoder.regionMatches();
                // The title goes under a key built by StringDecoder.
                intent.putExtra(StringDecoder.regionMatches(seed * 5 % seed != 0
                        ? StringSlicer.substring(77, "") : "", 132), screenTitle);
                activity.startActivity(intent);
                // Runs after startActivity, so the current screen can only be finished once the
                // next one has been launched.
                nextScreenTransition(activity);
            }

        } catch (JourneyScreenNavigator$IOException e) {

        }
    }

    /**
     * NEW_TASK with CLEAR_TASK removes the whole back stack so the landing page becomes the only
     * screen. A boolean extra set to true goes along under a key built by StringDecoder, and the
     * given activity is finished afterwards.
     */
    public static void goToLoginPage(Context context, Activity activityInstance) {
        Intent loadMainActivity = new Intent(context, LandingPageActivity.class);
        loadMainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int seed = StringDecoder.regionMatches();
        loadMainActivity.putExtra(StringDecoder.regionMatches(seed * 4 % seed != 0
                ? StringSlicer.substring(120, "") : "", 825), true);
        context.startActivity(loadMainActivity);
        JourneyScreenNavigator.finishActivity(activityInstance);
    }

    /**
     * Same policy rule as the instant issuance helper: the dual title only for DUAL, and a screen
     * started only for SINGLE or DUAL.
     */
    public static void goToUserAcceptanceScreen(Activity activity, DcsUiConstants.CARD_ISSUANCE_POLICY cardIssuancePolicy) {

        try {
            String screenTitle;
            if(cardIssuancePolicy == DcsUiConstants.CARD_ISSUANCE_POLICY.DUAL) {
                screenTitle = activity.getString(R.string.dcs_instant_issuance_screen_title_dual);
            } else {
                screenTitle = activity.getString(R.string.dcs_instant_issuance_screen_title_single);
            }

            Intent intent = null;

            if(cardIssuancePolicy == DcsUiConstants.CARD_ISSUANCE_POLICY.SINGLE) {
                intent = new Intent(activity, UserAcceptanceSingleCardActivity.class);

            } else if(cardIssuancePolicy == DcsUiConstants.CARD_ISSUANCE_POLICY.DUAL) {
                intent = new Intent(activity, UserAcceptanceDualCardActivity.class);
            }

            if(intent != null) {
                int seed = StringDecoder.regionMatches();
                intent.putExtra(StringDecoder.regionMatches(seed * 3 % seed == 0
                        ? "" : StringDecoder.regionMatches("", 109), 114), screenTitle);
                activity.startActivity(intent);
                nextScreenTransition(activity);
            }

        } catch (JourneyScreenNavigator$IOException e) {

        }

    }

    /**
     * Reads a boolean from the current activity's own intent, defaulting to false, and finishes
     * the activity unless that flag is true. ResumeMenuActivity and UserIdentificationActivity are
     * finished even when it is true. For example, any other screen whose intent has the flag true
     * stays on the back stack beneath the newly started one.
     */
    public static void nextScreenTransition(Activity activity) {
        if (null != activity) {
            boolean isUserBackFromResume = false;

            if(activity.getIntent() != null) {
                Intent intent = activity.getIntent();
                int seed = StringSlicer.substring();
                isUserBackFromResume = intent.getBooleanExtra(StringSlicer.substring(63, seed * 3 % seed != 0
                        ? StringSlicer.substring(24, "") : ""), false);
            }

            if(!isUserBackFromResume || activity instanceof ResumeMenuActivity || activity instanceof UserIdentificationActivity) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Sets DcsManager's refresh flag for pending application info, then applies the usual finish
     * rule from nextScreenTransition.
     */
    private static void refreshPendingAndTransition(Activity activity) {
        try {
            DcsManager.getInstance().setNeedRefreshPendingApplicationInfo(true);
            nextScreenTransition(activity);

        } catch (JourneyScreenNavigator$IOException e) {

        }
    }

    public static void nextScreenTransitionWithRefreshPendingInfo(Activity activity) {
        refreshPendingAndTransition(activity);
    }

    public static void onExistingUserJourneyEnds(Activity activity) {
        if(null != activity) {
            finishActivity(activity);
        }
    }

    /**
     * Method used to handle journey end based on current user type.
     * @param context - context
     * @param activityInstance - activityInstance - activityInstance
     * @param type - user type
     */
    public static void onJourneyEnds(Context context, Activity activityInstance, DcsManager.USER_TYPE type) {
        // Set for every user type, including a type that matches neither branch below and so gets
        // only this flag.
        DcsManager.getInstance().setNeedRefreshPendingApplicationInfo(true);

        if(type == DcsManager.USER_TYPE.NEW_USER) {
            JourneyScreenNavigator.goToLoginPage(context,activityInstance);

        } else if(DcsManager.USER_TYPE.EXISTING_USER == type) {
            JourneyScreenNavigator.onExistingUserJourneyEnds(activityInstance);
        }
    }

    /**
     * Method which will present the next page in digital card issuance flow based on current journey type.
     * @param context
     * @param activity
     * @param currentJourneyType
     * @param journeyList
     */
    public static void showNextPage(Context context, Activity activity, JourneyType currentJourneyType, List<Integer> journeyList, boolean isUserBackFromResume) {
        // A null journey type starts nothing and leaves the current screen open.
        if(currentJourneyType == null) {
            return;
        }

        Class<?> className = getDcsScreen(currentJourneyType);
        if(className != null) {
            Intent nextScreenIntent = new Intent(context, className);
            int seed = StringDecoder.regionMatches();
            // The extra carries the negation of isUserBackFromResume.
            nextScreenIntent.putExtra(StringDecoder.regionMatches(seed * 2 % seed != 0
                    ? StringDecoder.regionMatches("", 125) : "", 223), !isUserBackFromResume);
            int listSeed = StringDecoder.regionMatches();
            // journeyList must be an ArrayList, since the cast throws ClassCastException for any
            // other List implementation; a null list passes the cast.
            nextScreenIntent.putExtra(StringDecoder.regionMatches(listSeed * 2 % listSeed == 0
                    ? "" : StringDecoder.regionMatches("", 9), 24), (ArrayList<Integer>) journeyList);
            context.startActivity(nextScreenIntent);
            // Decides from the current screen's own intent whether to finish it.
            nextScreenTransition(activity);
        }
    }
}
