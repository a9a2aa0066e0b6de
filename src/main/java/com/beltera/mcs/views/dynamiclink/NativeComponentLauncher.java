/*
 * Turns a JSON request from a dynamic-link screen into a native action on Android: popups, links,
 * email, date picking, a loading spinner, image capture, a contacts lookup, card scanning, a
 * scan-eligibility callback or a PDF view. showNativeComponent parses the JSON into a HashMap and
 * picks a handler by comparing its type field, case-insensitively, against names produced at
 * runtime by StringSlicer. Each handler reads a nested map and posts its UI work to the main
 * looper. Results go back through the caller's NativeComponentListener. Contacts and camera work
 * first check a runtime permission; if it is missing they request it and stop, so the request has
 * to be sent again once the permission is granted.
 */
package com.beltera.mcs.views.dynamiclink;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.DatePicker;

import androidx.core.content.FileProvider;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.scancard.ScanCardManager;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import androidx.core.content.ContextCompat;

/**
 * Single shared dispatcher, obtained through getInstance. It keeps no per-request state: every
 * request carries its own data map and listener, and these are passed down the handler chain.
 */
public class NativeComponentLauncher {

    /**
     * Log tag for the debug messages written by showNativeComponent and parseDate.
     */
    private final String className = NativeComponentLauncher.class.getName();
    /**
     * Shared logger for the handlers. getPhoneContacts creates its own local logger in its catch
     * block instead of using this one.
     */
    private MCSLogger logger = new MCSLogger();
    /**
     * Lazily created by getInstance. The field is package-visible and not volatile, so code in
     * this package could replace it.
     */
    static NativeComponentLauncher instance = null;

    /**
     * Request code used twice: for the permission request in getPickImageChooserIntent and for
     * launching the chooser in startImageChooser. Result handling elsewhere has to tell the two
     * apart by callback type, not by this number.
     */
    public static final int CAMERA_CAPTURE = 10003;
    /**
     * Request code passed with the permission request when getPhoneContacts lacks the permission
     * it checks for.
     */
    public static final int READ_CONTACTS = 10006;

    /**
     * Checks for null and creates the instance while holding the class lock, so concurrent first
     * calls all get one object. Each call takes the lock, even once the instance exists.
     */
    public static NativeComponentLauncher getInstance() {
        synchronized (NativeComponentLauncher.class) {
            if (instance == null) {
                instance = new NativeComponentLauncher();
            }
        }
        return instance;
    }

