/*
 * Builds the companion app's sign-in prompt, picks the instruction text shown for the host app,
 * and hands the user off to the parent app. The only shared state is the Context given to the
 * constructor, which every method uses for resources, preferences and starting activities.
 * applyLinkText attaches the clickable loginSpan, which opens LoginActivity. launchParentApp first
 * calls updateFirstLaunch. It then opens a store page, a built link or the parent's launch intent,
 * and finishes the activity before sending a package-scoped broadcast.
 */
package com.beltera.mcs.views.userjourney;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.LoginActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class CompanionAppHelper {

    public final static String IS_FIRST_LAUNCH = "";
    public final static int COMPANION_LOGIN_INCOMPLETE = 101;
    public final static int COMPANION_LOGIN_COMPLETE = 102;

    /**
     * The login span and launchParentApp cast this to Activity types, so those paths need a
     * context that is an Activity.
     */
    private Context context;

    public CompanionAppHelper (Context context) {
        this.context = context;
    }

    /**
     * Any exception from the colour lookup, such as a missing resource, is ignored, and
     * Color.TRANSPARENT (0) is returned instead.
     */
    private int getColorOrDefault(int colorId) {
        try {
            return context.getColor(colorId);
        } catch (Exception ex) {

        }

        return Color.TRANSPARENT;
    }

    /**
     * The hyperlink string must occur inside the formatted sentence. If it does not, indexOf gives
     * -1 and setSpan rejects the range.
     */
    public void applyLinkText(TextView targetTextView) {

        String linearisedText = context.getString(R.string.app_companion_app_login);
        // need to set correct sign-in link from string table
        // need to find this link
        // and then to set hyperlink to that.
        linearisedText = String.format(linearisedText, context.getString(R.string.app_appName_value));

        SpannableString spannablestring=new SpannableString(linearisedText);

        String hyperlinkString = context.getString(R.string.app_companion_sing_in_hyperlink);

        // For example, with the text "Please sign in here" and the hyperlink "sign in", start is 7
        // and end is 7 + 7 = 14, so both spans cover characters 7 to 13.
        int start = linearisedText.indexOf(hyperlinkString);
        int end = start + hyperlinkString.length();

        ForegroundColorSpan fcs = new ForegroundColorSpan(getColorOrDefault(R.color.color_app_icon_image));
        spannablestring.setSpan(fcs, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The same loginSpan instance is shared by every call. Its onClick reads context only when
        // the span is clicked.
        spannablestring.setSpan(loginSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, touches on the TextView are not passed to
        // ClickableSpan.onClick.
        targetTextView.setMovementMethod(LinkMovementMethod.getInstance());
        targetTextView.setText(spannablestring);
    }

    /**
     * A click opens LoginActivity with one boolean extra set to true. A BaseActivity or
     * CompanionAppDialogActivity launches it through its result wrapper and must also implement
     * ActivityResultListener, because the context is cast to it. Any other Activity uses
     * startActivityForResult, and all three routes use request code 0.
     */
    private ClickableSpan loginSpan = new ClickableSpan() {

        @Override
        public void onClick(View view) {
            Intent loginActivityIntent = new Intent(context.getApplicationContext(),LoginActivity.class);
            loginActivityIntent.putExtra(StringSlicer.decode(555, ""), true);
            if (context instanceof BaseActivity) {
                ((BaseActivity)context).getStartActivityForResultWrapper().launch(loginActivityIntent, 0, (StartActivityForResultWrapper.ActivityResultListener)context);
            } else if (context instanceof CompanionAppDialogActivity) {
                ((CompanionAppDialogActivity) context).getStartActivityForResultWrapper().launch(loginActivityIntent, 0, (StartActivityForResultWrapper.ActivityResultListener)context);
            } else {
                ((Activity)context).startActivityForResult(loginActivityIntent, 0);
            }


        }

        // super is not called, so ClickableSpan's default link colour and underline are never
        // applied, and the colour from the ForegroundColorSpan stays.
        @Override
        public void updateDrawState(TextPaint ds) {// override updateDrawState
            try {
                ds.setUnderlineText(false);
                // A hinting value of 0 is Paint.HINTING_OFF. Any exception thrown by either setter
                // is ignored.
                ds.setHinting(0);
            } catch (Exception e) {

            }
        }
    };

    /**
     * Falls back in three steps. First it takes the asset value, with the default group id as its
     * default. If that is null or empty it uses the linkedCardApp string. If that is also empty it
     * formats the default instruction with the app name and the parent app name.
     */
    public String getHostAppInstruction() {
        AssetsSingleton assetsSharedInstance = AssetsSingleton.getSharedInstance();
        String defaultValue = context.getString(R.string.app_default_group_id);

        String hostAppInstruction = assetsSharedInstance.getAssetValueForCategoryAttribute(context, StringSlicer.decode(5, ""), StringSlicer.decode(343, ""), defaultValue);

        if(hostAppInstruction == null || hostAppInstruction.isEmpty()) {
            hostAppInstruction = context.getString(R.string.app_linkedCardApp_hostAppInstruction);
        }

        // hostAppInstruction is non-null here, because getString never returns null, so only the
        // empty case is checked.
        if(hostAppInstruction.isEmpty()) {
            String hostAppInstructionFormat = context.getString(R.string.app_companion_default_hostAppInstruction);
            hostAppInstruction = String.format(hostAppInstructionFormat,context.getString(R.string.app_appName_value),context.getString(R.string.app_parentAppName_value));
        }
        return hostAppInstruction;
    }

    public void launchParentApp() {

        // The first-launch flag is updated before any navigation, so it changes even if a later
        // step throws.
        this.updateFirstLaunch();

        try {
            if (!OnDotAppUtils.isAppInstalled(context.getString(R.string.app_parentAppPackageName_value), context)) {
                String url = context.getString(R.string.app_googlePlayUrl_value);
                // When the store URL lacks the decoded marker, the parent package name is appended
                // to it. Otherwise the URL is used unchanged.
                if(!url.contains(StringDecoder.decode("", 3))) {
                    url = new StringBuilder().append(context.getString(R.string.app_googlePlayUrl_value)).append(context.getString(R.string.app_parentAppPackageName_value)).toString();
                }else {
                    url = context.getString(R.string.app_googlePlayUrl_value);
                }
                Intent appStore = new Intent(StringDecoder.decode("", 561), Uri.parse(url));
                context.startActivity(appStore);
            }
            else {
                Intent intent;
                boolean isUniversalLinkEnabled = context.getResources().getBoolean(R.bool.isUniversalLinkEnabledForParentApp);
                String parentAppUniversalLink = context.getResources().getString(R.string.app_parentApp_universal_link);


                // The link path runs only when the resource flag is true and the link is
                // non-empty. Otherwise the parent's launch intent is used.
                if (isUniversalLinkEnabled && !TextUtils.isEmpty(parentAppUniversalLink)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(parentAppUniversalLink);
                    builder.append(StringDecoder.decode("", 6));
                    builder.append(MCSUserModel.getSharedInstance(context).getPageRef());
                    builder.append(StringDecoder.decode("", 13));
                    // The boolean is appended as the text "true" or "false".
                    builder.append(PushNavHander.getSharedInstance(context).isLogoutWhileNavigating());
                    String url = builder.toString();

                    // With auto-redirect on, three decoded fragments and the page reference id are
                    // appended, then the target page if its resource is non-empty. With it off, a
                    // single fragment and the id are appended.
                    if(context.getResources().getBoolean(R.bool.app_auto_redirect_companion_enabled)){


                        StringBuilder strBuilder = new StringBuilder();
                        strBuilder.append(url);
                        strBuilder.append(StringDecoder.decode("", -46));
                        strBuilder.append(StringDecoder.decode("", 108));
                        strBuilder.append(StringDecoder.decode("", 231));
                        strBuilder.append(OnDotAppUtils.getCCPageReferenceId(context));

                        if(context.getResources().getString(R.string.app_targetPage_parameter_value).length()>0) {
                            strBuilder.append(StringDecoder.decode("", 148));
                            strBuilder.append(context.getResources().getString(R.string.app_targetPage_parameter_value));
                        }

                        url = strBuilder.toString();
                    }else {
                        StringBuilder sb = new StringBuilder();
                        sb.append(url);
                        sb.append(StringDecoder.decode("", 137));
                        sb.append(OnDotAppUtils.getCCPageReferenceId(context));
                        url = sb.toString();
                    }

                    intent = new Intent(StringDecoder.decode("", 118), Uri.parse(url));

                    // If no installed activity can handle the link, the parent's launch intent is
                    // used instead. That call can return null, which the check below handles.
                    if(intent.resolveActivity(context.getPackageManager()) == null) {
                        intent = context.getPackageManager().getLaunchIntentForPackage(context.getString(R.string.app_parentAppPackageName_value));
                    }
                } else {
                    intent = context.getPackageManager().getLaunchIntentForPackage(context.getString(R.string.app_parentAppPackageName_value));
                }
                if(intent != null){
                    // The same page data also goes into extras, so a parent opened by its launch
                    // intent rather than the link still receives it.
                    if(context.getResources().getBoolean(R.bool.app_auto_redirect_companion_enabled)) {
                        intent.putExtra(StringDecoder.decode("", 84), "");

                        intent.putExtra(StringDecoder.decode("", -41), OnDotAppUtils.getCCPageReferenceId(context));
                        if(context.getString(R.string.app_targetPage_parameter_value).length()>0) {
                            intent.putExtra(StringDecoder.decode("", 531), context.getString(R.string.app_targetPage_parameter_value));
                        }
                    } else {
                        intent.putExtra(StringDecoder.decode("", 6), OnDotAppUtils.getCCPageReferenceId(context));
                    }
                    String pageReference = MCSUserModel.getSharedInstance(context.getApplicationContext()).getPageRef();
                    intent.putExtra(StringDecoder.decode("", 20), pageReference);

                    intent.putExtra(StringDecoder.decode("", 2109), PushNavHander.getSharedInstance(context.getApplicationContext()).isLogoutWhileNavigating());
                    // FLAG_ACTIVITY_NEW_TASK allows starting from a context outside the parent's
                    // task, and CLEAR_TOP clears activities above an existing instance in that
                    // task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }

            }

            ((Activity)context).finish();

            // Runs after either install branch, and after finish. The broadcast goes only to this
            // app's package and needs the permission built from the package name plus a decoded
            // suffix. An exception earlier in the try block skips both the finish and this
            // broadcast.
            Intent broadcastIntent = new Intent(StringDecoder.decode("", 59));
            broadcastIntent.setPackage(context.getApplicationContext().getPackageName());
            context.sendBroadcast(broadcastIntent, context.getPackageName() + StringDecoder.decode("", 5));
        } catch(Exception ex) {

        }
    }

    /**
     * The stored flag defaults to true when absent. Once it is true it is written as false with
     * apply(), which saves asynchronously. While it reads false, later calls write nothing.
     */
    public void updateFirstLaunch() {
        SharedPreferences sharedPref = context.getSharedPreferences(StringDecoder.decode("", 177), Context.MODE_PRIVATE);
        boolean isFirstLaunch = sharedPref.getBoolean(StringDecoder.decode("", 11), true);

        if (isFirstLaunch) {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean(StringDecoder.decode("", 24), false).apply();

        }
    }

}
