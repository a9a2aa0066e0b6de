/*
 * Plays an onboarding video and, while it plays, runs login, provisioning and landing-page
 * decisions, then moves to the next screen. Once the video is prepared, login starts through
 * LoginViewController. onData handles returned data maps: it either checks provisioning or hands
 * the map to LoginMultiStepHelper with a LoginFlowListener. Provisioning leads to beginAutoLaunch,
 * LandingPageDecider and SubscriberLocationHelper, whose SubscriberLocationListener stores the
 * next Intent. Each step writes flags into one shared NavigationState and calls updateUiForState,
 * which navigates or shows a Get Started button only once the flags line up, so the steps may
 * finish in any order.
 */
package com.beltera.mcs.views.videoview;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.login.LoginMultiStepHelper;
import com.beltera.mcs.sdk.CardAppError;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.sdk.internal.CardAppLauncher;
import com.beltera.mcs.sdk.internal.helper.CardAppPushNotificationHelper;
import com.beltera.mcs.sdk.internal.helper.ProvisioningStatusHelper;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;
import com.beltera.mcs.utils.DeviceUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.utils.subscriberlocation.SubscriberLocationHelper;
import com.beltera.mcs.views.cards.CardDataHelper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.fragment.BaseFragment;

import java.util.Map;

import androidx.core.content.ContextCompat;

public class VideoViewFragment extends BaseFragment {
    public static final String EXTRA_URI = "";

    private VideoView videoView;
    private Button getStartedButton;
    private FrameLayout placeHolder;
    private Group statusGroup;
    private boolean launchedFromIntent = false;
    /**
     * Set in onPause so onResume restarts playback only after a real pause, not on the first
     * resume.
     */
    private boolean paused = false;
    /**
     * Set only when the host context implements the callback in onAttach; otherwise stays null.
     */
    private OnVideoPlaybackCallback playbackCallback;
    /**
     * The login State read in initView and passed to startLogin; null when no bundle carries it.
     */
    private State state;

    private MCSLogger logger;
    private ProgressBar progressBar;
    private TextView statusText, skipText;
    /**
     * Created in initView; every callback and listener reads and writes this single instance.
     */
    private NavigationState navState;
    /**
     * Static, so the position saved in onPause outlives this instance; a newly prepared video in
     * any instance seeks to it as well.
     */
    private static int savedPosition;

    public VideoViewFragment() {
        this.logger = new MCSLogger();
    }

