/*
 * Turns workflow state parameters into read-only display rows for the payment and payoff screens,
 * and maps server codes to localized text. modifyStateParams copies the incoming parameter and
 * picks a localized label from its StateParameterName. It converts the raw value (payoff type,
 * frequency, account id, date or amount) into display text, then passes the result to
 * wrapAsDataLabel. That step packs label and value into one JSON object, or hides the row when
 * nothing is left to show. Account nick names and currency symbols are read from the
 * FundingAccountModel and PaymentProfileModel singletons, so those must be filled before rows are
 * built.
 */
package com.beltera.mcs.views.paymentpayoff.support;

import android.content.Context;
import android.text.TextUtils;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.utils.DateUtils;
import com.beltera.mcs.model.paymentpayoff.FundingAccountModel;
import com.beltera.mcs.model.paymentpayoff.PaymentProfileModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static helpers; every method works only on its arguments and the shared
 * model singletons.
 */
public class PayoffViewSupport {

    // Shows a non-empty value as a data label holding a JSON object of label and value; hides it otherwise
    private static StateParameterModel wrapAsDataLabel(StateParameterModel stateParam) {

        // A value whose string form is empty counts as absent, so an empty display string produced
        // by a converter below leads to HIDDEN rather than an empty row.
        if ( ( stateParam.getValue() != null ) && ( !TextUtils.isEmpty( stateParam.getValue().toString() ) ) ) {

            // The type is switched before the value is rewritten, so the view that renders
            // DATA_LABEL receives the JSON string set further down.
            stateParam.setParamType( StateParameterType.DATA_LABEL.getType() );

            JSONObject dataLabelJsonObj = new JSONObject();
            try {
                // Each JSON key is built by StringSlicer.substring, with a second argument chosen
                // by a modulo test on an int from a no-argument StringSlicer.substring call.
                int labelKey = StringSlicer.substring();
                dataLabelJsonObj.put( StringSlicer.substring( 183,
                        ( labelKey * 4 ) % labelKey != 0 ? StringDecoder.regionMatches( "", 38 ) : ""
                ), stateParam.getDisplayLabel() );
                int valueKey = StringSlicer.substring();
                dataLabelJsonObj.put( StringSlicer.substring( 116,
                        ( valueKey * 2 ) % valueKey == 0 ? "" : StringDecoder.regionMatches( "", 61 )
                ), stateParam.getValue() );
            } catch ( JSONException pEx ) {
                // The message is discarded; on failure the object keeps whatever pairs were
                // already added and is still stored as the value.
                pEx.getMessage();
            }

            // The original value is replaced, so converters must set the display text before this
            // method runs; the same instance is mutated and returned.
            stateParam.setValue( dataLabelJsonObj.toString() );

        } else {
            stateParam.setParamType( StateParameterType.HIDDEN.getType() );
        }

        // Returns the argument itself, not a copy, whichever branch ran.
        return stateParam;
    }

    /**
     * Builds a fresh model from the listed fields so that modifyStateParams changes the copy and
     * leaves the caller's parameter as it was.
     */
    private static StateParameterModel copyStateParam(StateParameterModel stateParamModel) {

        // Fields not set below keep the defaults of a newly constructed StateParameterModel.
        StateParameterModel stateParamCopy = new StateParameterModel();
        stateParamCopy.setOptionalField( stateParamModel.isOptionalField() );
        stateParamCopy.setValidPossibleValues( stateParamModel.getValidPossibleValues() );
        stateParamCopy.setParamType( stateParamModel.getParamType() );
        stateParamCopy.setStateParamKey( stateParamModel.getStateParamKey() );
        stateParamCopy.setDisplayLabel( stateParamModel.getDisplayLabel() );
        stateParamCopy.setMaxLength( stateParamModel.getMaxLength() );
        stateParamCopy.setHelpText( stateParamModel.getHelpText() );
        stateParamCopy.setAssignValueToTarget( stateParamModel.isAssignValueToTarget() );
        stateParamCopy.setTargetParamId( stateParamModel.getTargetParamId() );
        stateParamCopy.setStateParamId( stateParamModel.getStateParamId() );
        stateParamCopy.setHasDefaultValue( stateParamModel.isHasDefaultValue() );
        stateParamCopy.setValue( stateParamModel.getValue() );
        return stateParamCopy;
    }

