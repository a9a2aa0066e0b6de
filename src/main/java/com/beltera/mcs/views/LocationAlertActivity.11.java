package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;
import app.listeners.ColorCompat;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.utils.CardSupportedConfig;

public class LocationAlertActivity extends BaseActivity implements View.OnClickListener, MyLocationToggleListener
{
    //region Variables

    private boolean canReadAlerts = false;
    private boolean alertsEnabled = false;

    private boolean canReadTravelPlans = false;

    private boolean canWriteLocationMode0 = false;
    private boolean regionEnabled = false;
    private boolean internationalEnabled = false;

    private int alertType;

    //endregion

    //region Overriden methods
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View getRow(String identifier, String title, int rowType) {

        LayoutInflater inflater = (LayoutInflater) this.getSystemService( StringDecoder.regionMatches( "", 759 ) );

        View list_item = inflater.inflate(R.layout.row_location_preference_list, null);

        if (title == null) {
            title = "";
        }

        final TextView txtName = list_item.findViewById(R.id.txtTitle);
        final TextView txtTown = list_item.findViewById(R.id.txt_subtitle);
        txtTown.setClickable(false);
        txtTown.setOnClickListener(null);
        txtTown.setOnLongClickListener(null);
        txtTown.setLongClickable(false);

        ViewCompat.setAccessibilityDelegate(txtTown, new AccessibilityDelegateCompat() {
            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                host.setClickable( false );
                host.setLongClickable( false );
            }
        });

        mTextCountryOfResidence = list_item.findViewById(R.id.txt_country_of_residence);
        final ToggleButton checkbox_intl = list_item.findViewById(R.id.checkbox);

        mRightArrow = list_item.findViewById(R.id.right_arrow);
        ImageView rowDelete = list_item.findViewById(R.id.edit_icon);
        View rowShadow = list_item.findViewById(R.id.row_shadow_view);
        LinearLayout checkboxLayout = list_item.findViewById(R.id.parent_layout_location_row);
        FrameLayout checkboxAccessibilityLayout = list_item.findViewById(R.id.checkbox_accessibility);
        txtName.setText(title);

