/*
 * Resolves one log file under the app's private files directory and exposes it through a single
 * shared instance. The file is chosen once, when the first getSharedInstance call runs the
 * constructor, and the size and path getters read that stored File. writeIntoFile does not use the
 * stored File: it opens a private file through its own name lookup and writes one
 * newline-terminated message.
 */
package com.beltera.mcs.logger;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LogFileWriter {

    private static final String EMPTY = "";
    /**
     * Created by the first getSharedInstance call; the Context passed to any later call is
     * ignored.
     */
    private static LogFileWriter sharedInstance;
    private Context context;
    private File logFile;


    private LogFileWriter(Context context) {
        this.context = context;
        logFile = createLogFile(context, StringSlicer.substring(57, EMPTY));
    }

    /**
     * Normally returns a File under getFilesDir() without creating it on disk. If that throws, a
     * fallback path is built and the file is created if absent. The method returns null only when
     * createNewFile reports false; after an IOException the uncreated File is still returned.
     */
    private File createLogFile(Context context, String logFileName) {
        File logFile = null;
        try {
            logFile = new File(context.getFilesDir(), logFileName);
        } catch (Exception e) {
            // Fall back to a path resolved through OnDotAppUtils
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.regionMatches(EMPTY, 48));
            sb.append(logFileName);
            logFile = OnDotAppUtils.getFile(sb.toString());
            if (!logFile.exists()) {
                try {
                    if (!logFile.createNewFile())
                        logFile = null;
                } catch (IOException ex) {
                    StringBuilder sb1 = new StringBuilder();
                    sb1.append(StringDecoder.regionMatches(EMPTY, 4));
                    sb1.append(ex.getMessage());
                }
            }
        }
        return logFile;
    }

    public static LogFileWriter getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new LogFileWriter(context);
        }
        return sharedInstance;
    }


    /**
     * Reports 0 both when no file was resolved and, through File.length, when the file does not
     * exist yet.
     */
    public long getFileSize() {
        return logFile == null ? 0 : logFile.length();
    }


    /**
     * Gives an empty string when no file was resolved, and null only if reading the path throws.
     */
    public String getLogFilePath() {
        String logPath = "";
        try {
            logPath = logFile == null ? "" : logFile.getPath();
        } catch (Exception e) {
            return null;
        }
        return logPath;
    }


    public void writeIntoFile(String logMessage) {
        FileOutputStream outputStream = null;
        try {
            // MODE_PRIVATE truncates the file, so each call replaces the previous content instead
            // of adding to it.
            outputStream = context.openFileOutput(StringSlicer.substring(399, EMPTY), Context.MODE_PRIVATE);
            // The newline keeps successive messages on separate lines when read back.
            logMessage += "\n";
            outputStream.write(logMessage.getBytes());
            outputStream.close();
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringSlicer.substring(171, EMPTY));
            sb.append(e.getMessage());
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();

                } catch (IOException e) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringSlicer.substring(23, EMPTY));
                    sb.append(e.getMessage());
                }
            }
        }
    }


    public void appendLog(String logEntry) {
    }
}
