/*
 * Shows the app's FAQ page inside a WebViewFragment and reacts to what the page and server send
 * back. onCreate sets up the title bar and puts a new WebViewFragment into the fragment container;
 * when that fragment reports it was added, onFragmentAdded builds the page URL and loads it with a
 * FaqJavascriptInterface attached. A button-2 click from that interface lazily creates a
 * FaqViewController and asks it for data. onData receives the reply, stops if isValidSession says
 * so, shows any message on a non-zero status, and on a zero status with a matching operation id
 * goes back to LandingScreenActivity. Page load callbacks switch the progress bar, and each resume
 * schedules accessibility focus on the title.
 */
package com.beltera.mcs.views.creditwellness.viewfaq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.beltera.mcs.R;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.spendinsights.view.LandingScreenActivity;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.webview.WebViewFragment;

import java.util.Map;

/**
 * Registers itself as the WebViewFragment's events listener, so the page load and fragment-added
 * callbacks below drive the loading sequence.
 */
public class ViewFaqActivity
  extends BaseActivity
  implements WebViewFragment.WebViewEventsListener
{
  /**
   * Assigned in addWebViewFragment before the transaction is committed and read in
   * onFragmentAdded, so it must be set by the time the fragment reports being added.
   */
  private WebViewFragment webViewFragment;
  
  /**
   * Builds the title bar from the localized FAQ title string; in the branch that uses this
   * activity as the context, the third flag passed is false. A ViewFaqActivityNullPointerException
   * is dropped and leaves the title bar unset.
   */
  private void setupTitleBar()
  {
    try
    {
      Context context;
      boolean titleFlag;
      if (Integer.parseInt("") != 0)
      {
        context = null;
        titleFlag = true;
      }
      else
      {
        titleFlag = false;
        context = this;
      }
      setTitleBar(true, true, titleFlag, context.getString(R.string.app_view_faq_title_text));
    }
    catch (ViewFaqActivityNullPointerException e)
    {
    }
  }
  
  /**
   * Only creates and places the fragment; the URL is loaded later in onFragmentAdded, once the
   * fragment exists.
   */
  private void addWebViewFragment()
  {
    WebViewFragment fragment = new WebViewFragment();
    String digits = "";
    int parsed = Integer.parseInt("");
    WebViewFragment target = null;
    int step;
    String nextDigits;
    FragmentManager manager;
    if (parsed != 0)
    {
      step = 6;
      nextDigits = "";
      manager = null;
    }
    else
    {
      // The field is filled before commit so that onFragmentAdded, which reads it, never sees an
      // older or null fragment.
      webViewFragment = fragment;
      manager = getSupportFragmentManager();
      nextDigits = "";
      step = 15;
    }
    FragmentTransaction transaction;
    if (step != 0)
    {
      transaction = manager.beginTransaction();
    }
    else
    {
      transaction = null;
      digits = nextDigits;
    }
    int containerId;
    if (Integer.parseInt(digits) != 0)
    {
      containerId = 1;
    }
    else
    {
      containerId = R.id.fragmentContainer;
      target = webViewFragment;
    }
    // replace removes whatever fragment already sits in the container before adding this one, so
    // calling this again leaves one FAQ fragment, not a stack of them.
    transaction.replace(containerId, target).commit();
  }
  
  // Builds the FAQ page URL; the RGB part of the hyperlink colour is formatted into its last part.
  private String buildFaqUrl()
  {
    int seed = StringDecoder.regionMatches();
    String format;
    if (seed * 3 % seed != 0)
    {
      format = StringDecoder.regionMatches("", 71);
    }
    else
    {
      format = "";
    }
    int parsed = Integer.parseInt("");
    int linkStep = 8;
    int formatStep;
    String digits;
    if (parsed != 0)
    {
      formatStep = 9;
      digits = "";
    }
    else
    {
      format = StringDecoder.regionMatches(format, 35);
      formatStep = 8;
      digits = "";
    }
    int offset = 0;
    String separator = null;
    int tailSeed = 1;
    Object[] formatArgs;
    Object[] formatArgsRef;
    int argStep;
    if (formatStep != 0)
    {
      formatArgs = new Object[1];
      digits = "";
      formatArgsRef = formatArgs;
      argStep = 0;
    }
    else
    {
      argStep = formatStep + 10;
      formatArgs = null;
      formatArgsRef = null;
    }
    int colorStep;
    int colorMask;
    int colorIndex;
    if (Integer.parseInt(digits) != 0)
    {
      colorStep = argStep + 13;
      colorMask = 1;
      colorIndex = 1;
    }
    else
    {
      colorStep = argStep + 12;
      colorIndex = 0;
      // 16777215 is 0xFFFFFF, so the mask keeps the red, green and blue bytes and drops alpha: a
      // colour of 0xFF1A73E8 becomes 0x1A73E8, which is 1733608.
      colorMask = 16777215;
      digits = "";
    }
    int linkColor;
    if (colorStep != 0)
    {
      // Resolves the hyperlink colour from the current theme attribute, so the page link colour
      // follows the app theme.
      linkColor = loadColorFromAttribRes(R.attr.color_attr_app_hyperlink);
      digits = "";
    }
    else
    {
      offset = colorStep + 10;
      linkColor = 1;
    }
    int parsedColor = Integer.parseInt(digits);
    int pathStep = 7;
    if (parsedColor != 0)
    {
      offset += 6;
    }
    else
    {
      // formatArgs and formatArgsRef point to the same one-element array, so storing the masked
      // colour here is what String.format sees a few lines later.
      formatArgs[colorIndex] = linkColor & colorMask;
      offset += 7;
      digits = "";
    }
    String query;
    StringBuilder builder;
    if (offset != 0)
    {
      // The query is formatted before the base URL is built, but it is appended last, after all
      // the path parts.
      query = String.format(format, formatArgsRef);
      builder = new StringBuilder();
      digits = "";
    }
    else
    {
      query = null;
      builder = null;
    }
    BaseActivity activity;
    int baseSeed;
    int baseDivisor;
    if (Integer.parseInt(digits) != 0)
    {
      activity = null;
      baseSeed = 1;
      baseDivisor = 1;
    }
    else
    {
      baseSeed = StringDecoder.regionMatches();
      baseDivisor = baseSeed;
      activity = this;
    }
    String baseKey;
    if (baseSeed * 3 % baseDivisor != 0)
    {
      baseKey = StringSlicer.substring(8, "");
    }
    else
    {
      baseKey = "";
    }
    String baseDigits;
    int baseStep;
    if (Integer.parseInt("") != 0)
    {
      baseDigits = "";
      baseStep = 4;
    }
    else
    {
      baseKey = StringDecoder.regionMatches(baseKey, 4);
      baseStep = 15;
      baseDigits = "";
    }
    if (baseStep != 0)
    {
      // The URL starts with whatever getBaseURLBuilt returns for the decoded key; every later
      // append only extends it.
      builder.append(activity.getBaseURLBuilt(baseKey));
      separator = "";
      baseDigits = "";
    }
    int pathSeed;
    if (Integer.parseInt(baseDigits) != 0)
    {
      pathSeed = 1;
    }
    else
    {
      // Parts are appended in a fixed order (base, separator, path part, middle, end, last,
      // suffix, then query); moving any append changes the resulting address.
      builder.append(separator);
      pathSeed = StringDecoder.regionMatches();
    }
    String pathPart;
    if (pathSeed * 2 % pathSeed == 0)
    {
      pathPart = "";
    }
    else
    {
      pathPart = StringSlicer.substring(83, "");
    }
    int pathPartStep;
    String pathDigits;
    if (Integer.parseInt("") != 0)
    {
      pathPartStep = 14;
      pathDigits = "";
    }
    else
    {
      pathPart = StringDecoder.regionMatches(pathPart, 19);
      pathDigits = "";
      pathPartStep = 3;
    }
    String suffix = "";
    if (pathPartStep != 0)
    {
      builder.append(pathPart);
      pathDigits = "";
      pathPart = "";
    }
    int partSeed;
    if (Integer.parseInt(pathDigits) != 0)
    {
      partSeed = 1;
    }
    else
    {
      builder.append(pathPart);
      partSeed = StringDecoder.regionMatches();
    }
    String middlePart;
    if (partSeed * 4 % partSeed != 0)
    {
      middlePart = StringDecoder.regionMatches("", 108);
    }
    else
    {
      middlePart = "";
    }
    if (Integer.parseInt("") == 0)
    {
      middlePart = StringDecoder.regionMatches(middlePart, -113);
      linkStep = 13;
    }
    int endSeed;
    if (linkStep != 0)
    {
      builder.append(middlePart);
      endSeed = StringDecoder.regionMatches();
    }
    else
    {
      endSeed = 1;
    }
    String endPart;
    if (endSeed * 3 % endSeed != 0)
    {
      endPart = StringDecoder.regionMatches("", 18);
    }
    else
    {
      endPart = "";
    }
    if (Integer.parseInt("") != 0)
    {
      pathStep = 10;
    }
    else
    {
      endPart = StringDecoder.regionMatches(endPart, 135);
    }
    if (pathStep != 0)
    {
      builder.append(endPart);
      tailSeed = StringDecoder.regionMatches();
    }
    String lastPart;
    if (tailSeed * 2 % tailSeed == 0)
    {
      lastPart = "";
    }
    else
    {
      lastPart = StringDecoder.regionMatches("", 54);
    }
    int lastStep;
    if (Integer.parseInt("") != 0)
    {
      lastStep = 10;
    }
    else
    {
      lastPart = StringDecoder.regionMatches(lastPart, 6);
      lastStep = 12;
    }
    if (lastStep != 0)
    {
      builder.append(lastPart);
    }
    else
    {
      suffix = lastPart;
    }
    // The suffix is empty unless the last part took the other branch; either way the formatted
    // colour query ends the string.
    return builder.append(suffix).append(query).toString();
  }
  
  /**
   * Looks up a system service by the name returned from StringDecoder and casts it to
   * LayoutInflater. If the service comes back null nothing is inflated and the main content stays
   * unset.
   */
  private void inflateMainLayout()
  {
    int seed = StringDecoder.regionMatches();
    String serviceName;
    if (seed * 4 % seed != 0)
    {
      serviceName = StringDecoder.regionMatches("", 72);
    }
    else
    {
      serviceName = "";
    }
    LayoutInflater inflater = (LayoutInflater)getSystemService(Integer.parseInt("") == 0
        ? StringDecoder.regionMatches(serviceName, 22) : serviceName);
    if (inflater != null) {
      // Inflating with a null parent gives a detached view tree, which setMainContent then
      // installs.
      setMainContent(inflater.inflate(R.layout.activity_view_faq, null));
    }
  }
  
  /**
   * Does nothing unless accessibility is on, so sighted users keep the default focus.
   */
  private void focusTitleForAccessibility()
  {
    if (OnDotAppUtils.isAccessibilityOn(getApplicationContext()))
    {
      mTitlebarText.requestFocus();
      // Event type 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED, which makes a screen reader announce
      // the newly focused title text.
      OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, 8);
    }
  }
  
  private void returnToLandingScreen()
  {
    startCardDetailActivity();
  }
  
  /**
   * Returns null instead of a message when getMessageContent throws
   * ViewFaqActivityNullPointerException.
   */
  private String getMessageFromResponseData(Map<String, Object> map)
  {
    try
    {
      return getMessageContent(map, null);
    }
    catch (ViewFaqActivityNullPointerException e)
    {
      return null;
    }
  }
  
  /**
   * Starts LandingScreenActivity and closes this screen, so Back does not return to the FAQ.
   */
  private void startCardDetailActivity()
  {
    Intent intent = new Intent(this, LandingScreenActivity.class);
    if (Integer.parseInt("") != 0) {
      intent = null;
    } else {
      // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP: an existing LandingScreenActivity in the task
      // is brought forward and the activities above it are closed.
      intent.addFlags(67108864);
    }
    startActivity(intent);
    finish();
  }
  
  /**
   * Logs a debug line with a decoded tag and message, then inflates the FAQ layout.
   */
  @Override
  public void buildUserInterface()
  {
    MCSLogger mcsLogger = this.logger;
    int parsed = Integer.parseInt("");
    int messageSeed = 1;
    int tagSeed;
    int tagDivisor;
    int tagFactor;
    if (parsed != 0)
    {
      tagSeed = 1;
      tagDivisor = 1;
      tagFactor = 1;
    }
    else
    {
      tagSeed = StringDecoder.regionMatches();
      tagFactor = 4;
      tagDivisor = tagSeed;
    }
    String tag;
    if (tagSeed * tagFactor % tagDivisor != 0)
    {
      tag = StringDecoder.regionMatches("", 97);
    }
    else
    {
      tag = "";
    }
    int parsedTag = Integer.parseInt("");
    int messageFactor = 3;
    int step;
    if (parsedTag != 0)
    {
      step = 6;
    }
    else
    {
      tag = StringDecoder.regionMatches(tag, 3);
      step = 7;
    }
    int messageDivisor;
    if (step != 0)
    {
      messageSeed = StringDecoder.regionMatches();
      messageDivisor = messageSeed;
    }
    else
    {
      messageDivisor = 1;
      messageFactor = 1;
    }
    String message;
    if (messageSeed * messageFactor % messageDivisor != 0)
    {
      message = StringSlicer.substring(76, "");
    }
    else
    {
      message = "";
    }
    mcsLogger.debug(tag, Integer.parseInt("") == 0 ? StringDecoder.regionMatches(message, -11) : message);
    inflateMainLayout();
  }
  
  /**
   * Logs, calls the base onCreate, then sets up the title bar and adds the web fragment, in that
   * order.
   */
  @Override
  public void onCreate(Bundle bundle)
  {
    MCSLogger mcsLogger = this.logger;
    int tagSeed;
    int tagDivisor;
    int tagFactor;
    if (Integer.parseInt("") != 0)
    {
      tagSeed = 1;
      tagDivisor = 1;
      tagFactor = 1;
    }
    else
    {
      tagSeed = StringDecoder.regionMatches();
      tagFactor = 4;
      tagDivisor = tagSeed;
    }
    String tag;
    if (tagSeed * tagFactor % tagDivisor != 0)
    {
      tag = StringDecoder.regionMatches("", 61);
    }
    else
    {
      tag = "";
    }
    int parsed = Integer.parseInt("");
    int tagStep = 5;
    if (parsed == 0)
    {
      tag = StringDecoder.regionMatches(tag, 5);
      tagStep = 11;
    }
    int messageSeed;
    int messageFactor;
    int messageDivisor;
    if (tagStep != 0)
    {
      messageSeed = StringDecoder.regionMatches();
      messageFactor = 2;
      messageDivisor = messageSeed;
    }
    else
    {
      messageSeed = 1;
      messageDivisor = 1;
      messageFactor = 1;
    }
    String message;
    if (messageSeed * messageFactor % messageDivisor == 0)
    {
      message = "";
    }
    else
    {
      message = StringDecoder.regionMatches("", 43);
    }
    int messageStep;
    if (Integer.parseInt("") != 0)
    {
      messageStep = 15;
    }
    else
    {
      message = StringDecoder.regionMatches(message, 1);
      messageStep = 7;
    }
    if (messageStep != 0)
    {
      mcsLogger.debug(tag, message);
      // The base onCreate has to run before setupTitleBar and getSupportFragmentManager, which
      // rely on the activity being created.
      super.onCreate(bundle);
    }
    setupTitleBar();
    addWebViewFragment();
  }
  
  /**
   * Reads the status code and operation id from the reply before deciding anything; the status
   * comes from the nested response data, while the id comes from the outer map.
   */
  @Override
  public void onData(Map<String, Object> map)
  {
    Map<String, Object> responseData = getResponseData(map);
    String digits = "";
    int parsed = Integer.parseInt("");
    String opId = null;
    int status = 1;
    int step;
    String nextDigits;
    int statusCode;
    if (parsed != 0)
    {
      step = 8;
      nextDigits = "";
      responseData = null;
      statusCode = 1;
    }
    else
    {
      statusCode = getStatusCode(responseData);
      nextDigits = "";
      step = 7;
    }
    if (step != 0)
    {
      opId = "";
      status = statusCode;
    }
    else
    {
      digits = nextDigits;
    }
    if (Integer.parseInt(digits) == 0) {
      opId = getOpId(map);
    }
    // When isValidSession returns true for the id, the reply is not handled further here.
    if (isValidSession(opId)) {
      return;
    }
    // A non-zero status shows the server message as a toast, but only if it is non-empty.
    if (status != 0)
    {
      String messageFromResponseData = getMessageFromResponseData(responseData);
      if (messageFromResponseData.length() > 0) {
        showToast(messageFromResponseData, false);
      }
    }
    else
    {
      // With a zero status, only an operation id matching the string from StringSlicer (ignoring
      // case) sends the user back to the landing screen; other ids are ignored.
      int seed = StringSlicer.substring();
      if (opId.equalsIgnoreCase(StringSlicer.substring(-3,
          seed * 2 % seed == 0 ? "" : StringSlicer.substring(119, "")))) {
        returnToLandingScreen();
      }
    }
  }
  
  /**
   * Called by the fragment once it is attached. Builds the URL, wraps a DialogClickListener in a
   * FaqJavascriptInterface, and passes both to loadUrl with a name obtained from StringSlicer.
   */
  @Override
  public void onFragmentAdded()
  {
    String url = buildFaqUrl();
    WebViewFragment fragment = this.webViewFragment;
    FaqJavascriptInterface javascriptInterface = new FaqJavascriptInterface(this, new DialogClickListener()
    {
      // Creates the controller on first use only, passing this activity twice, then asks it for
      // data with a decoded key and a null second argument.
      private void requestFaqContent()
      {
        if (ViewFaqActivity.this.controller == null)
        {
          ViewFaqActivity owner = ViewFaqActivity.this;
          owner.controller = new FaqViewController(owner, owner);
        }
        ViewFaqActivity activity = ViewFaqActivity.this;
        int seed;
        int divisor;
        BaseViewController viewController;
        if (Integer.parseInt("") != 0)
        {
          seed = 1;
          divisor = 1;
          viewController = null;
        }
        else
        {
          viewController = activity.controller;
          divisor = StringDecoder.regionMatches();
          seed = divisor;
        }
        viewController.requestData(StringDecoder.regionMatches(seed * 3 % divisor == 0 ? ""
            : StringSlicer.substring(8, ""), 38), null);
      }
      
      // Moves the request onto the main thread with runOnUiThread, whichever thread invokes the
      // listener; a ViewFaqActivityNullPointerException thrown while posting is dropped.
      @Override
      public void onButton2Click()
      {
        try
        {
          ViewFaqActivity.this.runOnUiThread(() -> requestFaqContent());
        }
        catch (ViewFaqActivityNullPointerException e)
        {
        }
      }
    });
    int seed = StringSlicer.substring();
    fragment.loadUrl(url, javascriptInterface, StringSlicer.substring(-12,
        seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 67) : ""));
  }
  
  /**
   * Differs from onPageLoadStarted only in the second argument (8 here, 0 there), which is how the
   * progress indicator is switched between loading and loaded.
   */
  @Override
  public void onPageLoadFinished(String url)
  {
    try
    {
      setProgressBarVisibility(8, 8, 0, null);
    }
    catch (ViewFaqActivityNullPointerException e)
    {
    }
  }
  
  /**
   * Sets the progress bar state for loading as the page starts; exceptions of that type are
   * dropped.
   */
  @Override
  public void onPageLoadStarted(String url)
  {
    try
    {
      setProgressBarVisibility(8, 0, 0, null);
    }
    catch (ViewFaqActivityNullPointerException e)
    {
    }
  }
  
  /**
   * Posts the title focus to the main looper 2000 ms later, so it runs after the resumed screen
   * has been laid out.
   */
  @Override
  public void onPostResume()
  {
    super.onPostResume();
    Handler handler = Integer.parseInt("") != 0 ? null : new Handler(Looper.getMainLooper());
    // Each call schedules its own delayed focus; nothing cancels a pending one.
    handler.postDelayed(() -> focusTitleForAccessibility(), 2000L);
  }
  
  /**
   * Logs a decoded debug line, runs the base onResume, then calls onPostResume directly so the
   * delayed accessibility focus is scheduled from here too.
   */
  @Override
  public void onResume()
  {
    MCSLogger mcsLogger = this.logger;
    int parsed = Integer.parseInt("");
    int step = 4;
    int messageSeed = 1;
    int tagSeed;
    int tagDivisor;
    int tagFactor;
    if (parsed != 0)
    {
      tagSeed = 1;
      tagDivisor = 1;
      tagFactor = 1;
    }
    else
    {
      tagSeed = StringDecoder.regionMatches();
      tagDivisor = tagSeed;
      tagFactor = 4;
    }
    String tag;
    if (tagSeed * tagFactor % tagDivisor == 0)
    {
      tag = "";
    }
    else
    {
      tag = StringDecoder.regionMatches("", 69);
    }
    int parsedTag = Integer.parseInt("");
    int messageFactor = 3;
    if (parsedTag != 0)
    {
      step = 12;
    }
    else
    {
      tag = StringDecoder.regionMatches(tag, 3);
    }
    int messageDivisor;
    if (step != 0)
    {
      messageSeed = StringDecoder.regionMatches();
      messageDivisor = messageSeed;
    }
    else
    {
      messageDivisor = 1;
      messageFactor = 1;
    }
    String message;
    if (messageSeed * messageFactor % messageDivisor != 0)
    {
      message = StringSlicer.substring(55, "");
    }
    else
    {
      message = "";
    }
    mcsLogger.debug(tag, Integer.parseInt("") == 0 ? StringDecoder.regionMatches(message, 6) : message);
    super.onResume();
    onPostResume();
  }
  
  /**
   * Left empty; FAQ data is requested through the controller in the JavaScript click listener
   * instead.
   */
  @Override
  public void requestData() {}
  
  /**
   * Shows the error text as a toast; a ViewFaqActivityNullPointerException from showToast is
   * dropped and no error is shown.
   */
  @Override
  public void showError(String message)
  {
    try
    {
      showToast(message, false);
    }
    catch (ViewFaqActivityNullPointerException e)
    {
    }
  }
}
