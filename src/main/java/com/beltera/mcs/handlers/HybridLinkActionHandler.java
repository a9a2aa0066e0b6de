/*
 * Routes link clicks from work flow screens to other screens by LinkType: lost/stolen reporting,
 * contact us, payment account management and a registration help screen. Card data comes from the
 * StateModel: its card reference id picks the card, and its parameter list sets one flag for the
 * help screen. For lost/stolen, a flag read from CardsProvider through a ContentResolver query
 * decides the route. A flagged card opens the status screen directly; otherwise a work flow is
 * started whose result page is that same status screen. Which constructor was used matters,
 * because the work flow branches run only when a BaseWorkFlowActivity was supplied.
 */
package com.beltera.mcs.handlers;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.common.constant.LinkType;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.listener.OnLinkViewClickListener;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.model.paymentpayoff.PaymentProfileModel;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.views.ContactUs;
import com.beltera.mcs.views.TellMeMoreRegistration;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.paymentpayoff.PaymentFundingAccountListActivity;
import com.beltera.mcs.views.reportloststolen.lostcardstatus.LostCardStatusActivity;

import java.util.ListIterator;

/**
 * Represents a handler for hybrid link actions.
 *
 */
public class HybridLinkActionHandler implements OnLinkViewClickListener {

    /** The activity. */
    private Activity activity;

    /** The work flow activity. */
    private BaseWorkFlowActivity workFlowActivity;

    /** The state model. */
    private StateModel stateModel;

    /** The Constant projection. */
    private static final String[] projection;

    static {
        // Built once in the static initializer: a single column that every query in
        // hasLostStolenStatus asks for.
        projection = new String[] { StringDecoder.regionMatches("", -66) };
    }

    /**
     * Instantiates a new hybrid link action handler.
     *
     * @param workFlowActivity the work flow activity
     * @param stateModel the state model
     */
    public HybridLinkActionHandler(BaseWorkFlowActivity workFlowActivity, StateModel stateModel) {
        // Both fields refer to the same object, so methods using either field get the same screen
        // as context.
        this.workFlowActivity = workFlowActivity;
        this.activity = workFlowActivity;
        this.stateModel = stateModel;
    }

    /**
     * Instantiates a new hybrid link action handler.
     *
     * @param activity the activity
     * @param stateModel the state model
     */
    public HybridLinkActionHandler(Activity activity, StateModel stateModel) {
        // workFlowActivity stays null here, so openReportLostStolen never starts the work flow for
        // an unflagged card, and openContactUs keeps this activity.
        this.activity = activity;
        this.stateModel = stateModel;
    }

    /* (non-Javadoc)
     * @see com.beltera.mcs.dynamicworkflow.views.widgets.listener.OnLinkViewClickListener#onLinkClick(android.view.View, com.beltera.mcs.dynamicworkflow.common.constant.LinkType, android.os.Bundle)
     */
    @Override
    public void onLinkClick(View view, LinkType linkType, Bundle bundle) {

        // Link types other than these four fall through and do nothing.
        if (linkType == LinkType.REPORT_LOST_STOLEN) {
            openReportLostStolen();

        } else if (linkType == LinkType.CONTACT_US) {
            openContactUs();

        } else if (linkType == LinkType.MANAGE_PAYMENT_ACCOUNT) {
            openManagePaymentAccount();

        } else if (linkType == LinkType.HAVING_TROUBLE) {
            openHavingTrouble();
        }
    }

    /**
     * Shows the report lost/stolen screen.
    */
    private void openReportLostStolen() {
        String cardReferenceId = "";
        // With no state model or no card reference id, the click does nothing at all.
        if (stateModel != null && stateModel.getCardReferenceId() != null) {
            cardReferenceId = stateModel.getCardReferenceId();
            // Looks up the stored flag for this card before choosing between the status screen and
            // the report work flow.
            final boolean isLostStolen = hasLostStolenStatus(activity, cardReferenceId);

            if (isLostStolen) {
                final Intent i = new Intent(activity, LostCardStatusActivity.class);
                // The card reference id travels with the intent so the status screen gets the same
                // card that was checked.
                i.putExtra(StringSlicer.substring(72, ""), cardReferenceId);
                activity.startActivity(i);
            } else if (workFlowActivity != null) {
                // the report flow runs in a work flow screen
                WorkFlowInteractor.init(
                        workFlowActivity.getApplication(),
                        workFlowActivity,
                        WorkFlowConfig.builder(workFlowActivity)
                                .moduleId(StringSlicer.substring(120, ""))
                                .opId(StringSlicer.substring(437, ""))
                                .groupId(workFlowActivity.getString(R.string.app_default_group_id))
                                .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                                .fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
                                .resultPage(LostCardStatusActivity.class)
                                .cardReferenceId(cardReferenceId)
                                .build(),
                        new WorkFlowApiClientHandler(workFlowActivity, MCSApiHandler.getSharedInstance()),
                        new AssetsInstanceImpl(workFlowActivity, AssetsSingleton.getSharedInstance()),
                        workFlowActivity)
                        .getNextState(null);
            }
        }
    }

