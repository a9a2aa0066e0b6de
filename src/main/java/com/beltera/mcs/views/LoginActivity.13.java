package com.beltera.mcs.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class LoginActivity extends BaseActivity implements View.OnClickListener,
        LoginCallbacks.AuthErrorCallback {
    private PopupWindow popupWindow;

    public void setAction(final Context ctx, final View v) {
        // System service names are obtained through the string decoder
        int inputKey = StringDecoder.regionMatches();
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(StringDecoder.regionMatches(inputKey
                * 2 % inputKey != 0 ? StringSlicer.substring(57, "") : "", 4));
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        int inflaterKey = StringDecoder.regionMatches();
        LayoutInflater inflater = (LayoutInflater) ctx
                .getSystemService(StringDecoder.regionMatches(inflaterKey * 2
                        % inflaterKey != 0 ? StringDecoder.regionMatches("", 16)
                        : "", 425));

        View popupView = inflater.inflate(R.layout.layout_selectors_window,
                null);

        TextView forgotPasswordText = (TextView) popupView
                .findViewById(R.ViewIds.forgot_password);
        forgotPasswordText
                .setContentDescription(getString(R.string.forgot_password_link));
        if (!getResources().getBoolean(
                R.bool.app_login_showForgotPassword_enabled)) {
            forgotPasswordText.setVisibility(View.GONE);
        }
        forgotPasswordText.setOnClickListener(v1 -> dismissPopup(v1));

        TextView forgotUsernameText = (TextView) popupView
                .findViewById(R.ViewIds.app_login_forgotUsername_text);
        forgotUsernameText.setOnClickListener(v5 -> onForgotUsernameClick(ctx, v5));

        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setContentView(popupView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new BitmapDrawable(
                getApplicationContext().getResources(), Bitmap.createBitmap(
                1, 1, Bitmap.Config.ARGB_8888)));
        popupView.measure(0, 0);
        int yDiff = -popupView.getMeasuredHeight();
        yDiff = yDiff - v.getHeight();
        popupWindow.showAsDropDown(v, 0, yDiff);
        popupWindow.getContentView().setOnKeyListener((v2, keyCode, event) -> handleKeyEvent(v2, keyCode, event));

        popupWindow
                .getContentView()
                .setOnClickListener(v4 -> dismissPopupOnTap(v4));
    }

}
