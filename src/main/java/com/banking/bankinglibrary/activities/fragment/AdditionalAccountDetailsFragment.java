/*
 * Shows the additional details of one Account. onCreate takes the account from the fragment
 * arguments, or from saved state. onCreateView looks up the toolbar and the container views, and
 * onViewCreated styles the toolbar and then calls populateDetails. populateDetails wraps the
 * account in an AccountViewModel and appends one inflated view per row to rootLayout. After the
 * rows it may add a past-due warning and, when host promotions are enabled, a block of promotion
 * rows between a header and a footer. The create*View helpers only inflate and fill views; the
 * caller decides whether to add them.
 */
package com.banking.bankinglibrary.activities.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import fonts.FontLoader;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.components.AccountTitleView;
import com.banking.bankinglibrary.controller.BaseScreenFragment;
import com.banking.bankinglibrary.model.datacontainer.common.Account;
import com.banking.bankinglibrary.utils.AccountLookup;
import com.banking.bankinglibrary.utils.ColorConfig;
import com.banking.bankinglibrary.utils.ThemeColors;
import com.banking.bankinglibrary.utils.Utils;
import com.banking.bankinglibrary.viewmodel.AccountViewModel;
import com.di.cmf.accounts.NativeAccountAttributeKey;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;

public class AdditionalAccountDetailsFragment extends BaseScreenFragment {
    /**
     * One bundle key serves both the incoming argument and the saved instance state, so a restored
     * fragment reads the account back under the same name.
     */
    private static final String ACCOUNT_KEY = "ACCOUNT_KEY";

    /**
     * Container that populateDetails appends to. It is set in onCreateView, so populateDetails and
     * addHostPromotions need the view to exist first.
     */
    public LinearLayout rootLayout;
    public View notificationBadge;
    public View profileIcon;
    public Toolbar toolbar;
    public TextView titleView;
    public AccountTitleView accountTitleView;

    /**
     * Account being shown. It stays null when neither the arguments nor the saved state carry it,
     * and then populateDetails adds nothing.
     */
    public Account account;

