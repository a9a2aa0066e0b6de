package com.beltera.mcs.views;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.database.DBHandler;
import com.beltera.mcs.database.OndotTables;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.DynamicLabelsCreatorStrings;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.CreditWellnessProgramsActivityStrings;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkWebViewLaunchListener;

import java.io.File;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public abstract class BaseActivity extends AppCompatActivity implements y1.a_2.a_3, UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener,
    DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {

  protected MCSLogger logger = new MCSLogger();
  protected DrawerLayout drawer;
  protected boolean appForLowerVersionServer;
  private Dialog dialog;

  DynamicLinkWebViewLaunchListener dynamicLinkWebViewLaunchListener;

  public boolean canShowLocationOnBoarding() {
    Context appInstance = MCSApplicationInstance.getInstance();
    int prefsNameCheck = DynamicLabelsCreatorStrings.checkValue();
    String encodedPrefsName;
    if (prefsNameCheck * 3 % prefsNameCheck != 0) {
      encodedPrefsName = CreditWellnessProgramsActivityStrings.decode(95, "");
    } else {
      encodedPrefsName = "";
    }
    String prefsName = Integer.parseInt("") == 0 ? DynamicLabelsCreatorStrings.decode(encodedPrefsName, 9) : encodedPrefsName;
    boolean showOnScreen = false;
    SharedPreferences prefs = appInstance.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    int acceptKeyCheck = DynamicLabelsCreatorStrings.checkValue();
    boolean locatOnBoardedAlready = prefs.getBoolean(DynamicLabelsCreatorStrings.decode(acceptKeyCheck * 3
            % acceptKeyCheck == 0 ? ""
            : CreditWellnessProgramsActivityStrings.decode(122, ""), 2009), false);
    int handlerFlow = Integer.parseInt("");
    Context laterCounterContext = null;
    int handlerStep;
    AppLocationOnBoardingHandler handler;
    if (handlerFlow != 0) {
      handlerStep = 15;
      handler = null;
      locatOnBoardedAlready = true;
    } else {
      handler = AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getInstance());
      handlerStep = 3;
    }
    int launchCounter;
    if (handlerStep != 0) {
      launchCounter = handler.getLaunchCounter();
      laterCounterContext = MCSApplicationInstance.getInstance();
    } else {
      launchCounter = 1;
    }
    int clickCounter = AppLocationOnBoardingHandler.getInstance(laterCounterContext).getLaterCounter();
    if (!locatOnBoardedAlready) {
      SystemConfig systemConfig = SystemConfig.getSharedInstance(MCSApplicationInstance.getInstance());
      int featureCheck;
      int featureDivisor;
      int featureFactor;
      if (Integer.parseInt("") != 0) {
        featureCheck = 1;
        featureDivisor = 1;
        featureFactor = 1;
      } else {
        featureCheck = DynamicLabelsCreatorStrings.checkValue();
        featureFactor = 2;
        featureDivisor = featureCheck;
      }
      if (systemConfig.isFeatureEnable(DynamicLabelsCreatorStrings.decode(featureCheck * featureFactor % featureDivisor == 0
              ? "" : CreditWellnessProgramsActivityStrings.decode(77, ""), 33))
              && launchCounter >= 5 && clickCounter < 3) {
        showOnScreen = true;
      }
    }
    return showOnScreen;
  }

  public boolean canShowPasscodePage() {
    return appForLowerVersionServer || !getCardAppBiometricManager().hasBiometricHardware();
  }

  public void checkForFingerPrintCapablity() {
    MCSLogger logger = null;
    try {
      if (getCardAppBiometricManager().hasBiometricHardware() && !appForLowerVersionServer){
        DBHandler.getInstance(this).getWritableDatabase().j(OndotTables.PASSCODE.getName(), null, null);
      }
    }
    catch (java.lang.Exception e){
      int tagCheck;
      if (Integer.parseInt("") != 0) {
        tagCheck = 1;
      } else {
        logger = this.logger;
        tagCheck = DynamicLabelsCreatorStrings.checkValue();
      }
      logger.error(DynamicLabelsCreatorStrings.decode(tagCheck * 3 % tagCheck == 0 ? ""
              : CreditWellnessProgramsActivityStrings.decode(72, ""), 34), e.getMessage());
    }
  }

  public void dismissLoadingDialog() {
    if (isDestroyed() || isFinishing()) {
      return;
    }
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  public void disableFocus() {
  }

  public void closeDrawer() {
    if (drawer != null) {
      drawer.d(GravityCompat.START);
    }
  }

  @Override
  public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
    return true;
  }

  public void changeAccessibilityActionTalkback(View view, final CharSequence label) {
    try {
      ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
        @Override
        public void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat info) {
          super.onInitializeAccessibilityNodeInfo(v, info);
          info.addAction(Integer.parseInt("") != 0 ? null
                  : new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, label));

        }
      });
    } catch (BaseActivity.Exception e) {
    }
  }

  public void clearOndotNonPerisitentPref(){
    int prefsFlow = Integer.parseInt("");
    int messageCheck = 1;
    int prefsCheck;
    int prefsKey;
    if (prefsFlow != 0) {
      prefsCheck = 1;
      prefsKey = 1;
    } else {
      prefsCheck = CreditWellnessProgramsActivityStrings.checkValue();
      prefsKey = 5;
    }
    String prefsName = CreditWellnessProgramsActivityStrings.decode(prefsKey,
            prefsCheck * 2 % prefsCheck == 0 ? "" : CreditWellnessProgramsActivityStrings.decode(92, ""));
    int editorFlow = Integer.parseInt("");
    String logGuard = "";
    int tagStep = 0;
    MCSLogger logger = null;
    int step;
    String guard;
    SharedPreferences.Editor resumePrefNonPersistEditor;
    if (editorFlow != 0) {
      step = 7;
      guard = "";
      resumePrefNonPersistEditor = null;
    } else {
      resumePrefNonPersistEditor = getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
      guard = "";
      step = 9;
    }
    if (step != 0) {
      resumePrefNonPersistEditor.clear().commit();
      guard = "";
      step = 0;
    } else {
      step += 6;
    }
    MCSUserModel model;
    if (Integer.parseInt(guard) != 0) {
      step += 8;
      model = null;
      logGuard = guard;
    } else {
      model = MCSUserModel.getSharedInstance(this);
      step += 9;
    }
    int messageStep = 11;
    if (step != 0) {
      //Destroyed the ondot session object
      model.setOndotSessionId(null);
      logger = this.logger;
      logGuard = "";
    } else {
      tagStep = step + 11;
    }
    int tagKey;
    if (Integer.parseInt(logGuard) != 0) {
      tagStep += 10;
      tagKey = 1;
    } else {
      tagStep += 15;
      tagKey = 146;
    }
    int messageFactor = 2;
    int tagCheck;
    int tagFactor;
    int tagDivisor;
    if (tagStep != 0) {
      tagCheck = CreditWellnessProgramsActivityStrings.checkValue();
      tagFactor = 2;
      tagDivisor = tagCheck;
    } else {
      tagCheck = 1;
      tagDivisor = 1;
      tagFactor = 1;
    }
    String tag = CreditWellnessProgramsActivityStrings.decode(tagKey,
            tagCheck * tagFactor % tagDivisor == 0 ? ""
            : DynamicLabelsCreatorStrings.decode("", 73));
    int messageKey;
    if (Integer.parseInt("") != 0) {
      messageKey = 1;
    } else {
      messageKey = -6;
      messageStep = 14;
    }
    int messageDivisor;
    if (messageStep != 0) {
      messageCheck = CreditWellnessProgramsActivityStrings.checkValue();
      messageDivisor = messageCheck;
    } else {
      messageFactor = 1;
      messageDivisor = 1;
    }
    logger.debug(tag,
            CreditWellnessProgramsActivityStrings.decode(messageKey,
            messageCheck * messageFactor % messageDivisor == 0 ? ""
            : DynamicLabelsCreatorStrings.decode("", 76)));
  }

  public void clearDatabase() {
    DBHandler dbHandler = DBHandler.getInstance(this);
    SQLiteDatabase db;
    OndotTables[] tables;
    if (Integer.parseInt("") != 0) {
      db = null;
      tables = null;
    } else {
      db = dbHandler.getWritableDatabase();
      tables = OndotTables.values();
    }
    for (OndotTables table : tables){
      try {
        db.j(table.toString(), null, null);
      } catch(java.lang.Exception exception) {
        int tagStep;
        MCSLogger logger;
        int tagFactor;
        int tagBase;
        if (Integer.parseInt("") != 0) {
          tagStep = 5;
          logger = null;
          tagFactor = 0;
          tagBase = 0;
        } else {
          logger = this.logger;
          tagStep = 3;
          tagBase = 35;
          tagFactor = 63;
        }
        int tagKey;
        int tagCheck;
        if (tagStep != 0) {
          tagKey = tagBase * tagFactor;
          tagCheck = CreditWellnessProgramsActivityStrings.checkValue();
        } else {
          tagKey = 1;
          tagCheck = 1;
        }
        logger.error(CreditWellnessProgramsActivityStrings.decode(tagKey,
                tagCheck * 5 % tagCheck == 0 ? ""
                : CreditWellnessProgramsActivityStrings.decode(16, "")), exception.getMessage());
      }
    }
  }

  public void clearAllAppCache() {
    Context context = getApplicationContext();
    int firstDbCheck;
    int firstDbDivisor;
    int firstDbFactor;
    if (Integer.parseInt("") != 0) {
      firstDbCheck = 1;
      firstDbDivisor = 1;
      firstDbFactor = 1;
    } else {
      firstDbCheck = DynamicLabelsCreatorStrings.checkValue();
      firstDbDivisor = firstDbCheck;
      firstDbFactor = 2;
    }
    String firstDbName;
    if (firstDbCheck * firstDbFactor % firstDbDivisor != 0) {
      firstDbName = DynamicLabelsCreatorStrings.decode("", 65);
    } else {
      firstDbName = "";
    }
    int firstDbFlow = Integer.parseInt("");
    int fourthPrefsStep = 7;
    String logGuard = "";
    String firstDbGuard;
    int firstDbStep;
    if (firstDbFlow != 0) {
      firstDbGuard = "";
      firstDbStep = 7;
    } else {
      firstDbName = DynamicLabelsCreatorStrings.decode(firstDbName, 124);
      firstDbStep = 10;
      firstDbGuard = "";
    }
    MCSLogger logger = null;
    Context secondDbOwner;
    if (firstDbStep != 0) {
      context.deleteDatabase(firstDbName);
      secondDbOwner = this;
      firstDbGuard = "";
    } else {
      secondDbOwner = null;
    }
    Context secondDbContext;
    int secondDbCheck;
    int secondDbDivisor;
    if (Integer.parseInt(firstDbGuard) != 0) {
      secondDbContext = null;
      secondDbCheck = 1;
      secondDbDivisor = 1;
    } else {
      secondDbContext = secondDbOwner.getApplicationContext();
      secondDbCheck = DynamicLabelsCreatorStrings.checkValue();
      secondDbDivisor = secondDbCheck;
    }
    int logMessageStep = 3;
    String secondDbName;
    if (secondDbCheck * 3 % secondDbDivisor == 0) {
      secondDbName = "";
    } else {
      secondDbName = DynamicLabelsCreatorStrings.decode("", 32);
    }
    String secondDbGuard;
    int secondDbStep;
    if (Integer.parseInt("") != 0) {
      secondDbGuard = "";
      secondDbStep = 13;
    } else {
      secondDbName = DynamicLabelsCreatorStrings.decode(secondDbName, 315);
      secondDbStep = 2;
      secondDbGuard = "";
    }
    int nonPersistentStep = 0;
    Context cacheOwner;
    int cacheStep;
    if (secondDbStep != 0) {
      secondDbContext.deleteDatabase(secondDbName);
      cacheOwner = this;
      secondDbGuard = "";
      cacheStep = 0;
    } else {
      cacheStep = secondDbStep + 4;
      cacheOwner = null;
    }
    File dir;
    if (Integer.parseInt(secondDbGuard) != 0) {
      cacheStep += 11;
      dir = null;
    } else {
      dir = cacheOwner.getApplicationContext().getCacheDir();
      cacheStep += 9;
      secondDbGuard = "";
    }
    BaseActivity databaseOwner;
    if (cacheStep != 0) {
      clearCacheFolder(dir, 0);
      databaseOwner = this;
      secondDbGuard = "";
    } else {
      databaseOwner = null;
    }
    Context firstPrefsOwner;
    int firstPrefsCheck;
    if (Integer.parseInt(secondDbGuard) != 0) {
      firstPrefsOwner = databaseOwner;
      firstPrefsCheck = 1;
    } else {
      //Clearing database
      databaseOwner.clearDatabase();
      firstPrefsCheck = DynamicLabelsCreatorStrings.checkValue();
      firstPrefsOwner = this;
    }
    String firstPrefsName;
    if (firstPrefsCheck * 4 % firstPrefsCheck != 0) {
      firstPrefsName = CreditWellnessProgramsActivityStrings.decode(100, "");
    } else {
      firstPrefsName = "";
    }
    int firstPrefsFlow = Integer.parseInt("");
    int fifthPrefsStep = 5;
    String firstPrefsGuard;
    int firstPrefsStep;
    if (firstPrefsFlow != 0) {
      firstPrefsGuard = "";
      firstPrefsStep = 15;
    } else {
      firstPrefsName = DynamicLabelsCreatorStrings.decode(firstPrefsName, 23);
      firstPrefsStep = 5;
      firstPrefsGuard = "";
    }
    //Clearing user preferences
    SharedPreferences.Editor firstPrefsEditor;
    int firstPrefsOffset;
    if (firstPrefsStep != 0) {
      firstPrefsEditor = firstPrefsOwner.getSharedPreferences(firstPrefsName, Context.MODE_PRIVATE).edit();
      firstPrefsGuard = "";
      firstPrefsOffset = 0;
    } else {
      firstPrefsOffset = firstPrefsStep + 5;
      firstPrefsEditor = null;
    }
    int secondPrefsGate;
    if (Integer.parseInt(firstPrefsGuard) != 0) {
      secondPrefsGate = firstPrefsOffset + 15;
    } else {
      firstPrefsEditor.clear().commit();
      secondPrefsGate = firstPrefsOffset + 10;
    }
    int secondPrefsCheck;
    Context secondPrefsOwner;
    int secondPrefsDivisor;
    if (secondPrefsGate != 0) {
      secondPrefsCheck = DynamicLabelsCreatorStrings.checkValue();
      secondPrefsOwner = this;
      secondPrefsDivisor = secondPrefsCheck;
    } else {
      secondPrefsOwner = null;
      secondPrefsCheck = 1;
      secondPrefsDivisor = 1;
    }
    String secondPrefsName;
    if (secondPrefsCheck * 3 % secondPrefsDivisor == 0) {
      secondPrefsName = "";
    } else {
      secondPrefsName = CreditWellnessProgramsActivityStrings.decode(21, "");
    }
    String secondPrefsGuard;
    int secondPrefsStep;
    if (Integer.parseInt("") != 0) {
      secondPrefsGuard = "";
      secondPrefsStep = 4;
    } else {
      secondPrefsName = DynamicLabelsCreatorStrings.decode(secondPrefsName, 5);
      secondPrefsGuard = "";
      secondPrefsStep = 12;
    }
    SharedPreferences.Editor secondPrefsEditor;
    int secondPrefsOffset;
    if (secondPrefsStep != 0) {
      secondPrefsEditor = secondPrefsOwner.getSharedPreferences(secondPrefsName, Context.MODE_PRIVATE).edit();
      secondPrefsGuard = "";
      secondPrefsOffset = 0;
    } else {
      secondPrefsOffset = secondPrefsStep + 7;
      secondPrefsEditor = null;
    }
    if (Integer.parseInt(secondPrefsGuard) != 0) {
      secondPrefsOffset += 11;
    } else {
      secondPrefsEditor.clear().commit();
      secondPrefsOffset += 9;
    }
    int thirdPrefsCheck;
    Context thirdPrefsOwner;
    int thirdPrefsDivisor;
    if (secondPrefsOffset != 0) {
      thirdPrefsCheck = DynamicLabelsCreatorStrings.checkValue();
      thirdPrefsOwner = this;
      thirdPrefsDivisor = thirdPrefsCheck;
    } else {
      thirdPrefsOwner = null;
      thirdPrefsCheck = 1;
      thirdPrefsDivisor = 1;
    }
    String thirdPrefsName;
    if (thirdPrefsCheck * 4 % thirdPrefsDivisor == 0) {
      thirdPrefsName = "";
    } else {
      thirdPrefsName = DynamicLabelsCreatorStrings.decode("", 75);
    }
    String thirdPrefsGuard;
    int thirdPrefsStep;
    if (Integer.parseInt("") != 0) {
      thirdPrefsGuard = "";
      thirdPrefsStep = 13;
    } else {
      thirdPrefsName = DynamicLabelsCreatorStrings.decode(thirdPrefsName, 861);
      thirdPrefsGuard = "";
      thirdPrefsStep = 4;
    }
    SharedPreferences thirdPrefs;
    int thirdPrefsOffset;
    if (thirdPrefsStep != 0) {
      thirdPrefs = thirdPrefsOwner.getSharedPreferences(thirdPrefsName, Context.MODE_PRIVATE);
      thirdPrefsGuard = "";
      thirdPrefsOffset = 0;
    } else {
      thirdPrefsOffset = thirdPrefsStep + 13;
      thirdPrefs = null;
    }
    int fourthPrefsGate;
    if (Integer.parseInt(thirdPrefsGuard) != 0) {
      fourthPrefsGate = thirdPrefsOffset + 5;
    } else {
      thirdPrefs.edit().clear().commit();
      fourthPrefsGate = thirdPrefsOffset + 7;
    }
    int fourthPrefsCheck;
    Context fourthPrefsOwner;
    if (fourthPrefsGate != 0) {
      fourthPrefsCheck = DynamicLabelsCreatorStrings.checkValue();
      fourthPrefsOwner = this;
    } else {
      fourthPrefsOwner = null;
      fourthPrefsCheck = 1;
    }
    String fourthPrefsName;
    if (fourthPrefsCheck * 5 % fourthPrefsCheck != 0) {
      fourthPrefsName = CreditWellnessProgramsActivityStrings.decode(104, "");
    } else {
      fourthPrefsName = "";
    }
    String fourthPrefsGuard;
    if (Integer.parseInt("") != 0) {
      fourthPrefsGuard = "";
      fourthPrefsStep = 13;
    } else {
      fourthPrefsName = DynamicLabelsCreatorStrings.decode(fourthPrefsName, -36);
      fourthPrefsGuard = "";
    }
    SharedPreferences.Editor fourthPrefsEditor;
    int fourthPrefsOffset;
    if (fourthPrefsStep != 0) {
      fourthPrefsEditor = fourthPrefsOwner.getSharedPreferences(fourthPrefsName, Context.MODE_PRIVATE).edit();
      fourthPrefsGuard = "";
      fourthPrefsOffset = 0;
    } else {
      fourthPrefsOffset = fourthPrefsStep + 9;
      fourthPrefsEditor = null;
    }
    if (Integer.parseInt(fourthPrefsGuard) != 0) {
      fourthPrefsOffset += 8;
    } else {
      fourthPrefsEditor.clear().commit();
      fourthPrefsOffset += 12;
    }
    int fifthPrefsCheck;
    Context fifthPrefsOwner;
    int fifthPrefsDivisor;
    if (fourthPrefsOffset != 0) {
      fifthPrefsCheck = DynamicLabelsCreatorStrings.checkValue();
      fifthPrefsOwner = this;
      fifthPrefsDivisor = fifthPrefsCheck;
    } else {
      fifthPrefsOwner = null;
      fifthPrefsCheck = 1;
      fifthPrefsDivisor = 1;
    }
    String fifthPrefsName;
    if (fifthPrefsCheck * 3 % fifthPrefsDivisor == 0) {
      fifthPrefsName = "";
    } else {
      fifthPrefsName = DynamicLabelsCreatorStrings.decode("", 82);
    }
    String fifthPrefsGuard;
    if (Integer.parseInt("") != 0) {
      fifthPrefsGuard = "";
    } else {
      fifthPrefsName = DynamicLabelsCreatorStrings.decode(fifthPrefsName, 177);
      fifthPrefsStep = 10;
      fifthPrefsGuard = "";
    }
    SharedPreferences.Editor fifthPrefsEditor;
    if (fifthPrefsStep != 0) {
      fifthPrefsEditor = fifthPrefsOwner.getSharedPreferences(fifthPrefsName, Context.MODE_PRIVATE).edit();
      fifthPrefsGuard = "";
    } else {
      nonPersistentStep = fifthPrefsStep + 4;
      fifthPrefsEditor = null;
    }
    if (Integer.parseInt(fifthPrefsGuard) != 0) {
      nonPersistentStep += 8;
      logGuard = fifthPrefsGuard;
    } else {
      fifthPrefsEditor.clear().commit();
      nonPersistentStep += 2;
    }
    BaseActivity loggerOwner;
    if (nonPersistentStep != 0) {
      //Clearing static app preference settings
      clearOndotNonPerisitentPref();
      loggerOwner = this;
      logGuard = "";
    } else {
      loggerOwner = null;
    }
    int logTagCheck;
    int logTagDivisor;
    if (Integer.parseInt(logGuard) != 0) {
      logTagCheck = 1;
      logTagDivisor = 1;
    } else {
      logger = loggerOwner.logger;
      logTagCheck = DynamicLabelsCreatorStrings.checkValue();
      logTagDivisor = logTagCheck;
    }
    String logTag;
    if (logTagCheck * 2 % logTagDivisor == 0) {
      logTag = "";
    } else {
      logTag = CreditWellnessProgramsActivityStrings.decode(10, "");
    }
    if (Integer.parseInt("") != 0) {
      logMessageStep = 9;
    } else {
      logTag = DynamicLabelsCreatorStrings.decode(logTag, 6);
    }
    int logMessageCheck;
    int logMessageDivisor;
    int logMessageFactor;
    if (logMessageStep != 0) {
      logMessageCheck = DynamicLabelsCreatorStrings.checkValue();
      logMessageDivisor = logMessageCheck;
      logMessageFactor = 4;
    } else {
      logMessageDivisor = 1;
      logMessageCheck = 1;
      logMessageFactor = 1;
    }
    logger.debug(logTag,
            DynamicLabelsCreatorStrings.decode(logMessageCheck * logMessageFactor % logMessageDivisor == 0
            ? ""
            : DynamicLabelsCreatorStrings.decode("", 62), 161));
  }

  public boolean checkPermissionGranted(String permission) {
    return w0.b_2.checkSelfPermission(this, permission) == 0;
  }

  public void cleanUpObject() {
    if (DynamicLinkManager.getInstance().getDynamicLinkWebViewLaunchListener() == dynamicLinkWebViewLaunchListener) {
      DynamicLinkManager.getInstance().setDynamicLinkWebViewLaunchListener(null);
    }
  }

  @Override
  public void dismissDcsLoadingView() {
    dismissLoadingDialog();
  }

}
