/*
 * Holds a single shared payment profile: capability flags, balances, and the autopay and one-time
 * payment settings, all filled from a nested response map. Callers get the shared object from
 * getInstance and pass the response to parseResponseDataList. That method first clears the
 * balances and both configurations, then rebuilds PaymentBalances, AutoPayConfiguration and
 * OneTimePayConfiguration from nested maps, and sets the boolean flags only for entries the
 * response contains. Each map key is computed at the point of lookup by
 * StringDecoder.regionMatches from a seed taken from the same class. Tab, group id and currency
 * symbol change only through their own setters.
 */
package com.beltera.mcs.model.paymentpayoff;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field is on the one object that getInstance returns, so any value written here, by a
 * setter or by a parse, is seen by every caller that holds the instance.
 */
public class PaymentProfileModel implements Serializable {

    private static final String PAYMENT_AMOUNT_TYPES = "";
    private static final String MAXIMUM_NO_OF_ACCOUNT_ALLOWED = "";
    private static final String NO_FUNDING_ACCOUNTS_MESSAGE = "";
    private static final String PAYMENT_AMOUNTS = "";
    private static final String PAYMENT_SCHEDULE_DATE = "";
    
    
    /**
     * Created lazily by getInstance and then kept for the life of the class; nothing in this class
     * sets it back to null.
     */
    private static PaymentProfileModel paymentProfileModel = null;
    
    private String groupId;
    private boolean accountTypeTabSupported;
    private String currentSelectedTab;
    private String currencySymbol;
    /**
     * Stored as a String, not a boolean, and starts as null until the setter at the method of the
     * same name is called.
     */
    private String isNavigateToPaymentPay = null;
    
    private boolean oneTimePaymentCapabilityEnabled;
    private boolean autoPayCapabilityEnabled;
    private boolean fundingAccountSpecificToPaymentType;
    /**
     * Starts as true, so the manage-funding-accounts navigation stays on unless a parsed response
     * supplies a value that Boolean.parseBoolean turns into false.
     */
    private boolean displayManageFundingAcctsNavigation = true;
    private boolean externalFundingAccountVerificationEnabled;
    /**
     * Replaced on each parse: set to null at the start and given a new PaymentBalances only when
     * the response holds a balances entry.
     */
    private PaymentBalances paymentBalances;
    private AutoPayConfiguration autoPayConfiguration;
    private OneTimePayConfiguration oneTimePaymentConfiguration;
    /**
     * Written by parseResponseDataList through the one-argument isFundingAccountsExists; it keeps
     * its previous value when the response has no entry for it.
     */
    private boolean fundingAccountsExists;
    /**
     * Starts as false and changes only through shouldReloadHistory(boolean); parsing never touches
     * it.
     */
    private boolean shouldReloadHistory = false;
    
    public boolean isFundingAccountsExists() {
		return fundingAccountsExists;
	}

	/**
	 * This setter has the same name as the getter below and differs only by taking an argument, so
	 * a call with a String writes and a call without one reads.
	 */
	public void isNavigateToPaymentPay(String isNavigateToPaymentPay) {
		try {
			this.isNavigateToPaymentPay = isNavigateToPaymentPay;
		} catch (NullPointerException npe) {
			
		}
	}

	/**
	 * Setter that takes a boolean, overloading the no-argument shouldReloadHistory that reads the
	 * flag.
	 */
	public void shouldReloadHistory(boolean shouldReloadHistory) {
		try {
			this.shouldReloadHistory = shouldReloadHistory;
		} catch (NullPointerException npe) {
			
		}
	}

	/**
	 * Setter form, called from parseResponseDataList with the result of Boolean.parseBoolean, so
	 * any text other than "true" in any letter case stores false.
	 */
	public void isFundingAccountsExists(boolean fundingAccountsExists) {
		try {
			this.fundingAccountsExists = fundingAccountsExists;
		} catch (NullPointerException npe) {
			
		}
	}

	public String isNavigateToPaymentPay() {
		return isNavigateToPaymentPay;
	}

	public boolean shouldReloadHistory() {
		return shouldReloadHistory;
	}

	/**
	 * Private, so code outside the class can only obtain an instance through getInstance.
	 */
	private PaymentProfileModel(){}
    