    /**
     * Handler for the toolbar up button: it forwards to the host activity's back handling and does
     * nothing once the fragment has no activity.
     */
    private void navigateBack(View view) {
        Activity activity = getActivity();
        if(activity != null) {
            activity.onBackPressed();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        // Arguments take priority; the saved copy is read only when the arguments lack the key.
        if ((args != null) && (args.containsKey(ACCOUNT_KEY))) {
            account = getArguments().getParcelable(ACCOUNT_KEY);
        } else if ((savedInstanceState != null) && (savedInstanceState.containsKey(ACCOUNT_KEY))) {
            account = savedInstanceState.getParcelable(ACCOUNT_KEY);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater = wrapLayoutInflater(inflater);
        // attachToRoot is false, so container only supplies layout params and the returned view is
        // attached by the fragment framework.
        rootView = inflater.inflate(R.layout.additional_account_details_layout, container, false);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.account_additional_details_toolbar);
        toolbar = (Toolbar) appBarLayout.findViewById(R.id.account_details_toolbar);
        if (Utils.needsToolbarPadding()){
            // Pads the toolbar by half the status bar height with integer division; a 63 px status
            // bar gives 31 px of top padding and zero on the other sides.
            int padding = Utils.getStatusBarHeight(getApplicationContext())/2;
            toolbar.setPadding(0,padding,0,0);
        }
        toolbar.setBackgroundColor(ThemeColors.INSTANCE.getHeaderColor());
        titleView = (TextView) appBarLayout.findViewById(R.id.toolbar_title);
        notificationBadge = appBarLayout.findViewById(R.id.notification_badge_layout);
        profileIcon = appBarLayout.findViewById(R.id.my_profile_icon);
        rootLayout = (LinearLayout) findViewById(R.id.account_details_root);
        accountTitleView = (AccountTitleView) findViewById(R.id.account_additional_details_title_view);

        return rootView;
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current account, null included, so onCreate can restore it when the arguments
        // do not carry it.
        outState.putParcelable(ACCOUNT_KEY, account);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This relies on onCreateView having already assigned titleView, notificationBadge,
        // profileIcon, toolbar and rootLayout.
        titleView.setText(R.string.additional_account_details_screen_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setTextColor(ThemeColors.INSTANCE.getHeaderTextColor());

        // Set the custom typeface when one is in use
        if (Utils.usesCustomTypeface()) {
            titleView.setTypeface(ThemeColors.INSTANCE.getTypeface());
        }

        // Hide icons from the action bar
        notificationBadge.setVisibility(View.GONE);
        profileIcon.setVisibility(View.GONE);

        toolbar.setNavigationContentDescription(R.string.action_bar_up_description);
        // The up icon is tinted with the header text color, the same color the title uses against
        // the header-colored toolbar.
        toolbar.setNavigationIcon(ColorConfig.upIndicator(ThemeColors.INSTANCE.getHeaderTextColor()));
        toolbar.setNavigationOnClickListener(this::navigateBack);

        // populateDetails appends without clearing rootLayout; here it runs on a freshly inflated
        // layout, so the list is built once per view creation.
        populateDetails(account);
    }

    /**
     * Inflates one label/value row, using root only for layout params and without attaching it.
     * The label reads itself aloud, but the value's content description is the separate
     * description, so accessibility text can differ from the visible value.
     */
    public final ConstraintLayout createRowView(ViewGroup root, String label, String value, String description) {
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(getActivity()).
                inflate(R.layout.additional_account_details_row_layout, root, false);

        TextView labelView = view.findViewById(R.id.additional_account_details_label);
        labelView.setText(label);
        labelView.setContentDescription(label);

        TextView valueView = view.findViewById(R.id.additional_account_details_value);
        valueView.setText(value);
        valueView.setContentDescription(description);

        return view;
    }



    /**
     * intent picks the styling. "hostPromotionName" gets FontLoader typeface 2 and a bottom
     * padding. "hostPromotionHeader" also gets a pixel text size and then drops into default,
     * which adds nothing. Any other value, such as "" for the footer, keeps the layout's look.
     */
    public final LinearLayout createHeaderFooterView(ViewGroup root, String content, String intent) {
        LinearLayout headerFooterLayout =  (LinearLayout) LayoutInflater.from(getActivity()).
                inflate(R.layout.additional_account_details_header_footer, root, false);

        TextView headerFooterTextView = headerFooterLayout.findViewById(R.id.additional_account_details_header_footer_TextView);
        switch (intent) {
            case "hostPromotionName":
                headerFooterTextView.setTypeface(FontLoader.getTypeface(
                        getApplicationContext(),
                        2));

                // setPadding replaces all four paddings, so only the bottom dimension remains.
                headerFooterTextView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.host_promotion_header_margin));
                break;
            case "hostPromotionHeader":
                headerFooterTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.host_promotion_header_text_size));
                headerFooterTextView.setTypeface(FontLoader.getTypeface(
                        getApplicationContext(),
                        2));
                headerFooterTextView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.host_promotion_header_margin));
            default:
                break;
        }
        headerFooterTextView.setText(content);
        return headerFooterLayout;
    }

    /**
     * The warning layout is always returned; showWarning only decides whether its image is visible
     * or gone.
     */
    public final LinearLayout createPastDueWarningView(ViewGroup root, boolean showWarning) {
        LinearLayout linearLayout =  (LinearLayout) LayoutInflater.from(getActivity()).
                inflate(R.layout.account_past_due_warning_view, root, false);

        ImageView image = linearLayout.findViewById(R.id.account_past_due_warning_view_image_view);
        image.setVisibility(showWarning ? View.VISIBLE : View.GONE);

        return linearLayout;
    }

    public final View createSeparatorView(ViewGroup root) {
        return LayoutInflater.from(getActivity()).
                inflate(R.layout.additional_account_details_separator, root, false);
    }

    /**
     * Walks the view model's rows in order and appends a view for each row that is shown. For
     * example, rows [A, separator, SHOW_PAST_DUE_WARNING_ICON, B with empty label] with a past-due
     * warning yield A, a separator, then the warning view with its icon visible.
     */
    public final void populateDetails(Account account) {
        if (account != null) {
            AccountViewModel vm = new AccountViewModel(account);
            accountTitleView.setAccountViewModel(vm);
            boolean showPastDueWarningIcon = false;
            for (AccountViewModel.Row row : vm.getRows()) {
                View rowView;
                if (row.isSeparator()) {
                    rowView = createSeparatorView(rootLayout);
                    rootLayout.addView(rowView);
                }
                else if(row.getKey() == NativeAccountAttributeKey.SHOW_PAST_DUE_WARNING_ICON) {
                    showPastDueWarningIcon = true;
                } else {
                    rowView = createRowView(rootLayout, row.getLabel(), row.getValue(), row.getDescription());
                    // Rows with an empty label are built but not added.
                    if (!row.getLabel().isEmpty()) {
                        rootLayout.addView(rowView);
                    }
                }

            }

            // The past-due view goes after all regular rows. Its icon shows only if the flag row
            // was seen.
            if (vm.hasPastDueWarning()){
                LinearLayout pastDueLayout = createPastDueWarningView(rootLayout,showPastDueWarningIcon);
                rootLayout.addView(pastDueLayout);
            }

            if (AccountLookup.isHostPromotionEnabled()) {
                // The separator appears only when the past-due view was added, keeping it apart
                // from the promotion block.
                if (vm.hasPastDueWarning()) {
                    rootLayout.addView(createSeparatorView(rootLayout));
                }
                addHostPromotions(vm);
            }
        }
    }

    /**
     * Does nothing when there are no promotion rows. Otherwise it appends the header text from
     * AccountLookup, then each promotion row, then the footer. Unlike populateDetails, rows with
     * an empty label are still added here.
     */
    public final void addHostPromotions(AccountViewModel vm) {
        if (!CollectionUtils.isEmpty(vm.getHostPromotionRows()) && !vm.getHostPromotionRows().isEmpty()) {
            View footerRowView;
            View rowView;
            rootLayout.addView(createHeaderFooterView(rootLayout, AccountLookup.getHostPromotionHeader(), "hostPromotionHeader"));
            for (AccountViewModel.Row row : vm.getHostPromotionRows()) {
                if (row.isSeparator()) {
                    rootLayout.addView(createSeparatorView(rootLayout));
                } else if (row.getKey() == NativeAccountAttributeKey.HOST_PROMOTION_NAME) {
                    // The promotion name row is shown as a header-styled line holding only its
                    // value.
                    rootLayout.addView(createHeaderFooterView(rootLayout, row.getValue(), "hostPromotionName"));
                } else {
                    rowView = createRowView(rootLayout, row.getLabel(), row.getValue(), row.getDescription());
                    rootLayout.addView(rowView);
                }
            }
            // The empty intent gives the footer the default style from the layout.
            footerRowView = createHeaderFooterView(rootLayout, AccountLookup.getHostPromotionFooter(), "");
            rootLayout.addView(footerRowView);
        }
    }

}
