package com.banking.bankinglibrary.utils;

/** The FI's settings of the signed-in part of the app. */
public final class AppDataStore {
    private AppDataStore() {
    }

    /** "billPay": the FI offers bill pay. */
    public static boolean isBillPayEnabled() {
        return PreferenceStore.getBoolean("billPay", false);
    }

    /** A state as the address forms keep it: its code without surrounding spaces, in capitals. */
    public static String normalizeState(String state) {
        return state == null ? null : state.trim().toUpperCase(java.util.Locale.US);
    }

    /** The US states (and DC) by postal code, as the address forms offer them. */
    public static java.util.List<String> getStateList() {
        return java.util.Arrays.asList("AL", "AK", "AZ", "AR", "CA", "CO", "CT", "DE", "DC", "FL", "GA",
                "HI", "ID", "IL", "IN", "IA", "KS", "KY", "LA", "ME", "MD", "MA", "MI", "MN", "MS", "MO",
                "MT", "NE", "NV", "NH", "NJ", "NM", "NY", "NC", "ND", "OH", "OK", "OR", "PA", "RI", "SC",
                "SD", "TN", "TX", "UT", "VT", "VA", "WA", "WV", "WI", "WY");
    }

    /**
     * The e-bill enrollment the session holds (EBillEnrollmentDataContainer); an empty one when
     * none was received.
     */
    public static com.banking.bankinglibrary.model.datacontainer.billpay.EBillEnrollmentDataContainer getEnrollmentDataContainer() {
        Object container = session.SessionManager.getInstance().getDataContainer(
                com.banking.bankinglibrary.model.datacontainer.billpay.EBillEnrollmentDataContainer.class.getName());
        return container instanceof com.banking.bankinglibrary.model.datacontainer.billpay.EBillEnrollmentDataContainer
                ? (com.banking.bankinglibrary.model.datacontainer.billpay.EBillEnrollmentDataContainer) container
                : new com.banking.bankinglibrary.model.datacontainer.billpay.EBillEnrollmentDataContainer();
    }

    /**
     * "eBillScriptUrl": the FI's script the e-bill enrollment pages load; null when none or not a
     * URL.
     */
    public static java.net.URL getScriptUrl() {
        String url = PreferenceStore.getStringForKey("eBillScriptUrl", "");
        try {
            return url.isEmpty() ? null : new java.net.URL(url);
        } catch (java.net.MalformedURLException e) {
            return null;
        }
    }
}
