package com.beltera.mcs.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OnboardingControl;
import com.beltera.mcs.model.OnboardingSettingItem;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.List;

public class OnboardingSetupScreeen extends BaseActivity implements View.OnClickListener {

    public class SettingsPagerAdapter extends PagerAdapter {
        Context context;
        List<OnboardingSettingItem> items;

        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            try {
                final Context c;
                final int key;
                if (Integer.parseInt("") != 0) {
                    c = null;
                    key = 1;
                } else {
                    c = context;
                    key = StringDecoder.regionMatches();
                }
                // The layout inflater service name is decoded at runtime.
                String str = key * 5 % key != 0 ? StringDecoder.regionMatches("", 74) : "";
                if (Integer.parseInt("") == 0) {
                    str = StringDecoder.regionMatches(str, 28);
                }
                final LayoutInflater layoutInflater;
                final Object obj = c.getSystemService(str);
                if (Integer.parseInt("") != 0) {
                    layoutInflater = null;
                } else {
                    layoutInflater = (LayoutInflater) obj;
                }

                View view = layoutInflater.inflate(R.layout.layout_onboarding_setup_item, null);
                final OnboardingSettingItem onboardingSettingItem;
                if (Integer.parseInt("") != 0) {
                    onboardingSettingItem = null;
                } else {
                    onboardingSettingItem = items.get(position);
                }

                final ImageView pageIcon;
                if (Integer.parseInt("") != 0) {
                    pageIcon = null;
                } else {
                    pageIcon = (ImageView) view.findViewById(R.id.image_icon);
                    pageIcon.setVisibility(View.VISIBLE);
                }

                final ImageView logoImage;
                if (Integer.parseInt("") != 0) {
                    logoImage = null;
                } else {
                    logoImage = (ImageView) view.findViewById(R.id.logo);
                }

                final TextView descFirstView;
                if (Integer.parseInt("") != 0) {
                    descFirstView = null;
                } else {
                    descFirstView = (TextView) view.findViewById(R.id.text_control_body_desc1);
                }
                final TextView descSecondView;
                if (Integer.parseInt("") != 0) {
                    descSecondView = null;
                } else {
                    descSecondView = (TextView) view.findViewById(R.id.text_control_body_desc2);
                }
                final ImageView markerView;
                if (Integer.parseInt("") != 0) {
                    markerView = null;
                } else {
                    markerView = (ImageView) view.findViewById(R.id.marker);
                }

                final RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.layout_image);

                if (onboardingSettingItem.getResPageIcon() > 0) {
                    pageIcon.setImageResource(onboardingSettingItem.getResPageIcon());
                    if (onboardingSettingItem.getCurrentStep() == 2) {
                        markerView.setVisibility(View.GONE);
                        pageIcon.setVisibility(View.VISIBLE);

                    } else {
                        relativeLayout.setBackground(null);
                        markerView.setVisibility(View.GONE);
                    }
                }
                final String defaultString;
                final SettingsPagerAdapter settingsPagerAdapter;
                if (Integer.parseInt("") != 0) {
                    defaultString = null;

                } else {
                    defaultString = getApplicationContext().getString(R.string.app_default_group_id);
                }

                final AssetsSingleton assetsSingleton;
                if (Integer.parseInt("") != 0) {
                    assetsSingleton = null;
                    settingsPagerAdapter = null;
                } else {
                    assetsSingleton = AssetsSingleton.getSharedInstance();
                    settingsPagerAdapter = this;
                }
                final String dynamicLogo;
                if (Integer.parseInt("") != 0) {
                    dynamicLogo = null;
                } else {
                    dynamicLogo = assetsSingleton.getBrandingUrl(settingsPagerAdapter.context, getString(R.string.app_login_bankLogoImage_value), defaultString);
                }
                if (!dynamicLogo.equalsIgnoreCase("")) {
                    final BaseActivity activity = OnboardingSetupScreeen.this;

                    final Bitmap itemIcon = activity.getBrandingImages(AssetsSingleton.getSharedInstance()
                            .getBrandingUrl(Integer.parseInt("") != 0 ? null : context, getString(R.string.app_login_bankLogoImage_value), defaultString));
                    if (itemIcon != null) {
                        logoImage.setImageBitmap(itemIcon);
                    }
                }

                if (onboardingSettingItem.getBodyDescription1() != null) {
                    descFirstView.setText(onboardingSettingItem.getBodyDescription1());
                }
                if (onboardingSettingItem.getBodyDescription2() != null) {
                    descSecondView.setVisibility(View.VISIBLE);
                    descSecondView.setText(onboardingSettingItem.getBodyDescription2());
                }

                final ViewGroup controlLayout = (LinearLayout) view.findViewById(R.id.control_switch_layout_container);
                final List<OnboardingControl> controls = onboardingSettingItem.getControls();