    /**
     * Builds a new parameter from plain strings. Unlike wrapAsDataLabel, it keeps the caller's
     * type and never hides the row, and an empty string value is still wrapped.
     */
    public static StateParameterModel drawCustomizedView(String type, String param, String title, String value) {

        StateParameterModel stateParametermodel = new StateParameterModel();
        stateParametermodel.setParamType( type );
        stateParametermodel.setStateParamKey( param );
        stateParametermodel.setDisplayLabel( title );

        // A null value leaves the model's value unset, while any non-null value, including an
        // empty one, becomes a JSON object of title and value.
        if ( value != null ) {
            JSONObject dataLabelJsonObj = new JSONObject();
            try {
                int labelKey = StringSlicer.substring();
                dataLabelJsonObj.put( StringSlicer.substring( 5,
                        ( labelKey * 5 ) % labelKey != 0 ? StringSlicer.substring( 40, "" ) : ""
                ), title );
                int valueKey = StringSlicer.substring();
                dataLabelJsonObj.put( StringSlicer.substring( 127,
                        ( valueKey * 2 ) % valueKey != 0 ? StringDecoder.regionMatches( "", 118 ) : ""
                ), value );
            } catch ( JSONException pEx ) {
                pEx.getMessage();
            }
            // The JSON is stored as a string, the same shape wrapAsDataLabel produces.
            stateParametermodel.setValue( dataLabelJsonObj.toString() );
        }
        return stateParametermodel;
    }

    /**
     * Looks up the nick name for an account id in the FundingAccountModel singleton list. If the
     * list is null or no entry matches, the id itself is returned.
     */
    private static String resolveAccountNickName(String fundingAccountId) {
        String name = fundingAccountId;
        FundingAccountModel fundingAccountModel = FundingAccountModel.getInstance();
        if ( fundingAccountModel.getFundingAccountList() == null ) return fundingAccountId;

        for ( FundingAccountModel account : fundingAccountModel.getFundingAccountList() ) {
            // Null entries are skipped, ids are compared without regard to case, and the first
            // match wins.
            if ( ( account != null ) && account.getFundingAccountId().equalsIgnoreCase( fundingAccountId ) ) {
                name = account.getAccountNickName();
                break;
            }
        }
        // A matching account with a null nick name yields null, which wrapAsDataLabel then hides.
        return name;
    }

