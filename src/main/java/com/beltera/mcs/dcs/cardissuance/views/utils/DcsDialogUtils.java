/*
 * Static helpers that build and show the blocking dialogs of the card issuance flow. Each one
 * reads its title, message and button labels from string resources and wraps the button callbacks
 * in a DialogClickListener. Where a listener does work, it forwards the choice to a
 * DiscardApplicationViewListener, finishes the activity, or moves the journey on. Some helpers
 * cast the activity to BaseActivity and call its showBlockingMessage, so those need a
 * BaseActivity; the others go through OnDotDialogUtils. The exit-menu option list from DcsManager
 * decides which buttons the discard dialogs offer.
 */
package com.beltera.mcs.dcs.cardissuance.views.utils;

import android.app.Activity;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DiscardApplicationViewListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DcsDialogUtils {

    /**
     * Offers exit and cancel; choosing exit calls exitApplication on the listener when one is
     * given.
     */
    public static void showDcsExitCardSetUpPopup(Activity activity, final DiscardApplicationViewListener discardListener){
        String title = activity.getString(R.string.dcs_exit_card_setup_text);
        String message = activity.getString(R.string.dcs_exit_card_setup_msg);
        // The first button slot stays null, so only the exit label (second slot) and the cancel
        // label (third slot) are passed.
        String positiveBtn = null;
        DialogClickListener listener = new DialogClickListener() {
            @Override
            public void onButton1Click() {

            }

            @Override
            public void onButton2Click() {
                // A null listener makes the exit button do nothing beyond closing the dialog.
                if(discardListener != null){
                    discardListener.exitApplication();
                }
            }

            @Override
            public void onButton3Click() {

            }
        };;
        String negativeBtn = activity.getString(R.string.dcs_exit_text);
        String neutralBtn = activity.getString(R.string.dcs_cancel_text);
        ((BaseActivity) activity).showBlockingMessage(listener, title, message, positiveBtn, negativeBtn, neutralBtn);
    }

    /**
     * Asks whether to discard the application. Cancel is always offered, and the discard button
     * appears only when the journey's exit options allow it.
     */
    public static void showDcsDiscardPopup(Activity activity, final DiscardApplicationViewListener discardListener){
        String title = null, negativeBtn = null, message = null, positiveBtn = null;
        DialogClickListener listener = null;
        // The server-driven list of allowed exit options. If it is null, or lacks the matching
        // entry, positiveBtn stays null and only the cancel label is passed.
        List<String> ls = DcsManager.getInstance().getJourneyExitMenuOptionList();
        title = activity.getString(R.string.dcs_exit_application_text);
        message = activity.getString(R.string.dcs_discard_application_msg);
        negativeBtn = activity.getString(R.string.dcs_cancel_text);
        positiveBtn = null;
        if(ls!=null){
            int optionSeed = StringSlicer.opaqueValue();
            if(ls.contains(StringSlicer.decode(663, optionSeed * 3 % optionSeed != 0 ? StringDecoder.decode("", 33) : ""))){
                positiveBtn = activity.getString(R.string.dcs_discard_text);
            }
        }
        listener = new DialogClickListener() {
            @Override
            public void onButton1Click() {

            }

            @Override
            public void onButton2Click() {
                // Reached from the second button slot, which holds the discard label in the call
                // below.
                if(discardListener != null){
                    discardListener.discardApplication();
                }
            }

            @Override
            public void onButton3Click() {

            }
        };
        ((BaseActivity) activity).showBlockingMessage(listener, title, message, null, positiveBtn, negativeBtn);

    }

    /**
     * Picks among three layouts using the exit options. If both save and discard options are
     * present, it shows save-and-return-later plus discard. If only the save option is present, it
     * shows a save message and a save button. If only the discard option is present, it shows a
     * discard message and a discard button. In every case it shows cancel.
     */
    public static void showDcsDiscardWithSaveLaterPopup(Activity activity, final DiscardApplicationViewListener discardListener){
        try {
            String title = null, message = null, positiveBtn = null, negativeBtn = null, neutralButton = null;
            DialogClickListener listener = null;
            List<String> ls = DcsManager.getInstance().getJourneyExitMenuOptionList();
            title = activity.getString(R.string.dcs_exit_application_text);
            message = activity.getString(R.string.dcs_exit_application_msg);
            // Cancel is set before the option checks, so it appears even when ls is null and no
            // other button is added.
            neutralButton = activity.getString(R.string.dcs_cancel_text);
            if (ls != null) {
                // Both save and discard are offered only when both options are present
                boolean bothOptions = false;
                int firstSeed = StringDecoder.opaqueValue();
                if (ls.contains(StringDecoder.decode(firstSeed * 4 % firstSeed != 0 ? StringSlicer.decode(40, "") : "", -30))) {
                    int secondSeed = StringDecoder.opaqueValue();
                    bothOptions = ls.contains(StringDecoder.decode(secondSeed * 4 % secondSeed == 0 ? "" : StringSlicer.decode(65, ""), -24));
                }
                if (bothOptions) {
                    positiveBtn = activity.getString(R.string.dcs_save_and_return_later_text);
                    negativeBtn = activity.getString(R.string.dcs_discard_my_application_text);
                }
                else
                {
                    int thirdSeed = StringDecoder.opaqueValue();
                    if (ls.contains(StringDecoder.decode(thirdSeed * 4 % thirdSeed == 0 ? "" : StringSlicer.decode(55, ""), 575))) {
                        message = activity.getString(R.string.dcs_save_application_msg);
                        positiveBtn = activity.getString(R.string.dcs_save_text);
                        // Clearing negativeBtn keeps the discard button off when only saving is
                        // allowed.
                        negativeBtn = null;
                    }
                    else
                    {
                        int fourthSeed = StringDecoder.opaqueValue();
                        if (ls.contains(StringDecoder.decode(fourthSeed * 4 % fourthSeed == 0 ? "" : StringSlicer.decode(70, ""), 57))) {
                            // In this branch positiveBtn stays null, so only the discard label and
                            // cancel are passed, and the first button slot is empty.
                            message = activity.getString(R.string.dcs_discard_application_msg);
                            negativeBtn = activity.getString(R.string.dcs_discard_text);
                        }
                    }
                }
            }


            listener = new DialogClickListener() {
                @Override
                public void onButton1Click() {
                    // The first button is the save button. Without a listener, the activity is
                    // finished instead, so the user still leaves the screen.
                    if (discardListener != null) {
                        discardListener.saveAndReturnLater();
                    } else {
                        activity.finish();
                    }
                }

                @Override
                public void onButton2Click() {
                    if (discardListener != null) {
                        discardListener.discardApplication();
                    }
                }

                @Override
                public void onButton3Click() {

                }
            };
            ((BaseActivity) activity).showBlockingMessage(listener, title, message, positiveBtn, negativeBtn, neutralButton);
        } catch (DcsDialogException e) {
        }
    }

    /**
     * Confirms deletion. The delete label fills the first slot and runs discardApplication; cancel
     * fills the second slot and only closes the dialog.
     */
    public static void showDeleteApplicationPopup(Activity activity, final DiscardApplicationViewListener discardListener) {
            try {
                String title = null, message, positiveBtnText = null, negativeBtnText, neutralBtnText = null;
                DialogClickListener listener = null;
                title = activity.getString(R.string.dcs_delete_application_question);
                message = activity.getString(R.string.dcs_delete_application_info);
                positiveBtnText = activity.getString(R.string.app_global_delete_text);
                negativeBtnText = activity.getString(R.string.app_global_cancel_text);
                listener = new DialogClickListener() {
                    @Override
                    public void onButton1Click() {
                        if (discardListener != null) {
                            discardListener.discardApplication();
                        }
                    }

                    @Override
                    public void onButton2Click() {

                    }

                    @Override
                    public void onButton3Click() {

                    }
                };
                // Goes through OnDotDialogUtils with the activity passed in, so unlike the
                // BaseActivity calls above it needs no cast.
                OnDotDialogUtils.showBlockingMessage(activity, listener, title, message, positiveBtnText, negativeBtnText, neutralBtnText);
            } catch (DcsDialogException e) {
            }
    }

    /**
     * Same shape as showDeleteApplicationPopup, but with the terms-decline texts. Declining the
     * terms discards the application through the listener.
     */
    public static void showTermsDeclinePopup(Activity activity, final DiscardApplicationViewListener discardListener) {
        try {
            String title = null, positivebtntext, negativebtntext, neutralbtntext = null, message = null;
            DialogClickListener listener = null;
            title = activity.getString(R.string.dcs_terms_decline_question);
            message = activity.getString(R.string.dcs_terms_decline_info);
            positivebtntext = activity.getString(R.string.app_global_decline_text);
            negativebtntext = activity.getString(R.string.app_global_cancel_text);
            listener = new DialogClickListener() {
                @Override
                public void onButton1Click() {
                    if (discardListener != null) {
                        discardListener.discardApplication();
                    }
                }

                @Override
                public void onButton2Click() {

                }

                @Override
                public void onButton3Click() {

                }
            };
            OnDotDialogUtils.showBlockingMessage(activity, listener, title, message, positivebtntext, negativebtntext, neutralbtntext);
        } catch (DcsDialogException e) {
        }
    }

    /**
     * Same shape as showTermsDeclinePopup, but with the e-signature texts. Declining the
     * e-signature discards the application.
     */
    public static void showESignatureDeclinePopup(Activity activity, final DiscardApplicationViewListener discardListener) {
        try {
            String title = null, positivebtntext, negativebtntext, neutralbtntext = null, message = null;
            DialogClickListener listener = null;
            title = activity.getString(R.string.dcs_esignature_decline_question);
            message = activity.getString(R.string.dcs_esignature_decline_info);
            positivebtntext = activity.getString(R.string.app_global_decline_text);
            negativebtntext = activity.getString(R.string.app_global_cancel_text);
            listener = new DialogClickListener() {
                @Override
                public void onButton1Click() {
                    if (discardListener != null) {
                        discardListener.discardApplication();
                    }
                }

                @Override
                public void onButton2Click() {

                }

                @Override
                public void onButton3Click() {

                }
            };
            OnDotDialogUtils.showBlockingMessage(activity, listener, title, message, positivebtntext, negativebtntext, neutralbtntext);
        } catch (DcsDialogException e) {
        }
    }

    /**
     * An information dialog with a single OK label in the second slot. All three callbacks are
     * empty, so tapping OK only dismisses it.
     */
    public static void showDcsInstantIssuanceInfoPopup(Activity activity) {
        DialogClickListener listener = new DialogClickListener() {
            @Override
            public void onButton1Click() {

            }

            @Override
            public void onButton2Click() {

            }

            @Override
            public void onButton3Click() {

            }
        };

        String title = activity.getString(R.string.dcs_instant_issuance_info_popup_title);
        String message = activity.getString(R.string.dcs_instant_issuance_info_popup_msg);
        String positiveBtn = activity.getString(R.string.app_global_ok_text);

        ((BaseActivity) activity).showBlockingMessage(listener,title, message, null, positiveBtn,null);
    }

    /**
     * Warns before leaving while issuance is processing. Exit sits in the first slot and finishes
     * the activity; cancel sits in the second slot and does nothing.
     */
    public static void showIssuanceProcessingExitPopup(Activity activity) {
        DialogClickListener listener = new DialogClickListener() {
            @Override
            public void onButton1Click() {
                if (activity != null) {
                    activity.finish();
                }
            }

            @Override
            public void onButton2Click() {
            }

            @Override
            public void onButton3Click() {

            }
        };

        String title = activity.getString(R.string.dcs_exit_application_text);
        String message = activity.getString(R.string.dcs_issuance_processing_exit_popup_msg);
        String positiveBtn = activity.getString(R.string.dcs_exit_text);
        String negativeBtn = activity.getString(R.string.app_global_cancel_text);

        ((BaseActivity) activity).showBlockingMessage(listener, title, message,
                positiveBtn, negativeBtn, null);
    }

    /**
     * Despite its name, this shows a blocking dialog with the app name as title and a single OK
     * button, not a toast.
     */
    public static void showDcsErrorToast(Activity activity, String errorMessage) {
        try {
            // StringUtils.isEmpty is true for both null and "", so no dialog is shown for a
            // missing message.
            if (StringUtils.isEmpty(errorMessage)) {
                return;
            }

            DialogClickListener listener = new DialogClickListener() {
                @Override
                public void onButton1Click() {

                }

                @Override
                public void onButton2Click() {

                }

                @Override
                public void onButton3Click() {

                }
            };

            String title = activity.getString(R.string.app_appName_value);
            String positiveBtn = activity.getString(R.string.app_global_ok_text);

            OnDotDialogUtils.showBlockingMessage(activity, listener, title, errorMessage,
                    positiveBtn, null, null);
        } catch (DcsDialogException e) {
        }
    }

    /**
     * A thin wrapper that swallows DcsDialogException from OnDotDialogUtils.
     */
    public static void showMessageDialog(Activity activity, String title, String message) {
        try {
            OnDotDialogUtils.showMessageDialog(activity, title, message);
        } catch (DcsDialogException e) {
        }
    }

    /**
     * Shows a message, and once the first button is tapped, advances the journey by calling
     * DcsJourneyFlowManager.moveToNextJourney with no extra data.
     */
    public static void showMessageDialogAndMoveToNextJourney(Activity activity, String title, String message) {
        try {
            OnDotDialogUtils.showMessageDialog(activity, title, message, new DialogClickListener() {
                @Override
                public void onButton1Click() {
                    // The click runs later, outside the outer try block, so it needs its own catch
                    // for DcsDialogException thrown while moving to the next journey.
                    try {
                        DcsJourneyFlowManager.get().moveToNextJourney(activity, null);
                    } catch (DcsDialogException e) {
                    }
                }

                @Override
                public void onButton2Click() {

                }

                @Override
                public void onButton3Click() {

                }
            });
        } catch (DcsDialogException e) {
        }
    }
}
