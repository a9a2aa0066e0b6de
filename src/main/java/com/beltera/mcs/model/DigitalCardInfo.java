/*
 * Holds one card's digital details (reference, number, CVV, expiry and related labels) and runs a
 * per-second countdown that shows them for a limited time and then hides them. The
 * showDigitalCardInfo flag is the shared switch: each timer tick reads it, and clearing it from
 * elsewhere stops the timer on its next tick. One updateTimer overload drives views inside a
 * layout and restores them when time runs out, while the other drives an Activity and finishes it.
 * That second countdown also counts ticks to send a periodic session-extend event in SDK mode. The
 * object is Parcelable, with getters that format the card number and expiry date for display.
 */
package com.beltera.mcs.model;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.sdk.internal.CardAppSessionHelper;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;

import androidx.core.content.ContextCompat;

public class DigitalCardInfo implements Parcelable{

    private String strCardReferenceId;
    private String cardNumber;
    private String strCvv2;
    private String expirationDate;
    private String cardBinId;
    private String groupId;
    private String userName;
    private String cardSpaLevelImage;
    private String cardStateCommonCode;

    /**
     * Gate polled on every timer tick; when false the countdowns hide the details or finish the
     * activity.
     */
    private boolean showDigitalCardInfo = false;
    private long visibleTimeStamp; // timestamp indicating when digital information is visible to the user.
    /**
     * Seconds the details stay visible; the default is overwritten by both constructors.
     */
    private int displayDuration = 60;//displayDuration of digital information visible to the user
    private String strCardType;
    /**
     * Tick counter for the session-extend interval in the Activity countdown, kept across timers
     * started on the same instance.
     */
    AtomicInteger count = new AtomicInteger();


    Context mContext;

