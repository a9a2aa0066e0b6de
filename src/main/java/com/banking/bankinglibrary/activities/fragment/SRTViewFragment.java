/*
 * Shows one scheduled transfer, either as a success page or as a details page, by filling three
 * container layouts with label/value rows, message views and buttons taken from an
 * SRTDetailsViewModel. That details model is rebuilt from a screen mode and a
 * ScheduledTransferViewModel in three places: from saved state, from the launching intent, or from
 * the edit screen's result. After each rebuild, populateLayoutData draws the screen. The
 * isBrandedTransfers flag is fixed in onCreateView and decides the styling and which button
 * variant is shown on every view built later. Cancelling goes through dialog code 100, then
 * cancelSubscription, then either a DeleteSRTCommand or a ScheduledTransferInfoObj request, and
 * onPendingResume closes the screen with result 104 once the session's request type matches 1069.
 */
package com.banking.bankinglibrary.activities.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import fonts.FontLoader;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.AccountDetailActivity;
import com.banking.bankinglibrary.activities.SRTEditSubscriptionActivity;
import com.banking.bankinglibrary.analytics.IfsAppEvent;
import com.banking.bankinglibrary.branding.MUIBrandingManager;
import com.banking.bankinglibrary.branding.BrandingColors;
import com.banking.bankinglibrary.branding.BrandingTheme;
import com.banking.bankinglibrary.components.IFSButton;
import com.banking.bankinglibrary.model.JSON.LocalizationLabel;
import com.banking.bankinglibrary.model.request.beans.ScheduledTransferInfoObj;
import com.banking.bankinglibrary.utils.AppConstants;
import com.banking.bankinglibrary.utils.ColorConfig;
import com.banking.bankinglibrary.utils.Utils;
import com.banking.bankinglibrary.utils.AccountNavigation;
import com.banking.bankinglibrary.utils.ContextUtils;
import com.banking.bankinglibrary.utils.ThemeColors;
import com.banking.bankinglibrary.viewmodel.SRTDetailsViewModel;
import com.banking.bankinglibrary.viewmodel.ScheduledTransferViewModel;
import com.banking.core.commands.DeleteSRTCommand;
import com.banking.core.models.response.ErrorResponse;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Map;

import javax.inject.Inject;


import tracking.AnalyticsTracker;
import session.SessionManager;
import presenter.ControllerPresenter;

/**
 * Hilt supplies eventTracker before the fragment is used. As a DeleteSRTCommand.Listener, the
 * fragment receives delete failures in onCommandError.
 */
