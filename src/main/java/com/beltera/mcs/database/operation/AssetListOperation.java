package com.beltera.mcs.database.operation;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import json.MapJsonEncoder;

import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.assets.AssetsHandler;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.database.FiAssetIdProvider;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.CardAppServerConfigManager;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.File;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * @description This class handles the response after an asset request is made to the server
 */

public class AssetListOperation extends OndotDatabaseAsync {

	private String tag;
	private Map<String, Object> requestParams;
	private ConnectorResponseListener listener;
	
	/**
	 * @description The default constructor
	 */
	
	public AssetListOperation() {
	}
	
	@Override
	public String doInBackground(Context... contexts) {
		Context context = contexts[0];
		try {
			storeAssets(context);
			return super.doInBackground(contexts);
		} catch (IOException ignore) {
			return null;
		}
	}
	
	/**
	 * @description Retrieve list of ID's and create each new record in the content provider for storing the assets.
	 * @param context
	 *            : The application context
	 */
	
	private void storeAssets(Context context) {
		
		SharedPreferences fiIdForAssets = context
				.getSharedPreferences(StringSlicer.substring(2835, ""), Context.MODE_PRIVATE);
		
		if (requestParams == null)
			return;
		int responseStatus = -1;
		if (requestParams.containsKey(StringSlicer
				.substring(637, ""))) {
			responseStatus = Integer.parseInt(((Map<String, Object>) requestParams
					.get(StringSlicer.substring(80,
							""))).get(StringSlicer
					.substring(49, "")).toString());
		}
		
		// Only a status of zero carries assets to store
		if (responseStatus != 0) {
			return;
		}
		ArrayList<HashMap<String, Object>> parsedJsonData = ((ArrayList<HashMap<String, Object>>) requestParams
				.get(StringSlicer.substring(143, "")));
		
		// Iterate every asset with its data
		for (HashMap<String, Object> parsedJsonDataRow : parsedJsonData) {
			
			@SuppressWarnings("unchecked")
			// Each asset in the list has further details
			HashMap<String, Object> parsedJsonDataRow_citizenForAsset = (HashMap<String, Object>) parsedJsonDataRow
					.get(StringSlicer.substring(25, ""));
			String assetClassId = parsedJsonDataRow.containsKey(StringSlicer
					.substring(81, ""))
					&& parsedJsonDataRow.get(StringSlicer
					.substring(136, "")) != null ? (String) parsedJsonDataRow
					.get(StringSlicer.substring(357,
							"")) : context
					.getString(R.string.app_default_group_id);
			
			// Iterate through the details of the asset
			for (Object citizenId1 : parsedJsonDataRow_citizenForAsset.keySet()) {
				final String citizenId = (String) citizenId1;
				ContentValues values = new ContentValues();
				HashMap<String, Object> parsedJsonDataRow_citizenForAsset_asset = (HashMap<String, Object>) parsedJsonDataRow_citizenForAsset
						.get(citizenId);
				String fiTokenForAsset = fiIdForAssets.getString(
						MCSUserModel.getSharedInstance(context)
								.getFiToken()
								+ StringSlicer.substring(41, "") + citizenId, "");
				
				// If asset isn't null
				if (parsedJsonDataRow_citizenForAsset_asset != null) {
					
					// Encodes citizen asset to json string
					String json = MapJsonEncoder
							.encode(parsedJsonDataRow_citizenForAsset_asset);
					
					// Store the asset in the content provider
					values.put(StringSlicer.substring(-22, ""), citizenId);
					if (json != null) {
						values.put(StringSlicer.substring(5, ""), json);
					}
					values.put(StringSlicer.substring(92, ""), assetClassId);
					values.put(StringSlicer.substring(27, ""),
							MCSUserModel.getSharedInstance(context).getFiToken());
					values.put(StringSlicer.substring(4, ""), Locale.getDefault().getLanguage());
					values.put(StringSlicer.substring(64, ""), fiTokenForAsset);
					values.put(StringSlicer.substring(94, ""), new Date()
							.getTime());
					
					context.getContentResolver().insert(
							FiAssetIdProvider.CONTENT_URI, values);
				}// Ends
				// to
				// the
				// asset
				// not
				// null
				// check
				// Download the images of this asset
				if (citizenId.equalsIgnoreCase(StringSlicer
						.substring(141, "")) && parsedJsonDataRow_citizenForAsset_asset != null) {
					downloadImages(context,
							parsedJsonDataRow_citizenForAsset_asset);
				}
			}// For
			// Ends
			// here for
			// asset
		}// For ends for all assets
		
		refreshAssetCache(context);
	}
	
	/**
	 * @description This is the constructor for the class
	 * @param tag
	 *            : The tag passed back to the listener on completion
	 * @param requestParams
	 *            : The parameters of the request made to the server
	 * @param listener
	 *            : The listener notified on completion
	 */
	
	public AssetListOperation(String tag,
			Map<String, Object> requestParams,
			ConnectorResponseListener listener) {
		
		super();
		this.requestParams = requestParams;
		this.listener = listener;
		this.tag = tag;
	}
	
	@Override
	public void onPostExecute(String result) {
		
		// Notify the listener that the operation is complete
		listener.onOperationComplete(tag);
		
		super.onPostExecute(result);
	}
	
	// Will download all of the images within an asset where they haven't previously downloaded
	private void downloadImages(Context context, HashMap<String, Object> assetData) {
		try {
			String imagePrefix = context.getString(R.string.app_cards_cardImageFront_bin_type_prefix_value);
			File imgFolder = new File(context.getFilesDir(), context.getResources().getString(R.string.app_appName_value));
			Set<String> imgKeys = assetData.keySet();
			// Get shared preferences
			SharedPreferences prefs = context.getSharedPreferences(StringSlicer.substring(57, ""), Context.MODE_PRIVATE);
			// Get base URL
			String baseUrl = StringSlicer.substring(-63, "").equalsIgnoreCase(CardAppServerConfigManager.getInstance().getServerDeploymentType()) ? prefs.getString(StringSlicer.substring(71, ""), CardAppServerConfigManager.getInstance().getBaseUrl()) + CardAppServerConfigManager.getInstance().getServerDeploymentType()
					: prefs.getString(StringSlicer.substring(32, ""), CardAppServerConfigManager.getInstance().getBaseUrl());
			
			for (String key : imgKeys) {
				boolean skip = key.contains(imagePrefix);
				
				String url = baseUrl + assetData.get(key);
				if (!isImageCached(imgFolder, url) && !skip) {
					// Download the image from the server
					MCSApiHandler.getSharedInstance().getImageFromServer(StringSlicer.substring(-108, ""), context,
							null, url, null);
				}
			}
		} catch (Exception e) {
		}
	}
	
	private static boolean isImageCached(File cacheDirectory, String URL) {
		if (cacheDirectory != null && URL != null) {
			int hash = URL.hashCode();
			File file = new File(cacheDirectory, String.valueOf(hash));
			return file.exists();
		}
		return false;
	}
	
	private void refreshAssetCache(Context context) {
		// Save the asset changes and refresh the asset singleton
		try {
			AssetsHandler.saveAssetChangeAndAct(ViewConstants.getTempAssetsListOfRequest(), context);
			AssetsHandler.updateAssetSingletonInstance(context);
		} catch (ConcurrentModificationException cme) {
			new MCSLogger().error(StringSlicer.substring(12, ""), StringSlicer.substring(77, ""), cme);
		} catch (Exception e) {
		}
	}
	
}
