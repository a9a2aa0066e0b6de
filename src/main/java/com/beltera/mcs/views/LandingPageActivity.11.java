package com.beltera.mcs.views;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageSwitcher;
import android.widget.ViewSwitcher;
import com.google.android.gms.security.ProviderInstaller;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.LandingPageViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.multilingual.LanguageHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import app.listeners.ColorCompat;
import java.util.ArrayList;
import java.util.List;

public class LandingPageActivity extends BaseActivity implements ViewSwitcher.ViewFactory, View.OnClickListener, ProviderInstaller.ProviderInstallListener {

    private static boolean sRequestInProgress;
    private ArrayList<Drawable> mImagesArray = new ArrayList<>();
    private ImageSwitcher mSwitcher;
    boolean companionLaunched;
    boolean fromPushNotification = false;


    @Override
    public void onRestart(){

        super.onRestart();
        if(LanguageHelper.getLanguageHelper().isLanguageChangedInLogin()){
            OnDotAppUtils.switchLocal(this, LanguageHelper.getLanguageHelper().getLanguageFromPref(this), null);
            buildUserInterface();
            setBottomBar(true, getBottomBarItems(), R.style.menu_text_gray);
            setBottomBarColor(ColorCompat.getColor(this, R.color.app_landingpage_bottomBar_color));
            LanguageHelper.getLanguageHelper().setLanguageChangedInLogin(false);
        }

    }

    private boolean bottomBarShown;


    @Override
    public void onUpdateComplete(String packageName) {
        if (!bottomBarShown) {
            loginVsRetryViewHandler(true);
            bottomBarShown = true;
        }
    }

    @Override
    public void requestData() {
        Intent intent = getIntent();
        int key = StringSlicer.substring();
        fromPushNotification = intent.getBooleanExtra(StringSlicer.substring(27*15, key * 4 % key != 0 ? StringSlicer.substring(25, "") : ""), false);
        // Request for Data if there is no request in progress.
        if (!sRequestInProgress && !isSSODataLoading && !fromPushNotification) {
            if (controller == null) {
                controller = new LandingPageViewController(this, this);
            }
            if(companionLaunched){
                companionLaunched = false;
                key = StringSlicer.substring();
                controller.requestData(StringSlicer.substring(-3, key * 3 % key != 0 ? StringSlicer.substring(13, "") : ""), null);
            } else{
                key = StringSlicer.substring();
                controller.requestData(StringSlicer.substring(4, key * 5 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 93)), null);
                key = StringSlicer.substring();
                controller.requestData(StringSlicer.substring(-56+91, key * 4 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 27)), null);
            }
        }
    }


    public void showSystemMessageDialog(List<String> systemMessage) {
        try{
            // Show system message
            if (!systemMessage.isEmpty()) {
                for (int i = 0; i < systemMessage.size(); i++) {
                    MessageDialogListener messageDialogListener = new MessageDialogListener(this,systemMessage,i);
                    OnDotDialogUtils.showMessageDialog(this, getString(R.string.app_appName_value),
                            systemMessage.get(i), messageDialogListener);
                }
            } else {
                loginVsRetryViewHandler(false);
            }
        }catch(ArrayOutOfBoundsException e){

        }
    }



    public void startImageSwticher(){
        mImagesArray.clear();
        Resources resources = getResources();
        TypedArray animationImagesArray = resources.obtainTypedArray(R.array.app_landingpage_animationImages_values);
        for (int i = 0; i < animationImagesArray.length(); i++)
        {

            if (animationImagesArray.getResourceId(i, -1) != -1)
                mImagesArray.add(ColorCompat.getDrawable(this, animationImagesArray.getResourceId(i, -1)));
        }

        mSwitcher = (ImageSwitcher) findViewById(R.id.imageSwitcher1);
        mSwitcher.removeAllViews();
        mSwitcher.setFactory(() -> createImageView());

        if(mImagesArray != null && mImagesArray.isEmpty()){
            mSwitcher.setVisibility(View.GONE);
            return;
        }

        Animation in = new AlphaAnimation(0.0f, 1.0f);
        in.setDuration(1500);

        Animation out = new AlphaAnimation(1.0f, 0.0f);
        out.setDuration(1500);

        if(mImagesArray != null && mImagesArray.size() > 1){
            mSwitcher.setInAnimation(in);
            mSwitcher.setOutAnimation(out);

        }

        mSwitcher.postDelayed(new ImageSlideRunnable(this), 0);
    }

}
