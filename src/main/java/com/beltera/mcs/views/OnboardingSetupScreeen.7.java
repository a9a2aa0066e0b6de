package com.beltera.mcs.views;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.PagerAdapter;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OnboardingControl;
import com.beltera.mcs.model.OnboardingSettingItem;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class OnboardingSetupScreeen extends BaseActivity implements View.OnClickListener {
    protected ArrayList<OnboardingSettingItem> aowSettingItem = new ArrayList<>();
    private SettingsPagerAdapter pagerAdapter;

    @Override
    public void onResume() {
        super.onResume();
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUpdateComplete(String result) {
        super.onUpdateComplete(result);
        logger.debug("", StringDecoder.decode("", 43));
    }

    @Override
    public void requestData() {
        if (controller == null)
            controller = new CardsViewController(this, this);
        Intent intent = getIntent();
        if (intent.getBooleanExtra(StringDecoder.decode("", 6), true))
            getUserInfo();
    }

    public class ActionLinkSpan extends ClickableSpan {

        public ActionLinkSpan(String text) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            try {
                ds.setUnderlineText(false);
            } catch (OnboardingSetupScreeen.Exception exception) {
            }
        }

        @Override
        public void onClick(View textView) {
            OnboardingSetupScreeen.setSettingsPageShown(OnboardingSetupScreeen.this, false);
            OnboardingSetupScreeen.showDevicePage(OnboardingSetupScreeen.this, 0);
        }
    }

    public class SettingsPagerAdapter extends PagerAdapter {
        Context context;
        List<OnboardingSettingItem> items;

        public SettingsPagerAdapter(Context context, List<OnboardingSettingItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                container.removeView((View) object);
            } catch (OnboardingSetupScreeen.Exception e) {
            }
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        public Spanned toSpanned(String html) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }

        private HashMap<String, Object> findSettingByKey(String key) {
            try {
                if (OnboardingSetupScreeen.getAssetsForCategory(OnboardingSetupScreeen.this) != null && !OnboardingSetupScreeen.getAssetsForCategory(OnboardingSetupScreeen.this).isEmpty()) {
                    for (Object entry : OnboardingSetupScreeen.getAssetsForCategory(OnboardingSetupScreeen.this)) {
                        HashMap<String, Object> item = (HashMap<String, Object>) entry;
                        if (item.get(StringSlicer.decode(915, "")).toString().equalsIgnoreCase(key)) {
                            return item;
                        }
                    }
                }
            } catch (OnboardingSetupScreeen.Exception e) {
            }
            return null;
        }

        private void updateControlState(final OnboardingControl control, LinearLayout controlLayout, TextView bodyTextView, OnboardingSettingItem settingItem, ImageView imageView, CompoundButton settingSwitch, boolean enabled) {
            control.setEnabled(enabled);
            controlLayout.setBackgroundColor(Color.TRANSPARENT);
            if (enabled) {
                bodyTextView.setVisibility(View.GONE);
                if (settingItem.getCurrentStep() == 0) {
                    applyBodyText(bodyTextView);
                    OnboardingSetupScreeen.getIconImageView(OnboardingSetupScreeen.this).setVisibility(View.INVISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                } else if (settingItem.getCurrentStep() == 3)
                    addItemsAndRefresh();

            } else {
                if (settingItem.getCurrentStep() == 3)
                    removeLocationAndTransactionItems();
                bodyTextView.setVisibility(View.GONE);
            }

        }

        private void applyBodyText(TextView bodyTextView) {
            if (OnboardingSetupScreeen.isStateR(OnboardingSetupScreeen.this)) {
                bodyTextView.setVisibility(View.VISIBLE);
                String bodyText = getString(R.string.onbaording_mylocation_bodydescription2_text);
                String linkText = getString(R.string.onbaording_location_services_link);
                SpannableString spannableString = new SpannableString(bodyText);
                spannableString.setSpan(new ForegroundColorSpan(loadColorFromAttribRes(R.attr.color_attr_app_hyperlink)), bodyText.indexOf(linkText), bodyText.indexOf(linkText) + linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ActionLinkSpan(linkText), bodyText.indexOf(linkText), bodyText.indexOf(linkText) + linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                bodyTextView.setText(spannableString);
                bodyTextView.setHighlightColor(Color.TRANSPARENT);
                bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
            } else
                bodyTextView.setVisibility(View.GONE);
        }

        private void addItemsAndRefresh() {
            // Add location Item
            addLocationItem();

            // Add transaction Items
            addTransactionItems();

            OnboardingSetupScreeen.getPagerAdapter(OnboardingSetupScreeen.this).notifyDataSetChanged();
        }

        private void addLocationItem() {
            if (OnboardingSetupScreeen.isReady(OnboardingSetupScreeen.this)) {
                OnboardingSettingItem locationSettingsitem = new OnboardingSettingItem(0, R.drawable.aow_my_location_icon, getResources().getString(R.string.onbaording_mylocation_pagedescription_text), String.format(getResources().getString(R.string.onbaording_mylocation_bodydescription1_text), OnboardingSetupScreeen.getCardTypeName(OnboardingSetupScreeen.this), OnboardingSetupScreeen.getSessionToken(OnboardingSetupScreeen.this)), null);
                OnboardingControl locationSettingControl = new OnboardingControl(2, getResources().getString(R.string.my_location), null, true);
                locationSettingsitem.addControls(locationSettingControl);
                aowSettingItem.add(locationSettingsitem);
            }
        }

        private void addTransactionItems() {

            if (OnboardingSetupScreeen.isInitialized(OnboardingSetupScreeen.this)) {

                // get online transaction setting information
                HashMap<String, Object> onlineTransaction = findSettingByKey(StringDecoder.decode("", 5));

                int onlineTransactionType = 1;
                String onlineTransactionName = null;
                String transactionNames = null;
                if (onlineTransaction != null) {
                    onlineTransactionType = Integer.parseInt(onlineTransaction.get(StringDecoder.decode("", 6)).toString());
                    onlineTransactionName = onlineTransaction.get(StringDecoder.decode("", 5)).toString();
                    transactionNames = onlineTransaction.get(StringDecoder.decode("", 110)).toString();
                }

                // get ATM transaction setting information
                HashMap<String, Object> atmTransaction = findSettingByKey(StringDecoder.decode("", 165));

                int atmTransactionType = 5;
                String atmTransactionName = null;
                boolean singleTransaction = true;
                if (atmTransaction != null) {
                    atmTransactionType = Integer.valueOf(atmTransaction.get(StringDecoder.decode("", 4)).toString());
                    atmTransactionName = atmTransaction.get(StringDecoder.decode("", 2773)).toString();
                    if (transactionNames != null) {
                        transactionNames = transactionNames + " " + getString(R.string.app_text_and) + " " + atmTransaction.get(StringDecoder.decode("", 5)).toString();
                        singleTransaction = false;
                    } else {
                        transactionNames = atmTransaction.get(StringDecoder.decode("", 539)).toString();
                    }
                }

                // Body text lists both transaction types only when online and ATM settings are present
                String bodyText = singleTransaction ? getString(R.string.onbaording_transactions_bodydescription1_single_text) : getString(R.string.onbaording_transactions_bodydescription1_text);

                // Add transaction Item
                OnboardingSettingItem onbTransactionSettingsitem = new OnboardingSettingItem(1, R.drawable.aow_transaction_control_icon, getString(R.string.onbaording_transactions_pagedescription_text), String.format(bodyText, OnboardingSetupScreeen.getSessionToken(OnboardingSetupScreeen.this), transactionNames), getString(R.string.onboarding_transaction_disable_for));

                if (onlineTransaction != null)
                    onbTransactionSettingsitem.addControls(new OnboardingControl(onlineTransactionType, String.format(getString(R.string.onboarding_transaction_type), onlineTransactionName), String.format(getResources().getString(R.string.onbaording_transactions_control_online_offstatus_text), onlineTransactionName, onlineTransactionName.toLowerCase(Locale.getDefault()), onlineTransactionName), true));
                if (atmTransaction != null)
                    onbTransactionSettingsitem.addControls(new OnboardingControl(atmTransactionType, String.format(getString(R.string.onboarding_transaction_type), atmTransactionName), String.format(getResources().getString(R.string.onbaording_transactions_control_atm_offstatus_text), atmTransactionName), true));
                // add this item only if it has at least one control(real item)
                if (!onbTransactionSettingsitem.getControls().isEmpty())
                    aowSettingItem.add(onbTransactionSettingsitem);
            }
        }

        private int indexOfStep(int step) {
            int index = -1;
            int position = -1;
            for (OnboardingSettingItem item : aowSettingItem) {
                index++;
                if (item.getCurrentStep() == step) {
                    position = index;
                    break;
                }
            }
            return position;
        }

        private void removeLocationAndTransactionItems() {
            // Remove location Item
            int position = indexOfStep(0);
            if (position > -1)
                aowSettingItem.remove(position);

            // Remove transaction Items
            position = indexOfStep(1);
            if (position > -1)
                aowSettingItem.remove(position);
            OnboardingSetupScreeen.getPagerAdapter(OnboardingSetupScreeen.this).notifyDataSetChanged();
        }
    }
}