    /**
     * Synchronized on the class, so two threads that both find the field null on the first call
     * cannot each create an instance; after the first call this returns the same object every
     * time.
     */
    public static synchronized PaymentProfileModel getInstance(){
    	if(paymentProfileModel == null) {
    		paymentProfileModel = new PaymentProfileModel();
    	}
    	return paymentProfileModel;
    }

    
    
    public AutoPayConfiguration getAutoPayConfiguration() {
		return autoPayConfiguration;
	}
	public String getCurrencySymbol() {
		return currencySymbol;
	}
	public String getCurrentSelectedTab() {
		return currentSelectedTab;
	}
	public String getGroupId() {
		return groupId;
	}
	public OneTimePayConfiguration getOneTimePaymentConfiguration() {
		return oneTimePaymentConfiguration;
	}

	public PaymentBalances getPaymentBalances() {
		return paymentBalances;
	}
	public boolean isAccountTypeTabSupported() {
		return accountTypeTabSupported;
	}
	public boolean isAutoPayCapabilityEnabled() {
		return autoPayCapabilityEnabled;
	}
	public boolean isDisplayManageFundingAcctsNavigation() {
		return displayManageFundingAcctsNavigation;
	}

    public boolean isExternalFundingAccountVerificationEnabled() {
		return externalFundingAccountVerificationEnabled;
	}

	public boolean isFundingAccountSpecificToPaymentType() {
		return fundingAccountSpecificToPaymentType;
	}
	public boolean isOneTimePaymentCapabilityEnabled() {
		return oneTimePaymentCapabilityEnabled;
	}