    /**
     * Returns a display-ready copy of a state parameter, chosen by its key; the argument itself is
     * not changed by this method.
     */
    public static StateParameterModel modifyStateParams(Context context, StateParameterModel stateParameter) {
        StateParameterModel stateParam = copyStateParam( stateParameter );
        StateParameterName stateParamName = StateParameterName.get( stateParam.getStateParamKey() );
        // Keys with no StateParameterName are returned as the unchanged copy, keeping their
        // original type and value.
        if ( stateParamName == null ) {
            return stateParam;
        }
        switch ( stateParamName ) {
            case PAYMENT_AMOUNT_TYPE:

                stateParam.setDisplayLabel( context.getString( R.string.app_text_payment_payoff_type_title ) );
                if ( stateParam.getValue() != null ) {
                    // An unmatched payoff code converts to "", so the following wrap hides the
                    // row; for example, an unknown code gives "" and then HIDDEN.
                    stateParam.setValue( PayoffViewSupport.getDisplayablePayoffType( context, stateParam.getValue().toString() ) );
                }
                stateParam = wrapAsDataLabel( stateParam );
                break;
            case PAYMENT_FREQUENCY:

                stateParam.setDisplayLabel( context.getString( R.string.app_text_select_frequency ) );
                if ( stateParam.getValue() != null ) {
                    // getDisplayableFrequency returns null for an unknown code, so the row ends up
                    // hidden.
                    stateParam.setValue( PayoffViewSupport.getDisplayableFrequency( context, stateParam.getValue().toString() ) );
                }
                stateParam = wrapAsDataLabel( stateParam );
                break;
            case FUNDING_ACCOUNT_ID:

                stateParam.setDisplayLabel( context.getString( R.string.app_text_payment_account_name ) );
                if ( stateParam.getValue() != null ) {
                    // The raw account id is replaced by its nick name, or kept if no account
                    // matches.
                    stateParam.setValue( resolveAccountNickName( stateParam.getValue().toString() ) );
                }
                stateParam = wrapAsDataLabel( stateParam );
                break;
            case FUNDING_ACC_FI_NAME:

                stateParam.setDisplayLabel( context.getString( R.string.app_text_account_fi_name_label ) );
                // The value is shown as received, only relabelled.
                stateParam = wrapAsDataLabel( stateParam );
                break;
            case AUTO_PAY_START_DATE:

                stateParam.setDisplayLabel( context.getString( R.string.app_text_start_autopay_on_review_label ) );
                if ( stateParam.getValue() != null ) {
                    try {
                        // Both date format patterns are built from StringSlicer.substring calls in
                        // the same way as the JSON keys above.
                        String startDt = stateParam.getValue().toString();
                        int initialFormatKey = StringSlicer.substring();
                        String initialFormat = StringSlicer.substring( 126,
                                ( initialFormatKey * 4 ) % initialFormatKey != 0 ? StringDecoder.regionMatches( "", 45 ) : ""
                        );
                        int expectedFormatKey = StringSlicer.substring();
                        String expectedFormat = StringSlicer.substring( 100,
                                ( expectedFormatKey * 4 ) % expectedFormatKey != 0 ? StringDecoder.regionMatches( "", 93 ) : ""
                        );
                        stateParam.setValue( DateUtils.format( startDt, initialFormat, expectedFormat ) );
                    } catch ( ParseException pEx ) {
                        // If parsing fails the value stays the raw date string and is still shown.
                        pEx.getMessage();
                    }
                }
                stateParam = wrapAsDataLabel( stateParam );
                break;
            case FUNDING_ACC_TYPE:

                stateParam.setDisplayLabel( context.getString( R.string.app_text_payment_account_label ) );
                stateParam = wrapAsDataLabel( stateParam );
                break;
            case OTPIONAL_AMOUNT:

                stateParam.setDisplayLabel( context.getString( R.string.app_text_payment_payoff_type_title ) );
                String paymentAmount = null;
                if ( stateParam.getValue() != null ) {
                    paymentAmount = stateParam.getValue().toString();
                    PaymentProfileModel paymentProfileModel = PaymentProfileModel.getInstance();
                    // A non-numeric amount throws NumberFormatException, which is not caught here
                    // and leaves the method.
                    if ( Double.parseDouble( paymentAmount ) < 0 ) {
                        // A negative amount is shown as its magnitude with the neg_balance_amount
                        // string formatted around the currency symbol; for example, -25.5 is
                        // formatted as 25.5 with that string in place of the plain symbol.
                        paymentAmount = OnDotAppUtils.getAmount( context, ( Double.parseDouble( paymentAmount ) * -1 ), context.getString( R.string.neg_balance_amount, paymentProfileModel.getCurrencySymbol() ) );
                    } else {
                        paymentAmount = OnDotAppUtils.getAmount( context, Double.valueOf( paymentAmount ), paymentProfileModel.getCurrencySymbol() );
                    }
                }
                // Runs even when the value was null, so a null amount stays null and the wrap
                // hides it.
                stateParam.setValue( paymentAmount );
                stateParam = wrapAsDataLabel( stateParam );
                break;
            case DATE_OF_MAKE_PAYMENT:

                // Same date reformatting as AUTO_PAY_START_DATE, but with its own format patterns;
                // on ParseException the raw value is kept.
                if ( stateParam.getValue() != null ) {
                    try {
                        String startDt = stateParam.getValue().toString();
                        int initialFormatKey = StringSlicer.substring();
                        String initialFormat = StringSlicer.substring( 31,
                                ( initialFormatKey * 5 ) % initialFormatKey == 0 ? "" : StringSlicer.substring( 102, "" )
                        );
                        int expectedFormatKey = StringSlicer.substring();
                        String expectedFormat = StringSlicer.substring( -9,
                                ( expectedFormatKey * 4 ) % expectedFormatKey == 0 ? "" : StringSlicer.substring( 48, "" )
                        );
                        stateParam.setValue( DateUtils.format( startDt, initialFormat, expectedFormat ) );
                    } catch ( ParseException pEx ) {
                        pEx.getMessage();
                    }
                }
                // The label is a separate field, so setting it after the date conversion has no
                // effect on the value.
                stateParam.setDisplayLabel( context.getString( R.string.app_text_payment_date ) );
                stateParam = wrapAsDataLabel( stateParam );
                break;
            case PAYMENT_MEMO:

                stateParam.setDisplayLabel( context.getString( R.string.txt_memo ) );
                stateParam = wrapAsDataLabel( stateParam );
                break;
            case CARD_MASKED_ID:

                stateParam.setDisplayLabel( context.getString( R.string.app_text_review_card_level ) );
                // wrapAsDataLabel sets the final type anyway, replacing this with HIDDEN when the
                // value is empty.
                stateParam.setParamType( StateParameterType.DATA_LABEL.getType() );
                stateParam = wrapAsDataLabel( stateParam );

                break;
            case FIXED_AMOUNT:

                stateParam.setDisplayLabel( context.getString( R.string.app_text_payment_payoff_type_title ) );
                if ( stateParam.getValue() != null ) {
                    String fixedAmount = stateParam.getValue().toString();
                    // The same sign handling as OTPIONAL_AMOUNT, with the currency symbol read
                    // from the singleton on each call.
                    if ( Double.parseDouble( fixedAmount ) < 0 ) {
                        fixedAmount = OnDotAppUtils.getAmount( context, ( Double.parseDouble( fixedAmount ) * -1 ), context.getString( R.string.neg_balance_amount, PaymentProfileModel.getInstance().getCurrencySymbol() ) );
                    } else {
                        fixedAmount = OnDotAppUtils.getAmount( context, Double.valueOf( fixedAmount ), PaymentProfileModel.getInstance().getCurrencySymbol() );
                    }
                    stateParam.setValue( fixedAmount );
                    stateParam = wrapAsDataLabel( stateParam );
                } else {
                    // A null fixed amount is hidden directly without building a JSON object.
                    stateParam.setParamType( StateParameterType.HIDDEN.getType() );
                }
                break;
            case HYBRID_PAYMENT_DISCLOSURE:

                // Only the type changes; the label and value are passed through as received, not
                // wrapped into JSON.
                stateParam.setParamType( StateParameterType.LABEL.getType() );
                break;
            case DAYS_FROM_DUE_DATE:
            case DAYS_OF_WEEK:
            case DAYS_OF_MONTH:

                // These parameters are kept in the result but never shown on screen.
                stateParam.setParamType( StateParameterType.HIDDEN.getType() );
                break;
            case ACCOUNT_NICK_NAME:

                stateParam.setDisplayLabel( context.getString( R.string.app_text_review_payment_account_label ) );
                // As with CARD_MASKED_ID, the wrap below decides the final type from the value.
                stateParam.setParamType( StateParameterType.DATA_LABEL.getType() );
                stateParam = wrapAsDataLabel( stateParam );
                break;
            // Recognized names without a case here keep the copied type and value.
            default:

                break;
        }
        return stateParam;
    }