    /**
     * Card type, group, user name, BIN, level image and state code stay null until their setters
     * are called.
     */
    public DigitalCardInfo(Context context,String strCardReferenceId,String cardNumber,
                           String strCvv2,String expirationDate,String displayDuration) {
        mContext=context;
        this.strCardReferenceId=strCardReferenceId;
        this.cardNumber=cardNumber;
        this.strCvv2=strCvv2;
        this.expirationDate=expirationDate;

        // Integer.parseInt throws NumberFormatException for a null or non-numeric duration string.
        this.displayDuration=Integer.parseInt(displayDuration);

    }
    /**
     * Does nothing when view is null; a progressTime of zero or less skips the timer and hides
     * everything at once.
     */
    public void updateTimer(View  view,final ProgressBar progressBar,final ImageView digitalInfoToggleButton,final TextView cardNumberText,final View cvvInfolayout, final View digitalInfoView,final int progressTime){

        if(view!=null){
            if(progressTime>0) {
                startCountDown(view,progressBar,digitalInfoToggleButton,cardNumberText,cvvInfolayout, digitalInfoView,progressTime);
            }else{
                setShowDigitalCardInfo(false);
                view.setVisibility(View.GONE);
                if(digitalInfoToggleButton!=null) {
                    digitalInfoToggleButton.setImageDrawable(ContextCompat.getDrawable(
                            mContext,R.drawable.ic_eye_open));
                }
                // Restores the card number text from the view's tag, so the tag must be set
                // beforehand or this throws.
                cardNumberText.setText(cardNumberText.getTag().toString());
                cvvInfolayout.setVisibility(View.GONE);
                digitalInfoView.setVisibility(View.GONE);
            }
        }
    }
    private void startCountDown(final View view, final ProgressBar progressBar, final ImageView digitalInfoToggleButton,
                                final TextView cardNumberText, final View cvvInfolayout, final View digitalInfoView,
                                final int progressTime){
        // Ticks once per second for progressTime seconds; the 1000L literal makes the product a
        // long so large durations don't overflow int.
        new CountDownTimer(1000L * progressTime, 1000L) {

            public void onTick(long millisUntilFinished) {

                // Checked on each tick so that clearing the flag elsewhere stops the display
                // within about a second.
                if (showhowDigitalCardInfo()) {

                    TextView digitalViewTimerText = (TextView) view.findViewById (R.id.text_digital_card_view_timer);
                    updateTimerText(progressBar,digitalViewTimerText,progressTime,millisUntilFinished);

                } else {

                    view.setVisibility(View.GONE);
                    if(digitalInfoToggleButton!=null) {
                        digitalInfoToggleButton.setImageDrawable(ContextCompat.getDrawable(
                                mContext, R.drawable.ic_eye_open));
                    }
                    cardNumberText.setText(cardNumberText.getTag().toString());
                    cvvInfolayout.setVisibility(View.GONE);
                    digitalInfoView.setVisibility(View.GONE);
                    // Stops further ticks and also prevents onFinish from running.
                    this.cancel();

                }
            }

            // Runs when the full duration elapses uncancelled, clearing the flag so later checks
            // see the details hidden.
            public void onFinish() {
                setShowDigitalCardInfo(false);
                view.setVisibility(View.GONE);
                if(digitalInfoToggleButton!=null) {
                    digitalInfoToggleButton.setImageDrawable(ContextCompat.getDrawable(
                            mContext, R.drawable.ic_eye_open));
                }
                cardNumberText.setText(cardNumberText.getTag().toString());
                cvvInfolayout.setVisibility(View.GONE);
                digitalInfoView.setVisibility(View.GONE);

            }
        }.start();
    }
    /**
     * For millisUntilFinished 125000, minute is 2 and seconds 5, so the formatted string gets 2
     * and 5. The progress is 125 out of progressTime.
     */
    final void updateTimerText(ProgressBar digitalViewTimerProgressBar,TextView digitalViewTimerText,
                               long progressTime,long millisUntilFinished){


        long minute=(millisUntilFinished/1000) / 60;
        long seconds = ((millisUntilFinished / 1000) - (60 * minute)) % 60;
        String strTextViewValue  = String.format(digitalViewTimerText.getResources().getString(R.string.app_text_digital_info_timer), minute, seconds);
        digitalViewTimerText.setText(strTextViewValue);
        int progressVAlue=(int)(millisUntilFinished/1000);
        digitalViewTimerProgressBar.setMax((int) progressTime);
        digitalViewTimerProgressBar.setProgress(progressVAlue);


        // Float division: for 125 remaining seconds the rotation is -125/100*360-90 = -540
        // degrees.
        digitalViewTimerProgressBar.setRotation(-progressVAlue / 100f * 360f - 90f);

    }
    /**
     * Activity variant: a progressTime of zero or less clears the flag and closes the activity
     * without starting a timer.
     */
    public void updateTimer(final Activity activity,final ProgressBar progressBar,final TextView cardNumberText,
                            final int progressTime){

        if(progressTime>0) {
           startCountDown(activity,progressBar,cardNumberText,progressTime);
        }else{
                setShowDigitalCardInfo(false);
                activity.finish();
        }
    }
    private void startCountDown(final Activity activity, final ProgressBar progressBar,
                                final TextView cardNumberText,final int progressTime){

        new CountDownTimer(1000L * progressTime, 1000L) {

            public void onTick(long millisUntilFinished) {

                if (showhowDigitalCardInfo()) {

                    // The card number TextView doubles as the timer text here; its text is
                    // replaced by the formatted time.
                    updateTimerText(progressBar,cardNumberText,progressTime,millisUntilFinished);
                    // The counter advances once per tick until it equals the configured interval,
                    // and that tick fires the event and resets it to 0. With an interval of 30,
                    // the first event comes on tick 31, and every 31 ticks after that.
                    int countValue=count.get();
                    if(countValue==activity.getResources().getInteger(R.integer.app_update_host_app_time_interval)) {
                        if (OnDotAppUtils.isSDKMode()) {
                            /**
                             * send Session Update once discreet elapsed time is reached
                             */
                            CardAppSessionHelper.getInstance().sendSessionExtendEvent();
                        }
                        count.set(0);
                    }else{
                        count.incrementAndGet();
                    }
                } else {
                    // Finishing before cancel still works because cancel only stops this timer's
                    // queued ticks.
                    activity.finish();
                    this.cancel();
                }
            }

            public void onFinish() {

                setShowDigitalCardInfo(false);
                activity.finish();
            }
        }.start();
    }

    @Override
    public int describeContents() {
        // No file descriptors are parcelled, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(strCardReferenceId);
        dest.writeString(cardNumber);
        dest.writeString(strCvv2);
        dest.writeString(expirationDate);
        dest.writeByte((byte) (showDigitalCardInfo?1:0));
        dest.writeLong(visibleTimeStamp);
        dest.writeInt(displayDuration);
        dest.writeString(strCardType);
        dest.writeString(groupId);
        dest.writeString(userName);
        dest.writeString(cardBinId);
        dest.writeString(cardSpaLevelImage);
        dest.writeString(cardStateCommonCode);




    }

    /**
     * Lets the platform rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<DigitalCardInfo> CREATOR = new Creator<DigitalCardInfo>() {
        @Override
        public DigitalCardInfo createFromParcel(Parcel in) {
            return new DigitalCardInfo(in);
        }

        @Override
        public DigitalCardInfo[] newArray(int size) {
            return new DigitalCardInfo[size];
        }
    };

    /**
     * Reads the fields in exactly writeToParcel's order. mContext and count are not parcelled, so
     * the rebuilt object has a null context and a counter at zero.
     */
    public DigitalCardInfo(Parcel in) {
        strCardReferenceId = in.readString();
        cardNumber = in.readString();
        strCvv2 = in.readString();
        expirationDate = in.readString();
        showDigitalCardInfo=in.readByte() !=0 ? true:false;
        visibleTimeStamp=in.readLong();
        displayDuration=in.readInt();
        strCardType=in.readString();
        groupId=in.readString();
        userName=in.readString();
        cardBinId=in.readString();
        cardSpaLevelImage=in.readString();
        cardStateCommonCode=in.readString();



    }