	/**
	 * Reads the response in three stages, in order: balances and flags, then autopay, then
	 * one-time. Each stage clears its object first, so a missing section leaves null and no data
	 * from an earlier response. The flags are not cleared and keep earlier values when absent.
	 * Each key is built from a new seed, and its ternary picks an argument from seed * k % seed.
	 * For example, seed 7 with k 2 gives 14 % 7 = 0, and a seed of 0 makes % throw
	 * ArithmeticException. The method is not synchronized, so a thread reading during a parse can
	 * see old and new values mixed.
	 */
	@SuppressWarnings("unchecked")
    public void parseResponseDataList(Map<String,Object> responseDataMap) {
        // Response keys are decoded at runtime; each seed feeds the decoder's key selection
        
        //Balances
        setPaymentBalances (null);

        // The seed picks the key argument through the ternary on the next line. A non-zero seed
        // whose product with 2 fits in an int leaves remainder 0 and selects the operand after
        // "?".
        int balancesSeed = StringDecoder.regionMatches();
        // The balances section is built only when this lookup finds a non-null value; otherwise
        // paymentBalances stays null from the reset above.
        if(responseDataMap.get(StringDecoder.regionMatches(balancesSeed * 2 % balancesSeed == 0 ? "" : StringDecoder.regionMatches("", 53), 5)) != null) {        
            paymentBalances = new PaymentBalances();
        
            int balancesMapSeed = StringDecoder.regionMatches();
            // The cast needs the nested value to be a HashMap, or a ClassCastException is thrown.
            // If this key's lookup returns null, the get calls below throw NullPointerException.
            Map<String,Object> paymentBalancesMap = (HashMap <String,Object>)responseDataMap.get(StringDecoder.regionMatches(balancesMapSeed * 4 % balancesMapSeed != 0 ? StringSlicer.substring(50, "") : "", 1961));

            int minDueAmountSeed = StringDecoder.regionMatches();
            // Each balance follows the same two steps. A presence check is made on the nested map,
            // then a second lookup with a key from a fresh seed, and toString is called on what
            // that lookup returns. The stored value is the text form of whatever object the map
            // held.
            if(paymentBalancesMap.get(StringDecoder.regionMatches(minDueAmountSeed * 5 % minDueAmountSeed == 0 ? "" : StringSlicer.substring(125, ""), -48)) != null) {
                int minDueAmountValueSeed = StringDecoder.regionMatches();
                paymentBalances.setMinDueAmount(paymentBalancesMap.get(StringDecoder.regionMatches(minDueAmountValueSeed * 5 % minDueAmountValueSeed == 0 ? "" : StringSlicer.substring(18, ""), 22)).toString());
            }

            // Minimum due date is stored as the text of the map value, with no date parsing, so
            // its format is whatever the response supplied.
            int minDueDateSeed = StringDecoder.regionMatches();
            if(paymentBalancesMap.get(StringDecoder.regionMatches(minDueDateSeed * 3 % minDueDateSeed == 0 ? "" : StringDecoder.regionMatches("", 78), -24)) != null) {
                int minDueDateValueSeed = StringDecoder.regionMatches();
                paymentBalances.setMinDueDate(paymentBalancesMap.get(StringDecoder.regionMatches(minDueDateValueSeed * 3 % minDueDateValueSeed == 0 ? "" : StringDecoder.regionMatches("", 121), 8)).toString());
            }

            // Here the ternary tests != 0, so for a seed with remainder 0 the operand after ":" is
            // chosen, which is the opposite order from the checks above.
            int lastStatementDateSeed = StringDecoder.regionMatches();
            if(paymentBalancesMap.get(StringDecoder.regionMatches(lastStatementDateSeed * 4 % lastStatementDateSeed != 0 ? StringSlicer.substring(1, "") : "", 3)) != null) {
                int lastStatementDateValueSeed = StringDecoder.regionMatches();
                paymentBalances.setLastStatementDate(paymentBalancesMap.get(StringDecoder.regionMatches(lastStatementDateValueSeed * 5 % lastStatementDateValueSeed != 0 ? StringSlicer.substring(42, "") : "", -14)).toString());
            }

            // Statement balance is copied as text, so a numeric value in the map, such as a Double
            // 12.5, is stored as its toString form "12.5".
            int statementBalanceSeed = StringDecoder.regionMatches();
            if(paymentBalancesMap.get(StringDecoder.regionMatches(statementBalanceSeed * 2 % statementBalanceSeed == 0 ? "" : StringDecoder.regionMatches("", 33), 6)) != null) {
                int statementBalanceValueSeed = StringDecoder.regionMatches();
                paymentBalances.setStatementBalance(paymentBalancesMap.get(StringDecoder.regionMatches(statementBalanceValueSeed * 5 % statementBalanceValueSeed == 0 ? "" : StringDecoder.regionMatches("", 51), 1891)).toString());
            }

            // Current balance uses the same presence-check-then-read pattern; a missing entry
            // leaves the setter uncalled and the new PaymentBalances keeps its own default for
            // this field.
            int currentBalanceSeed = StringDecoder.regionMatches();
            if(paymentBalancesMap.get(StringDecoder.regionMatches(currentBalanceSeed * 5 % currentBalanceSeed != 0 ? StringDecoder.regionMatches("", 50) : "", 1365)) != null) {
                int currentBalanceValueSeed = StringDecoder.regionMatches();
                paymentBalances.setCurrentBalance(paymentBalancesMap.get(StringDecoder.regionMatches(currentBalanceValueSeed * 5 % currentBalanceValueSeed != 0 ? StringSlicer.substring(74, "") : "", 64)).toString());
            }

            int balanceAsOfDateSeed = StringDecoder.regionMatches();
            if(paymentBalancesMap.get(StringDecoder.regionMatches(balanceAsOfDateSeed * 3 % balanceAsOfDateSeed == 0 ? "" : StringDecoder.regionMatches("", 3), -50)) != null) {
                int balanceAsOfDateValueSeed = StringDecoder.regionMatches();
                paymentBalances.setBalanceAsOfDate(paymentBalancesMap.get(StringDecoder.regionMatches(balanceAsOfDateValueSeed * 4 % balanceAsOfDateValueSeed != 0 ? StringSlicer.substring(62, "") : "", 1701)).toString());
            }                
            // Passes in the same reference the field already holds, so this call changes nothing
            // when the balances section was built.
            setPaymentBalances(paymentBalances);
        }

        int fundingAccountsExistsSeed = StringDecoder.regionMatches();
        if(responseDataMap.get(StringDecoder.regionMatches(fundingAccountsExistsSeed * 4 % fundingAccountsExistsSeed != 0 ? StringDecoder.regionMatches("", 2) : "", -20)) != null) {
            int fundingAccountsExistsValueSeed = StringDecoder.regionMatches();
            // Boolean.parseBoolean accepts only "true" in any letter case, so a stored Boolean
            // true, whose toString is "true", sets the flag, while "yes" or "1" clears it.
            isFundingAccountsExists (Boolean.parseBoolean(responseDataMap.get(StringDecoder.regionMatches(fundingAccountsExistsValueSeed * 5 % fundingAccountsExistsValueSeed == 0 ? "" : StringSlicer.substring(33, ""), 1739)).toString()));
        }

        int oneTimeCapabilitySeed = StringDecoder.regionMatches();
        // One-time capability flag; it is independent of whether a one-time configuration section
        // is present further down.
        if(responseDataMap.get(StringDecoder.regionMatches(oneTimeCapabilitySeed * 3 % oneTimeCapabilitySeed != 0 ? StringDecoder.regionMatches("", 57) : "", -11)) != null) {
            int oneTimeCapabilityValueSeed = StringDecoder.regionMatches();
            setOneTimePaymentCapabilityEnabled (Boolean.parseBoolean(responseDataMap.get(StringDecoder.regionMatches(oneTimeCapabilityValueSeed * 5 % oneTimeCapabilityValueSeed != 0 ? StringDecoder.regionMatches("", 24) : "", 50)).toString()));
        }

        int autoPayCapabilitySeed = StringDecoder.regionMatches();
        // Autopay capability flag. Its value lookup below tests seed * 2 % seed == 0, so for the
        // usual seed it selects the opposite branch position to the presence check here.
        if(responseDataMap.get(StringDecoder.regionMatches(autoPayCapabilitySeed * 2 % autoPayCapabilitySeed != 0 ? StringDecoder.regionMatches("", 97) : "", 170)) != null) {
            int autoPayCapabilityValueSeed = StringDecoder.regionMatches();
            setAutoPayCapabilityEnabled (Boolean.parseBoolean(responseDataMap.get(StringDecoder.regionMatches(autoPayCapabilityValueSeed * 2 % autoPayCapabilityValueSeed == 0 ? "" : StringDecoder.regionMatches("", 111), 4)).toString()));
        }  

        int fundingAccountSpecificSeed = StringDecoder.regionMatches();
        // Decides whether funding accounts are tied to a payment type; stored through
        // setFundingAccountSpecificToPaymentType.
        if(responseDataMap.get(StringDecoder.regionMatches(fundingAccountSpecificSeed * 2 % fundingAccountSpecificSeed != 0 ? StringSlicer.substring(63, "") : "", 6)) != null) {
            int fundingAccountSpecificValueSeed = StringDecoder.regionMatches();
            setFundingAccountSpecificToPaymentType(Boolean.parseBoolean(responseDataMap.get(StringDecoder.regionMatches(fundingAccountSpecificValueSeed * 2 % fundingAccountSpecificValueSeed != 0 ? StringSlicer.substring(40, "") : "", 621)).toString()));
        }  

        int manageFundingAcctsSeed = StringDecoder.regionMatches();
        // When this entry is present, it can turn off the navigation flag that defaults to true.
        if(responseDataMap.get(StringDecoder.regionMatches(manageFundingAcctsSeed * 3 % manageFundingAcctsSeed != 0 ? StringDecoder.regionMatches("", 83) : "", 11)) != null) {
            int manageFundingAcctsValueSeed = StringDecoder.regionMatches();
            setDisplayManageFundingAcctsNavigation(Boolean.parseBoolean(responseDataMap.get(StringDecoder.regionMatches(manageFundingAcctsValueSeed * 3 % manageFundingAcctsValueSeed != 0 ? StringSlicer.substring(62, "") : "", 69)).toString()));
        }  

        int externalVerificationSeed = StringDecoder.regionMatches();
        // External funding account verification flag, parsed the same way as the other booleans.
        if(responseDataMap.get(StringDecoder.regionMatches(externalVerificationSeed * 2 % externalVerificationSeed == 0 ? "" : StringDecoder.regionMatches("", 14), 1365)) != null) {
            int externalVerificationValueSeed = StringDecoder.regionMatches();
            setExternalFundingAccountVerificationEnabled (Boolean.parseBoolean(responseDataMap.get(StringDecoder.regionMatches(externalVerificationValueSeed * 3 % externalVerificationValueSeed != 0 ? StringDecoder.regionMatches("", 38) : "", 65)).toString()));
        }


        //Autopay

        setAutoPayConfiguration(null);

        // Autopay section; it is built only when this top-level entry is non-null, after the reset
        // to null just above.
        int autoPaySeed = StringDecoder.regionMatches();
        if(responseDataMap.get(StringDecoder.regionMatches(autoPaySeed * 4 % autoPaySeed != 0 ? StringSlicer.substring(65, "") : "", -9)) != null) {  
            // As with balances, the field takes the new object at once, and
            // setAutoPayConfiguration at the end stores the same reference again.
            autoPayConfiguration = new AutoPayConfiguration();
            int autoPayMapSeed = StringDecoder.regionMatches();
            // The autopay map must be a HashMap for the cast to succeed; a null result makes the
            // next get throw NullPointerException.
            Map<String,Object> autoPayConfigMap = (HashMap <String,Object>)responseDataMap.get(StringDecoder.regionMatches(autoPayMapSeed * 3 % autoPayMapSeed != 0 ? StringSlicer.substring(43, "") : "", 210));

            int autoPayOnSeed = StringDecoder.regionMatches();
            if(autoPayConfigMap.get(StringDecoder.regionMatches(autoPayOnSeed * 4 % autoPayOnSeed == 0 ? "" : StringDecoder.regionMatches("", 7), 49)) != null) {
                int autoPayOnValueSeed = StringDecoder.regionMatches();
                // Autopay on or off uses Boolean.parseBoolean on the text form, so any value other
                // than "true" in any letter case becomes false.
                autoPayConfiguration.setAutoPayOn(Boolean.parseBoolean(autoPayConfigMap.get(StringDecoder.regionMatches(autoPayOnValueSeed * 3 % autoPayOnValueSeed != 0 ? StringSlicer.substring(85, "") : "", 1073)).toString()));
            }

            int amountTypeSeed = StringDecoder.regionMatches();
            if(autoPayConfigMap.get(StringDecoder.regionMatches(amountTypeSeed * 3 % amountTypeSeed == 0 ? "" : StringSlicer.substring(62, ""), -36)) != null) {
                int amountTypeValueSeed = StringDecoder.regionMatches();
                // The current amount type is stored as text; it is not checked against the list of
                // amount types read below.
                autoPayConfiguration.setCurrentPaymentAmountType(autoPayConfigMap.get(StringDecoder.regionMatches(amountTypeValueSeed * 3 % amountTypeValueSeed != 0 ? StringDecoder.regionMatches("", 99) : "", 5)).toString());
            }

            int setupIdSeed = StringDecoder.regionMatches();
            if(autoPayConfigMap.get(StringDecoder.regionMatches(setupIdSeed * 5 % setupIdSeed != 0 ? StringDecoder.regionMatches("", 98) : "", 5)) != null) {
                int setupIdValueSeed = StringDecoder.regionMatches();
                // The setup id is copied as the text of the map value, so a numeric id arrives as
                // its toString form.
                autoPayConfiguration.setAutoPaySetupId(autoPayConfigMap.get(StringDecoder.regionMatches(setupIdValueSeed * 2 % setupIdValueSeed != 0 ? StringDecoder.regionMatches("", 89) : "", 3)).toString());
            }

            int amountTypesSeed = StringDecoder.regionMatches();
            if(autoPayConfigMap.get(StringDecoder.regionMatches(amountTypesSeed * 4 % amountTypesSeed == 0 ? "" : StringDecoder.regionMatches("", 44), 4)) != null) {
                int amountTypesValueSeed = StringDecoder.regionMatches();
                // An unchecked cast: the value is stored as List<String> without checking its
                // elements, so a list holding other types only fails later, when an element is
                // read as a String.
                List<String> paymentAmountTypes = (List<String>)autoPayConfigMap.get(StringDecoder.regionMatches(amountTypesValueSeed * 4 % amountTypesValueSeed == 0 ? "" : StringSlicer.substring(119, ""), 87));
                autoPayConfiguration.setPaymentAmountTypes(paymentAmountTypes);
            }  

            int frequencySeed = StringDecoder.regionMatches();
            if(autoPayConfigMap.get(StringDecoder.regionMatches(frequencySeed * 2 % frequencySeed == 0 ? "" : StringSlicer.substring(10, ""), 68)) != null) {
                int frequencyValueSeed = StringDecoder.regionMatches();
                // The frequency list is taken by reference from the response map, so later changes
                // to that list show through the configuration.
                List<String> frequencyList = (List<String>)autoPayConfigMap.get(StringDecoder.regionMatches(frequencyValueSeed * 2 % frequencyValueSeed != 0 ? StringSlicer.substring(76, "") : "", 3));
                autoPayConfiguration.setFrequencyList(frequencyList);
            }                

            int detailsSeed = StringDecoder.regionMatches();
            if(autoPayConfigMap.get(StringDecoder.regionMatches(detailsSeed * 3 % detailsSeed != 0 ? StringDecoder.regionMatches("", 88) : "", 4)) != null) {
                // The details object is created whenever the details key is present and is stored
                // even if the nested map turns out to be null, in which case it holds no amount or
                // date.
                AutoPayPaymentDetails autoPayPaymentDetails = new AutoPayPaymentDetails();
                int detailsMapSeed = StringDecoder.regionMatches();
                Map<String,Object> autoPayPaymentDetMap = (HashMap <String,Object>)autoPayConfigMap.get(StringDecoder.regionMatches(detailsMapSeed * 3 % detailsMapSeed != 0 ? StringSlicer.substring(111, "") : "", 2));

                // Only this nested map is null-checked before use; the balances, autopay and
                // one-time maps rely on their presence checks instead.
                if(autoPayPaymentDetMap != null) {
                    int paymentAmountSeed = StringDecoder.regionMatches();
                    if(autoPayPaymentDetMap.get(StringDecoder.regionMatches(paymentAmountSeed * 4 % paymentAmountSeed != 0 ? StringDecoder.regionMatches("", 105) : "", 855)) != null) {
                        int paymentAmountValueSeed = StringDecoder.regionMatches();
                        autoPayPaymentDetails.setPaymentAmount(autoPayPaymentDetMap.get(StringDecoder.regionMatches(paymentAmountValueSeed * 5 % paymentAmountValueSeed == 0 ? "" : StringDecoder.regionMatches("", 63), 125)).toString());
                    }
                }

                if(autoPayPaymentDetMap != null) {
                    int scheduleDateSeed = StringDecoder.regionMatches();
                    if(autoPayPaymentDetMap.get(StringDecoder.regionMatches(scheduleDateSeed * 2 % scheduleDateSeed != 0 ? StringSlicer.substring(59, "") : "", 5)) != null) {
                        int scheduleDateValueSeed = StringDecoder.regionMatches();
                        // The scheduled date is stored as the text of the map value, with no date
                        // parsing.
                        autoPayPaymentDetails.setPaymentScheduledDate(autoPayPaymentDetMap.get(StringDecoder.regionMatches(scheduleDateValueSeed * 4 % scheduleDateValueSeed != 0 ? StringDecoder.regionMatches("", 53) : "", 111)).toString());
                    }
                }


                autoPayConfiguration.setAutoPayPaymentDetails(autoPayPaymentDetails);
            }

            int maxAccountsSeed = StringDecoder.regionMatches();
            if(autoPayConfigMap.get(StringDecoder.regionMatches(maxAccountsSeed * 5 % maxAccountsSeed == 0 ? "" : StringDecoder.regionMatches("", 41), 583)) != null) {
                int maxAccountsValueSeed = StringDecoder.regionMatches();
                // Integer.parseInt on the text form: "3" gives 3, but "3.0", an empty string or a
                // number outside int range throws NumberFormatException, and the rest of the parse
                // does not run.
                autoPayConfiguration.setMaximumNumberOfAccountsAllowed(Integer.parseInt(autoPayConfigMap.get(StringDecoder.regionMatches(maxAccountsValueSeed * 5 % maxAccountsValueSeed == 0 ? "" : StringDecoder.regionMatches("", 117), 125)).toString()));
            }

            // Cleared first so that when the response has no message, the configuration holds null
            // rather than a value left from earlier.
            autoPayConfiguration.setNoFundingAccountsMessage(null);
            int noFundingSeed = StringDecoder.regionMatches();
            if(autoPayConfigMap.get(StringDecoder.regionMatches(noFundingSeed * 4 % noFundingSeed != 0 ? StringDecoder.regionMatches("", 49) : "", 1333)) != null) {
                int noFundingValueSeed = StringDecoder.regionMatches();
                autoPayConfiguration.setNoFundingAccountsMessage(autoPayConfigMap.get(StringDecoder.regionMatches(noFundingValueSeed * 4 % noFundingValueSeed == 0 ? "" : StringDecoder.regionMatches("", 124), -21)).toString());
            }
            setAutoPayConfiguration (autoPayConfiguration);
        }

        //OneTime
        setOneTimePaymentConfiguration(null);
        // The one-time section mirrors autopay, but it has no on-flag, setup id or frequency list.
        int oneTimeSeed = StringDecoder.regionMatches();
        if(responseDataMap.get(StringDecoder.regionMatches(oneTimeSeed * 2 % oneTimeSeed != 0 ? StringDecoder.regionMatches("", 53) : "", 1)) != null) {  
            oneTimePaymentConfiguration = new OneTimePayConfiguration();
            int oneTimeMapSeed = StringDecoder.regionMatches();
            Map<String,Object> oneTimeConfigMap = (HashMap <String,Object>)responseDataMap.get(StringDecoder.regionMatches(oneTimeMapSeed * 5 % oneTimeMapSeed != 0 ? StringDecoder.regionMatches("", 111) : "", 25));

            int amountTypesSeed = StringDecoder.regionMatches();
            if(oneTimeConfigMap.get(StringDecoder.regionMatches(amountTypesSeed * 3 % amountTypesSeed != 0 ? StringDecoder.regionMatches("", 123) : "", 3)) != null) {
                int amountTypesValueSeed = StringDecoder.regionMatches();
                // As with autopay, an unchecked List<String> cast stores the response list by
                // reference.
                List<String> paymentAmountTypes = (List<String>)oneTimeConfigMap.get(StringDecoder.regionMatches(amountTypesValueSeed * 3 % amountTypesValueSeed != 0 ? StringDecoder.regionMatches("", 111) : "", 4));
                oneTimePaymentConfiguration.setPaymentAmountTypes(paymentAmountTypes);
            }

            int detailsSeed = StringDecoder.regionMatches();
            // Unlike autopay details, the one-time details are looked up in the top-level response
            // map, not inside the one-time configuration map.
            if(responseDataMap.get(StringDecoder.regionMatches(detailsSeed * 5 % detailsSeed == 0 ? "" : StringSlicer.substring(24, ""), 16)) != null) {
                OneTimePaymentDetails oneTimePaymentDetails = new OneTimePaymentDetails();

                int detailsMapSeed = StringDecoder.regionMatches();
                // There is no null check on this map, unlike the autopay details path, so a null
                // lookup result makes the next get throw NullPointerException.
                Map<String,Object> oneTimePaymentdetailsMap = (HashMap <String,Object>)responseDataMap.get(StringDecoder.regionMatches(detailsMapSeed * 5 % detailsMapSeed == 0 ? "" : StringSlicer.substring(59, ""), -14));

                int paymentAmountSeed = StringDecoder.regionMatches();
                if(oneTimePaymentdetailsMap.get(StringDecoder.regionMatches(paymentAmountSeed * 5 % paymentAmountSeed != 0 ? StringDecoder.regionMatches("", 15) : "", 137)) != null) {
                    int paymentAmountValueSeed = StringDecoder.regionMatches();
                    // The payment amount is stored as the text of the map value.
                    oneTimePaymentDetails.setPaymentAmount(oneTimePaymentdetailsMap.get(StringDecoder.regionMatches(paymentAmountValueSeed * 2 % paymentAmountValueSeed == 0 ? "" : StringDecoder.regionMatches("", 90), -57)).toString());
                }

                int scheduleDateSeed = StringDecoder.regionMatches();
                if(oneTimePaymentdetailsMap.get(StringDecoder.regionMatches(scheduleDateSeed * 5 % scheduleDateSeed == 0 ? "" : StringDecoder.regionMatches("", 99), 69)) != null) {
                    int scheduleDateValueSeed = StringDecoder.regionMatches();
                    oneTimePaymentDetails.setPaymentScheduledDate(oneTimePaymentdetailsMap.get(StringDecoder.regionMatches(scheduleDateValueSeed * 2 % scheduleDateValueSeed == 0 ? "" : StringDecoder.regionMatches("", 7), 945)).toString());
                }
                // Stored only inside this branch, so the configuration keeps no details when the
                // top-level details key is absent.
                oneTimePaymentConfiguration.setOneTimePaymentDetails(oneTimePaymentDetails);
            }

            int maxAccountsSeed = StringDecoder.regionMatches();
            if(oneTimeConfigMap.get(StringDecoder.regionMatches(maxAccountsSeed * 2 % maxAccountsSeed == 0 ? "" : StringSlicer.substring(67, ""), 5)) != null) {
                int maxAccountsValueSeed = StringDecoder.regionMatches();
                // Parsed with Integer.parseInt, so the same NumberFormatException rules as the
                // autopay limit apply, and a failure here ends the parse with the one-time
                // configuration not stored.
                oneTimePaymentConfiguration.setMaximumNumberOfAccountsAllowed(Integer.parseInt(oneTimeConfigMap.get(StringDecoder.regionMatches(maxAccountsValueSeed * 5 % maxAccountsValueSeed != 0 ? StringDecoder.regionMatches("", 1) : "", 78)).toString()));
            }

            // Reset to null so that when the message entry is absent, no message from a previous
            // response is kept.
            oneTimePaymentConfiguration.setNoFundingAccountsMessage(null);
            int noFundingSeed = StringDecoder.regionMatches();
            if(oneTimeConfigMap.get(StringDecoder.regionMatches(noFundingSeed * 4 % noFundingSeed != 0 ? StringSlicer.substring(48, "") : "", -4)) != null) {
                int noFundingValueSeed = StringDecoder.regionMatches();
                oneTimePaymentConfiguration.setNoFundingAccountsMessage(oneTimeConfigMap.get(StringDecoder.regionMatches(noFundingValueSeed * 2 % noFundingValueSeed == 0 ? "" : StringDecoder.regionMatches("", 45), 5)).toString());
            }
            setOneTimePaymentConfiguration (oneTimePaymentConfiguration);
        }
    }

