package com.banking.bankinglibrary.viewmodel;

import android.text.TextUtils;

import com.banking.bankinglibrary.model.datacontainer.common.Account;
import com.di.cmf.accounts.NativeAccountAttributeKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * What the account screens show of one account: its name and its detail rows (label and value,
 * in the account's order).
 */
public class AccountViewModel {

    /** One row of the account's details, or a separator between rows. */
    public static class Row {
        private final NativeAccountAttributeKey key;
        private final String label;
        private final String value;
        private final boolean separator;

        Row(NativeAccountAttributeKey key, String label, String value, boolean separator) {
            this.key = key;
            this.label = label;
            this.value = value;
            this.separator = separator;
        }

        /** The row's special meaning, or null for a plain detail. */
        public NativeAccountAttributeKey getKey() {
            return key;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        /** What a screen reader says for the value: the label, then the value. */
        public String getDescription() {
            return label + " " + value;
        }

        public boolean isSeparator() {
            return separator;
        }
    }

    private final Account account;
    private final List<Row> rows = new ArrayList<>();

    public AccountViewModel(Account account) {
        this.account = account;
        for (Map.Entry<String, String> detail : account.getDetails().entrySet()) {
            rows.add(new Row(null, nonNull(detail.getKey()), nonNull(detail.getValue()), false));
        }
    }

    private static String nonNull(String text) {
        return text != null ? text : "";
    }

    /** The name the user gave the account, else its display number. */
    public String accountName() {
        String nickName = account.getNickName();
        return !TextUtils.isEmpty(nickName) ? nickName : account.getDisplayAccNumber();
    }

    public List<Row> getRows() {
        return rows;
    }

    public boolean hasPastDueWarning() {
        for (Row row : rows) {
            if (row.getKey() == NativeAccountAttributeKey.SHOW_PAST_DUE_WARNING_ICON) {
                return true;
            }
        }
        return false;
    }

    /** The host's promotions on the account; the session's accounts carry none. */
    public List<Row> getHostPromotionRows() {
        return Collections.emptyList();
    }
}