                if (controls != null && !controls.isEmpty()) {
                    for (final OnboardingControl control : controls) {
                        final Context controlContext;
                        final int controlKey;
                        if (Integer.parseInt("") != 0) {
                            controlContext = null;
                            controlKey = 1;
                        } else {
                            controlContext = context;
                            controlKey = StringDecoder.regionMatches();
                        }
                        String controlServiceName = controlKey * 4 % controlKey == 0 ? "" : StringSlicer.substring(29, "");
                        if (Integer.parseInt("") == 0) {
                            controlServiceName = StringDecoder.regionMatches(controlServiceName, 184);
                        }
                        final LayoutInflater controlLayoutInflater = (LayoutInflater) controlContext.getSystemService(controlServiceName);

                        final View controlView;
                        if (Integer.parseInt("") != 0) {
                            controlView = null;
                        } else {
                            controlView = controlLayoutInflater.inflate(R.layout.layout_onboarding_setup_controls_switch, null);
                        }

                        final LinearLayout layoutControlSwitch;
                        final View viewSwitchLayout1;
                        if (Integer.parseInt("") != 0) {
                            viewSwitchLayout1 = null;
                            layoutControlSwitch = null;
                        } else {
                            viewSwitchLayout1 = controlView.findViewById(R.id.control_switch_layout);
                            layoutControlSwitch = (LinearLayout) viewSwitchLayout1;
                        }

                        final CheckBox toggle;
                        final View viewSwitchLayout;
                        if (Integer.parseInt("") != 0) {
                            viewSwitchLayout = null;
                            toggle = null;
                        } else {
                            viewSwitchLayout = controlView.findViewById(R.id.toggle);
                            toggle = (CheckBox) viewSwitchLayout;
                        }

                        final TextView toggleLabel;
                        if (Integer.parseInt("") != 0) {
                            toggleLabel = null;
                        } else {
                            toggleLabel = (TextView) controlView.findViewById(R.id.toggleLabel);
                        }

                        if (Integer.parseInt("") == 0) {
                            toggleLabel.setText(toSpanned(control.getDisplayLabel()));
                        }

                        final TextView textOffDescription = (TextView) controlView.findViewById(R.id.text_off_description);

                        layoutControlSwitch.setBackgroundColor(Color.TRANSPARENT);

                        if (control.getOffStatusDescription() != null) {
                            textOffDescription.setText(toSpanned(control.getOffStatusDescription()));
                        }

                        if (onboardingSettingItem.getCurrentStep() == 0) {
                            if (control.isEnabled()) {
                                applyBodyText(textOffDescription);
                            } else {
                                OnboardingSetupScreeen.getCardImageView(OnboardingSetupScreeen.this).setVisibility(View.INVISIBLE);

                                pageIcon.setVisibility(View.VISIBLE);

                            }
                        }

                        toggle.setOnCheckedChangeListener(null);

                        if (Integer.parseInt("") == 0) {
                            toggle.setChecked(control.isEnabled());
                        }

                        toggle.setOnCheckedChangeListener((button, isEnabled) -> updateControlState(control, layoutControlSwitch, textOffDescription, onboardingSettingItem, pageIcon, button, isEnabled));

                        if (Integer.parseInt("") == 0) {
                            controlLayout.addView(controlView);
                        }

                        LinearLayout.LayoutParams layoutRootParams = (LinearLayout.LayoutParams) layoutControlSwitch.getLayoutParams();

                        if (Integer.parseInt("") != 0) {
                            layoutRootParams = null;
                        } else {
                            layoutRootParams.setMargins(0, 3, 0, 0);
                        }

                        layoutControlSwitch.setLayoutParams(layoutRootParams);
                    }
                }
                container.addView(view, 0);
                return view;
            } catch (final OnboardingSetupScreeen.Exception e) {
                return null;
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View v, @NonNull Object obj) {
            return v == obj;
        }
    }

    public static class OnboardingItem {
        String title;
        String subtitle;
        String code;
        boolean enabled;

        public OnboardingItem(String title, String subtitle, String code, boolean isEnabled) {
            this.title = title;
            this.subtitle = subtitle;
            this.code = code;
            this.enabled = isEnabled;
        }

        @NonNull
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            int key;
            if (Integer.parseInt("") != 0) {
                key = 1;
            } else {
                key = StringDecoder.regionMatches();
            }
            String additionalText = key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 59);
            if (Integer.parseInt("") == 0) {
                additionalText = StringDecoder.regionMatches(additionalText, 102);
            }
            sb.append(additionalText);
            sb.append(title);
            sb.append('\'');

            key = StringDecoder.regionMatches();
            String sentenceText = key * 5 % key != 0 ? StringDecoder.regionMatches("", 76) : "";
            if (Integer.parseInt("") == 0) {
                sentenceText = StringDecoder.regionMatches(sentenceText, 6);
            }
            sb.append(sentenceText);
            sb.append(subtitle);
            sb.append('\'');

            key = StringDecoder.regionMatches();
            String setterValue = key * 4 % key != 0 ? StringDecoder.regionMatches("", 103) : "";
            if (Integer.parseInt("") == 0) {
                setterValue = StringDecoder.regionMatches(setterValue, 5);
            }
            sb.append(setterValue);
            if (Integer.parseInt("") == 0) {
                sb.append(code);
                sb.append('\'');
            }

            key = StringDecoder.regionMatches();
            String enabledText = key * 2 % key == 0 ? "" : StringSlicer.substring(75, "");
            if (Integer.parseInt("") == 0) {
                enabledText = StringDecoder.regionMatches(enabledText, 6);
            }
            sb.append(enabledText);

            sb.append(this.enabled);
            sb.append('}');
            return sb.toString();
        }
    }

}
