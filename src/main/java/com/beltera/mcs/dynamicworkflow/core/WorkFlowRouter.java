package com.beltera.mcs.dynamicworkflow.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.beltera.mcs.dynamicworkflow.core.model.Page;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.fragment.DynamicPopupDialogFragment;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public class WorkFlowRouter {

    private WeakReference<FragmentActivity> activityRef;
    private WorkFlowConfig config;
    private WorkFlowCompletionListener completionListener;

    public WorkFlowRouter(FragmentActivity activity, WorkFlowConfig config, WorkFlowCompletionListener completionListener) {
        this.activityRef = new WeakReference<>(activity);
        this.config = config;
        this.completionListener = completionListener;
    }


    /**
     * Routes the flow to the appropriate activity or popup based on the given state and optional config.
     * Handles both activity navigation and popup rendering.
     *
     * @param activityContext The FragmentActivity context used to launch activities or show fragments.
     * @param state The current workflow state containing flow and routing info.
     * @param config The optional config used when the operation is completed.
     * @param popupReferenceId Optional value added as an extra to a new-screen intent.
     * @return true if the routing was successful, false otherwise.
     */
    public boolean route(FragmentActivity activityContext, State state, WorkFlowConfig config, String popupReferenceId) {

        if (activityContext == null) return false;

        Intent intent = resolveIntent(activityContext, state, config);

        if (WorkFlowIntent.isNewScreenIntent(intent)) {
            if (activityContext != activityRef.get())
                activityContext.finish();
            if (!TextUtils.isEmpty(popupReferenceId)) {
                int seed = StringSlicer.substring();
                intent.putExtra(StringSlicer.substring(3245, seed * 3 % seed != 0 ? StringSlicer.substring(47, "") : ""), popupReferenceId);
            }
            return launchIntent(activityContext, intent);
        } else if (WorkFlowIntent.isPopUpIntent(intent)) {
            return showDialogFragment(activityContext, intent);
        } else {
            return false;
        }
    }

    /**
     * Launches the given intent and triggers the completion listener if flow is completed.
     *
     * @param activity The FragmentActivity context.
     * @param intent The explicit intent to launch.
     * @return true if the intent was non-null and launched.
     */
    private boolean launchIntent(FragmentActivity activity, Intent intent) {

        if (intent == null) return false;
        activity.startActivity(intent);
        if (completionListener != null && WorkFlowIntent.hasFlowCompleted(intent)) {
            completionListener.onWorkFlowCompleted();
        }
        return true;
    }

    /**
     * Resolves the intent based on whether the operation is completed.
     * Delegates to {@link #resolveConfigIntent(Context, State, WorkFlowConfig)} for completed flows,
     * or {@link #resolvePageIntent(Context, State)} for in-progress flows.
     *
     * @param activity The FragmentActivity context used for navigation.
     * @param state The current workflow state.
     * @param config Optional configuration for return-based navigation.
     * @return A resolved intent based on workflow state, or null if none could be resolved.
     */
    private Intent resolveIntent(FragmentActivity activity, State state, WorkFlowConfig config) {

        Intent intent = null;
        try {
            if (state != null) {
                if (state.isOperationCompleted()) {
                    intent = resolveConfigIntent(activity, state, config);
                } else {
                    intent = resolvePageIntent(activity, state);
                }
            }
        } catch (WorkFlowRouter$ArrayOutOfBoundsException e) {
        }
        return intent;
    }

    /**
     * Resolves the next intent when operation is completed.
     * Returns null if `config` is null.
     *
     * @param activityContext The context for building intents.
     * @param state The current workflow state (assumed to have completed operation).
     * @param config Optional configuration used to determine routing.
     * @return The resolved intent based on the configured result page and return behavior.
     */
    private Intent resolveConfigIntent(Context activityContext, State state, WorkFlowConfig config) {
        Intent intent = null;

        try {
            if (config != null) {
                if (config.returnBackToCaller())
                    intent = WorkFlowIntent.getCallerScreenIntent(activityContext, state, config.getResultPage(), config.getCardReferenceId(), config.getGroupId(), true);
                else
                    intent = WorkFlowIntent.getNextScreenIntent(activityContext, state, config.getResultPage(), true, config);
            }
        } catch (WorkFlowRouter$ArrayOutOfBoundsException e) {
        }

        return intent;
    }

    /**
     * Resolves the intent to navigate to the appropriate screen or popup based on the current state.
     *
     * @param activityContext The context for intent construction.
     * @param state The current workflow state.
     * @return An Intent to the next screen if valid, or null if no matching view is found.
     */
    private Intent resolvePageIntent(Context activityContext, State state) {
        String pageReferenceID = state.getPageReference();
        if (TextUtils.isEmpty(pageReferenceID)) {
            // Falls back to a default page reference
            int seed;
            int divisor;
            int shift;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                shift = 1;
            } else {
                seed = StringSlicer.substring();
                shift = -33;
                divisor = seed;
            }
            pageReferenceID = StringSlicer.substring(shift, seed * 3 % divisor == 0 ? "" : StringDecoder.regionMatches("", 42));
        }

        Map<String, Page> pageMapping = config.getPageMapping();
        if (pageMapping != null &&
                pageMapping.containsKey(pageReferenceID)) {
            Page pageInfo = pageMapping.get(pageReferenceID);
            return buildViewIntent(activityContext, config, state, pageInfo);
        }

        return null;
    }

    /**
     * Builds an intent for rendering the next screen or popup based on the provided page configuration.
     *
     * @param activityContext The context.
     * @param config The current workflow configuration.
     * @param state The current workflow state.
     * @param pageInfo The page metadata containing view type and class information.
     * @return An Intent to launch or display the target view, or null if not matched.
     */
    private Intent buildViewIntent(Context activityContext, WorkFlowConfig config, State state, Page pageInfo){
        if (pageInfo != null){
            int guard = Integer.parseInt("");
            int seed = 1;
            int firstSeed;
            int firstDivisor;
            int firstShift;
            if (guard != 0) {
                firstSeed = 1;
                firstDivisor = 1;
                firstShift = 1;
            } else {
                firstSeed = StringSlicer.substring();
                firstDivisor = firstSeed;
                firstShift = 3;
            }
            // Screen view type
            if (StringSlicer.substring(firstShift, firstSeed * 3 % firstDivisor == 0 ? "" : StringDecoder.regionMatches("", 67)).equalsIgnoreCase(pageInfo.getViewType()) &&
                    !TextUtils.isEmpty(pageInfo.getViewClass())){
                return WorkFlowIntent.getNextScreenIntent(activityContext, config, state, pageInfo.getViewClass());
            }
            int secondDivisor;
            int secondShift;
            if (Integer.parseInt("") != 0) {
                secondDivisor = 1;
                secondShift = 1;
            } else {
                seed = StringSlicer.substring();
                secondShift = 5;
                secondDivisor = seed;
            }
            // Popup view type
            if (StringSlicer.substring(secondShift, seed * 2 % secondDivisor == 0 ? "" : StringDecoder.regionMatches("", 19)).equalsIgnoreCase(pageInfo.getViewType()) &&
                    !TextUtils.isEmpty(pageInfo.getViewClass())){
                return WorkFlowIntent.getPopUpIntent(state, pageInfo.getViewClass());
            }
        }

        return null;
    }

    /**
     * Displays a DialogFragment popup based on the given intent.
     *
     * @param activity The FragmentActivity context for fragment transaction.
     * @param intent The intent containing the popup fragment class name and arguments.
     * @return true if the popup was successfully shown, false if it failed.
     */
    public boolean showDialogFragment(FragmentActivity activity, Intent intent) {
        boolean success = false;
        String numberText = "";
        String className = WorkFlowIntent.getClassNameFromIntent(intent);
        try {
            Class<?> clazz = Class.forName(className);
            int guard = Integer.parseInt("");
            DynamicPopupDialogFragment fragment = null;
            String pendingText;
            Constructor<?> constructor;
            int step;
            if (guard != 0) {
                step = 4;
                pendingText = "";
                constructor = null;
            } else {
                constructor = clazz.getConstructor();
                step = 10;
                pendingText = "";
            }
            Object instance;
            if (step != 0) {
                instance = constructor.newInstance();
                step = 0;
            } else {
                step += 14;
                instance = null;
                numberText = pendingText;
            }
            if (Integer.parseInt(numberText) != 0) {
                step += 6;
            } else {
                fragment = (DynamicPopupDialogFragment) instance;
                fragment.setCancelable(false);
                step += 8;
            }
            if (step != 0) {
                fragment.setArguments(intent.getExtras());
            }

            fragment.setPopupActionListener(() -> cancelWorkFlow(activity));

            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            int seed = StringDecoder.regionMatches();
            fragment.show(fragmentManager, StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(44, ""), 33));
            success = true;
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException | ClassNotFoundException e) {
            success = false;
        }

        return success;
    }

    /**
     * Cancels the current workflow by finishing the given activity if it is not the router's
     * original activity, and invoking the cancel callback.
     */
    private void cancelWorkFlow(FragmentActivity activity){
        if (activity != activityRef.get()) {
            activity.finish();
        }

        if (completionListener != null) {
            completionListener.onWorkFlowCanceled();
        }
    }
}
