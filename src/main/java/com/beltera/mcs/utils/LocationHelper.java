/*
 * Static helpers for checking location providers and for tracking whether the app has moved to the
 * background. checkOndotBroughtToBackground decides the app's state from running processes and
 * screen state. When it judges the app backgrounded, it sends a package-limited broadcast, stores
 * a flag through setApplicationBackgroundFlag and stops the rating-prompt timer.
 * isApplicationLaunchesFromBackground reads a boolean preference back, defaulting to false.
 */
package com.beltera.mcs.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.PowerManager;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptHandler;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.List;

public class LocationHelper {

/**
 * Throwing here blocks instantiation even through reflection.
 */
private LocationHelper(){
        throw new IllegalStateException(LabelStringDecoder.regionMatches("", 1147));
        }

/**
 * Returns true when either of two providers is enabled. The second is queried only if the first is
 * off.
 */
public static boolean isLocationServicesEnabled(Context context){
        LocationManager lm=(LocationManager)context.getSystemService((StringSlicer.substring(3, "")));
        boolean firstProviderEnabled;

        firstProviderEnabled=lm.isProviderEnabled((StringSlicer.substring(4, "")));

        // The second provider is only queried when the first one is disabled
        if(!firstProviderEnabled&&!lm.isProviderEnabled((StringSlicer.substring(-66, "")))){
        return false;
        }
        return true;
        }

public static boolean isApplicationLaunchesFromBackground(Context context){
        SharedPreferences settings=context.getSharedPreferences(LabelStringDecoder.regionMatches("", 40),Context.MODE_PRIVATE);
        return settings.getBoolean(LabelStringDecoder.regionMatches("", 2),false);
        }
/**
 * commit() writes synchronously, so a read made right after this call sees the new value.
 */
public static void setApplicationBackgroundFlag(Activity activity,boolean applicationBackgroundFlag){
        SharedPreferences settings=activity.getSharedPreferences(LabelStringDecoder.regionMatches("", 29),Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=settings.edit();
        editor.putBoolean(LabelStringDecoder.regionMatches("", 151),applicationBackgroundFlag);
        editor.commit();
        }

/**
 * If this app's package is found in a process with importance 100 (IMPORTANCE_FOREGROUND) and the
 * screen is interactive, the flag is cleared. In every other case the app is treated as
 * backgrounded.
 */
public static void checkOndotBroughtToBackground(Activity activity){
        ActivityManager am=(ActivityManager)activity.getSystemService(LabelStringDecoder.regionMatches("", 38));
        List<ActivityManager.RunningAppProcessInfo> processInfos=am.getRunningAppProcesses();
        // With no process list the method returns without touching the flag or sending anything.
        if(processInfos==null){
        return;
        }

        boolean appRunning=true;
        for(ActivityManager.RunningAppProcessInfo pInfo:processInfos){
        if(pInfo.importance==100){
        for(String s:pInfo.pkgList){
        if(s.equals(activity.getPackageName()))
        appRunning=false;
        }
        }
        }

        if(!appRunning){
        PowerManager powerManager=(PowerManager)activity.getSystemService(LabelStringDecoder.regionMatches("", 2365));
        boolean isScreenOn=powerManager.isInteractive();
        if(isScreenOn){
        setApplicationBackgroundFlag(activity,false);
        return;
        }
        }
        // setPackage limits delivery to this app, and receivers must hold a permission built from
        // the package name.
        Intent intent=new Intent(LabelStringDecoder.regionMatches("", 4));
        intent.setPackage(activity.getApplicationContext().getPackageName());
        activity.sendBroadcast(intent,activity.getPackageName()+LabelStringDecoder.regionMatches("", 4));
        setApplicationBackgroundFlag(activity,true);
        // This step runs only on the backgrounded path, after the flag has been set to true.
        AppRatingPromptHandler.getInstance(activity).stopTimerWhenAppGoesToBackground();
        }
        }
