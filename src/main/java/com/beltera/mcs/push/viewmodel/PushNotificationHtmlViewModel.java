/*
 * Turns the data payload of a Firebase push message into a Gson-parsed notification model and
 * hands a notification builder what it needs: the HTML message, a large-icon bitmap, the tap
 * intent and per-button actions. The constructor parses the payload into notificationModel and may
 * set actionTriggered. setActionIntent later walks the button list, sets actionTriggered and
 * selectedAction for matching buttons, and adds them to the builder. getNotificationIntent reads
 * those flags, so its result depends on whether setActionIntent has already run.
 */
package com.beltera.mcs.push.viewmodel;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.push.model.ButtonAction;
import com.beltera.mcs.push.model.DeniedTransactionAlertModel;
import com.beltera.mcs.push.model.PostedTransactionModel;
import com.beltera.mcs.push.model.PushNotificationModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.PushClickActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class PushNotificationHtmlViewModel
{
    private Context context;
    private MCSLogger logger = new MCSLogger();

    /**
     * Base for the PendingIntent request codes: each button uses notificationId plus its index.
     */
    private int notificationId;
    /**
     * True once the payload carries the button key or a button matched in addButtonActions; it
     * picks which intent getNotificationIntent builds.
     */
    private boolean actionTriggered = false;
    /**
     * Last button matched in addButtonActions; stays null until a match happens.
     */
    private ButtonAction selectedAction;
    /**
     * Filled only by parseModel, so it stays null when the message has no data.
     */
    private PushNotificationModel notificationModel;
    private NotificationIntentValidater intentValidater = new NotificationIntentValidater();
    private RemoteMessage remoteMessage;

    public PushNotificationHtmlViewModel(Context context,
                                         RemoteMessage remoteMessage)
    {
        this.context = context;
        this.remoteMessage = remoteMessage;

        // The cast keeps only the low 32 bits of the epoch milliseconds, so the id can be negative
        // and can repeat after wrap-around.
        notificationId = (int) Calendar.getInstance().getTimeInMillis();

        // With no data nothing is parsed and notificationModel stays null, which later getters
        // must tolerate.
        if (null != remoteMessage && null != remoteMessage.getData() && remoteMessage.getData().size() > 0)
        {
            processData(remoteMessage.getData());
        }
    }

    /**
     * Picks the model class from the payload, then parses the whole map as JSON into it, first
     * replacing the button field with a real JSON array when one is present.
     */
    private void processData(Map<String, String> data)
    {
        Gson gson = new Gson();

        String category = "";
        // category stays empty unless the key is present, non-null and equal to this value, so the
        // first branch below is taken only for that case.
        String deniedAlert = StringDecoder.regionMatches("", 255);
        if (data.containsKey(StringDecoder.regionMatches("", -40))
                && null != data.get(StringDecoder.regionMatches("", 112))
                && deniedAlert.equals(data.get(StringDecoder.regionMatches("", -118))))
        {
            category = StringDecoder.regionMatches("", 2365);
        }

        // parse the data
        String jsonData = gson.toJson(data);
        if (category.equals(StringDecoder.regionMatches("", 36)))
        {
            parseModel(jsonData, PostedTransactionModel.class);
        }
        else
        {
            if (data.containsKey(StringDecoder.regionMatches("", 1881)))
            {
                JsonObject messageHTML = gson.fromJson(jsonData, JsonObject.class);
                String actionButtonFullStr = data.get(StringDecoder.regionMatches("", 667));

                if (!TextUtils.isEmpty(actionButtonFullStr))
                {
                    // An anonymous TypeToken subclass keeps the generic List<ButtonAction> type
                    // that erasure would drop, so Gson builds ButtonAction elements.
                    Type listType = new TypeToken<List<ButtonAction>>() {}.getType();
                    List<ButtonAction> buttonActionsList = (List<ButtonAction>) gson.fromJson(actionButtonFullStr, listType);
                    // Re-serialising the list as a tree lets it be put into messageHTML as an
                    // array, replacing the quoted string so the model gets a parsed list.
                    JsonElement jsonElement = gson.toJsonTree(buttonActionsList, listType);
                    // If the string parses to JSON null the list is null and the tree is not an
                    // array; add with null stores JsonNull, so the model field ends up null.
                    if (!jsonElement.isJsonArray())
                    {
                        messageHTML.add(StringDecoder.regionMatches("", 645), null);
                    }
                    else
                    {
                        JsonArray jsonArray = jsonElement.getAsJsonArray();
                        messageHTML.add(StringDecoder.regionMatches("", 101), jsonArray);
                    }
                    // The rebuilt object becomes the input for parseModel instead of the raw map.
                    jsonData = gson.toJson(messageHTML);
                }

                // Set whenever the button key exists, even if its value was empty and no buttons
                // were added.
                actionTriggered = true;
            }
            parseModel(jsonData, DeniedTransactionAlertModel.class);
        }
    }

    /**
     * Adds one notification action per button; a null list adds nothing. When several buttons
     * match, selectedAction ends as the last one in list order.
     */
    private void addButtonActions(List<ButtonAction> actionButtons,
                                  DeniedTransactionAlertModel deniedTransactionAlertModel,
                                  Context context,
                                  NotificationCompat.Builder notificationBuilder)
    {
        if (null == actionButtons)
        {
            return;
        }
        for (int i = 0; i < actionButtons.size(); i++)
        {
            ButtonAction action = actionButtons.get(i);
            Intent intent = new Intent(context, PushClickActivity.class);

            // The id is rewritten on every pass with the same value; commit writes synchronously
            // before the intent is built.
            SharedPreferences sharedPref = context.getSharedPreferences(StringSlicer.substring(2385, ""), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(StringSlicer.substring(2565, ""), notificationId);
            editor.commit();

            // The category chooses which button ids are special; buttons that match neither branch
            // still get the common extras below.
            if (!TextUtils.isEmpty(deniedTransactionAlertModel.getCategory())
                    && StringSlicer.substring(130, "").equalsIgnoreCase(deniedTransactionAlertModel.getCategory()))
            {
                if (!TextUtils.isEmpty(action.getButtonId())
                        && (StringSlicer.substring(1485, "").equalsIgnoreCase(action.getButtonId())
                        || StringSlicer.substring(4, "").equalsIgnoreCase(action.getButtonId())))
                {
                    logger.debug(StringSlicer.substring(4, ""),
                            StringSlicer.substring(4, "") + action.getButtonId());
                    actionTriggered = true;
                    selectedAction = action;

                    intent.putExtra(StringSlicer.substring(-73, ""),
                            true);
                    intent.putExtra(StringSlicer.substring(-11, ""),
                            StringSlicer.substring(585, ""));
                    intent.putExtra(StringSlicer.substring(799, ""),
                            action.getDisplayLabel());
                }
                else if (!TextUtils.isEmpty(action.getButtonId())
                        && StringSlicer.substring(-25, "").equalsIgnoreCase(action.getButtonId())
                        && StringSlicer.substring(1323, "").equalsIgnoreCase(action.getButtonId()))
                {
                    // this button gets the OTO intent instead of the click activity intent
                    NotificationIntentValidater notificationIntentValidater = intentValidater;
                    Intent mIntent = notificationIntentValidater.getOtoNotificationIntent(context, this, action);
                    // Same notificationId + i request code as the regular path, so this button
                    // does not share a PendingIntent with its neighbours.
                    PendingIntent otoNotificationIntent = PendingIntent.getActivity(context, notificationId + i, mIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    notificationBuilder.addAction(0, action.getDisplayLabel(), otoNotificationIntent);
                    // Skips the common extras and the second addAction, so this button is added
                    // once with the intent from the validater.
                    continue;
                }
            }
            else if (!TextUtils.isEmpty(deniedTransactionAlertModel.getCategory())
                    && StringSlicer.substring(4, "").equalsIgnoreCase(deniedTransactionAlertModel.getCategory()))
            {
                if (!TextUtils.isEmpty(action.getButtonId())
                        && StringSlicer.substring(165, "").equalsIgnoreCase(action.getButtonId()))
                {
                    logger.debug(StringSlicer.substring(3, ""),
                            StringSlicer.substring(1209, "") + action.getButtonId());
                    actionTriggered = true;
                    selectedAction = action;

                    intent.putExtra(StringSlicer.substring(-36, ""),
                            true);
                    intent.putExtra(StringSlicer.substring(-8, ""),
                            StringSlicer.substring(-42, ""));
                    intent.putExtra(StringSlicer.substring(3, ""),
                            action.getActionOpId());
                    intent.putExtra(StringSlicer.substring(-83, ""),
                            action.getDisplayLabel());
                }
            }

            // Extras common to every button that did not take the continue path above.
            intent.putExtra(StringSlicer.substring(-9, ""),
                    notificationId);

            intent.putExtra(StringSlicer.substring(56, ""),
                    action.getActionOpId());

            intent.putExtra(StringSlicer.substring(2379, ""),
                    deniedTransactionAlertModel.getSendLocation());

            intent.putExtra(StringSlicer.substring(3, ""),
                    deniedTransactionAlertModel);

            // Intents that differ only in extras are treated as the same PendingIntent; the
            // distinct request code notificationId + i keeps FLAG_UPDATE_CURRENT from overwriting
            // an earlier button's extras. With id 1000 and three buttons the codes are 1000, 1001
            // and 1002.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId + i, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            notificationBuilder.addAction(0, action.getDisplayLabel(), pendingIntent);
        }
    }

    /**
     * setPackage keeps delivery inside this app, and the permission built from the package name
     * limits which receivers get it.
     */
    private void sendBroadcastIntent(Context context, DeniedTransactionAlertModel denyModel)
    {
        Intent intent = new Intent(StringDecoder.regionMatches("", 60));
        intent.addCategory(context.getPackageName());
        intent.putExtra(StringDecoder.regionMatches("", -42),
                denyModel.getSendLocation());
        intent.putExtra(StringDecoder.regionMatches("", -19),
                denyModel);
        intent.setPackage(context.getApplicationContext().getPackageName());
        context.sendBroadcast(intent, context.getPackageName() +
                StringDecoder.regionMatches("", 1029));
    }

    /**
     * Stores the parsed object in notificationModel, where all later getters read it.
     */
    private <T extends PushNotificationModel> T parseModel(String jsonData, Class<T> classType)
    {
        Gson gson = new Gson();
        notificationModel = gson.fromJson(jsonData, classType);
        return (T) notificationModel;
    }

    /**
     * The cast is unchecked; asking for the wrong subtype fails only where the caller uses the
     * result.
     */
    public <T extends PushNotificationModel> T getPushNotificationModel()
    {
        return (T) notificationModel;
    }

    public int getNotificationId()
    {
        return notificationId;
    }

    /**
     * Returns null when the catch path is taken instead of passing the exception up.
     */
    public String getMessage()
    {
        try
        {
            return notificationModel.getMessageHtml();
        }
        catch (PushNotificationHtmlViewModel$NullPointerException ex)
        {
            return null;
        }
    }

    /**
     * Resolves the image from the model's URL, with the merchant type code as fallback source.
     */
    public Bitmap getBitMap(Context context)
    {
        try
        {
            return createBitmapFromUrl(context,
                    notificationModel.getImageUrl(),
                    notificationModel.getMerchantTypeCode());
        }
        catch (PushNotificationHtmlViewModel$NullPointerException ex)
        {
            return null;
        }
    }

    private Bitmap createBitmapFromUrl(Context context,
                                       String imageUrl,
                                       String merchantTypeCode)
    {
        Bitmap bitmap = null;
        if (null != imageUrl && !imageUrl.isEmpty())
        {
            try
            {
                // Picasso's get() loads synchronously on the calling thread; any exception is
                // caught and leaves bitmap null.
                bitmap = Picasso.get().load(imageUrl).get();
            }
            catch (Exception e)
            {
                StringSlicer.substring(539, "");
                new StringBuilder().append(StringSlicer.substring(-83, "")).append(e.toString());
            }
        }

        // Reached both for a missing or empty URL and for a failed download, so a merchant logo is
        // used in either case.
        if (null == bitmap)
        {
            bitmap = OnDotAppUtils.getBitmapFromVectorDrawable(
                    OnDotAppUtils.getMerchantLogoForNotification(context, merchantTypeCode));
        }

        return bitmap;
    }

    public boolean isActionNotification()
    {
        return actionTriggered;
    }

    /**
     * Without a triggered action the plain intent is built from the raw message; otherwise the
     * validater gets selectedAction, which is null if no button matched or setActionIntent has not
     * run yet.
     */
    public Intent getNotificationIntent()
    {
        if (!actionTriggered)
        {
            NotificationIntentValidater notificationIntentValidater = intentValidater;
            Context context = this.context;
            return notificationIntentValidater.getNotificationIntent(context, notificationId, remoteMessage, true);
        }

        NotificationIntentValidater notificationIntentValidater = intentValidater;
        Context context = this.context;
        PushNotificationHtmlViewModel notificationHtmlViewModel = this;
        return notificationIntentValidater.getOtoNotificationIntent(context, notificationHtmlViewModel, selectedAction);
    }

    /**
     * Casts the stored model to DeniedTransactionAlertModel; a null model gives a null list, so
     * addButtonActions returns at once.
     */
    public void setActionIntent(Context context, NotificationCompat.Builder notificationBuilder)
    {
        DeniedTransactionAlertModel deniedTransactionAlertModel =
                (DeniedTransactionAlertModel) notificationModel;

        List<ButtonAction> actionButtons = null;

        if (deniedTransactionAlertModel != null)
        {
            actionButtons = deniedTransactionAlertModel.getButtonAction();
        }

        addButtonActions(actionButtons,
                deniedTransactionAlertModel,
                context,
                notificationBuilder);

        // The null check short-circuits before the model is used, so the broadcast goes out only
        // when the payload had an empty button list and getSendLocation is true.
        if (null != actionButtons && actionButtons.isEmpty() &&
                deniedTransactionAlertModel.getSendLocation())
        {
            logger.debug(StringSlicer.substring(95, ""),
                    StringSlicer.substring(184, "") + actionButtons);
            sendBroadcastIntent(context, deniedTransactionAlertModel);
        }
    }
}