    public void setAccountTypeTabSupported(boolean accountTypeTabSupported) {
    	try {
    		this.accountTypeTabSupported = accountTypeTabSupported;
    	} catch (NullPointerException npe) {
    		
    	}
	}

	public void setAutoPayCapabilityEnabled(boolean autoPayCapabilityEnabled) {
		try {
			this.autoPayCapabilityEnabled = autoPayCapabilityEnabled;
		} catch (NullPointerException npe) {
			
		}
	}

    /**
     * Called with null at the start of the autopay stage of parseResponseDataList, then with the
     * rebuilt object when the section exists.
     */
    public void setAutoPayConfiguration(AutoPayConfiguration autoPayConfiguration) {
    	try {
    		this.autoPayConfiguration = autoPayConfiguration;
    	} catch (NullPointerException npe) {
    		
    	}
	}

	public void setCurrencySymbol(String currencySymbol) {
		try {
			this.currencySymbol = currencySymbol;
		} catch (NullPointerException npe) {
			
		}
	}

	public void setCurrentSelectedTab(String currentSelectedTab) {
		try {
			this.currentSelectedTab = currentSelectedTab;
		} catch (NullPointerException npe) {
			
		}
	}
	
	/**
	 * Overrides the default of true; parseResponseDataList calls it only when the response has the
	 * matching entry.
	 */
	public void setDisplayManageFundingAcctsNavigation(boolean displayManageFundingAcctsNavigation) {
		try {
			this.displayManageFundingAcctsNavigation = displayManageFundingAcctsNavigation;
		} catch (NullPointerException npe) {

		}
	}

