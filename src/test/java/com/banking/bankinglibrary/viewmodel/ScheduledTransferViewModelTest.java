/*
 * Builds a monthly subscription on days 1 and 15 with one transfer action, registers only the from
 * account with AccountLookup, and reads every display value from a new ScheduledTransferViewModel.
 * Two days in a monthly schedule become the MONTHLYTWICE frequency with ordinal day names. The
 * fulfillment's next date makes the transfer active, and the to account, unknown to the lookup,
 * shows as an empty string. The US locale is set first so dates and currency have fixed formats.
 */
package com.banking.bankinglibrary.viewmodel;

import static org.junit.Assert.assertEquals;

import com.banking.bankinglibrary.model.datacontainer.account.AccountNumber;
import com.banking.bankinglibrary.model.datacontainer.common.Account;
import com.banking.bankinglibrary.model.datacontainer.subscription.Subscription;
import com.banking.bankinglibrary.model.datacontainer.subscription.SubscriptionAction;
import com.banking.bankinglibrary.model.datacontainer.subscription.SubscriptionFrequencyCondition;
import com.banking.bankinglibrary.utils.AccountLookup;
import com.banking.bankinglibrary.utils.TransferUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Locale;

/**
 * A monthly transfer on two days of the month is shown as a twice-a-month transfer on both days;
 * a transfer with a next date is active and ends after the runs that remain.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduledTransferViewModelTest {
    @After
    public void tearDown() {
        // AccountLookup is static; clearing it keeps this account out of later tests.
        AccountLookup.setAccounts(null);
    }

    @Test
    public void monthlyOnTwoDaysIsTwiceAMonth() {
        Locale.setDefault(Locale.US);
        Account checking = new Account(new AccountNumber("1234567890"), "011000015", Account.AccountTypeEnum.CHECKING);
        checking.setId("acct-1");
        checking.setNickName("Checking");
        AccountLookup.setAccounts(Collections.singletonList(checking));

        Subscription subscription = new Subscription("sub-9");
        SubscriptionAction action = new SubscriptionAction();
        action.setAttribute("FROMACCT", "acct-1");
        // acct-unknown is not among the registered accounts, so getToAccount is expected to return
        // the empty string.
        action.setAttribute("TOACCT", "acct-unknown");
        action.setAttribute("TXNAMOUNT", "250");
        action.setAttribute("MEMO", "Rent");
        subscription.getSubscriptionActions().add(action);
        subscription.setEventConditionEntry("FREQUENCY", "MONTHLY");
        // DAYSOFMONTH 1,15 gives two days, shown as 1st and 15th.
        subscription.setEventConditionEntry("DAYSOFMONTH", "1,15");
        subscription.setEventConditionEntry("LIFETYPE", "NumberOfExecutions");
        subscription.setEventConditionEntry("NUMBEROFEXECUTIONS", "12");
        subscription.setEventConditionEntry("STARTDATE", "01/01/2027");
        // The next date is 01/15/2027 with 5 runs remaining; the start date stays 01/01/2027.
        subscription.setFulfillment(new Subscription.Fulfillment("01/15/2027", "5"));

        ScheduledTransferViewModel model = new ScheduledTransferViewModel(subscription);

        assertEquals(SubscriptionFrequencyCondition.RepeatFrequency.MONTHLYTWICE, model.getFrequency());
        assertEquals("1st", model.getConfigData().getRepeatsConfig().getRepeatsOnValue());
        assertEquals("15th", model.getConfigData().getRepeatsConfig().getRepeatsAndValue());
        // The text joins both day names: Twice a month on 1st and 15th.
        assertEquals("Twice a month on 1st and 15th", model.getFrequencyText());
        assertEquals(TransferUtils.ScheduleTransferType.ACTIVE.ordinal(), model.getType());
        // The transfer date is the fulfillment's next date, not the start date, shown as Jan 15,
        // 2027.
        assertEquals("Jan 15, 2027", model.getTransferDate());
        // The end value is the fulfillment's 5, not the 12 given for NUMBEROFEXECUTIONS.
        assertEquals("5", model.getEndConfigData().getEndsConfigValue());
        assertEquals("Jan 01, 2027", model.getConfigData().getStartDate());
        assertEquals("$250.00", model.getAmount());
        // The account number 1234567890 gives the nickname plus the star and last four digits.
        assertEquals("Checking *7890", model.getFromAccount());
        assertEquals("", model.getToAccount());
    }
}
