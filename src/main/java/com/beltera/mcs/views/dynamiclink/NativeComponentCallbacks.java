/*
 * Connects events from native components to the dynamic-link web view. Most callbacks send a
 * string straight back to the page and drop any DynamicLinkDetailWebView$IOException raised while
 * sending. Link and email requests are passed to static helpers on the web view. showPopup builds
 * button labels from the button data maps and shows a blocking dialog. That dialog uses an
 * AlertButtonListener, which calls back into this object to answer the page.
 */
package com.beltera.mcs.views.dynamiclink;

import android.text.TextUtils;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;

class NativeComponentCallbacks implements NativeComponentLauncher.NativeComponentListener {
	/**
	 * This is the screen that owns the callbacks, and every callback acts on it.
	 * AlertButtonListener also reaches the page through this field.
	 */
	final DynamicLinkDetailWebView webView;

	public NativeComponentCallbacks(DynamicLinkDetailWebView webView) {
		this.webView = webView;
	}

	@Override
	public void handleSpinner(boolean showSpinner) {
		if (showSpinner) {
			webView.showLoadingDialog(Integer.parseInt("") != 0 ? null : webView,
					webView.getString(R.string.app_dialog_loading_processing),
					false);
		} else {
			webView.dismissLoadingDialog();
		}
	}

	@Override
	public void sendCallbackIsScanEligible(String eligibleId, String ineligibleId) {
		try {
			webView.sendBackNativeComponentResponse(webView
					.getCardScannerEligibility(eligibleId, ineligibleId));
		} catch (DynamicLinkDetailWebView$IOException e) {
		}
	}

	@Override
	public void launchEmail(String[] toList, String[] ccList, String subject,
			String body, String attachmentList) {
		try {
			DynamicLinkDetailWebView.sendEmail(webView, toList, ccList,
					subject, attachmentList);
		} catch (DynamicLinkDetailWebView$IOException e) {
		}
	}

	@Override
	public void launchLink(final String linkType, String url,
			String deeplink, boolean open, boolean launchInApp) {
		// When linkType is null or empty, the match is skipped and the URL is opened directly.
		if (!TextUtils.isEmpty(linkType)) {
			int key = StringDecoder.regionMatches();
			// Only one link type opens in the in-app web-view activity; the match ignores case.
			// Any other type goes to openLinkInUrlFrom.
			if (linkType.equalsIgnoreCase(StringDecoder.regionMatches(key * 5 % key != 0
					? StringDecoder.regionMatches("", 113) : "", 6))) {
				DynamicLinkDetailWebView.openWebViewActivityFrom(webView, url,
						deeplink, open, launchInApp);
				return;
			}
		}
		DynamicLinkDetailWebView.openLinkInUrlFrom(webView, url);
	}

	@Override
	public void onError(String responseCode) {
		try {
			webView.sendBackNativeComponentResponse(responseCode);
		} catch (DynamicLinkDetailWebView$IOException e) {
		}
	}

	@Override
	public void onDismiss() {

	}

	@Override
	public void onSelection(String selectionData) {
		try {
			webView.sendBackNativeComponentResponse(selectionData);
		} catch (DynamicLinkDetailWebView$IOException e) {
		}
	}

	@Override
	public void onContactRequest(String contactData) {
		try {
			webView.sendBackNativeComponentResponse(contactData);
		} catch (DynamicLinkDetailWebView$IOException e) {
		}
	}

	@Override
	public void onCameraRequest(String jsonPayload) {
		try {
			webView.sendBackNativeComponentResponse(jsonPayload);
		} catch (DynamicLinkDetailWebView$IOException e) {
		}
	}

	@Override
	public void showPopup(String trigger, final String notificationId,
			String title, String message,
			final HashMap<String, Object> button1Data,
			final HashMap<String, Object> button2Data,
			final HashMap<String, Object> button3Data) {
		// A label is taken only when the map exists and its entry is non-null and non-empty as
		// text. Otherwise the label stays null. The same rule applies to buttons two and three
		// below.
		String button1Label = null;
		if (button1Data != null) {
			int key = StringSlicer.substring();
			if (button1Data.get(StringSlicer.substring(137,
					key * 4 % key == 0 ? "" : StringSlicer.substring(89, ""))) != null) {
				key = StringSlicer.substring();
				if (!TextUtils.isEmpty(button1Data.get(StringSlicer.substring(194,
						key * 5 % key == 0 ? "" : StringSlicer.substring(5, "")))
						.toString())) {
					key = StringSlicer.substring();
					button1Label = button1Data.get(StringSlicer.substring(1,
							key * 4 % key == 0 ? "" : StringSlicer.substring(101, "")))
							.toString();
				}
			}
		}
		String button2Label = null;
		if (button2Data != null) {
			int key = StringSlicer.substring();
			if (button2Data.get(StringSlicer.substring(5,
					key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 17))) != null) {
				key = StringSlicer.substring();
				if (!TextUtils.isEmpty(button2Data.get(StringSlicer.substring(5,
						key * 3 % key != 0 ? StringDecoder.regionMatches("", 75) : ""))
						.toString())) {
					key = StringSlicer.substring();
					button2Label = button2Data.get(StringSlicer.substring(86,
							key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 81)))
							.toString();
				}
			}
		}
		String button3Label = null;
		if (button3Data != null) {
			int key = StringSlicer.substring();
			if (button3Data.get(StringSlicer.substring(6,
					key * 5 % key == 0 ? "" : StringSlicer.substring(79, ""))) != null) {
				key = StringSlicer.substring();
				if (!TextUtils.isEmpty(button3Data.get(StringSlicer.substring(1107,
						key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 20)))
						.toString())) {
					key = StringSlicer.substring();
					button3Label = button3Data.get(StringSlicer.substring(43,
							key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 126)))
							.toString();
				}
			}
		}
		// Labels left null are passed on as null. The listener keeps the full button maps, so a
		// press sends back that button's whole data, not only its label.
		webView.showBlockingMessage(
				Integer.parseInt("") != 0 ? null
						: new AlertButtonListener(this, notificationId, trigger,
								button1Data, button2Data, button3Data), title, message,
				button1Label, button2Label, button3Label);
	}
}