    /**
     * Maps a payoff code to localized text by exact, case-sensitive comparison against four codes
     * built by StringSlicer.substring. The first match wins, and null or unmatched input gives "".
     */
    public static String getDisplayablePayoffType(Context context, String payoffType) {
        if ( payoffType == null )
            return "";

        String resolvedType = "";

        int statementBalanceKey = StringSlicer.substring();
        int currentBalanceKey = StringSlicer.substring();
        int minDueKey = StringSlicer.substring();
        int fixedAmountKey = StringSlicer.substring();

        if ( payoffType.equals( StringSlicer.substring( 3,
                ( statementBalanceKey * 4 ) % statementBalanceKey == 0 ? "" : StringDecoder.regionMatches( "", 106 ) ) ) ) {

            resolvedType = context.getString( R.string.app_text_payoff_type_statement_balance );
        } else if ( payoffType.equals( StringSlicer.substring( 4,
                ( currentBalanceKey * 2 ) % currentBalanceKey != 0 ? StringDecoder.regionMatches( "", 4 ) : "" ) ) ) {

            resolvedType = context.getString( R.string.app_text_payoff_type_current_balance );
        } else if ( payoffType.equals( StringSlicer.substring( 159,
                ( minDueKey * 4 ) % minDueKey != 0 ? StringSlicer.substring( 42, "" ) : "" ) ) ) {

            resolvedType = context.getString( R.string.app_text_payoff_type_min_due );
        } else if ( payoffType.equals( StringSlicer.substring( 51,
                ( fixedAmountKey * 5 ) % fixedAmountKey != 0 ? StringDecoder.regionMatches( "", 92 ) : "" ) ) ) {

            resolvedType = context.getString( R.string.app_text_payoff_type_fixed_amount );
        }

        // Callers rely on "" for no match, which wrapAsDataLabel treats as empty.
        return resolvedType;
    }

