package com.beltera.mcs.views.fraudalert;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A fraud alert as the fraud alert workflow reads it from the state's data: its transactions; and
 * the shared holder of the alerts that the workflow's screens list. The map keys are the names of
 * the fields they fill.
 */
public class FraudAlert {
    private static FraudAlert instance;

    private List<FraudAlert> fraudAlerts;
    private final List<FraudAlertTransaction> allFraudAlertTransactions = new ArrayList<>();

    public static synchronized FraudAlert getInstance() {
        if (instance == null) {
            instance = new FraudAlert();
        }
        return instance;
    }

    public List<FraudAlert> getFraudAlerts() {
        return fraudAlerts;
    }

    public void setFraudAlerts(List<FraudAlert> fraudAlerts) {
        this.fraudAlerts = fraudAlerts;
    }

    public List<FraudAlertTransaction> getAllFraudAlertTransactions() {
        return allFraudAlertTransactions;
    }

    /**
     * The alert that one entry of the state's fraud alert list describes.
     */
    public FraudAlert processFraudAlert(Map<?, ?> fraudAlertMap) {
        FraudAlert fraudAlert = new FraudAlert();
        Object transactions = fraudAlertMap.get("allFraudAlertTransactions");
        if (transactions instanceof List) {
            for (Object item : (List<?>) transactions) {
                if (item instanceof Map) {
                    fraudAlert.allFraudAlertTransactions.add(processTransaction((Map<?, ?>) item));
                }
            }
        }
        return fraudAlert;
    }

    private static FraudAlertTransaction processTransaction(Map<?, ?> map) {
        FraudAlertTransaction transaction = new FraudAlertTransaction();
        transaction.setFraudAlertTransactionReferenceId(text(map, "fraudAlertTransactionReferenceId"));
        transaction.setTransactionReferenceId(text(map, "transactionReferenceId"));
        transaction.setMerchantName(text(map, "merchantName"));
        transaction.setMerchantCity(text(map, "merchantCity"));
        transaction.setMerchantState(text(map, "merchantState"));
        transaction.setTransactionCurrencyCode(text(map, "transactionCurrencyCode"));
        transaction.setTransactionAmount(text(map, "transactionAmount"));
        transaction.setFraudAlertTransactionTime(text(map, "fraudAlertTransactionTime"));
        transaction.setEnriched(Boolean.parseBoolean(text(map, "enriched")));
        transaction.setEnrichedMerchantUrl(text(map, "enrichedMerchantUrl"));
        return transaction;
    }

    private static String text(Map<?, ?> map, String key) {
        Object value = map.get(key);
        return value == null ? null : value.toString();
    }
}
