package com.beltera.mcs.interfaces;

import com.beltera.mcs.model.OndotCard;

import java.util.Map;

/**
 * The native screen that shows the card app's web app (LandaRo) or a dynamic link's web page:
 * told what the web app asks for through its JavaScript bridge and how the page's calls went.
 * Only the first four are asked of every screen; the rest do nothing unless a screen handles
 * them.
 */
public interface LandaRoWebResponseListener {

    void landaroLoaded(Map messagePayload);

    void registerSMSReceiverForWebApp();

    void navigateToSDKHome();

    void onBackPress();

    default void onMakeCall(String phoneNumber) {
    }

    default void nativeComponent(String data) {
    }

    default void onShowContactUs() {
    }

    default void launchEmail(String[] toRecipients, String[] ccRecipients, String subject, String body, String attachmentData) {
    }

    default void launchLink(String embed, String url, String appName, boolean showTab, boolean showHeader) {
    }

    default void onSelection(String selectedRequest) {
    }

    default void handleSpinner(boolean showSpinner) {
    }

    default void onError(String errorMessage) {
    }

    default void onCameraRequest(String cameraType) {
    }

    default void sendCallbackIsScanEligible(String merchant, String callback) {
    }

    default void showPDF(String title, String url, String contentName, boolean isDownloadContent,
                         boolean isOndotCardSchemeDocument, String base64Pdf) {
    }

    default void onContactRequest(String name) {
    }

    default void onDismiss() {
    }

    default void onApiError(String message) {
    }

    default void launchVDCFlow(String cardReferenceId) {
    }

    default void startGooglePayPushProvisioningState(OndotCard ondotCard) {
    }

    default void onHideProgress(boolean hideProgress) {
    }

    default void onLocationPermission() {
    }

    default void onPageClose(boolean closePage) {
    }

    default void updateOTP(String otp) {
    }
}
