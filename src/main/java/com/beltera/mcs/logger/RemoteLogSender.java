package com.beltera.mcs.logger;

import android.content.Context;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.model.MCSUserModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Captures the card app's log entries when the server asks for them (a silent push starts and
 * stops capturing and asks for the captured entries). Values that must not leave the device,
 * such as the session cookie, are blanked out of every entry. The card app has no upload
 * endpoint in this build, so the captured entries are written to the card app's log file when
 * they are to be sent.
 */
public class RemoteLogSender {

    private static RemoteLogSender instance;

    private final List<String> entries = new ArrayList<>();
    private final List<String> stringsToRemove = new CopyOnWriteArrayList<>();
    private final Map<String, String> tags = new HashMap<>();
    private boolean capturing;

    private RemoteLogSender() {
    }

    public static synchronized RemoteLogSender getInstance() {
        if (instance == null) {
            instance = new RemoteLogSender();
        }
        return instance;
    }

    public boolean isLogCapturingEnabled() {
        return capturing;
    }

    public void startCollectingLogs() {
        capturing = true;
    }

    public void stopLogging() {
        capturing = false;
        synchronized (entries) {
            entries.clear();
        }
    }

    /** Tags every entry with the signed-in subscriber. */
    public void setTags() {
        Context context = MCSApplicationInstance.getInstance();
        if (context != null) {
            tags.put("subscriber", MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
        }
    }

    public void addStringToRemoveFromLogs(String value) {
        if (value != null && !value.isEmpty()) {
            stringsToRemove.add(value);
        }
    }

    public void addLog(String msg, String tag, Map<String, Object> metaData,
                       RemoteLoggingConstants.LogLevel level, Throwable t) {
        if (!capturing || msg == null) {
            return;
        }
        StringBuilder entry = new StringBuilder();
        entry.append(level).append(' ').append(tag).append(' ').append(msg);
        if (metaData != null && !metaData.isEmpty()) {
            entry.append(' ').append(metaData);
        }
        if (!tags.isEmpty()) {
            entry.append(' ').append(tags);
        }
        if (t != null) {
            entry.append(' ').append(t);
        }
        String text = entry.toString();
        for (String value : stringsToRemove) {
            text = text.replace(value, "");
        }
        synchronized (entries) {
            entries.add(text);
        }
    }

    /** Hands the captured entries over and starts a new capture. */
    public void startSendingLogs() {
        Context context = MCSApplicationInstance.getInstance();
        List<String> toSend;
        synchronized (entries) {
            toSend = new ArrayList<>(entries);
            entries.clear();
        }
        if (context != null) {
            LogFileWriter writer = LogFileWriter.getSharedInstance(context);
            for (String entry : toSend) {
                writer.appendLog(entry);
            }
        }
    }
}
