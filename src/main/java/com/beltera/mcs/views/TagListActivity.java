/*
 * Shows a single-choice list of transaction tags, lets the user pick one, and sends the choice to
 * a controller for the current transaction. The initial choice comes from an intent extra, and
 * populateTags rebuilds the shared tags list and redraws the list whenever the selection changes.
 * A touch on a row's toggle sets the listening flag so that the check-change listener reacts once,
 * and a click repopulates with the clicked position. Pressing the action button, or confirming the
 * back-press dialog, sends the selected index as a bit value. The reply comes back through onData,
 * and result code 0 closes the screen.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.TransactionEditViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.TransactionsCurrentValue;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TagListActivity extends BaseActivity implements
		View.OnClickListener {
	public static final int TAG_ACTIVITY_SUCCESS = 111;
	

	/**
	 * Holds one entry per string in R.array.array_item_tags. populateTags keeps at most one of
	 * them selected, and the adapter reads each row's state by position.
	 */
	ArrayList<TransactionTag> tags = new ArrayList<TransactionTag>();
	private TagAdapter adapter;
	/**
	 * Set by user toggles or clicks; onBackPressed reads it to decide whether to ask before
	 * leaving.
	 */
	boolean changed = false;

	/**
	 * Prevents check change events while dynamically priming the UI, but
	 * allows them when the user interacts with the list.
	 */
	private boolean listening = false;

	/**
	 * checkedChangeListener is declared without an initializer, so it is first set here. Every
	 * adapter row then shares this one listener.
	 */
	public TagListActivity() {
		checkedChangeListener = (this::onTagCheckedChanged);
	}

	@SuppressLint("RestrictedApi")
	@Override
	public void buildUserInterface() {

		int serviceSeed = StringSlicer.substring();
		final LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(StringSlicer.substring(-24,
						serviceSeed * 5 % serviceSeed == 0 ? ""
								: LabelStringDecoder.regionMatches("", 84)));

		// The null parent means the inflated root's layout params are not resolved against a
		// container before setMainContent attaches it.
		final View mainView = inflater.inflate(R.layout.layout_tag_list, null);
		this.setMainContent(mainView);

		this.setTitleBar(true, true, false, this.getString(R.string.tag_title));
		ListView mainListView = (ListView) this
				.findViewById(R.id.Summarylistview);

		Button submitButton = (Button) this
				.findViewById(R.id.submit_button);


		// The adapter must exist before populateTags runs, because populateTags calls
		// adapter.notifyDataSetChanged().
		adapter = new TagAdapter(this);
		mainListView.setAdapter(adapter);

		final BaseBundle bundle = getIntent().getExtras();
		int tagSeed = StringSlicer.substring();
		final String tagIndex = StringSlicer.substring(1225,
				tagSeed * 3 % tagSeed != 0 ? LabelStringDecoder.regionMatches("", 9) : "");
		
		// Bundle.getInt returns 0 when the key is absent, so the first tag is then preselected.
		int currentTag = bundle.getInt(tagIndex);
		populateTags(currentTag);

		mActionButton.setVisibility(View.VISIBLE);
		mActionButton.setOnClickListener(this);

		// The layout's own submit button is kept out of focus and accessibility; submission goes
		// through mActionButton, which is wired to onClick above.
		submitButton.setFocusable(false);
		
		submitButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		
		// Focus starts on the title, and the traversal hints order the left icon, title, list and
		// action button for screen readers.
		mTitlebarText.requestFocus();
		mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
		mActionButton.setAccessibilityTraversalBefore(R.id.titlebar_text);
		mActionButton
				.setAccessibilityTraversalAfter(R.id.Summarylistview);
		
		
	}

	@Override
	public void onData(Map<String, Object> reply) {
		if (reply == null)
			return;
		// handleResponse runs only when isValidSession returns false for the reply's operation id.
		if (!this.isValidSession(getOpId(reply)))
			this.handleResponse(reply);
	}

	@Override
	public void requestData() {
		// Only creates the controller lazily; no request is sent until validateAndSendRequest.
		if (controller == null)
			controller = new TransactionEditViewController(this, this);
		
	}

	public void validateAndSendRequest() {
		if (controller == null)
			controller = new TransactionEditViewController(this, this);
		// The first selected tag wins. If none is selected, index 0 is used, which
		// getTagBitmapValue maps to 0.
		int selected = 0;
		for (int i = 0; i < tags.size(); i++) {
			if (tags.get(i).isTagSelected()) {
				selected = i;
				break;
			}
		}
		Map<String, Object> data = new HashMap<String, Object>();
		// Each put uses a key produced by LabelStringDecoder.regionMatches. The reference id and
		// time come from the shared TransactionsCurrentValue, so they must be set before this
		// screen submits.
		int referenceSeed = LabelStringDecoder.regionMatches();
		data.put(LabelStringDecoder.regionMatches(referenceSeed * 5 % referenceSeed == 0 ? ""
				: StringSlicer.substring(5, ""), 133),
				(TransactionsCurrentValue.getSharedInstance()
						.getCurrentTransactionReferenceId()));
		int timeSeed = LabelStringDecoder.regionMatches();
		data.put(LabelStringDecoder.regionMatches(timeSeed * 4 % timeSeed == 0 ? ""
				: LabelStringDecoder.regionMatches("", 104), -13), (TransactionsCurrentValue
				.getSharedInstance().getCurrentTransactionTime()));
		int tagSeed = LabelStringDecoder.regionMatches();
		// Sends the bit value, not the row index. For example, row 3 sends 4.
		data.put(LabelStringDecoder.regionMatches(tagSeed * 2 % tagSeed != 0
				? StringSlicer.substring(113, "") : "", 69), (getTagBitmapValue(selected)));
		int typeSeed = LabelStringDecoder.regionMatches();
		data.put(LabelStringDecoder.regionMatches(typeSeed * 4 % typeSeed != 0
				? LabelStringDecoder.regionMatches("", 108) : "", -61),
				2);
		int requestSeed = LabelStringDecoder.regionMatches();
		// The reply to this request arrives asynchronously through onData.
		controller.requestData(LabelStringDecoder.regionMatches(requestSeed * 5 % requestSeed == 0
				? "" : LabelStringDecoder.regionMatches("", 102), 2115), data);
	}

	/**
	 * Acts only when the reply holds the nested map. Its code field is read through toString and
	 * Integer.parseInt, so a non-numeric code throws NumberFormatException.
	 */
	private void handleResponse(Map<String, Object> reply) {
		int replySeed = LabelStringDecoder.regionMatches();
		if (reply.containsKey(LabelStringDecoder.regionMatches(replySeed * 4 % replySeed == 0
				? "" : LabelStringDecoder.regionMatches("", 91), 6))) {

			int dataSeed = LabelStringDecoder.regionMatches();
			Map<String, Object> jsonDic = (Map<String, Object>) reply
					.get(LabelStringDecoder.regionMatches(dataSeed * 4 % dataSeed == 0
							? "" : LabelStringDecoder.regionMatches("", 121), 5));

			int codeSeed = LabelStringDecoder.regionMatches();
			int responseCode = Integer.parseInt(jsonDic.get(LabelStringDecoder.regionMatches(
					codeSeed * 3 % codeSeed == 0 ? "" : StringSlicer.substring(78, ""), 60))
					.toString());

			switch (responseCode) {
			case 0:
				// The result code passed is 100, and the screen closes only on this success path.
				setResult(100);
				finish();

				break;
			// Codes -1 and 2 show a toast message. Any other code is ignored and the screen stays
			// open.
			case -1:
			case 2:
				showResponseMessage(jsonDic);
				break;
			default:
				break;
			}

		}

	}

	/**
	 * Prefers a non-empty direct message from the reply. Otherwise it looks up a displayable
	 * message for another field through AssetsSingleton. If neither condition matches, nothing is
	 * shown.
	 */
	private void showResponseMessage(Map<String, Object> jsonDic) {
		int messageKeySeed = LabelStringDecoder.regionMatches();
		int messageValueSeed = LabelStringDecoder.regionMatches();
		int messageLengthSeed = LabelStringDecoder.regionMatches();
		int messageTextSeed = LabelStringDecoder.regionMatches();
		int errorKeySeed = LabelStringDecoder.regionMatches();
		int errorValueSeed = LabelStringDecoder.regionMatches();
		if (jsonDic
				.containsKey(LabelStringDecoder.regionMatches(messageKeySeed * 4 % messageKeySeed == 0
						? "" : StringSlicer.substring(65, "ppppp"), 25))
				&& jsonDic.get(LabelStringDecoder
						.regionMatches(messageValueSeed * 4 % messageValueSeed == 0
								? "" : LabelStringDecoder.regionMatches("", 6), -15)) != null
				&& jsonDic.get(LabelStringDecoder.regionMatches(messageLengthSeed * 2 % messageLengthSeed != 0
						? StringSlicer.substring(40, "") : "", 99))
						.toString().length() > 0) {
			showToast(
					jsonDic.get(LabelStringDecoder.regionMatches(messageTextSeed * 2 % messageTextSeed != 0
							? LabelStringDecoder.regionMatches("", 51) : "", 3))
							.toString(), false);
		}

		else if (jsonDic.containsKey(LabelStringDecoder
				.regionMatches(errorKeySeed * 5 % errorKeySeed != 0
						? LabelStringDecoder.regionMatches("", 125) : "", 513))
				&& jsonDic
						.get(LabelStringDecoder.regionMatches(errorValueSeed * 5 % errorValueSeed == 0
								? "" : StringSlicer.substring(62, ""), 133)) != null) {
			int errorTextSeed = LabelStringDecoder.regionMatches();
			String message = AssetsSingleton.getSharedInstance()
					.getDisaplaybleMessage(
							this,
							jsonDic.get(LabelStringDecoder
                                    .regionMatches(errorTextSeed * 3 % errorTextSeed != 0
                                            ? LabelStringDecoder.regionMatches("", 13) : "", -64))
									.toString(), null);
			int dynamicKeySeed = LabelStringDecoder.regionMatches();
			int placeholderSeed = LabelStringDecoder.regionMatches();
			// The dynamic value is substituted only when the reply carries that key and the
			// looked-up text contains the placeholder string.
			if (jsonDic
					.containsKey(LabelStringDecoder.regionMatches(dynamicKeySeed * 5 % dynamicKeySeed != 0
							? StringSlicer.substring(112, "") : "", -77))
					&& message
							.contains(LabelStringDecoder.regionMatches(placeholderSeed * 5 % placeholderSeed == 0
									? "" : StringSlicer.substring(102, ""), 583))) {
				int dynamicValueSeed = LabelStringDecoder.regionMatches();
				message = AssetsSingleton.getDynamicMessageText(
						message,
						jsonDic.get(LabelStringDecoder
                                .regionMatches(dynamicValueSeed * 3 % dynamicValueSeed != 0
                                        ? StringSlicer.substring(60, "") : "", 299)));
			}
			showToast(message, false);
		}

	}

	/**
	 * Rebuilds every TransactionTag, marking only the one whose index equals currentTag. An
	 * out-of-range value, such as -1 or the array length, leaves every tag unselected.
	 */
	private void populateTags(int currentTag) {
		tags.clear();
		final Resources resources = getResources();
		final String[] tags_names = resources
				.getStringArray(R.array.array_item_tags);
		for (int i = 0; i < tags_names.length; i++) {
			boolean tempbool;
			tempbool = (i == currentTag ? true : false);
			tags.add(new TransactionTag(tags_names[i], tempbool));
		}
		// Redrawing calls getView, whose setChecked would fire the check listener. The listening
		// guard in onTagCheckedChanged keeps those programmatic changes from being taken as user
		// edits.
		this.adapter.notifyDataSetChanged();
	}

	/**
	 * Caches a row's views in the row's tag, so that recycled rows skip findViewById.
	 */
	public class TagRowHolder {

		protected TextView label;
		protected ToggleButton checkBox;
	}

	public class TransactionTag {
		String title;
		boolean selected;

		public TransactionTag(String title, boolean isSelected) {
			this.title = title;
			this.selected = isSelected;
		}

		/**
		 * Returns the single title despite the plural name.
		 */
		public String getTagTitles() {
			return title;
		}

		public boolean isTagSelected() {
			return selected;
		}

	}

	/*
	 * Custom Adapter for the tag rows.
	 */
	public class TagAdapter extends BaseAdapter {

		/**
		 * Used for recycling rows and for loading the checked/unchecked accessibility strings.
		 */
		private Activity activity;
		private LayoutInflater inflater;

		public TagAdapter(Activity activity) {
			super();
			this.activity = activity;
			this.inflater = LayoutInflater.from(activity);
		}

		@Override
		public int getCount() {
			// Reads the enclosing activity's tags list, returning 0 if the read throws.
			try {
				return tags.size();
			}
			
			
			catch(Exception e)
			{
				return 0;
			}
		}

		/**
		 * Rows are built from tags by position in getView, so getItem and getItemId are not used
		 * for data.
		 */
		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TagRowHolder holder;
			View rowView;
			// A null convertView means a new row is inflated and given a holder. Otherwise the
			// recycled row and its holder are reused.
			if (convertView == null) {
				holder = new TagRowHolder();
				inflater = this.activity.getLayoutInflater();
				rowView = inflater.inflate(R.layout.row_transaction_tag_list,
						null);
				holder.label = (TextView) rowView
						.findViewById(R.id.label);
				holder.checkBox = (ToggleButton) rowView
						.findViewById(R.id.checkbox);

				rowView.setTag(holder);
			} else {
				holder = (TagRowHolder) convertView.getTag();
				rowView = convertView;

			}
			if (tags.get(position).getTagTitles() != null) {
				holder.label.setText(tags.get(position).getTagTitles());
			}
			holder.checkBox.setChecked(tags.get(position).isTagSelected());
			// The position stored here is how the click and check listeners know which tag to
			// select.
			holder.checkBox.setTag(Integer.valueOf(position));

			// Listeners are reattached on every bind because recycled rows may have been bound to
			// other positions.
			holder.checkBox.setOnCheckedChangeListener(TagListActivity.getCheckedChangeListener(TagListActivity.this));
			
			holder.checkBox.setOnClickListener((v) -> {
				onRowClicked(v);
			});

			// A touch enables listening just before the toggle's own check change fires.
			holder.checkBox.setOnTouchListener((v, e) -> {
				return onRowTouched(v, e);
			});

			// The label's description adds the checked or unchecked word, so screen readers
			// announce the state; the toggle itself only carries the title.
			if (holder.checkBox.isChecked())

			{
				holder.label.setContentDescription(new StringBuilder()
						.append(tags.get(position).getTagTitles())
						.append(" ")

						.append(this.activity
								.getResources().getString(
										R.string.toggle_checked))
						.toString());
				holder.checkBox.setContentDescription(tags.get(position)
						.getTagTitles());
			} else {
				holder.label.setContentDescription(new StringBuilder()
						.append(tags.get(position).getTagTitles())
						.append(" ")

						.append(this.activity
								.getResources().getString(
										R.string.toggle_unchecked))

						.toString());
				holder.checkBox.setContentDescription(tags.get(position)
						.getTagTitles());
			}

			return rowView;
		}

		/**
		 * Runs after the toggle has flipped, and turns listening off so that redraw-time
		 * setChecked calls are ignored. It reselects the clicked row, so tapping an already
		 * selected row keeps it selected instead of clearing it.
		 */
		private void onRowClicked(View view) {
			TagListActivity.this.changed = true;
			
			TagListActivity.setListening(TagListActivity.this, false);
			
            int newSelection = (Integer) view.getTag();
			populateTags(newSelection);
		}

		private boolean onRowTouched(View v, MotionEvent e) {
			TagListActivity.setListening(TagListActivity.this, true);
			// Returning false lets the touch continue to normal toggling and click handling.
			return false;
		}

	}

	/**
	 * Maps a row index to a bit value: 1→1, 2→2, 3→4, and any other index, including 0, →0.
	 */
	public int getTagBitmapValue(int tagValue) {
		switch (tagValue) {
		case 1:
			return 1;
		case 2:
			return 2;
		case 3:
			return 4;
		default:
			return 0;
		}
	}

	@Override
	public void onClick(View v) {

		// Only the action button triggers submission; clicks from other views are ignored.
		if (v.getId() == R.id.action_button) {
			validateAndSendRequest();
		}

	}

	@Override
	public void onPostResume() {
		super.onPostResume();
		this.requestTitleBarFocus(500);
	}

	@Override
	public void onBackPressed() {
		// Unsaved changes prompt a confirm dialog instead of leaving the screen directly.
		if (changed)
			showDiscardDialog();
		else
			super.onBackPressed();
	}

	private void showDiscardDialog() {
		DialogClickListener dialogListener = new DialogClickListener() {

			@Override
			public void onButton1Click() {

				// Saving goes through the normal request, so the screen closes only when a reply
				// with code 0 arrives.
				validateAndSendRequest();
			}

			@Override
			public void onButton2Click() {
				// Closes without sending anything and without setting a result code here.
				finish();
			}
		};

		String title = this.getString(R.string.app_appName_value);
		String message = this.getString(R.string.app_global_confirmSaveChanges_text);

		String yes = this.getString(R.string.app_global_yes_text);
		String no = this.getString(R.string.app_global_no_text);
		this.showBlockingMessage(dialogListener, title, message, yes, no, null);
	}

	// Gets the listener that can ignore all non-user interactions.
	public static CompoundButton.OnCheckedChangeListener getCheckedChangeListener(TagListActivity parent) {
		// Returns the instance listener built in the constructor, shared by every row.
		return parent.checkedChangeListener;
	}
	
	// Updates to a new value for the setting that tracks whether user requested changes are being captured.
	public static boolean setListening(TagListActivity parent, boolean applied) {
		// Returns the value just assigned.
		return parent.listening = applied;
	}

	// Updates the selected item (i.e. tag).
	public static void populateTagsQuietly(TagListActivity parent, int newSelection) { 
        // Only delegates to populateTags; it does not change the listening flag.
        parent.populateTags(newSelection);
	}

	// Used by the interface definition instead of an anonymous listener class.
	// Will process whatever change comes with this event, but block any new ones later.
	private void onTagCheckedChanged(CompoundButton checkBox, boolean isChecked) {
		// Capture the UI interaction only while listening.
		if (!listening) 
			return;
		
		// A user toggle counts as an edit for the back-press prompt.
		changed = true;
		
		// Ignore future changes.
		listening = false;
		
		// Select the tag of the toggled row.
		populateTags((Integer) checkBox.getTag());
	}
	
	private CompoundButton.OnCheckedChangeListener checkedChangeListener;
}