@AndroidEntryPoint
public class SRTViewFragment extends BaseInjectedFragment implements
		DeleteSRTCommand.Listener {
	/**
	 * Layout containing the transaction summary details,
	 * <ul>
	 * <li>Entries containing label-value pairs</li>
	 * </ul>
	 */
	public LinearLayout transactionEntriesLayout;

	/**
	 * Layout containing list of message entries (if available)
	 */
	public LinearLayout messageEntriesLayout;

	/**
	 * The bottom shadow layout.
	 */
	public LinearLayout bottomShadowLayout;

	/**
	 * Layout containing the buttons (if any)
	 */
	public LinearLayout buttonEntriesLayout;

	/**
	 * An inner replica of the request view model
	 */
	public ScheduledTransferViewModel scheduledTransferViewModel;

	/**
	 * The inner view model containing details
	 * that are displayed depending upon from where it is being accessed.
	 */
	public SRTDetailsViewModel detailsViewModel;

	/**
	 * The layout inflater.
	 */
	public LayoutInflater inflater;

	/**
	 * The branding theme.
	 */
	public BrandingTheme brandingTheme;

	/**
	 * An indicator to judge the branding status.
	 */

	public boolean isBrandedTransfers;

	/**
	 * Injected dependency passed on when opening the account details.
	 */
	@Inject
	public ControllerPresenter eventTracker;

	/**
	 * Creates an LinearLayout that contains messages containing the SRT data.
	 *
	 * @param parentLayout the parent layout
	 * @param info         Localization entries
	 * @return LinearLayout object containing the message details
	 */
	public final LinearLayout createMessageView(final ViewGroup parentLayout,
                                           final LocalizationLabel info) {
		// Create the dynamic template
		final LinearLayout messageDetailsLayout = (LinearLayout) this.inflater.inflate(
				R.layout.terminal_view_message_template, parentLayout,
				false);
		// The template holds both an icon and a header strip, and the branch below shows exactly
		// one of them.
		final ImageView imageView = (ImageView) messageDetailsLayout
				.findViewById(R.id.transfer_message_icon);
		final View headerView = messageDetailsLayout
				.findViewById(R.id.transfer_details_header);
		final TextView messageText = (com.banking.bankinglibrary.tab.components.TextView) messageDetailsLayout
				.findViewById(R.id.message_text);

		// Branded messages hide the icon, show the header strip and take the secondary text colour
		// at weight 400. Non-branded messages only swap visibility, so the template's own text
		// styling stays.
		if (this.isBrandedTransfers) {
			final int textColor = this.brandingTheme.textColors().secondaryTextColor();
			final Typeface typeface = this.brandingTheme
					.typefaces().fontForWeight(400);
			messageText.setTextColor(textColor);
			messageText.setTypeface(typeface);
			imageView.setVisibility(View.GONE);
			headerView.setVisibility(View.VISIBLE);
		} else {
			imageView.setVisibility(View.VISIBLE);
			headerView.setVisibility(View.GONE);
		}
		// Set the message text.
		messageText.setText(info.getString());

		// The layout is inflated without attaching it, so the caller (addMessages) decides where
		// it is inserted.
		return messageDetailsLayout;
	}

	/**
	 * Creates an LinearLayout that contains information of SRT. This will contain a
	 * label - value pair corresponding to a SRT summary field (e.g. Pay From,
	 * Amount, etc.)
	 *
	 * @param parentLayout   the parent layout
	 * @param entryLabel     The SRT summary entry label.
	 * @param entryValue     The SRT summary entry value.
	 * @param extendedValue  The SRT summary entry extended value.
	 * @return LinearLayout object containing the label-value pair
	 */
	public final LinearLayout createTransactionEntryView(final ViewGroup parentLayout, final String entryLabel, final String entryValue,
                                                    final String extendedValue) {
		// Create the dynamic template
		final LinearLayout transactionDetailsLayout = (LinearLayout) this.inflater.inflate(
				R.layout.srt_view_transaction_entry_template, parentLayout,
				false);

		// Set the label
		final TextView labelText = (com.banking.bankinglibrary.tab.components.TextView) transactionDetailsLayout.findViewById(R.id.entry_label);
		// The value view is fetched before the branding branch because it is restyled there, and
		// it gets its text only after the branch.
		final TextView valueText = (com.banking.bankinglibrary.tab.components.TextView) transactionDetailsLayout.findViewById(R.id.entry_value);
		labelText.setText(entryLabel);
		final View headerView = transactionDetailsLayout
				.findViewById(R.id.transfer_details_header);
		final View dottedLine = transactionDetailsLayout
				.findViewById(R.id.generic_horizontal_dotted_line_layout);
		// Branded rows use the secondary colour for the label and the primary colour for the
		// value, both at weight 400. The dotted separator turns INVISIBLE rather than GONE, so the
		// row keeps the space it takes.
		if (this.isBrandedTransfers) {
			final int textColor = this.brandingTheme.textColors().primaryTextColor();
			final int labelColor = this.brandingTheme.textColors().secondaryTextColor();
			final Typeface typeface = this.brandingTheme
					.typefaces().fontForWeight(400);
			labelText.setTextColor(labelColor);
			labelText.setTypeface(typeface);
			valueText.setTextColor(textColor);
			valueText.setTypeface(typeface);
			dottedLine.setVisibility(View.INVISIBLE);
			headerView.setVisibility(View.VISIBLE);
		} else {
			dottedLine.setVisibility(View.VISIBLE);
			headerView.setVisibility(View.GONE);
		}
		// Set the value
		valueText.setText(entryValue);

		// Process the extended value
		final TextView extendedValueTextView = (com.banking.bankinglibrary.tab.components.TextView) transactionDetailsLayout.findViewById(R.id.extended_value);
		// A null or empty extended value removes the third line with GONE, so rows without it take
		// no extra height; otherwise the line is filled in and shown.
		if (!TextUtils.isEmpty(extendedValue)) {
			extendedValueTextView.setText(extendedValue);
			extendedValueTextView.setVisibility(View.VISIBLE);
		} else {
			extendedValueTextView.setVisibility(View.GONE);
		}

		return transactionDetailsLayout;
	}

	/**
	 * Unload all the layout entries corresponding to transactions, messages and buttons
	 */
	public final void clearLayouts() {
		// Each container is emptied only when it has children. onActivityResult calls this before
		// rebuilding, because populateLayoutData only adds views, and without the clear the old
		// rows and buttons would stay next to the new ones.
		if (this.transactionEntriesLayout.getChildCount() > 0) {
			this.transactionEntriesLayout.removeAllViews();
		}
		if (this.messageEntriesLayout.getChildCount() > 0) {
			this.messageEntriesLayout.removeAllViews();
		}
		if (this.buttonEntriesLayout.getChildCount() > 0) {
			this.buttonEntriesLayout.removeAllViews();
		}

	}

	/**
	 * Every session event is handled as expiry, whatever the message holds.
	 */
	@Override
	public void onSessionEvent(final Message event) {
		// Handle session expiration.
		onSessionExpired();
	}

	@Override
	public boolean onKeyDownEvent(final int keyCode, final KeyEvent event) {
		// Back is intercepted only once a details model exists. DETAILS, EXPIRED and UNEDITABLE
		// just close the screen. UPDATED first sets result 105, the same result this fragment
		// accepts from the edit screen in onActivityResult. SUCCESS and any other mode go to the
		// base handler.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && detailsViewModel != null) {
			if (AppConstants.SRTScreenMode.DETAILS == detailsViewModel.getMode()
					|| AppConstants.SRTScreenMode.EXPIRED == detailsViewModel.getMode()
					|| AppConstants.SRTScreenMode.UNEDITABLE== detailsViewModel.getMode() ) {
				finish();
				return false;
			} else if (AppConstants.SRTScreenMode.UPDATED == detailsViewModel.getMode()) {
				final Intent resultIntent = new Intent();
				getActivity().setResult(105, resultIntent);
				finish();
				return false;
			}
		}

		return super.onKeyDownEvent(keyCode, event);
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		// The containers are looked up here, after onCreateView has set rootView. Every add/clear
		// method below assumes they are non-null.
		super.onActivityCreated(savedInstanceState);

		// Find the layout elements
		this.transactionEntriesLayout = (LinearLayout) findViewById(R.id.transaction_entries);
		this.messageEntriesLayout = (LinearLayout) findViewById(R.id.message_entries);
		this.bottomShadowLayout = (LinearLayout) findViewById(R.id.bottom_shadow);
		this.buttonEntriesLayout = (LinearLayout) findViewById(R.id.button_entries);

		// On recreation, both models come back under the keys written in onSaveInstanceState, and
		// the intent is not read again. The screen is rebuilt only when the details model
		// survived; otherwise the containers stay empty.
		if (savedInstanceState != null) {
			this.scheduledTransferViewModel = savedInstanceState
					.getParcelable("EDIT_SUBSCRIPTION_KEY");
			this.detailsViewModel = savedInstanceState.getParcelable("LAYOUT_DATA_KEY");
			if (this.detailsViewModel != null) {
				populateLayoutData();
			}
			return;
		}

		final Intent intent = getIntent();

		// On a fresh start, the intent must hold the mode as the exact name of an SRTScreenMode
		// constant, for example "DETAILS" becomes DETAILS, which createLayoutDataView pairs with
		// the transfer model. An unknown or missing name makes valueOf throw, the catch below
		// takes it, and nothing is drawn.
		if (intent.hasExtra("EDIT_SUBSCRIPTION_MODE_KEY")) {
			try {
                final AppConstants.SRTScreenMode layoutMode = AppConstants.SRTScreenMode.valueOf(intent
						.getStringExtra("EDIT_SUBSCRIPTION_MODE_KEY"));
				this.scheduledTransferViewModel = intent
						.getParcelableExtra("EDIT_SUBSCRIPTION_KEY");
				this.detailsViewModel = SRTDetailsViewModel.createLayoutDataView(layoutMode, scheduledTransferViewModel);
				populateLayoutData();
			} catch (final Throwable ex) {
				ex.getMessage();
			}

		}

	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

		// Only request code 102, which editClickListener uses, is handled here, and every other
		// code goes to the base class. Within 102, only result 105 triggers a rebuild. In that
		// case the new mode and transfer model come from the result intent, the old views are
		// cleared first and the screen is drawn again. Any other result leaves the current screen
		// untouched.
		if ((102 == requestCode)) {

			if ((105 == resultCode)) {
				try {
					final AppConstants.SRTScreenMode layoutMode = AppConstants.SRTScreenMode.valueOf(data
							.getStringExtra("EDIT_SUBSCRIPTION_MODE_KEY"));
					this.scheduledTransferViewModel = data
							.getParcelableExtra("EDIT_SUBSCRIPTION_KEY");
					clearLayouts();
					this.detailsViewModel = SRTDetailsViewModel.createLayoutDataView(layoutMode, scheduledTransferViewModel);
					populateLayoutData();

				} catch (final Throwable ex) {
					ex.getMessage();
				}
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
		// The themed wrapper inflates only the root. The plain inflater is kept for the row and
		// button templates. The branding theme and the flag are set here, before onActivityCreated
		// builds any view that reads them.
		this.rootView = wrapLayoutInflater(inflater).inflate(R.layout.srt_view_fragment_layout,
				container, false);
		this.inflater = inflater;
		this.brandingTheme = MUIBrandingManager.INSTANCE.getBrandingTheme(MUIBrandingManager.PreferredTheme.LIGHT);
		this.isBrandedTransfers = Utils.isBrandingEnabled(
				"Transfers");

		return this.rootView;
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);

		// These are the same two keys onActivityCreated restores. Either model may be null if the
		// intent had no mode.
		outState.putParcelable("LAYOUT_DATA_KEY", this.detailsViewModel);
		outState.putParcelable("EDIT_SUBSCRIPTION_KEY",
				this.scheduledTransferViewModel);


	}


	/**
	 * Show the control buttons
	 */
	public final void addButtons() {

		// The map order sets the button order. Each key is a string resource id that is localized
		// into the label. Each value is the Intent the button launches, and it also carries the
		// button style read by createButtonView.
		int index = 0;

		// Create the buttons layout
		for (final Map.Entry<Integer, Intent> entry : this.detailsViewModel.getButtonEntries().entrySet()) {
			final String key = Utils.getLocalizedString(entry.getKey());
			final LinearLayout tableRow = createButtonView(this.buttonEntriesLayout, key, entry.getValue());

			this.buttonEntriesLayout.addView(tableRow, index);
			index++;
		}
	}

	/**
	 * Hide the bottom shadow on TS success page
	 */
	public final void hideBottomShadow() {
		// Only branded screens hide the shadow. INVISIBLE keeps its height in the layout, and
		// non-branded screens keep it visible.
		if (this.isBrandedTransfers) {
			this.bottomShadowLayout.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Show the message items
	 */
	public final void addMessages() {

		// Only the LocalizationLabel values are shown, in the map's order. The string keys are not
		// used for display.
		int index = 0;

		for (final Map.Entry<String, LocalizationLabel> entry : this.detailsViewModel.getLocalizedMessageEntries()
				.entrySet()) {
			final LinearLayout messageDetailsLayout = createMessageView(this.messageEntriesLayout, entry.getValue());

			this.messageEntriesLayout.addView(messageDetailsLayout, index);
			index++;
		}
	}

	/**
	 * Iterate all the labels and corresponding values and add them to the layout
	 *
	 */
	public final void addTransactionEntries() {
		// Create the values layout
		int index = 0;
		// Each key is a string resource id that becomes the localized label. The DataEntry gives
		// the value and an optional extended value for the row.
		for (final Map.Entry<Integer, SRTDetailsViewModel.DataEntry> entry : this.detailsViewModel.getTransactionEntries()
				.entrySet()) {
			final String detailsLabel = Utils.getLocalizedString(entry.getKey());
			final SRTDetailsViewModel.DataEntry value = entry.getValue();

			final LinearLayout transactionDetailsLayout = createTransactionEntryView(
					this.transactionEntriesLayout, detailsLabel, value.getValue(), value.getExtendedValue());

			this.transactionEntriesLayout.addView(transactionDetailsLayout, index);

			index++;
		}
	}

	/**
	 * (Re)Set the values for the view components based on the SRT transaction data.
	 */
	public final void populateLayoutData() {
		final TextView header = (com.banking.bankinglibrary.tab.components.TextView) this.rootView.findViewById(R.id.header_text);

		// Only SUCCESS and the four detail modes build content; any other mode leaves the screen
		// blank. SUCCESS shows a fixed localized title, rows, messages and the model's own
		// buttons. The detail modes show the model's title and rows, with one remove/cancel button
		// row instead of messages.
		switch (this.detailsViewModel.getMode()) {
			case SUCCESS:

				// Branded success pages move the card margins for tablet landscape and bold the
				// header at weight 700.
				if (this.isBrandedTransfers) {
					adjustCardMargin();
					header.setTypeface(this.brandingTheme
							.typefaces().fontForWeight(700));
				}
				// Add the page successTitle
				header.setText(Utils.getLocalizedString(R.string.ts_success_text));

				addTransactionEntries();
				addMessages();
				hideBottomShadow();
				addButtons();

				break;
			case DETAILS:
			case UPDATED:
			case EXPIRED:
			case UNEDITABLE:
				// Branded detail headers take the theme's primary colour and title typeface;
				// otherwise the header uses a typeface from FontLoader. The srt_row_title text
				// appearance is applied after either choice.
				if (this.isBrandedTransfers) {
					adjustCardMargin();
					header.setTextColor(this.brandingTheme.textColors().primaryTextColor());
					header.setTypeface(this.brandingTheme.headerStyles().titleStyle().typeface());
				} else {
					header.setTypeface(FontLoader.getTypeface(this.appContext, 2));
				}
				header.setTextAppearance(getActivity(), R.style.srt_row_title);
				// Add the page title
				header.setText(this.detailsViewModel.getTitle());

				addTransactionEntries();
				hideBottomShadow();
				// Add buttons layout
				this.buttonEntriesLayout
						.addView(createButtonLayout(this.buttonEntriesLayout, this.detailsViewModel.getMode()));

				// The floating edit button is shown only for DETAILS and UPDATED, so expired and
				// uneditable transfers offer no edit. Its tint comes from the theme when branded,
				// or from the primary brand colour otherwise.
				if (AppConstants.SRTScreenMode.DETAILS == this.detailsViewModel.getMode() || AppConstants.SRTScreenMode.UPDATED == this.detailsViewModel.getMode()) {
					final FloatingActionButton editButton = this.rootView.findViewById(R.id.edit_transfer_btn);

					if (this.isBrandedTransfers) {
						editButton.setBackgroundTintList(
								this.brandingTheme.buttonTint());
					} else {
						editButton.setBackgroundTintList(ColorStateList.valueOf(
								BrandingColors.INSTANCE.getPrimaryColor()));
					}
					editButton.setVisibility(View.VISIBLE);
					editButton.setFilterTouchesWhenObscured(false);
					editButton.setOnClickListener(this.editClickListener);
				}

				break;
			default:
				break;
		}
	}

	/**
	 * The Edit SRT button click listener. Upon click, opens the
	 * SRTEditSubscriptionActivity activity for editing SRT details.
	 */
	public final View.OnClickListener editClickListener = new View.OnClickListener() {
		// Opens the edit screen with the current transfer model under request code 102.
		// onActivityResult picks up that code when the edit screen returns.
		@Override
		public void onClick(final View v) {
			final Intent intent = new Intent(getFragmentContext(SRTViewFragment.this),
					SRTEditSubscriptionActivity.class);
			intent.putExtra("EDIT_SUBSCRIPTION_KEY",
					getEditViewModel(SRTViewFragment.this));
			startActivityForResult(intent, 102);

		}
	};

	/**
	 * This static accessor lets the anonymous listener read the fragment's context field.
	 */
	public static Context getFragmentContext(final SRTViewFragment fragment) {
		return fragment.appContext;
	}

	/**
	 * Returns the transfer model that is passed to the edit screen. It is null if nothing was
	 * loaded.
	 */
	public static ScheduledTransferViewModel getEditViewModel(final SRTViewFragment fragment) {
		return fragment.scheduledTransferViewModel;
	}

	/**
	 * Show the buttons in a particular layout
	 *
	 * @param parentLayout the parent layout
	 * @param mode        the screen mode
	 * @return LinearLayout the button layout
	 */

	public final LinearLayout createButtonLayout(final ViewGroup parentLayout, final AppConstants.SRTScreenMode mode) {
		// Create the dynamic template
		final LinearLayout buttonsLayout = (LinearLayout) this.inflater.inflate(
				R.layout.terminal_view_button_template,
				parentLayout, false);
		// The template holds an IFSButton and an outlined MaterialButton, and only one is left
		// visible. Branded screens use the outlined button via addOutlinedRemoveButton. Otherwise
		// the IFSButton is styled as secondary. EXPIRED is labelled "remove" and every other mode
		// "cancel", and both variants open dialog 100.
		if (this.isBrandedTransfers) {
			return addOutlinedRemoveButton(buttonsLayout, mode);
		} else {
			final IFSButton titleButton = (IFSButton) buttonsLayout
					.findViewById(R.id.terminal_button);
			titleButton.setVisibility(View.VISIBLE);
			titleButton.setTextAppearance(getActivity(), R.style.TS_ButtonStyle);
			titleButton.setButtonStyle(IFSButton.ButtonStyle.SECONDARY);
			titleButton.setText(AppConstants.SRTScreenMode.EXPIRED == mode ? R.string.btn_scheduled_transfers_remove
					: R.string.btn_scheduled_transfers_cancel);
			titleButton.setOnClickListener(this::onRemoveButtonClick);
			final MaterialButton cancelButton = buttonsLayout
					.findViewById(R.id.material_terminal_outlined_button);
			cancelButton.setVisibility(View.GONE);

			return buttonsLayout;
		}
	}

	/**
	 * Creates an LinearLayout that contains a button used in SRT
	 *
	 * @param parentLayout The parent layout.
	 * @param title        The button label.
	 * @param message      The message intent that will be sent.
	 * @return LinearLayout The button template.
	 */
	public final LinearLayout createButtonView(final ViewGroup parentLayout, final String title, final Intent message) {
		// Create the dynamic template
		final LinearLayout buttonsLayout = (LinearLayout) this.inflater.inflate(
				R.layout.terminal_view_button_template,
				parentLayout, false);

		//Styled
		final IFSButton.ButtonStyle style = (IFSButton.ButtonStyle)
				message.getSerializableExtra("BUTTON_BACKGROUND_DRAWABLE");


		// The style comes from the Intent extra. PRIMARY uses the IFSButton and restyles it when
		// branded. SECONDARY prepares both buttons, then shows the outlined one when branded or
		// the IFSButton otherwise. The branded outlined button only starts the intent and
		// finishes, so it skips the AccountDetailActivity special case in onTerminalButtonClick.
		// Any other style keeps the template's default visibility.
		switch (style) {
			case PRIMARY:
				final IFSButton primrayButton = createButton(buttonsLayout, style, title, message);
				if (this.isBrandedTransfers) {
					styleButton(primrayButton);
				}
				break;

			case SECONDARY:
				final View secondaryButton = createButton(buttonsLayout, style, title, message);
				final MaterialButton outlinedButton = createSecondaryOutlinedButton(buttonsLayout);
				if (this.isBrandedTransfers) {
					outlinedButton.setVisibility(View.VISIBLE);
					outlinedButton.setText(title);
					outlinedButton.setFilterTouchesWhenObscured(false);
					outlinedButton.setOnClickListener(v -> startAndFinish(message, v));
					secondaryButton.setVisibility(View.GONE);
					break;
				} else {
					secondaryButton.setVisibility(View.VISIBLE);
					outlinedButton.setVisibility(View.GONE);
					break;
				}

		}
		return buttonsLayout;
	}

	/**
	 * The background is replaced with a white rounded rectangle outlined in the button tint, and
	 * then the same tint is set as the background tint list.
	 */
	public final void styleButton(final IFSButton primaryButton) {
		primaryButton.setBackground(createButtonBackground());
		primaryButton.setTextColor(this.brandingTheme.buttonTextColor());
		primaryButton.setTypeface(this.brandingTheme
				.typefaces().fontForWeight(400));
		primaryButton.setBackgroundTintList(
				this.brandingTheme.buttonTint());
	}

	/**
	 * Sets up the template's existing IFSButton in place rather than creating one. Clicks go to
	 * onTerminalButtonClick with the bound Intent.
	 */
	public final IFSButton createButton(final LinearLayout buttonsLayout, final IFSButton.ButtonStyle style,
                                   final String title, final Intent message) {
		final IFSButton button = (IFSButton) buttonsLayout.findViewById(R.id.terminal_button);
		button.setText(title);
		button.setButtonStyle(style);
		button.setFilterTouchesWhenObscured(false);
		button.setOnClickListener(view -> onTerminalButtonClick(message, view));
		return button;
	}

	/**
	 * The corner radius is the theme value cut to an int. The stroke is 2 pixels wide and coloured
	 * by the button tint list.
	 */
	public final GradientDrawable createButtonBackground() {
		final GradientDrawable background = new GradientDrawable();
		background.setShape(GradientDrawable.RECTANGLE);
		background.setCornerRadius((int) ThemeColors.INSTANCE.getCornerRadius());
		background.setColor(Color.WHITE);
		background.setStroke(2, this.brandingTheme.buttonTint());
		return background;
	}

	/**
	 * The secondary outlined style takes the stroke from the button tint and the text from the
	 * secondary button text colour. Both the branded SECONDARY path and its caller set the button
	 * visible.
	 */
	public final MaterialButton createSecondaryOutlinedButton(final LinearLayout buttonsLayout) {
		final MaterialButton outlinedButton = buttonsLayout
				.findViewById(R.id.material_terminal_outlined_button);
		outlinedButton.setVisibility(View.VISIBLE);
		outlinedButton.setCornerRadius((int) ThemeColors.INSTANCE.getCornerRadius());
		outlinedButton.setStrokeColor(this.brandingTheme.buttonTint());
		outlinedButton.setTextColor(this.brandingTheme.secondaryButtonTextColor());
		outlinedButton.setTypeface(this.brandingTheme
				.typefaces().fontForWeight(400));
		return outlinedButton;
	}

	/**
	 * Unlike the secondary variant, the remove button is filled, and its stroke uses the theme's
	 * secondary base colour with the matching onColor for text.
	 */
	public final MaterialButton createRemoveOutlinedButton(final LinearLayout buttonsLayout) {
		final MaterialButton outlinedButton = buttonsLayout
				.findViewById(R.id.material_terminal_outlined_button);
		outlinedButton.setVisibility(View.VISIBLE);
		outlinedButton.setCornerRadius((int) ThemeColors.INSTANCE.getCornerRadius());
		outlinedButton.setTypeface(this.brandingTheme
				.typefaces().fontForWeight(400));
		outlinedButton.setStrokeColor(ColorStateList.valueOf(this.brandingTheme.secondary().base()));
		outlinedButton.setBackgroundTintList(ColorStateList.valueOf(this.brandingTheme.secondary().base()));
		outlinedButton.setTextColor(this.brandingTheme.secondary().onColor());
		return outlinedButton;
	}

	private void onTerminalButtonClick(final Intent message, final View v) {
		// The Intent must name an explicit component, because getComponent() is dereferenced. A
		// target of AccountDetailActivity (compared by class name, ignoring case) goes through
		// AccountNavigation with the injected eventTracker, and this screen stays open. Any other
		// target is started and this screen finishes.
		final String componentName = message.getComponent().getClassName();
		if (componentName.equalsIgnoreCase(AccountDetailActivity.class.getName())) {
			AccountNavigation.launchAccounts(this.eventTracker, getActivity(), message, false, false);
		} else {
			startActivity(message);
			finish();
		}
	}

	/**
	 * Used by the branded outlined button. It starts the target and always closes this screen.
	 */
	private void startAndFinish(final Intent intent, final View v) {
		startActivity(intent);
		finish();
	}

	/**
	 * Show the remove or cancel button
	 *
	 * @param buttonsLayout the buttons layout
	 * @param mode            the screen mode
	 */
	public LinearLayout addOutlinedRemoveButton(final LinearLayout buttonsLayout, final AppConstants.SRTScreenMode mode) {
		// Labelled like the non-branded button: "remove" for EXPIRED and "cancel" otherwise. The
		// IFSButton in the same template is hidden so only the outlined button shows.
		final MaterialButton cancelButton = createRemoveOutlinedButton(buttonsLayout);
		cancelButton.setText(AppConstants.SRTScreenMode.EXPIRED == mode ? R.string.btn_scheduled_transfers_remove
				: R.string.btn_scheduled_transfers_cancel);

		cancelButton.setOnClickListener(this::onCancelButtonClick);

		final IFSButton titleButton = (IFSButton) buttonsLayout
				.findViewById(R.id.terminal_button);
		titleButton.setVisibility(View.GONE);
		return buttonsLayout;
	}

	/**
	 * The branded and non-branded buttons share dialog code 100, which createDialogForCode turns
	 * into the cancel confirmation.
	 */
	private void onCancelButtonClick(final View v) {
		showErrorDialogForCode(100);
	}

	private void onRemoveButtonClick(final View v) {
		showErrorDialogForCode(100);
	}

	public final void adjustCardMargin() {
		// Only tablets in landscape get the wider side margins. The top and bottom margins are set
		// to zero at the same time.
		if (ContextUtils.isTablet() && Utils.isLandscape()) {
			final int margin = getResources().getDimensionPixelSize(
					R.dimen.tablet_landscape_card_view_margin);

			final CardView cardView = (CardView) this.rootView.findViewById(R.id.terminal_data_card_layout);
			final ViewGroup.MarginLayoutParams marginLp = (ViewGroup.MarginLayoutParams) cardView
					.getLayoutParams();
			marginLp.setMargins(margin, 0, margin, 0);
			cardView.setLayoutParams(marginLp);
		}
	}

	/**
	 * Dialog creation handler.
	 */
	@Override
	public Dialog createDialogForCode(final int code) {

		// The code is recorded before the dialog is built. Code 100 gives the cancel confirmation
		// for the current mode, and any other code is built by the base class.
		setDialogRequestCode(code);

		Dialog dialog;

		switch (code) {
			case 100:
				dialog = createCancelDialog(this.detailsViewModel.getMode());
				break;

			default:
				dialog = super.createDialogForCode(code);
		}
		return dialog;
	}

	/**
	 * Creates a cancel confirmation dialog.
	 */
	public final Dialog createCancelDialog(final AppConstants.SRTScreenMode mode) {
		// EXPIRED uses the remove title and message, and every other mode the cancel wording. The
		// dialog cannot be dismissed by back or an outside tap, so the user must pick a button.
		// The positive button dismisses the dialog and then cancels using the details model's
		// existing subscription ID.
		final Context themedContext = ContextUtils.getThemedContext(getActivity());
		final AlertDialog.Builder builder = new AlertDialog.Builder(themedContext);
		builder.setTitle(
				AppConstants.SRTScreenMode.EXPIRED == mode ? R.string.srt_remove_title
						: R.string.srt_cancel_title);
		builder.setMessage(Utils.getLocalizedString(
				AppConstants.SRTScreenMode.EXPIRED == mode ? R.string.srt_remove_message
						: R.string.srt_cancel_message));
		builder.setCancelable(false)
				.setPositiveButton(Utils.getLocalizedString(R.string.srt_cancel_positive_button),
						new DialogInterface.OnClickListener() {
							/*
							 * (non-Javadoc)
							 *
							 * @see
							 * android.content.DialogInterface.OnClickListener#onClick(android.content
							 * .DialogInterface, int)
							 */
							public void onClick(final DialogInterface dialog, final int id) {
								dismissDialog();
								requestSubscriptionCancel(SRTViewFragment.this,
										getDetailsViewModel(SRTViewFragment.this).getExistingSubscriptionID());
							}
						})
				.setNegativeButton(Utils.getLocalizedString(R.string.srt_cancel_negative_button), new DialogInterface.OnClickListener() {
					/*
					 * (non-Javadoc)
					 *
					 * @see
					 * android.content.DialogInterface.OnClickListener#onClick(android.content
					 * .DialogInterface, int)
					 */
					public void onClick(final DialogInterface dialog, final int id) {
						dismissDialog();
					}
				});

		return builder.create();

	}

	/**
	 * Used from inside the dialog listener to reach the current details model.
	 */
	public static SRTDetailsViewModel getDetailsViewModel(final SRTViewFragment fragment) {
		return fragment.detailsViewModel;
	}

	/**
	 * Passes the ID through to cancelSubscription for the given fragment.
	 */
	public static void requestSubscriptionCancel(final SRTViewFragment fragment, final String existingSubscriptionID) {
		fragment.cancelSubscription(existingSubscriptionID);
	}

	/**
	 * Cancel the scheduled transfer subscription.
	 */
	public final void cancelSubscription(final String subscriptionID) {
		// A null or empty ID does nothing. Otherwise, Utils.isDeleteCommandEnabled chooses between
		// the command-based delete and the info-object request.
		if (!TextUtils.isEmpty(subscriptionID)) {
			if (Utils.isDeleteCommandEnabled()) {
				// Delete Request
				sendDeleteRequest(subscriptionID);
			} else {
				//Cancel Request
				sendCancelRequest(subscriptionID);
			}
		}
	}

	public final void sendDeleteRequest(final String subTransID) {
		final Context context = requireContext();
		final DeleteSRTCommand mCommand;
		// The fragment is passed as listener, so failures arrive in onCommandError. The request
		// type 1069 is the same value onPendingResume checks before closing the screen.
		mCommand = new DeleteSRTCommand(context, true, subTransID,
                this);
		executeCommand(mCommand, R.string.loading_delete_srt_message,
                1069);

	}

	public final void sendCancelRequest(final String subscriptionId) {
		// Uses the same request type 1069. The FI id comes from the localized fiid string, the
		// customer id from the session and the subscription from the argument. The object is then
		// handed to handleResponse.
		final ScheduledTransferInfoObj info = new ScheduledTransferInfoObj(
				1069);
		info.setFIID(Utils.formatFiid(
				Utils.getLocalizedString(R.string.fiid)));
		info.setFICustomerId(SessionManager.getInstance()
				.getCustomerId());
		info.setSubscriptionId(subscriptionId);
		handleResponse(info, false);
	}

	@Override
	public void onPendingResume() {
		// When the session's request type matches the 1069 used by both cancel paths, the delete
		// is tracked, result 104 is returned to the caller and the screen closes. Any other type
		// does nothing here.
		if (SessionManager.getInstance().getRequestType() ==
				1069) {
			AnalyticsTracker.trackEvent(IfsAppEvent.TRACK_SRT_DELETE);
			final Intent resultIntent = new Intent();
			getActivity().setResult(104,
					resultIntent);
			finish();
		}

	}

	/**
	 * Delete command failures are passed to the shared error handler with a fixed description
	 * string.
	 */
	@Override
	public void onCommandError(final ErrorResponse errorResponse) {
		// Handle command error.
		handleErrorResponse(errorResponse, "Epoxy delete ScheduledTransfers Error");
	}

	/**
	 * Handle any error message.
	 */
	@Override
	public void handleErrorMessage(final Message errorMessage) {
		// Adds nothing to the base handling.
		super.handleErrorMessage(errorMessage);
	}

}