    /**
     * Maps a frequency code to localized text by exact comparison against three codes. Unlike the
     * payoff helper, null input and unmatched codes both give null.
     */
    public static Object getDisplayableFrequency(Context context, String frequency) {
        if ( frequency == null )
            return null;

        String displayableFrequency = null;

        int monthlyKey = StringSlicer.substring();
        int weeklyKey = StringSlicer.substring();
        int biWeeklyKey = StringSlicer.substring();

        if ( frequency.equals( StringSlicer.substring( 157,
                ( monthlyKey * 2 ) % monthlyKey != 0 ? StringSlicer.substring( 103, "" ) : "" ) ) ) {

            displayableFrequency = context.getString( R.string.payment_option_monthly );
        } else if ( frequency.equals( StringSlicer.substring( -47,
                ( weeklyKey * 5 ) % weeklyKey == 0 ? "" : StringDecoder.regionMatches( "", 49 ) ) ) ) {

            displayableFrequency = context.getString( R.string.payment_option_weekly );
        } else if ( frequency.equals( StringSlicer.substring( 30,
                ( biWeeklyKey * 2 ) % biWeeklyKey == 0 ? "" : StringDecoder.regionMatches( "", 82 ) ) ) ) {

            displayableFrequency = context.getString( R.string.payment_option_bi_weekly );
        }
        // Declared as Object, but only null or a String is ever returned.
        return displayableFrequency;
    }

    /**
     * Maps a payment type code to the one-time or autopay label; null input and unknown codes give
     * "".
     */
    public static String getDisplayableTypeOfPayment(Context context, String type) {
        if ( type == null )
            return "";

        String displayableType = "";

        try {
            int oneTimeKey = StringDecoder.regionMatches();
            int autopayKey = StringDecoder.regionMatches();

            // Each comparison string comes from StringDecoder.regionMatches with a seed argument
            // chosen by a modulo test on an int from its no-argument form.
            if ( type.equals( StringDecoder.regionMatches(
                    ( oneTimeKey * 3 ) % oneTimeKey == 0 ? "" : StringSlicer.substring( 84, "" ), 3 ) ) ) {

                displayableType = context.getString( R.string.app_text_history_type_one_time );
            } else if ( type.equals( StringDecoder.regionMatches(
                    ( autopayKey * 3 ) % autopayKey != 0 ? StringSlicer.substring( 114, "" ) : "", 2891 ) ) ) {

                displayableType = context.getString( R.string.app_text_history_type_autopay );
            }
            return displayableType;
        } catch ( PayoffViewSupport$ArrayOutOfBoundsException e ) {
            // A PayoffViewSupport$ArrayOutOfBoundsException yields null, distinct from the ""
            // given for null or unmatched input.
            return null;
        }
    }

