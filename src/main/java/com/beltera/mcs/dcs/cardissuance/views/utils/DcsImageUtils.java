/*
 * Shows a card issuer logo taken from the app's private files cache. setCardIssuerLogo asks
 * AssetsSingleton for the branding URL of the bank logo for the default group id. loadCachedBitmap
 * maps that URL to a cache file named by its hash code under a folder named after the app, then
 * reads the bytes. It decodes them twice on one shared Options object: first only the bounds, then
 * the pixels downsampled toward the card width. An empty URL, missing bytes or a failed decode
 * leave the ImageView unchanged.
 */
package com.beltera.mcs.dcs.cardissuance.views.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dcs.cardissuance.utils.BitmapUtil;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.OnDotFileSystemUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.File;

public class DcsImageUtils {

    /**
     * Returns null for an empty URL or when no cached bytes can be read; otherwise it returns the
     * downsampled bitmap.
     */
    private static Bitmap loadCachedBitmap(Context context, String imageUrl) {

        String zeroText = "";
        BitmapFactory.Options options = null;
        // TextUtils.isEmpty treats both null and "" as empty, so neither reaches the file lookup.
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }

        // The cache root is the app's files directory plus a folder named by the app name string,
        // so only files stored under that exact folder and hashed name are found.
        File root = new File(context.getFilesDir(), context.getResources().getString(R.string.app_appName_value));

        byte[] fileData = null;

        try {
            // buildCacheFile gives null when root or URL is null; any exception from the read is
            // logged, fileData stays null, and the method returns null below.
            fileData = OnDotFileSystemUtils.readImageFromCache(buildCacheFile(root, imageUrl));
        } catch (Exception ex) {
            MCSLogger logger = new MCSLogger();
            int seed;
            int divisor;
            int factor;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                factor = 1;
            } else {
                seed = LabelStringDecoder.regionMatches();
                factor = 4;
                divisor = seed;
            }
            logger.error(LabelStringDecoder.regionMatches(seed * factor % divisor != 0
                    ? StringSlicer.substring(125, "") : "", -84), ex.getMessage());
        }

        // Stopping here avoids decoding a missing array, because fileData.length below would fail
        // on null.
        if (fileData == null) {
            return null;
        }

        // BitmapFactory.Options for best possible rendering.
        BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
        int step;
        String parsedText;
        if (Integer.parseInt("") != 0) {
            step = 7;
            parsedText = "";
        } else {
            // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight
            // without allocating pixels, and options points at this same object so the sample size
            // step can read those bounds.
            boundsOptions.inJustDecodeBounds = true;
            parsedText = "";
            options = boundsOptions;
            step = 14;
        }
        if (step != 0) {
            BitmapFactory.decodeByteArray(fileData, 0, fileData.length, options);
            step = 0;
        } else {
            step += 9;
            zeroText = parsedText;
        }

        if (Integer.parseInt(zeroText) != 0) {
            step += 9;
        } else {
            // Calculate inSampleSize.
            Resources resources = context.getResources();
            int cardWidth = R.dimen.card_width;
            // card_width is a resource ID; getDimension turns it into pixels for the current
            // screen density, and that value is passed as both the required width and the required
            // height.
            options.inSampleSize = BitmapUtil.calculateInSampleSize(options, resources.getDimension(cardWidth),
                    context.getResources().getDimension(cardWidth));
            step += 10;
        }

        if (step != 0) {
            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
        }
        Bitmap cardLogo = BitmapFactory.decodeByteArray(fileData, 0, fileData.length, options);
        return cardLogo;
    }

    /**
     * Helper method to build the cache file of an image, named by the hash of its url.
     *
     * @param root     : Cached file root.
     * @param imageUrl : Name of image url.
     * @return the cache file, or null if root or url is missing
     */
    private static File buildCacheFile(File root, String imageUrl) {

        if (root != null && imageUrl != null) {
            // String.hashCode is defined by the language, so the same URL gives the same file name
            // on every run; for example "a" hashes to 97 and gives the file "97", and a negative
            // hash gives a name starting with '-'.
            String hashedFileName = String.valueOf(imageUrl.hashCode());
            return new File(root, hashedFileName);
        } else {
            return null;
        }
    }

    /**
     * Helper method to render Card issuer logo.
     *
     * @param context        context used to load resources and cached images
     * @param cardIssuerLogo view that shows the logo
     */
    public static void setCardIssuerLogo(Context context, ImageView cardIssuerLogo) {

        // The default group id from resources identifies the bank whose logo URL is requested.
        String bankIdValue = context.getString(R.string.app_default_group_id);
        Bitmap bmp = DcsImageUtils.loadCachedBitmap(context, Integer.parseInt("") == 0 ? AssetsSingleton.getSharedInstance(
        ).getBrandingUrl(context, context.getString(R.string.app_cards_cardBankLogo_value), bankIdValue) : bankIdValue);

        // If the view is absent or no cached logo could be decoded, the view keeps whatever image
        // it already had.
        if (cardIssuerLogo != null && bmp != null) {
            cardIssuerLogo.setImageBitmap(bmp);
        }
    }


}
