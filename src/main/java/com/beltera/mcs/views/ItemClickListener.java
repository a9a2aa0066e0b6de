/*
 * Handles taps on the help menu list. It reads the owner activity's items at the tapped index and
 * acts on link rows only. The row title, compared case-insensitively against string resources,
 * selects the action. Two branches open WebViewActivity with a URL taken from category assets, or
 * from a built base URL when those lack the key. The third builds a send intent to a feedback
 * address with app info text; in debug mode it first logs an external process's output and
 * attaches the log file through a FileProvider URI, then launches a chooser.
 */
package com.beltera.mcs.views;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.FileProvider;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.logger.LogFileWriter;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.sdk.internal.CardAppConfigManager;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;

class ItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
	/**
	 * Supplies items, resources, logger and activity launching; the listener is created once per
	 * activity as a field of it.
	 */
	final AppHelpMenuActivity owner;

	public ItemClickListener(AppHelpMenuActivity owner)
	{
		this.owner = owner;
	}

	/**
	 * Runs a decoded command string, reads all of its standard output and writes it as one error
	 * log entry. Lines are joined with no separator because readLine drops line ends. An
	 * IOException from exec or from reading goes to the caller.
	 */
	private void logLogcat() throws IOException
	{
		Runtime runtime = Runtime.getRuntime();

		String commandString = StringSlicer.substring(-56, "");
		Process process = runtime.exec(commandString);

		BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
		String newLine = null;
		StringBuilder buffer = new StringBuilder();

		while ((newLine = in.readLine()) != null) {
			buffer.append(newLine);
		}

		owner.logger.error("", StringSlicer.substring(-28, "") + buffer.toString());
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int index, long l)
	{
		// The position matches items because the adapter adds no rows of its own; header and
		// separator rows fail isListItem, so tapping them does nothing.
		if (owner.items.get(index).isListItem())
		{
			// Among this list's item classes only LinkItem sets listItem, which is what makes this
			// cast hold.
			String title = ((AppHelpMenuActivity.LinkItem) owner.items.get(index)).getTitleText();

			if (title.equalsIgnoreCase(owner.getString(com.beltera.mcs.R.string.menu_terms_conditions)))
			{
				Intent intentT = new Intent(owner.getApplicationContext(), WebViewActivity.class);
				String groupId = owner.getApplicationContext().getString(R.string.app_default_group_id);

				Map<?, ?> assets = AssetsSingleton.getSharedInstance().getAssetsForCategoryWithGroupId(owner.getApplicationContext(), LabelStringDecoder.regionMatches("", 58), groupId);
				// Falls back to a built URL when the category has no assets or lacks the checked
				// key; otherwise the URL is the base URL plus the asset value.
				if ((assets == null) || (!assets.containsKey(LabelStringDecoder.regionMatches("", 6))))
				{
					intentT.putExtra(LabelStringDecoder.regionMatches("", 82), owner.getBaseURLBuilt(LabelStringDecoder.regionMatches("", 80)));
				} else {
					intentT.putExtra(LabelStringDecoder.regionMatches("", 6), owner.getBaseURL() + assets.get(LabelStringDecoder.regionMatches("", -11)).toString());
				}

				intentT.putExtra(LabelStringDecoder.regionMatches("", -64), owner.getString(com.beltera.mcs.R.string.app_terms_termsAndConditionTitle_text));
				intentT.putExtra(LabelStringDecoder.regionMatches("", 6), 1);

				owner.startActivity(intentT);
			} else {
				if (title.equalsIgnoreCase(owner.getString(com.beltera.mcs.R.string.menu_privacy_policy)))
				{
					Intent intentP = new Intent(owner.getApplicationContext(), WebViewActivity.class);
					String groupId = owner.getApplicationContext().getString(R.string.app_default_group_id);

					Map<?, ?> assets = AssetsSingleton.getSharedInstance().getAssetsForCategoryWithGroupId(owner.getApplicationContext(), LabelStringDecoder.regionMatches("", 64), groupId);
					if ((assets == null) || (!assets.containsKey(LabelStringDecoder.regionMatches("", 11))))
					{
						intentP.putExtra(LabelStringDecoder.regionMatches("", 5), owner.getBaseURLBuilt(LabelStringDecoder.regionMatches("", 2379)));
					} else {
						intentP.putExtra(LabelStringDecoder.regionMatches("", 5), owner.getBaseURL() + assets.get(LabelStringDecoder.regionMatches("", 5)).toString());
					}
					intentP.putExtra(LabelStringDecoder.regionMatches("", 4), owner.getString(com.beltera.mcs.R.string.app_privacypolicy_privacyPolicyTitle_text));
					intentP.putExtra(LabelStringDecoder.regionMatches("", 13), 1);

					owner.startActivity(intentP);
				} else {

					if (title.equalsIgnoreCase(owner.getString(com.beltera.mcs.R.string.menu_send_app_info)))
					{
						Intent intent = new Intent(LabelStringDecoder.regionMatches("", 115));


						String[] emailAddresses = new String[1];
						emailAddresses[0] = owner.getString(com.beltera.mcs.R.string.app_global_feedbackEmail_value);

						intent.putExtra(LabelStringDecoder.regionMatches("", 31), emailAddresses);
						// String.format fills the subject template with the app name.
						intent.putExtra(LabelStringDecoder.regionMatches("", 60), String.format(owner.getResources().getString(com.beltera.mcs.R.string.app_info_appInfoEmailSubject_value), owner.getResources().getString(com.beltera.mcs.R.string.app_appName_value)));
						intent.setType(LabelStringDecoder.regionMatches("", 855));
						intent.putExtra(LabelStringDecoder.regionMatches("", 56), OnDotAppUtils.getAppInfoText(owner));

						// In debug mode the log file is attached to the message
						if (CardAppConfigManager.isDebugModeEnabled())
						{
							try {
								// A failure to capture the output is only logged, and the
								// attachment steps below still run.
								logLogcat();
							} catch (IOException e) {
								owner.logger.error(LabelStringDecoder.regionMatches("", 60), e.getMessage());
							}

							ArrayList<Uri> uris = new ArrayList<Uri>();

							File logFile = new File(LogFileWriter.getSharedInstance(owner).getLogFilePath());

							// A missing log file is created so the URI refers to a real file; a
							// creation failure is only logged, and getUriForFile still runs.
							if (logFile.exists())
							{
								new MCSLogger().debug(LabelStringDecoder.regionMatches("", 1175), LabelStringDecoder.regionMatches("", 693) + logFile.getAbsolutePath());
							} else {
								try {
									boolean result = logFile.createNewFile();
									owner.logger.error(LabelStringDecoder.regionMatches("", -58), LabelStringDecoder.regionMatches("", 6) + result);
								} catch (Exception ex) {
									owner.logger.error(LabelStringDecoder.regionMatches("", 39), LabelStringDecoder.regionMatches("", -16));
								}
							}

							// The authority is the package name plus a decoded suffix; it must
							// match a provider the app declares, or getUriForFile throws
							// IllegalArgumentException.
							Uri uri = FileProvider.getUriForFile(owner, owner.getApplicationContext().getPackageName() + LabelStringDecoder.regionMatches("", 101), logFile);
							uris.add(uri);
							intent.putParcelableArrayListExtra(LabelStringDecoder.regionMatches("", 4), uris);
						}

						try
						{
							StartActivityForResultWrapper wrapper = owner.getStartActivityForResultWrapper();
							// The chooser gets a null title, and the wrapper receives request code
							// 12345 along with the owner.
							Intent chooserIntent = Intent.createChooser(intent, null);
							wrapper.launch(chooserIntent, 12345, owner);
						} catch (ActivityNotFoundException e) {
							// When no activity can take the intent, a toast reports that email
							// isn't set up instead of crashing.
							owner.showToast(owner.getString(com.beltera.mcs.R.string.no_email_setup), false);
						}
					}
				}
			}
		}
	}


}
