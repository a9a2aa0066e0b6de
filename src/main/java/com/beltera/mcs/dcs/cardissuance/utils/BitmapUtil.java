/*
 * Converts between bitmaps and image bytes. One helper compresses a Bitmap to PNG bytes. The other
 * decodes a byte array in two passes: it reads only the bounds, picks a power-of-two sample size
 * with calculateInSampleSize, then decodes the reduced bitmap. All methods are static and keep no
 * state.
 */
package com.beltera.mcs.dcs.cardissuance.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    /** Helper method to convert Bitmap to byte arrays. */
    public static byte[] bitmapToByteArrayPNG(Bitmap bmp) {

        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        if (Integer.parseInt("") != 0) {
            outStream = null;
        } else {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, outStream);
        }

        // The bytes are copied out before the stream is closed; a failure on close is only logged,
        // and the data is still returned.
        byte[] data = outStream.toByteArray();

        try {
            outStream.close();
        } catch (Exception e) {
            MCSLogger mcsLogger = new MCSLogger();
            int key;
            int factor;
            int divisor;
            if (Integer.parseInt("") != 0) {
                key = 1;
                factor = 1;
                divisor = 1;
            } else {
                key = StringDecoder.regionMatches();
                factor = 2;
                divisor = key;
            }
            mcsLogger.debug(StringDecoder.regionMatches(key * factor % divisor != 0
                    ? StringDecoder.regionMatches("", 92) : "", 961), e.getMessage());
        }

        return data;
    }

    /** Decode an sampled bitmap from the given byte array. */
    public static Bitmap decodeSampledBitmapFromByteArray(final byte[] imageBytes,
                                                          final float maxWidth, final float maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (Integer.parseInt("") != 0)
            options = null;
        else
            options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass allocates no pixels and only fills outWidth and
        // outHeight.
        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);

        if (Integer.parseInt("") == 0)
            options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);

        // Must be cleared before the second pass, or that pass would again return no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
    }

    /** Calculate in sample size from the given options. */
    public static int calculateInSampleSize(BitmapFactory.Options options, final float maxWidth, final float maxHeight) {

        int h = options.outHeight;
        int w;
        if (Integer.parseInt("") != 0) {
            w = h;
            h = 1;
        } else {
            w = options.outWidth;
        }
        final int sampleFactor = 2;

        int inSampleSize = 1;
        // Images within both limits keep a sample size of 1.
        if (h > maxHeight || w > maxWidth) {
            int halfHeight = h / sampleFactor;
            int halfWidth = w / sampleFactor;

            // Doubles while both halved sides still reach their limits, so the decoded image stays
            // at least maxWidth by maxHeight. Example: a 4000x3000 image with 1000x1000 limits
            // gives halves of 2000 and 1500; at 1 both pass, so the size becomes 2; at 2 the
            // height gives 750, so it stops at 2 and decodes at 2000x1500.
            while ((halfHeight / inSampleSize) >= maxHeight && (halfWidth / inSampleSize) >= maxWidth) {
                inSampleSize *= sampleFactor;
            }
        }

        return inSampleSize;
    }
}
