package com.beltera.mcs.views;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.R;
import com.beltera.mcs.database.PasscodeProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomEditText;

/**
 * Dialog that authorizes instant access using
 * a passcode
 *
 */
public class InstantAccessAuthorizationDialogActivity extends FragmentActivity implements View.OnClickListener {

    protected MCSLogger logger = new MCSLogger();

    private TextView title;
    private CustomEditText passcodeEditText;
    private TextView authorizeButton;
    private TextView cancelButton;
    private String storedPasscode;

    private void toggleTextVisibility(TextView showHideToggleButton,View actionView){
        String serviceName = StringDecoder.regionMatches("6.177\u001b(#3 &.", 95);
        InputMethodManager imm = (InputMethodManager) getSystemService(serviceName);
        imm.hideSoftInputFromWindow(passcodeEditText.getWindowToken(), 0);

        String buttonText = showHideToggleButton.getText().toString();

        if (buttonText.equalsIgnoreCase(getString(R.string.show))){
            showHideToggleButton.setText(R.string.hide);
            showHideToggleButton.setContentDescription(getString(R.string.hide_button));

            passcodeEditText.setTransformationMethod(null);
            passcodeEditText.setSelection(passcodeEditText.getText().length());
        } else {
            showHideToggleButton.setText(R.string.show);
            showHideToggleButton.setContentDescription(getString(R.string.show_button));

            passcodeEditText.setTransformationMethod(new PasswordTransformationMethod());

            passcodeEditText.setSelection(passcodeEditText.getText().length());
        }
    }

    private void toggleEditTextVisibility(CustomEditText editText, TextView showHideToggleButton, View actionView){
        String serviceName = StringDecoder.regionMatches(".&9??\u0013 +;8>6", -25);
        InputMethodManager imm = (InputMethodManager) getSystemService(serviceName);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        String buttonText = showHideToggleButton.getText().toString();
        if (buttonText.equalsIgnoreCase(getString(R.string.show))){
            showHideToggleButton.setText(R.string.hide);
            showHideToggleButton.setContentDescription(getString(R.string.hide_button));

            editText.setTransformationMethod(null);
            editText.setSelection(editText.getText().length());
        } else {
            showHideToggleButton.setText(R.string.show);
            showHideToggleButton.setContentDescription(getString(R.string.show_button));

            editText.setTransformationMethod(new PasswordTransformationMethod());

            editText.setSelection(editText.getText().length());
        }
    }

    private void authorize(){
        int requestCode;
        if (passcodeEditText.getText().toString().length()<=0){
            OnDotAppUtils.setErrorStyleForInput(this, passcodeEditText, true);
        } else {
            InputMethodManager imm = (InputMethodManager)getSystemService(StringSlicer.substring(35, "jjussWdo\u007fdbj"));
            imm.hideSoftInputFromWindow(passcodeEditText.getWindowToken(), 0);
            String providedPasscode = passcodeEditText.getText().toString();
            InstantAccessActivity.increaseRetryCounter();
            if (OnDotCryptoUtils.validatePasscode(this,storedPasscode,providedPasscode)){

                InstantAccessActivity.clearRetryCounter();
                Intent intent = new Intent();
                intent.putExtra(StringSlicer.substring(3245, "x`c\u007fryvp"), true);

                requestCode = Activity.RESULT_OK;
                InstantAccessAuthorizationDialogActivity.this.setResult(requestCode , intent);
                finish();
            } else if ( InstantAccessActivity.getRetryCount() >= this.getResources().getInteger(R.integer.app_instant_access_maxAuthorizationRetry_value)) {

                InstantAccessActivity.clearRetryCounter();

                requestCode = 201; // result code for too many failed attempts
                Intent intent = new Intent();
                InstantAccessAuthorizationDialogActivity.this.setResult(requestCode , intent);
                finish();
            } else {
                OnDotAppUtils.setErrorStyleForInput(this,passcodeEditText,this.getString(R.string.app_instant_view_enter_valid_passcode_text), true);
                passcodeEditText.setText("");

                title.setText(this.getString(R.string.app_instant_view_passcode_authorization_failed_text));
            }
        }
    }

    private String loadStoredPasscode(){
        Cursor cursor = getPasscodeQueryCursor();
        String passcode = null;
        if(cursor != null){
            while(cursor.moveToNext()){
                int column_index = cursor.getColumnIndex(StringDecoder.regionMatches("tdutkfnnS{ocet", 132));
                String passcodeValue = cursor.getString(column_index);
                passcode = passcodeValue;
            }
        }
        if( cursor != null )
            cursor.close();
        return passcode;
    }

    public Cursor getPasscodeQueryCursor(){
        Cursor cursor = null;
        String selectionArgs[] = null;
        String projection[] = new String[3];
        projection[0] = StringDecoder.regionMatches("9+8?.!+5\u000e$28 3", 1225);
        projection[1] = StringDecoder.regionMatches("1#07&)#-\u00169?-9;<", 833);
        projection[2] = StringDecoder.regionMatches("1#07&)#-\u00168.8?7", 1377);

        String subscriber = MCSUserModel.getSharedInstance(InstantAccessAuthorizationDialogActivity.this).getUniqueSubscriberCredentials();

        StringBuilder where = new StringBuilder();
        where.append(PasscodeProvider.CONTENT_URI);
        where.append("/");
        where.append(subscriber);
        ContentResolver provider = getContentResolver();
        Uri providerLectureUri = Uri.parse(where.toString());

        String selection = null;
        String sortOrder = null;
        cursor = provider.query(providerLectureUri, projection, selection, selectionArgs, sortOrder);

        return cursor;
    }

    @Override
    public void onBackPressed() {
        // back navigation is disabled for this dialog
    }

    @Override
    public void onClick(View v) {
        if( v==authorizeButton ){
            this.authorize();
        } else if ( v==cancelButton ){
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if(OnDotAppUtils.isAccessibilityOn(this))
            this.setTheme(R.style.AlertDialogCustom_Accessibility);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if( insetsController != null )
                insetsController.hide(WindowInsets.Type.statusBars());
        }else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.layout_instant_access_authorization_dialog);

        setFinishOnTouchOutside(false);

        title = (TextView)this.findViewById(R.id.text_instant_access_dialog_title);

        passcodeEditText = (CustomEditText)this.findViewById(R.id.edittext_instant_access_dialog_passcode);

        final TextView show_text = this.findViewById(R.id.show_text);
        show_text.setOnClickListener(v -> toggleTextVisibility(show_text,v));

        View eye_view = this.findViewById(R.id.edittext_instant_access_dialog_password);

        final CustomEditText eye_password_input_editable = (CustomEditText) eye_view;

        final TextView eyeShowText = this.findViewById(R.id.instant_access_show_text);
        eyeShowText.setOnClickListener(eye_view1 -> InstantAccessAuthorizationDialogActivity.this.toggleEditTextVisibility(eye_password_input_editable, eyeShowText, eye_view1));

        passcodeEditText.addTextChangedListener(new OnDotAppUtils.CustomTextWatcher(this, passcodeEditText));

        authorizeButton = (TextView)this.findViewById(R.id.button_instant_access_dialog_authorize);
        authorizeButton.setOnClickListener(this);

        cancelButton = (TextView)this.findViewById(R.id.button_instant_access_dialog_cancel);
        cancelButton.setOnClickListener(this);
        try{
            storedPasscode = loadStoredPasscode();
        }catch(Exception e){
            logger.error(StringDecoder.regionMatches("20\u001crdcwa", 2301), e.getMessage(), e);
        }
    }
}