    /**
     * Any exception from construction or setArguments is swallowed and null is returned.
     */
    public static VideoViewFragment getInstance(Bundle args) {
        try{
            VideoViewFragment videoViewFragment = new VideoViewFragment();
            videoViewFragment.setArguments(args);
            return videoViewFragment;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * With null params no arguments are set; otherwise up to two screen parameters are copied into
     * a new Bundle, the first as its string form and the second cast to State.
     */
    public static VideoViewFragment getInstance(CardAppScreenParams scParms) {
        VideoViewFragment video = new VideoViewFragment();
        if (scParms != null) {
            Map<String, Object> screenParams = scParms.getIntentParams();
            Bundle args = new Bundle();
            if (screenParams != null) {
                if (screenParams.containsKey(StringDecoder.regionMatches("", 1161))) {
                    args.putSerializable(StringDecoder.regionMatches("", 475), screenParams.get(StringDecoder.regionMatches("", 165)).toString());
                }
                if (screenParams.containsKey(StringDecoder.regionMatches("", 5))) {
                    args.putSerializable(StringDecoder.regionMatches("", 5), (State) screenParams.get(StringDecoder.regionMatches("", 4)));
                }
            }

            video.setArguments(args);
        }


        return video;

    }

    /**
     * Returns null instead of throwing when building the landing intent fails, so callers can end
     * up storing a null Intent.
     */
    public static Intent buildLandingPageIntentSafely(VideoViewFragment fragment, LandingPageDecider.NextPage nextPage, boolean fromLogin) {
        try{
            return fragment.buildLandingPageIntent(nextPage, fromLogin);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Static accessors like this one let LoginFlowListener and SubscriberLocationListener reach
     * the fragment's private fields and methods.
     */
    public static boolean isLaunchedFromIntent(VideoViewFragment fragment) {
        return fragment.launchedFromIntent;
    }

    @Override
    public void buildUserInterface() {

    }

    public static NavigationState getNavState(VideoViewFragment fragment) {
        return fragment.navState;
    }

    /**
     * Exceptions from the UI update, including any navigation it triggers, are swallowed.
     */
    public static void updateUiForStateSafely(VideoViewFragment fragment, NavigationState navState) {
        try{
            fragment.updateUiForState(navState);
        } catch (Exception e) {

        }
    }

    public static void callSuperOnDataSafely(VideoViewFragment fragment, Map map) {
        try{
            fragment.callSuperOnData(map);
        } catch (Exception e) {

        }
    }

    public static MCSLogger getLogger(VideoViewFragment fragment) {
        return fragment.logger;
    }

    public static void beginAutoLaunchSafely(VideoViewFragment fragment) {
        fragment.beginAutoLaunch();
    }

    public static VideoView getVideoView(VideoViewFragment fragment) {
        return fragment.videoView;
    }

    public static void checkProvisioningSafely(VideoViewFragment fragment) {
        fragment.checkProvisioning();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Lets a host activity observe playback; its callback runs before the fragment's own
        // handler for each playback event.
        if (context instanceof  OnVideoPlaybackCallback) {
            playbackCallback = (OnVideoPlaybackCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try{
            super.onCreate(savedInstanceState);
            // The support action bar is hidden only under SDK navigation with an AppCompat host;
            // every error here, including one from super.onCreate, is ignored.
            if (CardAppSDK.isNavigationSupported() && getActivity() instanceof AppCompatActivity) {
                if (((AppCompatActivity)getActivity()).getSupportActionBar() != null) {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                }
            }
            OnDotAppUtils.setStatusBarColor(getColor(R.color.White), getActivity());
        } catch (Exception e){//NO OP
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        try{
            super.onCreateOptionsMenu(menu, inflater);
            // Clears every menu item, so this screen shows no options menu entries.
            menu.clear();
        } catch (Exception e) {

        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onData(Map<String, Object> data) {

        // Null data or a missing entry ends handling here, so no login listener or provisioning
        // check is started.
        if (data == null || data.get(StringSlicer.substring(4, "")) == null)
            return;
        // One marker value goes straight to the provisioning check. Any other value is treated as
        // a login API response and parsed by LoginMultiStepHelper, which reports through a new
        // LoginFlowListener holding this data.
        if (data.get(StringSlicer.substring(3, "")).toString().
                equalsIgnoreCase(StringSlicer.substring(66, ""))) {
            checkProvisioning();
        } else {
            LoginMultiStepHelper.onLoginAPIResponse(this.getActivity(), data, new LoginFlowListener(this, data));
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The position is saved before pausing, and paused is set so onResume knows to seek back
        // and restart.
        savedPosition = videoView.getCurrentPosition();
        pauseVideoView();
        paused = true;
    }



    @Override
    public void onResume() {
        super.onResume();
        if (paused) {
            if (videoView != null) {
                paused = false;
                // Resuming seeks to the saved position before starting; the flag is cleared only
                // when the view exists.
                videoView.seekTo(savedPosition);
                videoView.start();
            }
        }
    }

    public void onVideoStart() {
        logger.debug("", StringDecoder.regionMatches("", 5));
        statusGroup.setVisibility(View.VISIBLE);
        // Login starts as soon as the video is prepared, so it runs while the video plays.
        startLogin(this.state);
    }

    public void onVideoCompletion() {
        logger.debug("", StringDecoder.regionMatches("", 1333));
        videoView.stopPlayback();
        videoView.setOnPreparedListener(null);
        // This is the only place in this class that sets navigationReady. Before completion,
        // shouldNavigate stays false and the UI refresh only logs.
        NavigationState.setNavigationReady(this.navState, true);
        updateUiForState(navState);
    }

    public void onVideoError() {
        logger.debug("", StringSlicer.substring(-62, ""));
        // On a playback error the video path is abandoned: a loading dialog is shown and login is
        // started again.
        showLoadingAndUpdateUi();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = null;
        // With no parent, nothing is inflated and null is returned, so initView and the
        // placeholder colouring are skipped.
        if (parent != null) {
            Context context = parent.getContext();
            //Here we are inflating the layout
            view = LayoutInflater.from(context).inflate(R.layout.fragment_video_view, parent, false);
            initView(view);
            // The placeholder behind the video follows the system theme: black in dark mode, white
            // otherwise.
            if (DeviceUtils.isDarkModeEnabled(parent.getContext())) {
                placeHolder.setBackgroundColor(ContextCompat.getColor(parent.getContext(), android.R.color.black));
            } else {
                placeHolder.setBackgroundColor(ContextCompat.getColor(parent.getContext(), android.R.color.white));
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            super.onViewCreated(view, savedInstanceState);
            Bundle args = getArguments();
            // Playback starts only when the arguments carry a non-empty URI string; otherwise the
            // video never prepares and login is not started from here.
            Uri videoUri = getVideoUriFromArgs(args);
            if (videoUri != null) {
                playVideo(videoUri);
            }
        } catch (Exception e) {

        }
    }

    private  void initView(View v) {
        State state2 = null;

        // Intent extras are read first; under SDK navigation, the fragment arguments then override
        // both values. Example: arguments without the State key set state to null even if the
        // intent carried one.
        if (getActivity() != null && getActivity().getIntent() != null) {
            this.launchedFromIntent = getActivity().getIntent().getBooleanExtra(StringSlicer.substring(79, ""), false);
            this.state = readStateFromBundle(getActivity().getIntent().getExtras());
        }

        if (CardAppSDK.isNavigationSupported() && getArguments() != null) {
            state2 = readStateFromBundle(getArguments());
            this.state = state2;
            this.launchedFromIntent = readLaunchFlag(getArguments());


        }
        // A fresh NavigationState per view creation starts with every flag false and no intent.
        this.navState = new NavigationState();
        videoView = v.findViewById(R.id.videoView);
        placeHolder = v.findViewById(R.id.placeHolder);
        statusGroup = v.findViewById(R.id.groupStatus);
        statusText = v.findViewById(R.id.textViewStatus);
        skipText = v.findViewById(R.id.skip_video);
        getStartedButton = v.findViewById(R.id.buttonGetStarted);
        progressBar = v.findViewById(R.id.progressBar);
        // Both clickable views navigate with the current state; skipping also stops playback and
        // clears the prepared listener.
        getStartedButton.setOnClickListener(this::onGetStartedClicked);
        skipText.setOnClickListener(this::onSkipClicked);

    }

    private void onGetStartedClicked(View view) {
        try {
            // Any exception from navigation on this button is dropped.
            navigateToNextScreen(this.navState);
        } catch (Exception e){
        }
    }

    private void onSkipClicked(View view) {
        videoView.stopPlayback();
        videoView.setOnPreparedListener(null);
        navigateToNextScreen(this.navState);
    }

    //<editor-fold desc="CARD_APP_SDK_PARAMS">
    private Uri getVideoUriFromArgs(Bundle args) {
        // Returns null for null arguments, a missing key or an empty string, so the caller skips
        // playback.
        if (args != null && args.containsKey(StringSlicer.substring(62, ""))) {
            String uri = args.getString(StringSlicer.substring(83, ""));
            if (!TextUtils.isEmpty(uri)) {
                return Uri.parse(uri);
            }
        }
        return null;
    }

    private boolean readLaunchFlag(Bundle args) {
        boolean launchFlag = false;
        if (args != null && args.containsKey(StringSlicer.substring(86, ""))) {
            launchFlag = args.getBoolean(StringSlicer.substring(33, ""), false);
        }
        return launchFlag;
    }

    private State readStateFromBundle(Bundle args) {
        State state = null;
        // The stored value is cast to State; a missing key or a null bundle yields null.
        if (args != null && args.containsKey(StringDecoder.regionMatches("", 41))) {
            state = (State) args.get(StringDecoder.regionMatches("", 5));
        }
        return state;
    }

    private Intent buildLandingPageIntent(LandingPageDecider.NextPage nextPage, boolean fromLogin) {
        Intent landingPageIntent = OnDotAppUtils.getLandingPageIntent(getActivity());
        landingPageIntent.putExtra(StringSlicer.substring(36, ""), true);
        landingPageIntent.putExtra(StringSlicer.substring(429, ""), true);
        landingPageIntent.putExtra(StringSlicer.substring(4, ""), fromLogin);
        // The last extra is true only when the chosen page is UNMANAGED_INFO.
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing landing activity in the
        // task.
        landingPageIntent.putExtra(StringSlicer.substring(7, ""), nextPage== LandingPageDecider.NextPage.UNMANAGED_INFO);
        landingPageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


        return landingPageIntent;
    }

    private void navigateToNextScreen(NavigationState navigationState) {
        logger.debug("",StringDecoder.regionMatches("", 86));
        // Under SDK navigation with the card-detail landing screen, the next screen is a fragment
        // built from the stored intent's extras. Otherwise the stored intent is started and the
        // host activity finished. Nothing happens while no intent is stored.
        if (OnDotAppUtils.isCardDetailLandingScreen(getActivity()) &&
                CardAppSDK.isNavigationSupported()) {
            launchCardAppScreen();
        } else if (navigationState != null && NavigationState.getIntent2(navigationState) != null) {
            startActivity(NavigationState.getIntent2(navigationState));
            if (getActivity() != null){
                getActivity().finish();
            }
            // Non-normal launches also forward the pending notification deep link after the
            // activity starts.
            if (!isNormalLaunch()) {
                CardAppPushNotificationHelper.getInstance().deepLinkForNotification();
            }
        }
    }

    private void launchCardAppScreen() {
        try{
            // Every extra of the stored intent is copied into the screen params, so a null intent
            // or one with no extras gives params with nothing added.
            CardAppScreenParams params = new CardAppScreenParams(1);
            if(NavigationState.getIntent2(navState) != null) {
                if(NavigationState.getIntent2(navState).getExtras() != null) {
                    for (String key : NavigationState.getIntent2(navState).getExtras().keySet()) {
                        params.addParams(key, NavigationState.getIntent2(navState).getExtras().get(key));
                    }
                }
            }
            // A normal launch clears the default card-detail deep-link params and moves to the
            // next fragment; other launches deep-link with these params. Errors end the method
            // silently.
            if (!isNormalLaunch()) {
                CardAppPushNotificationHelper.getInstance().deepLinkForNotification(params);
            }else{
                CardAppPushNotificationHelper.getInstance().setDeepLinkDefaultCardDetailsParams(null);
                LandingPageDecider.handleNextFragment(params);
            }
        } catch (Exception e){
        }


    }

    private boolean isNormalLaunch() {
        try {
            // Any failure reading the launcher type counts as a non-normal launch.
            return CardAppLauncher.getInstance().getLauncherType() == CardAppLauncher.LauncherType.NORMAL_LAUNCH;
        }catch (Exception e){
        }
        return false;
    }
    // </editor-fold>


    private boolean shouldNavigate(NavigationState navState) {
        logger.debug("", new StringBuilder().
                append(StringDecoder.regionMatches("", 6)).append(NavigationState.isNavigationReady(navState)).
                append(StringDecoder.regionMatches("", 525)).append(NavigationState.isAutoLaunch(navState)).
                append(StringDecoder.regionMatches("", 210)).append(NavigationState.isShowStatus(navState)).
                append(StringDecoder.regionMatches("", 435)).append(NavigationState.isProvisioningDone(navState)).
                append(StringDecoder.regionMatches("", -57)).append(NavigationState.getIntent2(navState)).toString());
        // All four must hold: the video has completed, provisioning was handled, either auto
        // launch or status is on, and an intent is stored unless SDK navigation is supported.
        // Example: the login completes and the subscriber-location listener stores an intent, but
        // the video is still playing. navigationReady is then false, so the result stays false
        // until onVideoCompletion refreshes the UI.
        return NavigationState.isNavigationReady(navState) &&
                NavigationState.isProvisioningDone(navState) &&
                (NavigationState.isAutoLaunch(navState)
                        || NavigationState.isShowStatus(navState)) &&
                ((NavigationState.getIntent2(navState) != null) || CardAppSDK.isNavigationSupported());
    }

    private void playVideo(Uri videoUri) {
        videoView.requestFocus();
        // Listeners are set before the URI so that preparation, completion and errors all reach
        // this fragment.
        videoView.setOnPreparedListener(this::onVideoPrepared);
        videoView.setOnCompletionListener(this::onPlaybackCompleted);
        videoView.setOnErrorListener(this::onPlaybackError);
        videoView.setVideoURI(videoUri);
    }

    private void onVideoPrepared(MediaPlayer mediaPlayer) {
        logger.debug("", StringSlicer.substring(-28, ""));
        if (playbackCallback != null) {
            playbackCallback.onVideoStart();
        }
        onVideoStart();
        videoView.animate().alpha(1f);
        // Seeking uses the static savedPosition, which is 0 until some onPause has stored a
        // position.
        videoView.seekTo(savedPosition);
        videoView.start();
    }

    private void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        logger.debug("", StringSlicer.substring(3, ""));
        if (playbackCallback != null) {
            playbackCallback.onVideoCompletion();
        }
        onVideoCompletion();
    }

    private boolean onPlaybackError(MediaPlayer mediaPlayer, int what, int extra) {
        logger.debug("", StringSlicer.substring(713, ""));
        if (playbackCallback != null) {
            playbackCallback.onVideoError();
        }
        onVideoError();
        // Returning true marks the error handled, so MediaPlayer does not then call the completion
        // listener, and navigationReady stays false.
        return Boolean.TRUE;
    }

    private void updateUiForState(NavigationState navState) {
        logger.debug("", StringSlicer.substring(-26, ""));
        // Connected shows the connected text and the skip link before the navigation decision,
        // whatever the other flags are.
        if (NavigationState.isConnected(navState)) {
            statusText.setText(getString(R.string.app_onboard_connected_status));
            progressBar.setVisibility(View.GONE);
            skipText.setVisibility(View.VISIBLE);
        }
        // Automatic navigation also needs loginDone, which in this class only
        // showLoadingAndUpdateUi sets; without it, a satisfied shouldNavigate shows the Get
        // Started button instead. Example: a normally completed video with the intent stored shows
        // the button and waits for a tap.
        boolean navigate = NavigationState.isLoginDone(navState) && shouldNavigate(navState);
        if (navigate) {
            logger.debug("", StringSlicer.substring(-82, ""));
            navigateToNextScreen(navState);
        } else {
            if (shouldNavigate(navState)) {
                logger.debug("", StringSlicer.substring(-18, ""));
                showConnectedStatus();
            } else {
                logger.debug("", StringSlicer.substring(1, ""));
            }
        }

    }

    private void showLoadingAndUpdateUi() {
        // Setting loginDone here lets a later state update navigate without a tap.
        NavigationState.setLoginDone(navState, true);
        showLoadingDialog(VideoViewFragment.this.getActivity(),
                getString(R.string.app_dialog_loading_working_on_it),
                true);
        startLogin(this.state);
    }

    private void checkProvisioning() {
        logger.debug("", StringDecoder.regionMatches("", 3477));
        // Both completion and API failure go to beginAutoLaunch, so a provisioning failure does
        // not stop the flow.
        ProvisioningStatusHelper.getInstance(MCSApiHandler.getSharedInstance()).getFirstTimeProvisionStatus(
            new ProvisioningStatusHelper.ProvisioningStatusCallback() {
                @Override
                public void onProvisioningCompletedOrFailed() {
                    logger.debug("", StringDecoder.regionMatches("", 49));
                    beginAutoLaunchSafely(VideoViewFragment.this);
                }

                @Override
                public void onProvisioningAPIFailed(CardAppError cardAppError) {
                    logger.debug("", StringDecoder.regionMatches("", 4));
                    beginAutoLaunchSafely(VideoViewFragment.this);
                }
            });
    }

    private void callSuperOnData(Map<String, Object> data) {
        super.onData(data);
    }

    private void beginAutoLaunch() {
        logger.debug("", StringSlicer.substring(95, ""));
        // autoLaunch is set before the page decision so that the later refresh from
        // SubscriberLocationListener can satisfy shouldNavigate.
        NavigationState.setAutoLaunch(navState, true);
        decideNextPage();
    }

    private void showConnectedStatus() {
        logger.debug("", StringSlicer.substring(66, ""));
        statusText.setText(getString(R.string.app_onboard_connected_status));
        progressBar.setVisibility(View.GONE);
        // The Get Started button replaces the skip link; tapping it calls navigateToNextScreen.
        getStartedButton.setVisibility(View.VISIBLE);
        skipText.setVisibility(View.GONE);
        // In SDK mode with a managed card present, each time this status is shown one login launch
        // attempt is counted.
        if (OnDotAppUtils.isSDKMode()) {
            if(CardDataHelper.isManageCardPresent()) {
                AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getInstance()).
                        incrementCounter(AppLocationOnBoardingHandler.AppOnBoardingEvents.LOGIN_LAUNCH_ATTEMPT);
            }
        }
    }


    private void startLogin(State state) {
        logger.debug("", StringDecoder.regionMatches("", 6));
        // A new LoginViewController replaces the inherited controller field on every call,
        // including the repeat after a playback error.
        controller = new LoginViewController(getActivity(), this);
        this.controller.requestData(StringDecoder.regionMatches("", 6), LoginMultiStepHelper.getLoginMultiStepFieldData(getActivity(), state, null));

    }

    public void pauseVideoView() {
        try{
            // Pausing is skipped when the view is missing or not playing, and any error is
            // ignored.
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
            }
        } catch (Exception e) {}
    }

    private void decideSubscriberLocation(LandingPageDecider.NextPage nextPage, boolean fromLogin) {
        try{
            // The listener captures the page and flag so that proceedToNextScreen can build the
            // landing intent later; exceptions here are ignored.
            SubscriberLocationHelper.getInstance(MCSApiHandler.getSharedInstance()).
                    decideOnSubscriberLocation(getActivity(), new SubscriberLocationListener(this, nextPage, fromLogin));
        } catch (Exception e) {

        }
    }

    private void decideNextPage() {
        logger.debug("", StringDecoder.regionMatches("", 100));
        // The decider reports a NextPage and a boolean, which decideSubscriberLocation passes on
        // to the subscriber-location check.
        LandingPageDecider.getInstance(MCSApiHandler.getSharedInstance())
                .decideNextPage(this.getActivity(), true, this::decideSubscriberLocation);
    }

    /**
     * Implemented by a host activity that wants to hear of playback start, completion and error
     * before the fragment reacts.
     */
    public interface OnVideoPlaybackCallback {
        void onVideoCompletion();

        void onVideoError();

        void onVideoStart();
    }

    /**
     * Shared flags that decide when the flow may leave this screen; all start false, and the
     * static setters return the value they assign.
     */
    public class NavigationState {
        /**
         * The next screen's Intent; null until a login step or subscriber-location decision stores
         * one, and it may be stored as null.
         */
        private Intent intent;
        //Navigation flags declared here


        private boolean autoLaunch, navigationReady, connected = false, loginDone = false;
        /**
         * provisioningDone is set by every LoginFlowListener callback; showStatus is true only
         * after a login step reports a next state.
         */
        private boolean provisioningDone, showStatus;

        private NavigationState() {
        }

        public static Intent getIntent2(NavigationState navigationState) {
            return navigationState.intent;
        }

        public static boolean isAutoLaunch(NavigationState navigationState) {
            return navigationState.autoLaunch;
        }

        public static boolean isNavigationReady(NavigationState navigationState) {
            return navigationState.navigationReady;
        }

        public static boolean isShowStatus(NavigationState navigationState) {
            return navigationState.showStatus;
        }

        public static boolean isConnected(NavigationState navigationState) {
            return navigationState.connected;
        }

        public static boolean isLoginDone(NavigationState navigationState) {
            return navigationState.loginDone;
        }

        public static boolean isProvisioningDone(NavigationState navigationState) {
            return navigationState.provisioningDone;
        }

        public static Intent setIntent(NavigationState navigationState, Intent intent) {
            try{
                navigationState.intent = intent;
                return intent;
            } catch (Exception e){

            }
            return null;
        }

        public static boolean setNavigationReady(NavigationState navigationState, boolean ready) {
            try{
                navigationState.navigationReady = ready;
                return ready;
            } catch (Exception e){

            }
            return false;
        }

        public static boolean setShowStatus(NavigationState navigationState, boolean showStatus) {
            try{
                navigationState.showStatus = showStatus;
                return showStatus;
            } catch (Exception e){

            }
            return false;
        }


        public static boolean setConnected(NavigationState navigationState, boolean connected) {
            try{
                navigationState.connected = connected;
                return connected;
            } catch (Exception e){

            }
            return false;

        }

        public static boolean setAutoLaunch(NavigationState navigationState, boolean autoLaunch) {
            try{
                navigationState.autoLaunch = autoLaunch;
                return autoLaunch;
            } catch (Exception e){

            }
            return false;
        }

        public static boolean setLoginDone(NavigationState navigationState, boolean loginDone) {
            try{
                navigationState.loginDone = loginDone;
                return loginDone;
            } catch (Exception e){

            }
            return false;
        }

        public static boolean setProvisioningDone(NavigationState navigationState, boolean provisioningDone) {
            try{
                navigationState.provisioningDone = provisioningDone;
                return provisioningDone;
            } catch (Exception e){

            }
            return false;

        }
    }
}