    /**
     * Builds the response for a popup that cannot be shown. The map is converted to a JSON string
     * by OnDotAppUtils; when the map is null, a fixed string from StringDecoder is used instead.
     * The result is passed through DynamicLinkManager.getUpdatedValuePostData together with the
     * component id and type. handlePopupRequest calls this with a null map on its error path.
     */
    public String getAlertResponse(String type, String componentId, HashMap<String, Object> map) {
        // Each string argument throughout this class is picked by a modulo test on a value
        // returned by the no-argument StringDecoder or StringSlicer call. If that call returned
        // zero, the modulo would throw ArithmeticException.
        int seed;
        String response = OnDotAppUtils.convertMapToJsonString(map);
        if (null == map) {
            response = StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 75), 285);
        }
        return DynamicLinkManager.getInstance().getUpdatedValuePostData(componentId, type, response);
    }


    /**
     * Reports only whether the key is present. A key mapped to null still counts, unlike the
     * containsKey-and-non-null checks the handlers use.
     */
    public static boolean hasKey(JSONObject object, String key) {
        return object.containsKey(key);
    }

    /**
     * Suppresses the lint warning that getColumnIndex may return -1. The method lists contacts,
     * optionally filtered by a search value from the request, attaches their phone numbers and
     * sends the result as nested JSON to onContactRequest. Without permission, it only requests
     * it.
     */
    @SuppressLint("Range")
    public void getPhoneContacts(Activity activity, HashMap<String, Object> contactsRequest, NativeComponentListener nativeComponentListener) {
        int seed;
        // When the permission is missing, the method requests it with code READ_CONTACTS and
        // returns without calling the listener. The caller gets nothing until it calls again after
        // the grant.
        if (activity.checkSelfPermission(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 2 % seed == 0 ? "" : StringSlicer.substring(91, ""), 2223)) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed != 0 ? StringSlicer.substring(33, "") : "", 625)}, READ_CONTACTS);
            return;
        } else {
            Uri uri = ContactsContract.Contacts.CONTENT_URI;
            // Column names and selection fragments come from StringDecoder at runtime. The
            // getColumnIndex lookups and the second query below depend on them matching real
            // ContactsContract columns.
            String contact_id = StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 124), 82);
            String name = StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed != 0 ? StringDecoder.regionMatches("", 88) : "", 22);
            String hasPhone = StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 2 % seed == 0 ? "" : StringSlicer.substring(121, ""), 153);

            Uri phoneNumber = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

            String _ID = StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 35), 71);
            String NUMBER = StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 48), 5);

            ContentResolver contentResolver = activity.getContentResolver();

            // Sort order is built by String.format with the display-name column substituted into a
            // pattern produced at runtime.
            String order = String.format(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 3 % seed != 0 ? StringSlicer.substring(39, "") : "", 24), name);

            // These defaults, no selection and no arguments, make the query return every contact
            // when the request carries no usable search value.
            String[] selectionArgs = {};
            String selection = null;
            try {
                // The optional filter sits in a nested map. Only a non-empty value leads to a
                // selection of the name column plus a fragment, with the trimmed value as the
                // single argument. Any exception here, for example a nested value that is not a
                // HashMap, is logged and the query runs unfiltered.
                HashMap<String, Object> contactsList = (HashMap<String, Object>) contactsRequest.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 76), 6));
                if (contactsList != null && !contactsList.isEmpty()) {
                    if (contactsList.containsKey(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringSlicer.substring(7, ""), 3)) && contactsList.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringSlicer.substring(21, ""), 375)) != null) {
                        if (!TextUtils.isEmpty(contactsList.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 87), 77)).toString())) {
                            String searchKey = contactsList.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringSlicer.substring(83, ""), 1767)).toString().trim();
                            selection = name + StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed == 0 ? "" : StringSlicer.substring(126, ""), 210);
                            // Concatenating empty strings leaves searchKey unchanged. The value
                            // still goes in as a bound argument, not spliced into the selection
                            // text.
                            selectionArgs = new String[]{"" + searchKey + ""};
                        }
                    }
                }
            } catch (Exception e) {
                // This local logger hides the field of the same name for the rest of the catch
                // block.
                MCSLogger logger = new MCSLogger();
                logger.debug(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 2 % seed == 0 ? "" : StringSlicer.substring(79, ""), 3), StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed == 0 ? "" : StringSlicer.substring(21, ""), -39));
            }
            // A null projection fetches all columns, which lets the later getColumnIndex calls
            // find the id, name and has-phone columns.
            Cursor cursor = contentResolver.query(uri, null, selection, selectionArgs, order);
            JSONArray contacts = new JSONArray();

            // An empty result skips the loop, but the response is still built and sent with an
            // empty contacts array.
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    JSONObject contact = new JSONObject();
                    String id = cursor.getString(cursor.getColumnIndex(contact_id));
                    String contactName = cursor.getString(cursor.getColumnIndex(name));
                    // The has-phone column is parsed as a long. Only contacts with a value above
                    // zero get a name and numbers; the others are still added to the array as
                    // empty JSON objects.
                    if (Long.parseLong(cursor.getString(cursor.getColumnIndex(hasPhone))) > 0) {
                        contact.put(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed == 0 ? "" : StringSlicer.substring(119, ""), 6), contactName);
                        // A second query per contact reads that contact's rows from the phone
                        // table, selected by the id column with the contact id as the only
                        // argument.
                        Cursor phones = contentResolver.query(phoneNumber, null, _ID + StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 3 % seed != 0 ? StringSlicer.substring(58, "") : "", 57), new String[]{id}, null);
                        // Numbers are stored under a runtime prefix plus a counter starting at 1.
                        // A contact with three numbers gets the prefix followed by 1, 2 and 3.
                        int count = 1;
                        while (phones.moveToNext()) {
                            String phoneNo = phones.getString(phones.getColumnIndex(NUMBER));
                            contact.put(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed != 0 ? StringSlicer.substring(84, "") : "", 31) + (count), phoneNo);
                            count++;
                        }
                        // Each per-contact cursor is closed inside the loop, so cursors do not
                        // pile up over a long contact list.
                        phones.close();
                    }
                    contacts.add(contact);
                }
            }
            cursor.close();
            // The response nests four levels: closureResponse holds closureData, which holds
            // dataJson, which holds contactsJson, which holds the contacts array under its own
            // key.
            JSONObject closureResponse = new JSONObject();
            JSONObject closureData = new JSONObject();
            JSONObject dataJson = new JSONObject();
            JSONObject contactsJson = new JSONObject();

            // Copies a value from the request into dataJson, under a runtime key, when the request
            // holds a non-null entry for it. A null or empty request skips this step.
            if (contactsRequest != null && !contactsRequest.isEmpty()) {
                if (contactsRequest.containsKey(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 2 % seed == 0 ? "" : StringSlicer.substring(53, ""), 1755)) && contactsRequest.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 16), 3)) != null) {
                    dataJson.put(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 3 % seed != 0 ? StringDecoder.regionMatches("", 112) : "", 987), contactsRequest.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 105), 5)));
                }
            }
            // Two fixed runtime key/value pairs are added to every contacts response, whatever the
            // request contained.
            dataJson.put(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringSlicer.substring(85, ""), 34), StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 3 % seed != 0 ? StringSlicer.substring(33, "") : "", 6));
            dataJson.put(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 2 % seed != 0 ? StringSlicer.substring(83, "") : "", 1599), StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringSlicer.substring(113, ""), 3));
            contactsJson.put(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringSlicer.substring(116, ""), 16), contacts);
            dataJson.put(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 3 % seed == 0 ? "" : StringSlicer.substring(112, ""), 935), contactsJson);
            closureData.put(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 98), 103), dataJson);
            closureResponse.put(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed != 0 ? StringDecoder.regionMatches("", 107) : "", 3), closureData);
            // json-simple toString serializes the whole nested structure into the one string the
            // listener receives.
            String data = closureResponse.toString();
            // Without a listener the contacts are read and built into JSON, but the result is
            // dropped.
            if (nativeComponentListener != null) {
                nativeComponentListener.onContactRequest(data);
            }
        }

    }

    /**
     * Returns null after requesting the permission under CAMERA_CAPTURE when it is missing.
     * Otherwise returns a new Intent whose action string comes from StringSlicer.
     * handleImagePickerRequest decides from this result whether to launch anything.
     */
    public Intent getPickImageChooserIntent(Activity activity) {
        int seed;
        if (activity.checkSelfPermission(StringSlicer.substring(10, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 104))) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{StringSlicer.substring(3, (seed = StringSlicer.substring()) * 4 % seed != 0 ? StringDecoder.regionMatches("", 69) : "")}, CAMERA_CAPTURE);
            return null;
        } else {
            return new Intent(StringSlicer.substring(-101, (seed = StringSlicer.substring()) * 2 % seed != 0 ? StringSlicer.substring(101, "") : ""));
        }
    }


    /**
     * Entry point: parses the JSON text into a HashMap with OndotJSONUtils, reads the type and
     * componentType fields, and calls the first handler whose name matches the type, ignoring
     * case. A null text or an unmatched type does nothing. Exceptions in parsing or in the
     * synchronous handlers are caught and logged with their message. Work posted to the main
     * looper runs later, outside this try block.
     */
    public void showNativeComponent(Context context, String object, NativeComponentListener nativeComponentListener) {
        int seed;
        try {
            if (object != null) {
                HashMap<String, Object> nativeComponentData = (HashMap<String, Object>) OndotJSONUtils.toMap(object);
                // getStringOrEmpty turns a missing or null field into "", so the equalsIgnoreCase
                // chain below cannot hit a null receiver.
                String type = getStringOrEmpty(nativeComponentData, StringSlicer.substring(45, (seed = StringSlicer.substring()) * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 52)));
                String componentType = getStringOrEmpty(nativeComponentData, StringSlicer.substring(123, (seed = StringSlicer.substring()) * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 43)));
                if (type.equalsIgnoreCase(StringSlicer.substring(1845, (seed = StringSlicer.substring()) * 2 % seed != 0 ? StringSlicer.substring(85, "") : ""))) {
                    // componentType goes into the handler's componentId parameter. The popup and
                    // date-picker replies are tagged with it.
                    handlePopupRequest(context, type, componentType, nativeComponentData, nativeComponentListener);
                } else if (type.equalsIgnoreCase(StringSlicer.substring(96, (seed = StringSlicer.substring()) * 2 % seed != 0 ? StringSlicer.substring(40, "") : ""))) {
                    handleLinkRequest(nativeComponentData, nativeComponentListener);
                } else if (type.equalsIgnoreCase(StringSlicer.substring(105, (seed = StringSlicer.substring()) * 5 % seed != 0 ? StringDecoder.regionMatches("", 92) : ""))) {
                    handleEmailRequest(nativeComponentData, nativeComponentListener);
                } else if (type.equalsIgnoreCase(StringSlicer.substring(50, (seed = StringSlicer.substring()) * 3 % seed != 0 ? StringDecoder.regionMatches("", 20) : ""))) {
                    handleDatePickerRequest(context, type, componentType, nativeComponentData, nativeComponentListener);
                } else if (type.equalsIgnoreCase(StringSlicer.substring(72, (seed = StringSlicer.substring()) * 5 % seed != 0 ? StringSlicer.substring(45, "") : ""))) {
                    handleSpinnerRequest(nativeComponentData, nativeComponentListener);
                } else if (type.equalsIgnoreCase(StringSlicer.substring(64, (seed = StringSlicer.substring()) * 4 % seed != 0 ? StringDecoder.regionMatches("", 113) : ""))) {
                    // The context is cast to Activity here, synchronously, so a non-Activity
                    // context throws ClassCastException inside the try and is logged.
                    handleImagePickerRequest((Activity) context, nativeComponentData, nativeComponentListener);
                } else if (type.equalsIgnoreCase(StringSlicer.substring(43, (seed = StringSlicer.substring()) * 2 % seed == 0 ? "" : StringSlicer.substring(85, "")))) {
                    // Contacts and card scanning are deferred to the main looper. Their Activity
                    // casts and any exceptions happen inside the posted Runnable, not in this try
                    // block.
                    new Handler(Looper.getMainLooper()).post(() -> requestPhoneContacts(context, nativeComponentData, nativeComponentListener));
                } else if (type.equalsIgnoreCase(StringSlicer.substring(112, (seed = StringSlicer.substring()) * 5 % seed == 0 ? "" : StringSlicer.substring(99, "")))) {
                    new Handler(Looper.getMainLooper()).post(() -> launchScanCard(context, nativeComponentData, nativeComponentListener));
                } else if (type.equalsIgnoreCase(StringSlicer.substring(-28, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : StringSlicer.substring(55, "")))) {
                    // The type string is sent as the id and componentType as the data, without
                    // reading any nested map.
                    sendScanEligibility(nativeComponentListener, type, componentType);
                } else if (type.equalsIgnoreCase(StringSlicer.substring(109, (seed = StringSlicer.substring()) * 3 % seed != 0 ? StringSlicer.substring(69, "") : ""))) {
                    handlePdfRequest(nativeComponentData, nativeComponentListener);
                }
            }
        } catch (Exception e) {
            logger.debug(className, StringSlicer.substring(-48, (seed = StringSlicer.substring()) * 3 % seed != 0 ? StringSlicer.substring(88, "") : "") + e.getMessage());
        }
    }

    /**
     * Uses toString on non-string values, so a numeric 5 becomes "5", and a missing key or a null
     * value becomes "".
     */
    private String getStringOrEmpty(HashMap<String, Object> nativeComponentData, String key) {
        return nativeComponentData.containsKey(key) && nativeComponentData.get(key) != null ? nativeComponentData.get(key).toString() : "";
    }

    /**
     * Needs a nested HashMap under a runtime key; without it the method returns silently. It fills
     * up to three buttons from a list, takes a title (falling back to the app name) and a message.
     * It then posts the popup, or reports onError when there is no message or no button.
     */
    private void handlePopupRequest(Context context, String type, String componentId, HashMap<String, Object> nativeComponentData, NativeComponentListener nativeComponentListener) {
        int seed;
        if (nativeComponentData.containsKey(StringSlicer.substring(7, (seed = StringSlicer.substring()) * 2 % seed != 0 ? StringSlicer.substring(80, "") : "")) && nativeComponentData.get(StringSlicer.substring(-16, (seed = StringSlicer.substring()) * 3 % seed != 0 ? StringSlicer.substring(15, "") : "")) != null && nativeComponentData.get(StringSlicer.substring(6, (seed = StringSlicer.substring()) * 4 % seed == 0 ? "" : StringSlicer.substring(118, ""))) instanceof HashMap) {
            HashMap<String, Object> map = (HashMap<String, Object>) nativeComponentData.get(StringSlicer.substring(41, (seed = StringSlicer.substring()) * 3 % seed != 0 ? StringSlicer.substring(51, "") : ""));
            HashMap<String, Object> pos = null, neg = null, neu = null;
            if (map.containsKey(StringSlicer.substring(3, (seed = StringSlicer.substring()) * 3 % seed != 0 ? StringDecoder.regionMatches("", 67) : "")) && map.get(StringSlicer.substring(5, (seed = StringSlicer.substring()) * 3 % seed != 0 ? StringSlicer.substring(82, "") : "")) != null) {
                // The list elements are cast to HashMap when assigned below. A non-map element, or
                // a value that is not an ArrayList, throws ClassCastException, which
                // showNativeComponent logs.
                ArrayList<HashMap> list = (ArrayList<HashMap>) map.get(StringSlicer.substring(11, (seed = StringSlicer.substring()) * 3 % seed != 0 ? StringSlicer.substring(123, "") : ""));
                if (list != null && !list.isEmpty()) {
                    for (Object object : list) {
                        // Entries fill pos, neg and neu in list order. A one-entry list sets only
                        // pos; a fourth entry or later is ignored.
                        if (pos == null) {
                            pos = (HashMap<String, Object>) object;
                        } else if (neg == null) {
                            neg = (HashMap<String, Object>) object;
                        } else if (neu == null) {
                            neu = (HashMap<String, Object>) object;
                        }
                    }
                }
            }
            String title = null;
            if (map.get(StringSlicer.substring(4, (seed = StringSlicer.substring()) * 5 % seed != 0 ? StringSlicer.substring(112, "") : "")) != null) {
                title = map.get(StringSlicer.substring(151, (seed = StringSlicer.substring()) * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 75))).toString();
            }
            // A missing or empty title falls back to the app_appName_value string resource.
            if (TextUtils.isEmpty(title)) {
                title = context.getString(R.string.app_appName_value);
            }
            String msg = null;
            if (map.get(StringSlicer.substring(29, (seed = StringSlicer.substring()) * 4 % seed != 0 ? StringSlicer.substring(71, "") : "")) != null) {
                msg = map.get(StringSlicer.substring(3, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : StringSlicer.substring(47, ""))).toString();
            }
            // The popup needs a non-empty message and at least one button. Otherwise the error
            // branch below runs.
            if (!TextUtils.isEmpty(msg) && (pos != null || neg != null || neu != null)) {
                // Copies into effectively final locals so the posted lambda can capture them.
                String finalTitle = title;
                String finalMsg = msg;
                HashMap<String, Object> positive = pos;
                HashMap<String, Object> negative = neg;
                HashMap<String, Object> neutral = neu;
                new Handler(Looper.getMainLooper()).post(() -> showPopup2(nativeComponentListener, componentId, type, finalTitle, finalMsg, neutral, negative, positive));
            } else {
                // The error path builds its response with a null map, so getAlertResponse
                // substitutes its fixed string before it reaches onError.
                String response = getAlertResponse(type, componentId, null);
                nativeComponentListener.onError(response);
            }
        }
    }

    /**
     * Maps the parsed buttons onto the listener's positive, negative and neutral slots. With two
     * buttons, neutral is null, so posBtn gets the second list entry and negBtn the first. With
     * three, posBtn gets the first, negBtn the second and neuBtn the third.
     */
    private static void showPopup2(NativeComponentListener nativeComponentListener, String componentId, String type, String title, String msg, HashMap<String, Object> neutral, HashMap<String, Object> negative, HashMap<String, Object> positive) {
        nativeComponentListener.showPopup(componentId, type, title, msg, neutral == null ? negative : positive, neutral == null ? positive : negative, neutral);
    }

    /**
     * Gets the chooser intent, creates an image file, and attaches its content URI and absolute
     * path as extras. It records the request's component id through OnDotAppUtils and posts the
     * chooser launch. When the intent is null, nothing is launched and the listener is not called.
     */
    private void handleImagePickerRequest(Activity activity, HashMap<String, Object> nativeComponentData, NativeComponentListener nativeComponentListener) {
        int seed;
        Intent chooserIntent = getPickImageChooserIntent(activity);
        Uri photoURI = null;
        File photoFile = null;

        try {
            // An IOException is logged and leaves photoFile null, so the steps below that attach
            // the URI and path are skipped.
            photoFile = OnDotAppUtils.createImageFile(activity);
        } catch (IOException e) {
            logger.error(StringSlicer.substring(103, (seed = StringSlicer.substring()) * 5 % seed == 0 ? "" : StringSlicer.substring(1, "")), e.getMessage());
        }

        if (photoFile != null) {
            // The authority is the app package name plus a runtime suffix.
            // FileProvider.getUriForFile throws IllegalArgumentException unless a provider with
            // that authority covers the file's directory.
            photoURI = FileProvider.getUriForFile(activity,
                    activity.getApplicationContext().getPackageName() + StringSlicer.substring(2475, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : StringSlicer.substring(47, "")),
                    photoFile);
            chooserIntent.putExtra(StringSlicer.substring(6, (seed = StringSlicer.substring()) * 2 % seed != 0 ? StringSlicer.substring(125, "") : ""), photoURI);
            chooserIntent.putExtra(StringSlicer.substring(67, (seed = StringSlicer.substring()) * 4 % seed == 0 ? "" : StringSlicer.substring(22, "")), photoFile.getAbsolutePath());
        }
        if (chooserIntent != null) {
            if (nativeComponentData != null && !nativeComponentData.isEmpty()) {
                if (nativeComponentData.containsKey(StringSlicer.substring(6, (seed = StringSlicer.substring()) * 3 % seed != 0 ? StringSlicer.substring(32, "") : "")) && nativeComponentData.get(StringSlicer.substring(56, (seed = StringSlicer.substring()) * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 70))) != null) {
                    // The id is recorded through OnDotAppUtils.setCameraComponentId as a string
                    // ("" + value) before the chooser starts.
                    OnDotAppUtils.setCameraComponentId("" + nativeComponentData.get(StringSlicer.substring(39, (seed = StringSlicer.substring()) * 4 % seed != 0 ? StringDecoder.regionMatches("", 19) : "")));
                }
            }
            // The launch is posted to the main looper, which startImageChooser needs in order to
            // use the activity's result launcher.
            new Handler(Looper.getMainLooper()).post(() -> startImageChooser(activity, chooserIntent));

        }
    }


    /**
     * Needs a nested HashMap under a runtime key; otherwise it returns silently. It reads three
     * date strings and three format strings, using "" for any missing one. It parses the dates
     * with the shared parser format and posts a date picker that starts at the default date.
     */
    private void handleDatePickerRequest(Context context,String type, String mComponentId, HashMap<String, Object> nativeComponentData, NativeComponentListener nativeComponentListener) {
        int seed;
        Date minDate = null;
        Date maxDate = null;
        Date defDate = null;
        if (nativeComponentData.containsKey(StringSlicer.substring(1357, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : StringSlicer.substring(55, ""))) && nativeComponentData.get(StringSlicer.substring(110, (seed = StringSlicer.substring()) * 2 % seed != 0 ? StringDecoder.regionMatches("", 10) : "")) != null) {
            if (nativeComponentData.get(StringSlicer.substring(168, (seed = StringSlicer.substring()) * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 110))) instanceof HashMap) {
                HashMap<String, Object> map = (HashMap<String, Object>) nativeComponentData.get(StringSlicer.substring(1, (seed = StringSlicer.substring()) * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 57)));
                String maxDateStr = map.get(StringSlicer.substring(-11, (seed = StringSlicer.substring()) * 3 % seed != 0 ? StringSlicer.substring(37, "") : "")) != null
                        ? map.get(StringSlicer.substring(6, (seed = StringSlicer.substring()) * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 35))).toString() : "";
                String defDateStr = map.get(StringSlicer.substring(65, (seed = StringSlicer.substring()) * 4 % seed == 0 ? "" : StringSlicer.substring(71, ""))) != null
                        ? map.get(StringSlicer.substring(82, (seed = StringSlicer.substring()) * 2 % seed == 0 ? "" : StringSlicer.substring(3, ""))).toString() : "";
                String minDateStr = map.get(StringSlicer.substring(3, (seed = StringSlicer.substring()) * 5 % seed != 0 ? StringDecoder.regionMatches("", 83) : "")) != null
                        ? map.get(StringSlicer.substring(3, (seed = StringSlicer.substring()) * 5 % seed != 0 ? StringSlicer.substring(53, "") : "")).toString() : "";
                String parserDateFormat = map.get(StringSlicer.substring(-102, (seed = StringSlicer.substring()) * 3 % seed != 0 ? StringDecoder.regionMatches("", 103) : "")) != null
                        ? map.get(StringSlicer.substring(57, (seed = StringSlicer.substring()) * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 18))).toString() : "";
                String mDisplayFormat = map.get(StringSlicer.substring(57, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 33))) != null
                        ? map.get(StringSlicer.substring(8, (seed = StringSlicer.substring()) * 2 % seed == 0 ? "" : StringSlicer.substring(122, ""))).toString() : "";
                String mOutputFormat = map.get(StringSlicer.substring(-12, (seed = StringSlicer.substring()) * 5 % seed != 0 ? StringDecoder.regionMatches("", 111) : "")) != null
                        ? map.get(StringSlicer.substring(3, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : StringSlicer.substring(2, ""))).toString() : "";
                // parseDate returns null for "" because SimpleDateFormat.parse throws
                // ParseException. A missing default date therefore opens the picker on today, and
                // a missing min or max leaves that bound unset.
                defDate = parseDate(defDateStr, parserDateFormat);
                minDate = parseDate(minDateStr, parserDateFormat);
                maxDate = parseDate(maxDateStr, parserDateFormat);
                final Calendar cal = toCalendar(defDate);
                Date finalMaxDate = maxDate;
                Date finalMinDate = minDate;
                Calendar finalCal = cal;
                String finalMDisplayFormat = mDisplayFormat;
                String finalMOutputFormat = mOutputFormat;
                // The display and output formats travel with the dialog, so they are applied only
                // when the user confirms a date.
                new Handler(Looper.getMainLooper()).post(() -> showDatePicker(context, type, mComponentId, finalMDisplayFormat, finalMOutputFormat, nativeComponentListener, finalCal, finalMinDate, finalMaxDate));
            }
        }
    }

    /**
     * Wraps onDatePicked in an OnDateSetListener. The request's type, component id and formats are
     * captured in the lambda, so the later callback can still tag its answer.
     */
    private void showDatePicker(Context context,final String type,final String componentId,final String displayFormat,final String outputFormat,final NativeComponentListener nativeComponentListener,
                                Calendar calendar,Date minDate,Date maxDate) {
        showDatePickerDialog(context, (view, year, month, dayOfMonth) ->
                onDatePicked(type,componentId, displayFormat, outputFormat,nativeComponentListener,view, year, month, dayOfMonth),
                calendar, minDate, maxDate);
    }

    /**
     * Drops the DatePicker view and forwards the picked year, month and day with the captured
     * request details.
     */
    private void onDatePicked(String type,final String componentId,final String displayFormat,final String outputFormat,final NativeComponentListener nativeComponentListener,DatePicker view, int year, int month, int dayOfMonth) {
        notifyDateSelection(type,componentId, year, month, dayOfMonth, displayFormat, outputFormat,nativeComponentListener);
    }

    /**
     * Builds a calendar at midnight local time from the picked values. DatePicker and Calendar
     * both count months from zero, so month 0 is January. It then formats the date with
     * outputFormat, passes the text through DynamicLinkManager.getUpdatedValue and delivers the
     * result to onSelection. An empty outputFormat is a valid pattern and formats to "".
     */
    private void notifyDateSelection(String type,final String componentId,final int year,final int month,final int day,final String displayFormat,final String outputFormat,final NativeComponentListener nativeComponentListener) {
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.set(year, month, day, 0, 0, 0); // Ensure the time is set to midnight
        // The display form is formatted but only the output form is reported
        new SimpleDateFormat(displayFormat).format(selectedCalendar.getTime());
        String outputDate = new SimpleDateFormat(outputFormat).format(selectedCalendar.getTime());
        String value = DynamicLinkManager.getInstance().getUpdatedValue(componentId, type, outputDate);
        nativeComponentListener.onSelection(value);
    }

    /**
     * Opens the dialog in the DatePickerDialogSDK theme, pre-selects the calendar's year, month
     * and day, and applies max and min limits only when they are non-null. It must run on the main
     * thread, which is why handleDatePickerRequest posts it.
     */
    private void showDatePickerDialog(final Context activity, final DatePickerDialog.OnDateSetListener listener, final Calendar calendar, final Date minDate, final Date maxDate) {
        int theme = R.style.DatePickerDialogSDK;

        final int defYear = calendar.get(Calendar.YEAR);
        final int defMonth = calendar.get(Calendar.MONTH);
        final int defDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(activity, theme, listener, defYear, defMonth, defDay);

        if (maxDate != null) {
            dialog.getDatePicker().setMaxDate(maxDate.getTime());
        }

        if (minDate != null) {
            dialog.getDatePicker().setMinDate(minDate.getTime());
        }

        // The dialog buttons exist only once the dialog is shown, so recoloring is done in the
        // show listener rather than right after construction.
        dialog.setOnShowListener(dialog1 -> applyDialogButtonColors(dialog, activity, dialog1));
        dialog.show();
    }

    /**
     * Gives the negative and positive buttons the color_hyperlinks_text color. The dialog2
     * argument is not read.
     */
    private static void applyDialogButtonColors(DatePickerDialog dialog, Context activity, DialogInterface dialog2) {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, R.color.color_hyperlinks_text));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.color_hyperlinks_text));
    }

    /**
     * An empty parser format is replaced by a default pattern from StringSlicer. A ParseException
     * is logged and yields null. An invalid pattern throws IllegalArgumentException, which is not
     * caught here and reaches showNativeComponent's catch.
     */
    private Date parseDate(final String dateString, String parserFormat) {
        int seed;
        Date date = null;
        try {
            if (TextUtils.isEmpty(parserFormat)) {
                parserFormat = StringSlicer.substring(142, (seed = StringSlicer.substring()) * 4 % seed == 0 ? "" : StringSlicer.substring(46, ""));
            }
            date = new SimpleDateFormat(parserFormat).parse(dateString);
        } catch (ParseException e) {
            logger.debug(className, StringSlicer.substring(110, (seed = StringSlicer.substring()) * 4 % seed != 0 ? StringSlicer.substring(69, "") : "") + e.getMessage());
        }
        return date;
    }

    /**
     * Uses the default locale. A null date leaves the calendar at the current time, so the picker
     * opens on today.
     */
    private Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    /**
     * Needs a nested HashMap under a runtime key; without it nothing is posted. A flag inside is
     * read only when it is a Boolean. When it is missing or another type, false is posted, which
     * tells the listener to hide the spinner.
     */
    private void handleSpinnerRequest(HashMap<String, Object> nativeComponentData, NativeComponentListener nativeComponentListener) {
        int seed;
        boolean showSpinner = false;
        if (nativeComponentData.containsKey(StringSlicer.substring(4, (seed = StringSlicer.substring()) * 3 % seed != 0 ? StringDecoder.regionMatches("", 43) : "")) && nativeComponentData.get(StringSlicer.substring(2385, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : StringSlicer.substring(115, ""))) != null && nativeComponentData.get(StringSlicer.substring(162, (seed = StringSlicer.substring()) * 2 % seed == 0 ? "" : StringSlicer.substring(36, ""))) instanceof HashMap) {
            HashMap<String, Object> map = (HashMap<String, Object>) nativeComponentData.get(StringSlicer.substring(403, (seed = StringSlicer.substring()) * 4 % seed != 0 ? StringSlicer.substring(30, "") : ""));
            if (map.containsKey(StringSlicer.substring(6, (seed = StringSlicer.substring()) * 5 % seed != 0 ? StringDecoder.regionMatches("", 12) : "")) && map.get(StringSlicer.substring(83, (seed = StringSlicer.substring()) * 2 % seed != 0 ? StringSlicer.substring(56, "") : "")) != null && map.get(StringSlicer.substring(4, (seed = StringSlicer.substring()) * 3 % seed != 0 ? StringSlicer.substring(64, "") : "")) instanceof Boolean) {
                showSpinner = (boolean) map.get(StringSlicer.substring(79, (seed = StringSlicer.substring()) * 5 % seed == 0 ? "" : StringSlicer.substring(100, "")));
            }
            boolean finalShowSpinner = showSpinner;
            new Handler(Looper.getMainLooper()).post(() -> showSpinner(nativeComponentListener, finalShowSpinner));
        }
    }

    private static void showSpinner(NativeComponentListener nativeComponentListener, boolean showSpinner) {
        nativeComponentListener.handleSpinner(showSpinner);
    }

    /**
     * Reads link details from a nested HashMap: an id (with a runtime default), a link string, a
     * caption and two flags. It posts launchLink only when the link string is non-empty. A flag
     * value that is not a Boolean throws ClassCastException in the unboxing cast, which
     * showNativeComponent logs.
     */
    private void handleLinkRequest(HashMap<String, Object> nativeComponentData, NativeComponentListener nativeComponentListener) {
        int seed;
        String id = null, android = null, caption = null;
        boolean isTitle = false;
        boolean isReverify = false;

        if (nativeComponentData.containsKey(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 2 % seed != 0 ? StringDecoder.regionMatches("", 37) : "", 51)) && nativeComponentData.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 70), 44)) != null && nativeComponentData.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 2 % seed != 0 ? StringDecoder.regionMatches("", 45) : "", 2115)) instanceof HashMap) {
            HashMap<String, Object> response = (HashMap<String, Object>) nativeComponentData.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed != 0 ? StringDecoder.regionMatches("", 76) : "", 945));
            // This default id is used unless the response supplies a non-null id of its own.
            id = StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 3 % seed != 0 ? StringSlicer.substring(125, "") : "", 6);
            if (response.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 39), 5)) != null) {
                android = response.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed != 0 ? StringSlicer.substring(98, "") : "", 4)).toString();
            }
            if (response.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed == 0 ? "" : StringSlicer.substring(125, ""), 779)) != null) {
                id = response.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed == 0 ? "" : StringSlicer.substring(67, ""), 3)).toString();
            }
            if (response.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 3 % seed != 0 ? StringSlicer.substring(44, "") : "", 55)) != null) {
                caption = response.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed == 0 ? "" : StringSlicer.substring(98, ""), 3)).toString();
            }
            if (response.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed != 0 ? StringSlicer.substring(99, "") : "", 4)) != null) {
                isTitle = (boolean) response.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 118), 5));
            }
            if (response.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringSlicer.substring(64, ""), 5)) != null) {
                isReverify = (boolean) response.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed != 0 ? StringDecoder.regionMatches("", 94) : "", 69));
            }
            String finalId = id;
            String finalAndroid = android;
            String finalCaption = caption;
            boolean finalIsTitle = isTitle;
            boolean finalIsReverify = isReverify;
            // A missing or empty link string ends the request with no listener call at all.
            if (!TextUtils.isEmpty(android))
                new Handler(Looper.getMainLooper()).post(() -> openLink(nativeComponentListener, finalId, finalAndroid, finalCaption, finalIsTitle, finalIsReverify));

        }
    }

    /**
     * Runs on the main looper and passes the captured values straight to the listener.
     */
    private static void openLink(NativeComponentListener nativeComponentListener, String id, String android, String caption, boolean isTitle, boolean isReverify) {
        nativeComponentListener.launchLink(id, android, caption, isTitle, isReverify);
    }

    /**
     * Null-safe; a missing listener makes the scan-eligibility request a no-op.
     */
    private void sendScanEligibility(NativeComponentListener nativeComponentListener, String id, String data) {
        if (nativeComponentListener != null) {
            nativeComponentListener.sendCallbackIsScanEligible(id, data);
        }
    }

    /**
     * Reads recipient and CC lists (each used only when it is a List), a subject and a body from a
     * nested HashMap. It then posts launchEmail, even when every field is still null. Lists become
     * arrays in their original order; a two-entry list becomes a two-element array.
     */
    private void handleEmailRequest(HashMap<String, Object> nativeComponentData, NativeComponentListener nativeComponentListener) {
        int seed;
        String[] emailArray = null;
        String[] emailCCArray = null;
        String subject = null, body = null;

        if (nativeComponentData.containsKey(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed != 0 ? StringDecoder.regionMatches("", 112) : "", 885)) && nativeComponentData.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed != 0 ? StringSlicer.substring(102, "") : "", 225)) != null && nativeComponentData.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 90), 29)) instanceof HashMap) {
            HashMap<String, Object> emailintent = (HashMap<String, Object>) nativeComponentData.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed != 0 ? StringDecoder.regionMatches("", 86) : "", 3));
            if (emailintent.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed != 0 ? StringSlicer.substring(85, "") : "", 45)) != null) {
                if (emailintent.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 32), 126)) instanceof List) {
                    ArrayList<String> listdata = (ArrayList<String>) emailintent.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 113), -77));
                    emailArray = listdata.toArray(new String[listdata.size()]);
                }
            }
            if (emailintent.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed != 0 ? StringDecoder.regionMatches("", 59) : "", 1457)) != null) {
                if (emailintent.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 2 % seed != 0 ? StringDecoder.regionMatches("", 122) : "", 49)) instanceof List) {
                    ArrayList<String> listccdata = (ArrayList<String>) emailintent.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed != 0 ? StringSlicer.substring(123, "") : "", 112));
                    emailCCArray = listccdata.toArray(new String[listccdata.size()]);
                }
            }
            if (emailintent.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 5), 91)) != null) {
                subject = emailintent.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 3 % seed != 0 ? StringDecoder.regionMatches("", 74) : "", 549)).toString();
            }
            if (emailintent.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringSlicer.substring(9, ""), 105)) != null) {
                body = emailintent.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 3 % seed == 0 ? "" : StringSlicer.substring(69, ""), 4)).toString();
            }
            String[] finalEmailArray = emailArray;
            String[] finalEmailCCArray = emailCCArray;
            String finalSubject = subject;
            String finalBody = body;
            new Handler(Looper.getMainLooper()).post(() -> sendEmail(nativeComponentListener, finalEmailArray, finalEmailCCArray, finalSubject, finalBody));

        }
    }

    /**
     * Always passes null for the toolbar title, so the listener decides what title to show.
     */
    private static void sendEmail(NativeComponentListener nativeComponentListener, String[] finalEmailArray, String[] finalEmailCCArray, String finalSubject, String finalBody) {
        nativeComponentListener.launchEmail(finalEmailArray, finalEmailCCArray, finalSubject, finalBody,null);
    }

    /**
     * Records the request's component id through OnDotAppUtils when present, then creates a
     * ScanCardManager for the activity and starts the scan. The scan result is not routed through
     * the listener in this method.
     */
    private void startScanCard(Activity activity, HashMap<String, Object> nativeComponentData, NativeComponentListener nativeComponentListener) {
        int seed;
        if (nativeComponentData != null && !nativeComponentData.isEmpty()) {
            if (nativeComponentData.containsKey(StringSlicer.substring(28, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 116))) && nativeComponentData.get(StringSlicer.substring(42, (seed = StringSlicer.substring()) * 4 % seed != 0 ? StringDecoder.regionMatches("", 1) : "")) != null) {
                OnDotAppUtils.setCameraComponentId("" + nativeComponentData.get(StringSlicer.substring(621, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : StringSlicer.substring(101, ""))));
            }
        }
        ScanCardManager scanCardManager = createScanCardManager(activity);
        scanCardManager.scanCard();
    }

    /**
     * Creates a new ScanCardManager on every scan request.
     */
    private ScanCardManager createScanCardManager(Activity activity){
        return new ScanCardManager(activity);
    }

    /**
     * Runs inside a Runnable posted to the main looper. A non-Activity context throws
     * ClassCastException there, not in showNativeComponent.
     */
    private void launchScanCard(Context context, HashMap<String, Object> nativeComponentData, NativeComponentListener  nativeComponentListener) {
        startScanCard((Activity) context,nativeComponentData,nativeComponentListener);
    }

    /**
     * Same deferred cast as launchScanCard, then the permission check and query in
     * getPhoneContacts.
     */
    private void requestPhoneContacts(Context context, HashMap<String, Object> nativeComponentData, NativeComponentListener  nativeComponentListener) {
        getPhoneContacts((Activity) context,nativeComponentData,nativeComponentListener);

    }
    /**
     * Needs a nested HashMap under a runtime key; otherwise nothing happens. Defaults are a
     * runtime resource string, null title and subtitle, an empty page title and both flags false.
     * Each is replaced when the map holds a non-null value. Flags must be Boolean and the page
     * title a String, or the casts throw.
     */
    private void handlePdfRequest(HashMap<String, Object> nativeComponentData, NativeComponentListener nativeComponentListener) {
        int seed;
        if (nativeComponentData.containsKey(StringSlicer.substring(111, (seed = StringSlicer.substring()) * 4 % seed != 0 ? StringDecoder.regionMatches("", 57) : "")) && nativeComponentData.get(StringSlicer.substring(143, (seed = StringSlicer.substring()) * 2 % seed != 0 ? StringDecoder.regionMatches("", 115) : "")) != null && nativeComponentData.get(StringSlicer.substring(119, (seed = StringSlicer.substring()) * 4 % seed == 0 ? "" : StringSlicer.substring(37, ""))) instanceof HashMap) {
            HashMap<String, Object> pdf = (HashMap<String, Object>) nativeComponentData.get(StringSlicer.substring(143, (seed = StringSlicer.substring()) * 4 % seed != 0 ? StringDecoder.regionMatches("", 26) : ""));
            String title = null, subtitle = null, resource = StringSlicer.substring(125, (seed = StringSlicer.substring()) * 5 % seed == 0 ? "" : StringSlicer.substring(18, ""));
            String pageTitle = "";
            boolean isTitle = false, allowExportOption = false;

            if (pdf.get(StringSlicer.substring(473, (seed = StringSlicer.substring()) * 5 % seed != 0 ? StringSlicer.substring(44, "") : "")) != null) {
                title = pdf.get(StringSlicer.substring(-59, (seed = StringSlicer.substring()) * 5 % seed != 0 ? StringDecoder.regionMatches("", 84) : "")).toString();
            }
            if (pdf.get(StringSlicer.substring(4, (seed = StringSlicer.substring()) * 5 % seed != 0 ? StringDecoder.regionMatches("", 86) : "")) != null) {
                resource = pdf.get(StringSlicer.substring(3, (seed = StringSlicer.substring()) * 5 % seed == 0 ? "" : StringSlicer.substring(102, ""))).toString();
            }
            if (pdf.get(StringSlicer.substring(118, (seed = StringSlicer.substring()) * 3 % seed != 0 ? StringDecoder.regionMatches("", 7) : "")) != null) {
                subtitle = pdf.get(StringSlicer.substring(6, (seed = StringSlicer.substring()) * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 30))).toString();
            }
            if (pdf.get(StringSlicer.substring(-65, (seed = StringSlicer.substring()) * 3 % seed != 0 ? StringSlicer.substring(14, "") : "")) != null) {
                isTitle = (boolean) pdf.get(StringSlicer.substring(170, (seed = StringSlicer.substring()) * 2 % seed == 0 ? "" : StringSlicer.substring(32, "")));
            }
            if (pdf.get(StringSlicer.substring(30, (seed = StringSlicer.substring()) * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 38))) != null) {
                allowExportOption = (boolean) pdf.get(StringSlicer.substring(41, (seed = StringSlicer.substring()) * 4 % seed != 0 ? StringSlicer.substring(72, "") : ""));
            }
            if (pdf.get(StringSlicer.substring(-36, (seed = StringSlicer.substring()) * 5 % seed != 0 ? StringDecoder.regionMatches("", 86) : "")) != null) {
                pageTitle = (String) pdf.get(StringSlicer.substring(60, (seed = StringSlicer.substring()) * 2 % seed == 0 ? "" : StringSlicer.substring(89, "")));
            }
            String finalTitle = title;
            String finalSubtitle = subtitle;
            boolean finalIsTitle = isTitle;
            boolean finalAllowExportOption = allowExportOption;
            String finalResource = resource;
            String finalPageTitle = pageTitle;
            new Handler(Looper.getMainLooper()).post(() -> showPdf(nativeComponentListener, finalResource, finalTitle, finalSubtitle, finalIsTitle, finalAllowExportOption, finalPageTitle));
        }
    }
    /**
     * Runs on the main looper. It reaches showPDF, whose default body is empty, so listeners that
     * do not override it ignore PDF requests.
     */
    private static void showPdf(NativeComponentListener nativeComponentListener,String resource,String title,String subtitle,boolean isTitle,boolean allowExportOption,String pageTitle) {
        nativeComponentListener.showPDF(resource,  title,  subtitle,  isTitle,  allowExportOption,pageTitle);
    }

    /**
     * The activity must be a BaseActivity. Its result wrapper launches the chooser under
     * CAMERA_CAPTURE with the activity as the result target.
     */
    private static void startImageChooser(Activity activity, Intent chooserIntent) {
        BaseActivity base = (BaseActivity)activity;
        base.getStartActivityForResultWrapper().launch(chooserIntent, CAMERA_CAPTURE, base);
    }


    /**
     * Callbacks this class uses to return results and UI requests to the hosting screen. Popup,
     * link, email, spinner, PDF and date results are invoked on the main looper, while onError and
     * the scan-eligibility callback run on the caller's thread.
     */
    public  interface NativeComponentListener {

        public void onContactRequest(String str);

        public void onDismiss();

        public void handleSpinner(boolean show);

        void sendCallbackIsScanEligible(String id, String data);

        public void launchLink(String id, String hurl, String caption, boolean twl, boolean isReverify);

        public void launchEmail(String[] mToList1, String[] mCCList1, String mEmailSubject1, String mEmailBody1, String toolbarTitle);
        /**
         * Has an empty default body, so implementers that do not need PDF support can leave it
         * out.
         */
        default void showPDF(String resource, String title, String subtitle, boolean isTitle, boolean allowExportOption,String pageTitle){
        }
        /**
         * Receives the buttons in the slots chosen by showPopup2. Each button is the raw HashMap
         * taken from the request.
         */
        public void showPopup(String id, String data, String title, String msg, HashMap<String, Object> posBtn, HashMap<String, Object> negBtn, HashMap<String, Object> neuBtn);

        public void onError(String response);

        public void onCameraRequest(String response);

        /**
         * Receives the output-formatted date after it has passed through
         * DynamicLinkManager.getUpdatedValue.
         */
        public void onSelection(String dateValue);

    }


}
