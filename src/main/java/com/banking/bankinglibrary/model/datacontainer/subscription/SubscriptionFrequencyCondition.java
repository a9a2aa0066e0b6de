package com.banking.bankinglibrary.model.datacontainer.subscription;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * The names a scheduled transfer's conditions and actions are kept under, and the values they
 * take: how often it repeats, on which day, when it ends, and its action's attributes.
 */
public final class SubscriptionFrequencyCondition {
    private SubscriptionFrequencyCondition() {
    }

    /** How often a scheduled transfer runs. */
    public enum RepeatFrequency {
        ONETIME,
        DAILY,
        WEEKLY,
        BIWEEKLY,
        EVERY4WEEKS,
        EVERY8WEEKS,
        MONTHLY,
        MONTHLYTWICE
    }

    /** Keys of a subscription's event conditions. */
    public enum EventConditionKeyEnum {
        FREQUENCY,
        LIFETYPE,
        STARTDATE,
        DAYSOFMONTH,
        DAYOFWEEK
    }

    /** How a subscription ends (its LIFETYPE); ENDDATE and NUMBEROFEXECUTIONS also key their value. */
    public enum EventConditionValueEnum {
        NOENDDATE,
        ENDDATE,
        NUMBEROFEXECUTIONS
    }

    /**
     * How a subscription ends, as the screens name it; the text of each is the LIFETYPE value
     * (EventConditionValueEnum) that the end configuration is kept under.
     */
    public enum RepeatFrequencyLifeType {
        SUBSCRIPTION_LIFETYPE_NOEND(EventConditionValueEnum.NOENDDATE),
        SUBSCRIPTION_LIFETYPE_ENDDATE(EventConditionValueEnum.ENDDATE),
        SUBSCRIPTION_LIFETYPE_TRANSACTIONS(EventConditionValueEnum.NUMBEROFEXECUTIONS);

        private final EventConditionValueEnum lifeType;

        RepeatFrequencyLifeType(EventConditionValueEnum lifeType) {
            this.lifeType = lifeType;
        }

        @Override
        public String toString() {
            return lifeType.toString();
        }
    }

    /** Keys of a transfer action's attributes. */
    public enum TransferActionAttributeKeyEnum {
        FROMACCT,
        TOACCT,
        RECIPIENTID,
        TXNAMOUNT,
        MEMO
    }

    /** A day of the week, as the DAYOFWEEK condition gives it (1 = Sunday ... 7 = Saturday). */
    public enum DayOfWeek {
        SUNDAY(Calendar.SUNDAY),
        MONDAY(Calendar.MONDAY),
        TUESDAY(Calendar.TUESDAY),
        WEDNESDAY(Calendar.WEDNESDAY),
        THURSDAY(Calendar.THURSDAY),
        FRIDAY(Calendar.FRIDAY),
        SATURDAY(Calendar.SATURDAY);

        private final int value;

        DayOfWeek(int value) {
            this.value = value;
        }

        /** The day with the value (its number, or its name in any letter case), or null. */
        public static DayOfWeek dayFromValue(String value) {
            for (DayOfWeek day : values()) {
                if (String.valueOf(day.value).equals(value) || day.name().equalsIgnoreCase(value)) {
                    return day;
                }
            }
            return null;
        }

        /** The day's name in the device language, e.g. "Monday". */
        @Override
        public String toString() {
            return DateFormatSymbols.getInstance(Locale.getDefault()).getWeekdays()[value];
        }
    }

    /** The day of the month as shown: 1 gives "1st", 2 "2nd", 3 "3rd", 11 "11th", 22 "22nd". */
    public static String dayOfMonthToString(int day) {
        String suffix;
        if (day % 100 >= 11 && day % 100 <= 13) {
            suffix = "th";
        } else if (day % 10 == 1) {
            suffix = "st";
        } else if (day % 10 == 2) {
            suffix = "nd";
        } else if (day % 10 == 3) {
            suffix = "rd";
        } else {
            suffix = "th";
        }
        return day + suffix;
    }
}