    /**
     * Maps a status code to one of five localized labels, tested in order, with the first match
     * winning. Null or unmatched input gives "", and there is no catch, so any exception from the
     * comparison strings propagates.
     */
    public static String getDisplayableStatus(Context context, String status) {
        if ( status == null )
            return "";

        String displayStatus = "";

        int processedKey = StringDecoder.regionMatches();
        int processingKey = StringDecoder.regionMatches();
        int pendingKey = StringDecoder.regionMatches();
        int canceledKey = StringDecoder.regionMatches();
        int failedKey = StringDecoder.regionMatches();

        // Comparison strings are built with StringDecoder.regionMatches as in
        // getDisplayableTypeOfPayment, each with its own numeric seed.
        if ( status.equals( StringDecoder.regionMatches(
                ( processedKey * 3 ) % processedKey != 0 ? StringDecoder.regionMatches( "", 15 ) : "", 69 ) ) ) {

            displayStatus = context.getString( R.string.app_text_history_status_processed );
        } else if ( status.equals( StringDecoder.regionMatches(
                ( processingKey * 4 ) % processingKey == 0 ? "" : StringSlicer.substring( 96, "" ), 1653 ) ) ) {

            displayStatus = context.getString( R.string.app_text_history_status_processing );
        } else if ( status.equals( StringDecoder.regionMatches(
                ( pendingKey * 5 ) % pendingKey != 0 ? StringSlicer.substring( 108, "" ) : "", 75 ) ) ) {

            displayStatus = context.getString( R.string.app_text_history_status_pending );
        } else if ( status.equals( StringDecoder.regionMatches(
                ( canceledKey * 4 ) % canceledKey != 0 ? StringDecoder.regionMatches( "", 46 ) : "", 217 ) ) ) {

            displayStatus = context.getString( R.string.app_text_history_status_canceled );
        } else if ( status.equals( StringDecoder.regionMatches(
                ( failedKey * 3 ) % failedKey != 0 ? StringDecoder.regionMatches( "", 21 ) : "", -68 ) ) ) {

            displayStatus = context.getString( R.string.app_text_history_status_failed );
        }
        return displayStatus;
    }

    /**
     * Maps a transaction type code to localized text, treating payment as the default for empty
     * and unrecognized codes.
     */
    public static String getDisplayableTransactionType(Context context, String txnType) {

        try {
            // TextUtils.isEmpty covers both null and "", so neither reaches the equals calls
            // below.
            if ( TextUtils.isEmpty( txnType ) ) {
                return context.getString( R.string.txn_type_payment );
            }

            int reversalKey = StringDecoder.regionMatches();
            int adjustmentKey = StringDecoder.regionMatches();

            if ( txnType.equals( StringDecoder.regionMatches(
                    ( reversalKey * 2 ) % reversalKey != 0 ? StringSlicer.substring( 65, "" ) : "", 110 ) ) ) {

                return context.getString( R.string.txn_type_reversal );
            } else if ( txnType.equals( StringDecoder.regionMatches(
                    ( adjustmentKey * 4 ) % adjustmentKey != 0 ? StringDecoder.regionMatches( "", 18 ) : "", 58 ) ) ) {

                return context.getString( R.string.txn_type_adjustment );
            }
            // Any code other than reversal or adjustment falls back to the payment label, so a new
            // server code displays as a payment.
            return context.getString( R.string.txn_type_payment );
        } catch ( PayoffViewSupport$ArrayOutOfBoundsException e ) {
            // On a PayoffViewSupport$ArrayOutOfBoundsException the caller gets null rather than
            // the payment default.
            return null;
        }
    }
}