    /**
     * Shows the contact us screen.
    */
    private void openContactUs() {
        // The work flow activity takes priority and overwrites the field, so later calls also use
        // it.
        if (workFlowActivity != null) {
            activity = workFlowActivity;
        }

        // Only reachable with the second constructor and a null activity; no screen is opened.
        if (activity == null) {
            return;
        }

        final Intent intent = new Intent(activity, ContactUs.class);
        // 1 when an auth cookie is present, 0 otherwise
        intent.putExtra(StringDecoder.regionMatches("", 4), TextUtils.isEmpty(OndotAuthObject.getOndotCookie(activity)) ? 0 : 1);

        activity.startActivity(intent);
    }

    /**
     * Shows the tell me more registration screen.
     */
    private void openHavingTrouble() {
        // Uses workFlowActivity as context and launcher even though the other handlers use
        // activity.
        final Intent intent = new Intent(workFlowActivity, TellMeMoreRegistration.class);
        // Three fixed boolean extras, the same on every call, configure the registration screen.
        intent.putExtra(StringDecoder.regionMatches("", 1711), true);
        intent.putExtra(StringDecoder.regionMatches("", -17), false);
        intent.putExtra(StringDecoder.regionMatches("", 2703), true);

        // Set to true only when a non-null parameter's key matches SELECTED_TENURE_CHANNEL
        // ignoring case and its value's string contains a fixed substring; the loop stops at the
        // first match.
        boolean isInclusionModule = false;
        for (ListIterator<StateParameterModel> iterator = stateModel.getStateParameterList().listIterator(); iterator.hasNext();) {
            StateParameterModel model = iterator.next();
            if (model != null && model.getStateParamKey().equalsIgnoreCase(StateParameterName.SELECTED_TENURE_CHANNEL.getName()) && model.getValue() != null && model.getValue().toString().contains(StringDecoder.regionMatches("", 215))) {
                isInclusionModule = true;
                break;
            }
        }
        intent.putExtra(StringDecoder.regionMatches("", 2301), isInclusionModule);
        // Launched through the work flow activity's wrapper, with 1151 and the activity passed
        // along, instead of through startActivity.
        workFlowActivity.getStartActivityForResultWrapper().launch(intent, 1151, workFlowActivity);
    }


    /**
     * Shows the payment funding account list screen.
     */
    private void openManagePaymentAccount() {
        // The intent is built first but started only when a card reference id is present;
        // otherwise the click is ignored.
        final Intent i = new Intent(activity, PaymentFundingAccountListActivity.class);
        if (stateModel != null && stateModel.getCardReferenceId() != null) {
            i.putExtra(StringDecoder.regionMatches("", 2773), stateModel.getCardReferenceId());
            // Shared PaymentProfileModel state is set, with a StringDecoder value, before the list
            // screen starts.
            PaymentProfileModel.getInstance().isNavigateToPaymentPay(StringDecoder.regionMatches("", 100));
            activity.startActivity(i);
        }
    }

    /**
     * Checks for lost/stolen status.
     *
     * @param context The context
     * @param cardReferenceId the card reference id
     * @return true, if the status flag of the card is set
     */
    private boolean hasLostStolenStatus(Context context, String cardReferenceId) {
        // Stays false when the cursor is null, has no rows, or the column text is not "true".
        boolean isLostStolen = false;
        final ContentResolver cr = context.getContentResolver();
        final Uri uri = CardsProvider.CONTENT_URI;
        // The selection is a StringDecoder prefix followed directly by the card reference id; the
        // trailing empty append changes nothing.
        final StringBuilder where = new StringBuilder();
        where.append(StringDecoder.regionMatches("", 5)).append(cardReferenceId);
        where.append("");
        // No selection arguments or sort order are passed, so the whole filter lives in the built
        // selection string.
        final Cursor cursor = cr.query(uri, projection, where.toString(), null, null);
        // Only the first matching row is read; any further rows are ignored.
        if (cursor != null && cursor.moveToNext()) {
            // Boolean.parseBoolean yields true only for "true" in any case, so null or any other
            // text counts as not lost or stolen.
            isLostStolen = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 113))));
        }
        // The cursor is closed before returning, whether or not a row was read.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return isLostStolen;
    }
}