    public void setExternalFundingAccountVerificationEnabled(boolean externalFundingAccountVerificationEnabled) {
    	try {
    		this.externalFundingAccountVerificationEnabled = externalFundingAccountVerificationEnabled;
    	} catch (NullPointerException npe) {
    		
    	}
	}

	public void setFundingAccountSpecificToPaymentType(boolean fundingAccountSpecificToPaymentType) {
		try {
			this.fundingAccountSpecificToPaymentType = fundingAccountSpecificToPaymentType;
		} catch (NullPointerException npe) {
			
		}
	}
	
	public void setGroupId(String groupId) {
		try {
			this.groupId = groupId;
		} catch (NullPointerException npe) {
			
		}
	}
	public void setOneTimePaymentCapabilityEnabled(boolean oneTimePaymentCapabilityEnabled) {
		try {
			this.oneTimePaymentCapabilityEnabled = oneTimePaymentCapabilityEnabled;
		} catch (NullPointerException npe) {
			
		}
	}
	/**
	 * Called with null before the one-time stage of parseResponseDataList, so the getter returns
	 * null whenever the response has no one-time section.
	 */
	public void setOneTimePaymentConfiguration(OneTimePayConfiguration oneTimePaymentConfiguration) {
		try {
			this.oneTimePaymentConfiguration = oneTimePaymentConfiguration;
		} catch (NullPointerException npe) {
			
		}
	}
	/**
	 * Called with null at the start of parseResponseDataList and again with the new balances
	 * object once the balances section is filled.
	 */
	public void setPaymentBalances(PaymentBalances paymentBalances) {
		try {
			this.paymentBalances = paymentBalances;
		} catch (NullPointerException npe) {
			
		}
	}


}
