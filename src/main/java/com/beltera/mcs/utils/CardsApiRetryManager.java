/*
 * Keeps track of one outstanding API call and a retry count, and when the server reports that its
 * data is not the latest, asks the listener to retry. A retry happens only if no call is pending,
 * the retry limit has not been reached and the minimum interval since the last request has passed.
 * Callers report each request through apiCallRequested and each response through
 * receivedApiResponse. A retry that comes too early is rescheduled on the main-thread Handler for
 * the remaining time, and a report of fresh data cancels those scheduled checks. The limit and
 * interval start at zero, so until setMaxNumberOfRetries is called didRetryMaxTimes is true and no
 * retry fires.
 */
package com.beltera.mcs.utils;

import android.os.Handler;
import android.os.Looper;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Date;

public class CardsApiRetryManager {
    private final Handler handler;
    private int retryCount;
    private int maxNumberOfRetries;
    private int minimumRetrialIntervalMs;
    private boolean  apiCallPending;
    private long lastRequestTime;
    private CardsAPIRetryListener listener;
    private final MCSLogger logger = new MCSLogger();

    public CardsApiRetryManager(CardsAPIRetryListener listener){
        this.apiCallPending = false;
        // Bound to the main looper, so every delayed re-check posted by checkAndRetry runs on the
        // main thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.retryCount = 0;
        this.listener = listener;
    }

    public void apiCallRequested(boolean includesRetry){
        this.logger.debug(StringSlicer.substring(116, ""), StringSlicer.substring(5, "") + includesRetry);
        this.apiCallPending = true;
        // Wall-clock milliseconds, used by checkAndRetry as the start of the minimum interval.
        this.lastRequestTime = new Date().getTime();
        if (includesRetry) {
            // Only retries count toward the limit; the first request leaves retryCount unchanged.
            retryCount +=1;
        }
    }

    public boolean didRetryMaxTimes(){
        return this.retryCount >= this.maxNumberOfRetries;
    }

    public void onDestroy(){
        // With the listener cleared, checkAndRetry returns at once, including re-checks already
        // posted to the handler.
        this.listener = null;
    }

    public void receivedApiResponse(){
        this.logger.debug(StringDecoder.regionMatches("", -2), StringDecoder.regionMatches("", 4));
        this.apiCallPending = false;
    }

    public void receivedLatestDataFromServer(boolean value) {
        this.logger.debug(StringSlicer.substring(-35, ""), StringSlicer.substring(148, "") + value);
        if (!value) {
            this.checkAndRetry();
        } else {
            // Passing null removes every delayed re-check this handler still holds.
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    public void setListener(CardsAPIRetryListener listener){
        this.listener = listener;
    }

    public void setMaxNumberOfRetries(int maxNumberOfRetries){
        this.maxNumberOfRetries = maxNumberOfRetries;
    }

    public void setMinimumRetrialIntervalInSeconds(int minimumRetrialIntervalInSeconds){
        // For example, 5 seconds becomes 5000 ms.
        this.minimumRetrialIntervalMs = minimumRetrialIntervalInSeconds * 1000;
    }

    // Retries the API call unless a call is pending; waits out the minimum interval first.
    private void checkAndRetry(){
        if (this.listener == null) {
            return;
        }
        if(this.retryCount >= this.maxNumberOfRetries){
            this.logger.debug(StringSlicer.substring(53, ""), StringSlicer.substring(1073, "") + this.retryCount + StringSlicer.substring(6, ""));
            return;
        }
        if(!this.apiCallPending){
            long timeSinceLastRequest = new Date().getTime() - lastRequestTime;
            if(timeSinceLastRequest < minimumRetrialIntervalMs){
                // For example, with a 5000 ms interval and the last request 1200 ms ago, the delay
                // is 3800 ms; the re-check then tests the listener, limit and pending flag again.
                long delay = this.minimumRetrialIntervalMs - timeSinceLastRequest;
                this.logger.debug(StringSlicer.substring(3, ""), StringSlicer.substring(261, "") + delay);
                this.handler.postDelayed(() -> checkAndRetry(), delay);
            } else {
                this.logger.debug(StringSlicer.substring(17, ""), StringSlicer.substring(-35, ""));
                listener.retryApi();
            }
        } else {
            // Nothing is scheduled here; only a later false report from the server starts another
            // check.
            this.logger.debug(StringSlicer.substring(178, ""), StringSlicer.substring(161, ""));
        }
    }

    public interface CardsAPIRetryListener {
        void retryApi();
    }
}
