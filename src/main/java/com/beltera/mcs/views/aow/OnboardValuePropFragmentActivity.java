/*
 * Shows a full-screen onboarding screen whose content is a video fragment. buildUserInterface
 * inflates the activity layout into the base screen with the title bar options off, and onCreate
 * sets the status bar colour and then adds the fragment on first creation only. The fragment gets
 * a bundle with the workflow State taken from the launch intent and a video URI string built from
 * a resource identifier, which is switched to a second resource in dark mode. getLaunchIntent
 * builds the intent that carries the state, and getVideoUri is a static way to build a video Uri
 * from any Context.
 */
package com.beltera.mcs.views.aow;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.DeviceUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.videoview.VideoViewFragment;

public class OnboardValuePropFragmentActivity extends BaseActivity {
    public static final String EXTRA_STATE = "";


    /**
     * Set only when the fragment is newly added; after the activity is recreated it stays null,
     * although the fragment manager restores the fragment itself.
     */
    private VideoViewFragment videoFragment;

    @Override
    public void requestData() {

    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {

    }

    @Override
    public void buildUserInterface() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches("", 627));
        // Inflated with no parent, so the detached view is handed to setMainContent to be placed
        // by the base activity.
        View view = inflater.inflate(R.layout.activity_onboard_value_prop, null);
        setMainContent(view);

        setTitleBar(false, false, false,"");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int colorId = Integer.parseInt("") != 0 ? 1 : getColor(R.color.White);
        OnDotAppUtils.setStatusBarColor(colorId,this);

        showVideoFragment(savedInstanceState);
    }

    private void showVideoFragment(Bundle savedInstanceState) {
        // On recreation the fragment manager restores the earlier fragment, so adding it again
        // here would stack a second copy in the container.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(StringDecoder.regionMatches("", 3), getStateFromBundle(getIntent().getExtras()));
            bundle.putSerializable(StringDecoder.regionMatches("", 12), buildVideoUriString());

            videoFragment = VideoViewFragment.getInstance(bundle);

            getSupportFragmentManager()
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .add(R.id.fragmentContainer, videoFragment)
                    .commit();
        }
    }

    /**
     * Returns null when the intent has no extras or the checked key is absent; the cast throws
     * ClassCastException if the stored value is not a State.
     */
    private State getStateFromBundle(Bundle bundle) {
        if (bundle != null) {

            if (bundle.containsKey(StringDecoder.regionMatches("", 20))) {
                return (State) bundle.get(StringDecoder.regionMatches("", 455));
            }
        }

        return null;
    }

    /**
     * getIdentifier returns 0 when no resource matches the name and type, and that 0 then ends up
     * in the URI.
     */
    private String buildVideoUriString() {
        Resources resources = getResources();
        String name = StringSlicer.substring(6, "");
        String type = StringSlicer.substring(189, "");
        int identifier = resources.getIdentifier(name, type, getPackageName());
        // In dark mode the first lookup result is discarded and replaced by the identifier of a
        // different name and type pair.
        if (DeviceUtils.isDarkModeEnabled(this)) {
            identifier = getResources().getIdentifier(StringSlicer.substring(-66, ""), StringSlicer.substring(329, ""), getPackageName());
        }

        // Joins a prefix, the package name and the numeric identifier into one string; parsing and
        // calling toString returns it in string form for the bundle.
        return Uri.parse(StringSlicer.substring(-74, "") + getPackageName() + "" + identifier).toString();
    }

    /**
     * The state stored here is what getStateFromBundle reads back when the activity shows the
     * video fragment.
     */
    public static Intent getLaunchIntent(final Context context, final State state) {
        final Intent intent = new Intent(context, OnboardValuePropFragmentActivity.class);
        intent.putExtra(StringDecoder.regionMatches("", -6), state);
        return intent;
    }

    /**
     * Performs the same light or dark lookup as buildVideoUriString but needs only a Context and
     * returns a Uri; darkResources is the same Resources object taken from the context.
     */
    public static Uri getVideoUri(final Context context) {
        Resources resources = context.getResources();
        String name = StringDecoder.regionMatches("", -55);
        String type = StringDecoder.regionMatches("", 4);
        int identifier = resources.getIdentifier(name, type, context.getPackageName());
        if (DeviceUtils.isDarkModeEnabled(context)) {
            Resources darkResources = context.getResources();
            identifier = darkResources.getIdentifier(StringDecoder.regionMatches("", 665), StringDecoder.regionMatches("", 4), context.getPackageName());
        }

        return Uri.parse(StringDecoder.regionMatches("", 4) + context.getPackageName() + "" + identifier);
    }
}