    public String getCardBinId() {
        return cardBinId;
    }

    public String getCardSpaLevelImage() {
        return cardSpaLevelImage;
    }

    public String getCardStateCommonCode() {
        return cardStateCommonCode;
    }

    public String getCardType() {
        return strCardType;
    }

    /**
     * Returns the number grouped in fours by getFormattedCrdNo, not the raw stored string.
     */
    public String getCrdNo() {
        return getFormattedCrdNo(cardNumber);
    }

    public int getDisplayDuration() {
        return displayDuration;
    }

    public String getExpirationDate() {

        return getFormatedExpiryDate(expirationDate);
    }

    /**
     * Unless StringUtils.isEmpty(expirationDate) holds, a value longer than two characters has its first two
     * characters moved to the end after a slash, so "2512" becomes "12/25"; shorter values come
     * back unchanged.
     */
    public String getFormatedExpiryDate(String expirationDate){
        StringBuilder newExpirationDate=new StringBuilder();
        if(!StringUtils.isEmpty(expirationDate)) {
            if(expirationDate.length()>2) {
                newExpirationDate.append(expirationDate.substring(2)).append("/").append(expirationDate.substring(0, 2));
                expirationDate=newExpirationDate.toString();
            }
        }
        return expirationDate;
    }
    /**
     * Inserts spaces every four characters counting from the right, then trims. "1234567890123456"
     * becomes "1234 5678 9012 3456", and "123456" becomes "12 3456". A null value, or one of four
     * characters or fewer, yields an empty string.
     */
    public String getFormattedCrdNo(String cardNumber){
        StringBuilder value = new StringBuilder("");
        if(cardNumber!=null) {
            if (cardNumber.length() > 4) {
                value = new StringBuilder(cardNumber);
                // Starting at the end and stepping down keeps earlier insert positions valid,
                // since each space is added to the right of those still to come.
                for (int index = value.length(); index > 0; index -= 4) {
                    value.insert(index, " ");
                }

            }
        }
        return value.toString().trim();
    }
    public String getGroupId() {
        return groupId;
    }

    /**
     * Returns whole seconds elapsed from visibleTimeStamp to now. A timestamp 10500 ms in the past
     * gives 10, and a future timestamp is clamped to 0.
     */
    public int getRemainingTimeToShowInfo() {
        Date date=new Date();
        long timeStamp=date.getTime();
        long timestampData=getVisibleTimeStamp();
        // The millisecond difference is truncated to seconds before the int cast.
        int remainTimeToShowinfo=(int)((timeStamp-timestampData)/1000);
        return remainTimeToShowinfo<=0?0:remainTimeToShowinfo;
    }

    public String getStrCardReferenceId() {
        return strCardReferenceId;
    }

    public String getStrCvv2() {
        return strCvv2;
    }

    public String getUserName() {
        return userName;
    }

    public long getVisibleTimeStamp() {
        return visibleTimeStamp;
    }

    public void setCardBinId(String cardBinId) {
        this.cardBinId = cardBinId;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardSpaLevelImage(String cardSpaLevelImage) {
        this.cardSpaLevelImage = cardSpaLevelImage;
    }

    public void setCardStateCommonCode(String cardStateCommonCode) {
        this.cardStateCommonCode = cardStateCommonCode;
    }

    public void setCardType(String cardType) {
        strCardType = cardType;
    }

    public void setDisplayDuration(int displayDuration) {
        this.displayDuration = displayDuration;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Setting false is how callers stop a running countdown at its next tick.
     */
    public void setShowDigitalCardInfo(boolean showDigitalCardInfo) {
        this.showDigitalCardInfo = showDigitalCardInfo;
    }

    public void setStrCardReferenceId(String strCardReferenceId) {
        this.strCardReferenceId = strCardReferenceId;
    }

    public void setStrCvv2(String strCvv2) {
        this.strCvv2 = strCvv2;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Expected in epoch milliseconds, since getRemainingTimeToShowInfo compares it with
     * Date.getTime.
     */
    public void setVisibleTimeStamp(long visibleTimeStamp) {
        this.visibleTimeStamp = visibleTimeStamp;
    }

    /**
     * Read by both countdowns on every tick to decide whether to keep going.
     */
    public boolean showhowDigitalCardInfo() {
        return showDigitalCardInfo;
    }
}
