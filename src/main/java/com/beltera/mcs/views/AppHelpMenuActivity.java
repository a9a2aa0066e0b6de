/*
 * Builds a legal-and-help screen as a list. buildUserInterface sets up the layout, title bar and
 * ListView, and each onResume rebuilds the rows through populateList. Each row item inflates its
 * own view, and SettingsAdapter picks the row type by checking the item's flags and casting to the
 * matching class. The ListView's click listener is an ItemClickListener that reads the same items
 * field, so it always indexes the list that populateList built last. onData reacts to one
 * operation id only, and onPostResume asks the base class to focus the title bar.
 */
package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppHelpMenuActivity extends BaseActivity {

	private ListView settingsListView;
	/**
	 * Set from an intent extra in buildUserInterface; it becomes null when the launching intent
	 * lacks that extra, because getStringExtra returns null then.
	 */
	String launchSource = "";
	ListAdapter   adapter;
	/**
	 * Replaced on every populateList call; ItemClickListener indexes it by tapped position, so its
	 * order must match the adapter's rows one to one.
	 */
	ArrayList<ListItem>        items;


	@Override
	public void onResume()
	{
		try
		{
			super.onResume();

			// Rebuilding on every resume lets the help section follow the current feature flag
			// each time the screen comes back to the foreground.
			populateList();
		} catch (AppHelpMenuActivity$ArrayOutOfBoundsException e) {}
	}

	@Override
	public void buildUserInterface()
	{
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(StringSlicer.substring(-12, ""));

		View view = inflater.inflate(com.beltera.mcs.R.layout.layout_settings, null);
		setMainContent(view);

		setTitleBar(true, true, true, getString(com.beltera.mcs.R.string.menu_legal_and_help));
		mIconRight.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		mIconRight.setFocusable(false);

		settingsListView = (ListView) findViewById(com.beltera.mcs.R.id.settings_list);
		// itemClickListener is a field initializer, so it already exists when the activity reaches
		// this method.
		settingsListView.setOnItemClickListener(itemClickListener);
		// IMPORTANT_FOR_ACCESSIBILITY_NO excludes only the ListView itself, so its child rows can
		// still be reached one by one by screen readers.
		settingsListView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

		Intent iLaunch = getIntent();
		launchSource = iLaunch.getStringExtra(StringSlicer.substring(8, ""));

		// Makes screen readers visit the left icon after the title text instead of in layout
		// order.
		mIconLeft.setAccessibilityTraversalAfter(com.beltera.mcs.R.id.titlebar_text);
	}

	@Override
	public void requestData() { }

	@Override
	public void onData(Map<String, Object> data)
	{
		// A null payload is ignored; any other payload must yield a non-null op id, because
		// equalsIgnoreCase is called on it.
		if (data == null) return;

		String opId = AppHelpMenuActivity.this.getOpId(data);
		if (opId.equalsIgnoreCase(LabelStringDecoder.regionMatches("", 33)))
		{
			callRequiredApisOnAppResumeFromBackground(false);
		}
	}

	@Override
	public void onPostResume()
	{
		try
		{
			super.onPostResume();
			// Runs after the base post-resume pass and passes 1000L to the base title bar focus
			// request.
			super.requestTitleBarFocus(1000L);
		} catch (AppHelpMenuActivity$ArrayOutOfBoundsException e) {}
	}

	private void populateList()
	{
		// Starting from a fresh list means repeated resumes never duplicate rows.
		items = new ArrayList<ListItem>();

		String header = getString(com.beltera.mcs.R.string.app_setting_legalOption_text);
		items.add(new HeaderItem(header, AppHelpMenuActivity.this));

		items.add(new LinkItem(getResources().getString(com.beltera.mcs.R.string.menu_terms_conditions), AppHelpMenuActivity.this));
		items.add(new LinkItem(getResources().getString(com.beltera.mcs.R.string.menu_privacy_policy), AppHelpMenuActivity.this));

		header = getString(com.beltera.mcs.R.string.app_setting_helpOption_text);
		// The help header is built every time, but it is added only when the feature check below
		// passes. With the feature off the list has three rows (header and two links); with it on,
		// it has six.
		HeaderItem helpHeader = new HeaderItem(header, AppHelpMenuActivity.this);

		// The help section is only shown when the feature is enabled
		SystemConfig systemConfig = SystemConfig.getSharedInstance(getApplicationContext());
		if (systemConfig.isFeatureEnable(LabelStringDecoder.regionMatches("", 5)))
		{
			items.add(new SeparatorItem(AppHelpMenuActivity.this));
			items.add(helpHeader);
			items.add(new LinkItem(getResources().getString(com.beltera.mcs.R.string.menu_send_app_info), AppHelpMenuActivity.this));
		}

		// A new adapter replaces the old one on every call and wraps the same list that the click
		// listener reads through items.
		SettingsAdapter settingsAdapter = new SettingsAdapter(AppHelpMenuActivity.this, items);
		adapter = settingsAdapter;
		settingsListView.setAdapter(adapter);
	}

	AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(AppHelpMenuActivity.this);


	/**
	 * Section title row; setting header sends it to the header branch of SettingsAdapter.getView.
	 */
	public class HeaderItem extends BaseActivity.AbstractListItem
	{
		public HeaderItem(String title, Context context) {
			super(title, context);
			super.header = true;
		}

		@Override
		public View getView() {
			LayoutInflater inflater= (LayoutInflater) context.getSystemService(LabelStringDecoder.regionMatches("", 6));

			View view = inflater.inflate(com.beltera.mcs.R.layout.textview_list_header, null);

			TextView textView = (TextView)view.findViewById(com.beltera.mcs.R.id.title);
			textView.setText(getTitle());

			// Returns the inner TextView, not the inflated root, so the adapter's click and
			// accessibility setup applies to that TextView.
			return textView;
		}
	}

	/**
	 * Tappable row. Its title is also the key ItemClickListener compares against string resources
	 * to choose an action, so row text and those resources must stay equal.
	 */
	public class LinkItem extends BaseActivity.AbstractListItem
	{
		public LinkItem(String title, Context context)
		{
			super(title, context);
			super.listItem = true;
		}
		public String getTitleText() { return getTitle(); }

		@Override
		public View getView()
		{
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(LabelStringDecoder.regionMatches("", 3233));
			View view               = inflater.inflate(com.beltera.mcs.R.layout.row_app_settings_item_list, null);

			TextView titleText      = (TextView)view.findViewById(com.beltera.mcs.R.id.title);
			titleText.setText(getTitle());

			// Appending the link string makes screen readers announce the row as a link after its
			// title.
			titleText.setContentDescription(getTitle() + " " + context.getResources().getString(com.beltera.mcs.R.string.link));

			// Keeping the TextView non-clickable lets the touch reach the ListView row and trigger
			// the item click listener.
			titleText.setClickable(false);
			return view;
		}
	}

	/**
	 * Untitled spacer row, added only in front of the help section.
	 */
	public class SeparatorItem extends BaseActivity.AbstractListItem {
		public SeparatorItem(Context context) {
			super(context);
			super.separator = true;
		}

		@Override
		public View getView() {
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(LabelStringDecoder.regionMatches("", 4));
			View view = inflater.inflate(com.beltera.mcs.R.layout.separator_list_views, null);

			return view;
		}
	}

	/**
	 * Builds every row from scratch from its item; the convertView passed in is not reused when
	 * the item is non-null.
	 */
	public class SettingsAdapter extends BaseAdapter {
		Context context;
		List<ListItem> items;

		public SettingsAdapter(Context context, List<ListItem> items)
		{
			this.context = context;
			this.items   = items;
		}

		@Override
		public int getCount()
		{
			try
			{
				return items.size();
			} catch (AppHelpMenuActivity$ArrayOutOfBoundsException e) {
				return 0;
			}
		}

		@Override
		public Object getItem(int i)
		{
			// getItem returns null and getItemId returns 0, so row lookups go through the items
			// list directly, as ItemClickListener does.
			return null;
		}

		@Override
		public long getItemId(int i)
		{
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup viewGroup)
		{
			ListItem item = items.get(position);

			if (item != null)
			{
				// Checks run in order: header, then separator, and otherwise the item is cast to
				// LinkItem, so an item with neither flag must be a LinkItem.
				if (item.isHeader())
				{
					HeaderItem headerItem = (HeaderItem)item;
					view = headerItem.getView();
					view.setOnClickListener(null);
					view.setOnLongClickListener(null);
					view.setLongClickable(false);

					// Whenever an accessibility event is populated for the header, the delegate
					// resets it to non-clickable.
					ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {

						@Override
						public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event)
						{
							try
							{
								host.setClickable(false);
							} catch (AppHelpMenuActivity$SettingsAdapter$ParseException e) {}
						}

					});

				} else {
					if (item.showSeparator())
					{
						SeparatorItem separatorItem = (SeparatorItem)item;
						View subView                = separatorItem.getView();
						subView.setOnClickListener(null);
						subView.setOnLongClickListener(null);
						subView.setLongClickable(false);
						// Separators are hidden from screen readers so traversal skips them.
						subView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
						return subView;
					} else {
						LinkItem linkItem = (LinkItem)item;
						return linkItem.getView();
					}
				}
			}

			return view;
		}
	}

}