        if ( identifier.equalsIgnoreCase(  StringDecoder.regionMatches( "", 141 ) ) )
        {
            // Show toggle
            checkbox_intl.setVisibility(View.VISIBLE);

            // show valid layout
            checkboxAccessibilityLayout.setVisibility( View.VISIBLE);

            // Add tag
            checkbox_intl.setTag(rowType);

            // Add touch listener
            checkbox_intl.setOnTouchListener( touchListener );

            // Listen to changes
            checkbox_intl.setOnCheckedChangeListener( checkedChangeListener );

            // Add tag
            txtTown.setTag( rowType );

            if(rowType == 0 || rowType == 3) {

                // Enable disable with toggle
                checkbox_intl.setEnabled(canWriteLocationMode0);
                checkbox_intl.setAlpha(canWriteLocationMode0 ? 1f : 0.6f);
                txtName.setAlpha(canWriteLocationMode0 ? 1f : 0.6f);

                // Hide subtitle for row type 3
                if( rowType !=  3 )
                {
                    if (alertType == 5)
                        txtTown.setText(resources.getString(R.string.alert_my_location_description));
                    else
                        txtTown.setText(resources.getString(R.string.control_my_location_description));
                }
                else
                    txtTown.setVisibility(View.GONE);

                list_item.findViewById(R.id.seprator).setVisibility(View.VISIBLE);

                // Remove the line if other user layout
                if ( isLocationSetByOtherUser() && rowType == 0 )
                    list_item.findViewById(R.id.seprator).setVisibility(View.GONE);

                // Row type 3 shows only the subtitle with its bold part
                if(  rowType == 3 )
                {
                    checkboxLayout.setPadding( getResources().getDimensionPixelOffset(R.dimen.dim_16dp)
                            , getResources().getDimensionPixelOffset( R.dimen.dim_10dp) , 0 , 0);
                    checkbox_intl.setVisibility(View.GONE);
                    checkboxAccessibilityLayout.setVisibility(View.GONE);
                    txtName.setVisibility(View.GONE);

                    SpannableStringBuilder str = new SpannableStringBuilder( title );

                    int index = title.indexOf(getString(R.string.different_user_text_change_to_bold));
                    str.setSpan(new StyleSpan(Typeface.BOLD), index, index + getString(R.string.different_user_text_change_to_bold).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    txtTown.setText(str);
                    txtTown.setVisibility(View.VISIBLE);
                    TextViewCompat.setTextAppearance(txtTown, R.style.text_small_alpha58);
                }
            }

            if(rowType == 2) {
                checkbox_intl.setEnabled(regionEnabled);
                checkbox_intl.setAlpha(regionEnabled ? 1f : 0.6f);

                if (alertType == 5)
                    txtTown.setText(resources.getString(R.string.alert_my_region_description));
                else
                    txtTown.setText(resources.getString(R.string.control_my_region_description));

                txtName.setAlpha(regionEnabled ? 1f : 0.6f);
            }

            if(rowType == 1) {
                checkbox_intl.setEnabled(internationalEnabled);
                checkbox_intl.setAlpha( internationalEnabled  ? 1f : 0.6f);
                if (alertType == 5)
                    txtTown.setText(resources.getString(R.string.alert_international_description));
                else if (isCardFeatureEnabled())
                    txtTown.setText(resources.getString(R.string.decoupled_travel_plan_international_description));
                else
                    txtTown.setText(resources.getString(R.string.control_international_description));

                txtName.setAlpha( internationalEnabled  ? 1f : 0.6f);

                updateCountryLayout();
            }

            if ( rowType == 0 ||  rowType == 3)
                list_item.setVisibility(canReadAlerts ? View.VISIBLE : View.GONE);
            else if(rowType == 1 )
                list_item.setVisibility(canReadTravelPlans ? View.VISIBLE : View.GONE);
            else
                list_item.setVisibility(alertsEnabled ? View.VISIBLE : View.GONE);
        }
        else if ( identifier.equalsIgnoreCase(  StringDecoder.regionMatches( "", 43 ) ) )
        {
            // Style of add button
            list_item.setBackgroundResource(R.color.DarkerWhite);

            // Show the navigation arrow icon
            mRightArrow.setVisibility(View.VISIBLE);
            rowDelete.setVisibility(View.GONE);

            // Set proper icon
            mRightArrow.setImageResource( R.drawable.add_row );

            // Set Color Filter
            mRightArrow.setColorFilter(ColorCompat.getColor(this, R.color.color_app_icon_image), android.graphics.PorterDuff.Mode.SRC_IN);

            // Add text
            mRightArrow.setContentDescription(txtName.getText());

            // Set row type here
            list_item.setTag(rowType);

            mRightArrow.setTag(rowType);

            // Handle Add a location button click
            if (regionEnabled)
                mRightArrow.setOnClickListener(backClickListener);

            // Add opacity of text
            txtName.setAlpha(regionEnabled ? 1f : 0.6f);

            txtTown.setAlpha( regionEnabled  ? 1f : 0.6f);

            mRightArrow.setAlpha( regionEnabled  ? 1f : 0.6f);

            // Hide name
            txtName.setVisibility(View.GONE);

            // UI settings
            txtTown.setText(title);
            TextViewCompat.setTextAppearance(txtTown, R.style.text_list_title);

            list_item.findViewById(R.id.seprator).setVisibility(View.VISIBLE);
            list_item.setVisibility(alertsEnabled ? View.VISIBLE : View.GONE);
        }
        else if ( identifier.equalsIgnoreCase(  StringDecoder.regionMatches( "", 5 ) ) )
        {

            mRightArrow.setVisibility(View.VISIBLE);
            rowShadow.setVisibility(View.GONE);
            rowDelete.setVisibility(View.GONE);

            // Set proper icon
            mRightArrow.setImageResource( R.drawable.add_row );

            // Set Color Filter
            mRightArrow.setColorFilter(ColorCompat.getColor(this, R.color.color_app_icon_image), android.graphics.PorterDuff.Mode.SRC_IN);

            // Add text
            mRightArrow.setContentDescription(txtName.getText());

            // Set row type here
            list_item.setTag(rowType);

            if (internationalEnabled)
            {

                // Check whether the feature is supported
                CardSupportedConfig config = CardSupportedConfig.getSharedInstance( this );
                final boolean hasAccess = config.isFeatureEnable( StringDecoder.regionMatches( "", 495 ) );
                if(hasAccess)
                    list_item.setOnClickListener(featureClickListener);
            }

            txtName.setAlpha( internationalEnabled  ? 1f : 0.6f);
            txtName.setVisibility(View.GONE);
            txtTown.setText(title);

            TextViewCompat.setTextAppearance(txtTown, R.style.text_list_title);
            txtTown.setAlpha( regionEnabled  ? 1f : 0.6f);
            mRightArrow.setAlpha( internationalEnabled  ? 1f : 0.6f);

            list_item.findViewById(R.id.seprator).setVisibility(View.GONE);
            list_item.setVisibility(canReadTravelPlans ? View.VISIBLE : View.GONE);
        }
        else if ( identifier.equalsIgnoreCase(  StringDecoder.regionMatches( "", 5 ) ) )
        {
            // Show the navigation arrow
            mRightArrow.setVisibility(View.VISIBLE);
            rowDelete.setVisibility(View.VISIBLE);

            mRightArrow.setImageResource(R.drawable.delete_row);
            // Set Color Filter
            mRightArrow.setColorFilter(ColorCompat.getColor(this, R.color.color_app_icon_image), PorterDuff.Mode.SRC_IN);

            // Add text
            mRightArrow.setContentDescription( new StringBuilder()
                    .append( getString( R.string.remove ) ).append( " " ).append( txtName.getText() )
                    .toString() );

            // Set row type here
            list_item.setTag(rowType);
            rowDelete.setTag(rowType);

            txtName.setTag(rowType);
            mRightArrow.setTag(rowType);

            if (regionEnabled) {
                rowDelete.setOnClickListener(backClickListener);
                txtName.setOnClickListener(backClickListener);
                mRightArrow.setOnClickListener(deleteClickListener);
            }

            // Add text opacity
            txtName.setAlpha(regionEnabled ? 1f : 0.6f);

            mRightArrow.setAlpha(regionEnabled ? 1f : 0.6f);

            list_item.findViewById(R.id.seprator).setVisibility(View.VISIBLE);
            list_item.setVisibility(alertsEnabled ? View.VISIBLE : View.GONE);
            txtTown.setVisibility(View.GONE);
            txtName .setAccessibilityHeading( false );
        }

        rowDelete.setFocusable(true);

        rowDelete.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        /* Set the content description for toggle buttons for accessibility. */
        final String toggleState = getString(checkbox_intl.isChecked() ? R.string.switch_on : R.string.switch_off);
        final String description = txtName.getText()
                + " " + toggleState + " " + getString(R.string.accessibility_double_tap_to_toggle);

        checkboxAccessibilityLayout.setContentDescription( description );

        return list_item;
    }

    //endregion

    //region Protected Variables

    protected TextView mTextCountryOfResidence;
    protected ImageView mRightArrow;

    //endregion

    //region Private Variables

    private LinearLayout countriesContainer;

    //endregion

    // Accessiblity onTouch Listener
    @SuppressLint("ClickableViewAccessibility")
    View.OnTouchListener touchListener;

    // Checkbox change listener
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    //region Click Listeners

    View.OnClickListener backClickListener;

    View.OnClickListener featureClickListener;

    /**
     * Handle delete click event
     */
    View.OnClickListener deleteClickListener;
    //endregion

}
