/*
 * Decodes an image file into a downsampled Bitmap and hands the result to an OnImageProcessed
 * callback. doInBackground takes its first argument as the file path and reads the bytes through
 * OnDotFileSystemUtils.readImageFromCache. It decodes once for size only, picks inSampleSize with
 * BitmapUtil.calculateInSampleSize against a 620 by 620 target, then decodes again. onPostExecute
 * passes the bitmap, or null when any step failed, to the listener.
 */
package com.beltera.mcs.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.beltera.mcs.dcs.cardissuance.utils.BitmapUtil;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.File;

public class OptimiseImage extends OnDotAsyncTask<String,String,Bitmap>{

    Activity activity;
    OnImageProcessed listener;
    @Override
    public Bitmap doInBackground(String... strings) {
        try {
            // Returns null for an empty path, an unreadable file or a caught
            // OptimiseImage$NullPointerException.
            return decodeSampledBitmap(strings[0]);
        }catch (OptimiseImage$NullPointerException e){
            return null;
        }

    }

    @Override
    public void onPostExecute(Bitmap s) {
        try {
            // The listener runs before super.onPostExecute and also receives null results, so it
            // must handle a null bitmap.
            listener.imageProcessed(s);
            super.onPostExecute(s);
        }catch (OptimiseImage$NullPointerException ignored){}

    }

    public OptimiseImage(Activity activity, OnImageProcessed listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Reads the image file and decodes it scaled down to about 620 x 620 pixels. */
    private static Bitmap decodeSampledBitmap(String path) {
        // A null or empty path returns null before any file is touched.
        if (TextUtils.isEmpty(path)) return null;
        String flagText = "";
        BitmapFactory.Options options = null;
        byte[] bytes = null;
        try {
            // A missing file comes back as null, which the check below turns into a null result.
            // readImageFromCache handles read failures itself, so this catch only sees unchecked
            // exceptions.
            bytes = OnDotFileSystemUtils.readImageFromCache(new File(path));
        } catch (Exception e) {
            MCSLogger logger = new MCSLogger();
            int state;
            int offset;
            if (Integer.parseInt("") != 0) {
                state = 4;
                offset = 1;
            } else {
                state = 15;
                offset = 4;
            }
            int seed;
            int factor;
            int divisor;
            if (state != 0) {
                seed = StringSlicer.substring();
                factor = 2;
                divisor = seed;
            } else {
                seed = 1;
                divisor = 1;
                factor = 1;
            }
            // Logs the failure with text from StringSlicer at offset 4 and the exception's
            // message, then continues with no bytes.
            logger.error(StringSlicer.substring(offset,
                    seed * factor % divisor != 0
                            ? StringSlicer.substring(112, "")
                            : ""), e.getMessage());
            bytes = null;
        }

        if (bytes == null) return null;

        BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
        int state;
        String stateText;
        if (Integer.parseInt("") != 0) {
            state = 6;
            stateText = "";
        } else {
            // With inJustDecodeBounds set, decodeByteArray only fills outWidth and outHeight and
            // allocates no pixels.
            boundsOptions.inJustDecodeBounds = true;
            stateText = "";
            options = boundsOptions;
            state = 3;
        }
        int step;
        if (state != 0) {
            // First pass only reads the image size
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            step = 0;
        } else {
            step = state + 4;
            flagText = stateText;
        }
        if (Integer.parseInt(flagText) != 0) {
            step += 8;
        } else {
            // BitmapFactory shrinks each side by the sample size, rounded to a power of two. For
            // example, a value of 4 turns a 4000 x 3000 image into about 1000 x 750.
            options.inSampleSize = BitmapUtil.calculateInSampleSize(options, 620.0F, 620.0F);
            step += 2;
        }
        if (step != 0) {
            // Must be cleared before the second decode, or that decode would again return no
            // bitmap.
            options.inJustDecodeBounds = false;
        }

        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    public interface OnImageProcessed{
        void imageProcessed(Bitmap imageBitmap);
    }
}
