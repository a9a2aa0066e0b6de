package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.transaction.controller.FeedbackController;
import com.beltera.mcs.views.transaction.controller.MapController;

public class TransactionDetailsFragment extends Fragment implements MapController.OnStreetViewAvailable, View.OnClickListener, FeedbackController.FeedbackCallback,
        MapController.OnMarkerVisibilityListener,
        AdapterView.OnItemClickListener,
        TextView.OnEditorActionListener {

    // Views
    private TextView tagTitleText;
    private TextView tagDetailText;
    private TextView descriptionText;
    private TextView firstInfoText;
    private TextView secondInfoText;
    private TextView thirdInfoText;
    private TextView fourthInfoText;
    private TextView memoPlaceholder;
    private EditText memoEditText;
    private View divider;
    private LinearLayout actionLayout;
    private ViewGroup rootContainer;
    private LinearLayout footerList;
    private TextView summaryText;
    private TextView accountFrom;

    // Models
    private OndotTransaction transaction;

    // Attributes
    private Activity activity;
    private int selectedPosition = -1;
    private int overrideTag = -1;

    TransactionUtils transactionUtils = new TransactionUtils();

    // Methods
    private void updateTag() {
        Activity activity = this.activity;
        int guard = Integer.parseInt("");
        int flag = 7;
        int branchState;
        int keyPart;
        int keyBase;
        SystemConfig config;
        if (guard != 0) {
            branchState = 11;
            keyPart = 0;
            keyBase = 0;
            config = null;
        } else {
            config = SystemConfig.getSharedInstance(activity);
            keyPart = 66;
            keyBase = 13;
            branchState = 7;
        }
        int key;
        int seed;
        int divisor;
        if (branchState != 0) {
            key = keyBase + keyPart;
            seed = StringSlicer.substring();
            divisor = seed;
        } else {
            seed = 1;
            divisor = 1;
            key = 1;
        }
        if (config.isFeatureEnable(StringSlicer.substring(key,
                seed * 4 % divisor != 0
                ? StringSlicer.substring(46, "")
                : ""))) {
            View tagLayout = this.actionLayout;
            int state;
            TransactionDetailsFragment fragment;
            if (Integer.parseInt("") != 0) {
                state = 7;
                fragment = null;
            } else {
                tagLayout.setVisibility(View.VISIBLE);
                fragment = this;
                state = 15;
            }
            int tag;
            if (state != 0) {
                tag = Integer.parseInt(fragment.transaction.gettag());
            } else {
                tag = 1;
            }
            int overrideTag = this.overrideTag;
            if (overrideTag != -1) {
                tag = overrideTag;
            }
            TextView tagText = tagTitleText;
            int guard2 = Integer.parseInt("");
            String emptyCheck = "";
            int step;
            StringBuilder builder;
            String check;
            if (guard2 != 0) {
                check = "";
                step = 6;
                builder = null;
            } else {
                builder = new StringBuilder();
                step = 5;
                check = "";
            }
            Resources resources;
            int offset;
            if (step != 0) {
                resources = this.activity.getResources();
                check = "";
                offset = 0;
            } else {
                offset = step + 8;
                resources = null;
            }
            String[] tags;
            TransactionDetailsFragment owner;
            if (Integer.parseInt(check) != 0) {
                offset += 7;
                tags = null;
                owner = null;
            } else {
                tags = resources.getStringArray(R.array.array_item_tags);
                offset += 4;
                owner = this;
                check = "";
            }
            int tagPosition;
            int secondOffset;
            if (offset != 0) {
                tagPosition = owner.transactionUtils.getTagPosition(tag);
                check = "";
                secondOffset = 0;
            } else {
                secondOffset = offset + 13;
                tagPosition = 1;
            }
            int dividend;
            if (Integer.parseInt(check) != 0) {
                secondOffset += 4;
                dividend = 256;
            } else {
                builder.append(tags[tagPosition]);
                secondOffset += 15;
                dividend = 616;
            }
            int suffixKey;
            int suffixSeed;
            if (secondOffset != 0) {
                suffixKey = dividend / 156;
                suffixSeed = StringSlicer.substring();
            } else {
                suffixKey = 1;
                suffixSeed = 1;
            }
            String suffix = StringSlicer.substring(suffixKey,
                    suffixSeed * 2 % suffixSeed == 0 ? "" : StringDecoder.regionMatches("", 87));
            int textStep;
            String textCheck;
            if (Integer.parseInt("") != 0) {
                textCheck = "";
                textStep = 5;
            } else {
                tagText.setText(builder.append(suffix).toString());
                textStep = 9;
                textCheck = "";
            }
            StringBuilder descriptionBuilder;
            View descriptionView;
            int descriptionOffset;
            if (textStep != 0) {
                descriptionView = tagTitleText;
                descriptionBuilder = new StringBuilder();
                textCheck = "";
                descriptionOffset = 0;
            } else {
                descriptionOffset = textStep + 6;
                descriptionView = null;
                descriptionBuilder = null;
            }
            Resources descriptionResources;
            if (Integer.parseInt(textCheck) != 0) {
                descriptionOffset += 14;
                descriptionResources = null;
            } else {
                descriptionResources = this.activity.getResources();
                descriptionOffset += 5;
                textCheck = "";
            }
            TransactionDetailsFragment descriptionOwner;
            String[] descriptionTags;
            int positionOffset;
            if (descriptionOffset != 0) {
                descriptionTags = descriptionResources.getStringArray(R.array.array_item_tags);
                descriptionOwner = this;
                textCheck = "";
                positionOffset = 0;
            } else {
                positionOffset = descriptionOffset + 8;
                descriptionTags = null;
                descriptionOwner = null;
            }
            int descriptionPosition;
            if (Integer.parseInt(textCheck) != 0) {
                positionOffset += 10;
                emptyCheck = textCheck;
                descriptionPosition = 1;
            } else {
                descriptionPosition = descriptionOwner.transactionUtils.getTagPosition(tag);
                positionOffset += 7;
            }
            int multiplier;
            if (positionOffset != 0) {
                descriptionBuilder.append(descriptionTags[descriptionPosition]);
                multiplier = 29;
                emptyCheck = "";
            } else {
                multiplier = 0;
            }
            int separatorSeed;
            int separatorKey;
            if (Integer.parseInt(emptyCheck) != 0) {
                separatorSeed = 1;
                separatorKey = 1;
            } else {
                separatorSeed = StringSlicer.substring();
                separatorKey = multiplier * 19;
            }
            String separator = StringSlicer.substring(separatorKey,
                    separatorSeed * 3 % separatorSeed == 0 ? ""
                    : StringDecoder.regionMatches("",
                    96));
            Fragment stringSource;
            int descriptionRes;
            if (Integer.parseInt("") != 0) {
                stringSource = null;
                descriptionRes = 1;
            } else {
                descriptionBuilder.append(separator);
                descriptionRes = R.string.txt_title_tag_desc;
                flag = 3;
                stringSource = this;
            }
            descriptionView.setContentDescription(flag != 0
                    ? descriptionBuilder.append(stringSource.getString(descriptionRes)).toString() : null);
            tagDetailText.setVisibility(View.GONE);
        }
    }

    private void hideOptionalView() {
        if (isOffNetwork()) {
            divider.setVisibility(View.GONE);
        }
    }

    private String buildLocation() {
        String location;
        if (transaction.getCity() != null && !transaction.getCity().trim().equalsIgnoreCase("")) {
            location = transaction.getCity();
        } else {
            location = "";
        }
        String state = transaction.getState();
        OndotTransaction countrySource = null;
        int countrySeed = 1;
        if (state != null && !transaction.getState().trim().equalsIgnoreCase("")) {
            if (location.length() > 0) {
                StringBuilder builder = new StringBuilder();
                int step;
                int dividend;
                if (Integer.parseInt("") != 0) {
                    step = 4;
                    dividend = 256;
                } else {
                    builder.append(location);
                    dividend = 967;
                    step = 9;
                }
                int key;
                int seed;
                if (step != 0) {
                    key = dividend / 156;
                    seed = StringSlicer.substring();
                } else {
                    seed = 1;
                    key = 1;
                }
                String separator = StringSlicer.substring(key,
                        seed * 5 % seed == 0 ? ""
                        : StringSlicer.substring(114, ""));
                OndotTransaction stateSource;
                if (Integer.parseInt("") != 0) {
                    stateSource = null;
                } else {
                    builder.append(separator);
                    stateSource = transaction;
                }
                location = builder.append(stateSource.getState()).toString();
            } else {
                location = transaction.getState();
            }
        }
        if (transaction.getCountry() != null && !transaction.getCountry().trim().equalsIgnoreCase("")) {
            if (location.length() > 0) {
                StringBuilder builder = new StringBuilder();
                int step;
                int base;
                if (Integer.parseInt("") != 0) {
                    step = 14;
                    base = 0;
                } else {
                    builder.append(location);
                    step = 5;
                    base = 13;
                }
                int key;
                if (step != 0) {
                    countrySeed = StringSlicer.substring();
                    key = base * 31;
                } else {
                    key = 1;
                }
                String separator = StringSlicer.substring(key,
                        countrySeed * 5 % countrySeed != 0
                        ? StringSlicer.substring(29, "")
                        : "");
                if (Integer.parseInt("") == 0) {
                    builder.append(separator);
                    countrySource = transaction;
                }
                location = builder.append(countrySource.getCountry()).toString();
            } else {
                location = transaction.getCountry();
            }
        }
        return location;
    }

    private void updateMemo() {
        TransactionDetailsFragment target = this;
        Activity activity = this.activity;
        int guard = Integer.parseInt("");
        int seed = 1;
        CharSequence memoDisplay = null;
        int keySeed;
        int divisor;
        SystemConfig config;
        if (guard != 0) {
            keySeed = 1;
            divisor = 1;
            config = null;
        } else {
            config = SystemConfig.getSharedInstance(activity);
            keySeed = StringDecoder.regionMatches();
            divisor = keySeed;
        }
        String featureKey = keySeed * 4 % divisor == 0 ? ""
                : StringSlicer.substring(35,
                "");
        int step = 5;
        if (config.isFeatureEnable(StringDecoder.regionMatches(featureKey, 5))) {
            View memoLayout = this.footerList;
            int layoutGuard = Integer.parseInt("");
            int offset = 0;
            TransactionDetailsFragment owner;
            if (layoutGuard != 0) {
                owner = null;
            } else {
                memoLayout.setVisibility(View.VISIBLE);
                owner = this;
            }
            String memoText = owner.transaction.getMemo();
            if (memoText == null) {
                memoText = "";
            } else if (memoText.length() > 150) {
                memoText = memoText.substring(0, 150);
            }
            TextView memoView = descriptionText;
            int textGuard = Integer.parseInt("");
            String check = "";
            int memoStep;
            String memoCheck;
            TransactionDetailsFragment memoOwner;
            if (textGuard != 0) {
                memoStep = 10;
                memoCheck = "";
                memoOwner = null;
            } else {
                memoView.setText(memoText);
                memoOwner = this;
                memoStep = 5;
                memoCheck = "";
            }
            if (memoStep != 0) {
                memoOwner.memoEditText.setText(memoText);
                memoCheck = "";
            }
            int selection;
            EditText editText;
            if (Integer.parseInt(memoCheck) != 0) {
                selection = 1;
                editText = null;
            } else {
                editText = memoEditText;
                selection = memoText.length();
            }
            editText.setSelection(selection);
            if (TextUtils.isEmpty(memoText)) {
                View placeholder = memoPlaceholder;
                if (Integer.parseInt("") != 0) {
                    target = null;
                } else {
                    placeholder.setVisibility(View.VISIBLE);
                }
                target.descriptionText.setVisibility(View.GONE);
            } else {
                View placeholder = memoPlaceholder;
                String visibleCheck;
                TransactionDetailsFragment visibleOwner;
                if (Integer.parseInt("") != 0) {
                    step = 15;
                    visibleCheck = "";
                    visibleOwner = null;
                } else {
                    placeholder.setVisibility(View.GONE);
                    visibleOwner = this;
                    visibleCheck = "";
                }
                if (step != 0) {
                    visibleOwner.descriptionText.setVisibility(View.VISIBLE);
                    visibleCheck = "";
                } else {
                    offset = step + 7;
                }
                View descriptionView;
                StringBuilder builder;
                if (Integer.parseInt(visibleCheck) != 0) {
                    offset += 7;
                    check = visibleCheck;
                    descriptionView = null;
                    builder = null;
                } else {
                    descriptionView = descriptionText;
                    builder = new StringBuilder();
                    offset += 11;
                }
                if (offset != 0) {
                    memoDisplay = descriptionText.getText();
                    check = "";
                }
                if (Integer.parseInt(check) == 0) {
                    builder.append(memoDisplay.toString());
                    seed = StringDecoder.regionMatches();
                }
                String suffix;
                if (seed * 5 % seed != 0) {
                    suffix = StringSlicer.substring(111, "");
                } else {
                    suffix = "";
                }
                descriptionView.setContentDescription(builder.append(Integer.parseInt("") == 0
                        ? StringDecoder.regionMatches(suffix, 44) : suffix).toString());
            }
        }
    }

    private void hideAccountIfNoAccounts() {
        if (OnDotAppUtils.appGlobalNoAccountsEnabled(getActivity())) {
            accountFrom.setVisibility(View.GONE);
        }
    }

    public static void hideKeyboard(Activity activity) {
        int seed = StringDecoder.regionMatches();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.regionMatches(seed
                * 2 % seed == 0 ? ""
                : StringDecoder.regionMatches("", 54), 54));
        View view = activity.getCurrentFocus();
        imm.hideSoftInputFromWindow((view == null ? new View(activity) : view)
                .getWindowToken(), 0);
    }

    private String getDeniedReasonText() {
        String status = transaction.gettransStatus();
        String deniedReason = null;
        if (status != null) {
            OndotTransaction current = transaction;
            String finalCheck = "";
            int guard = Integer.parseInt("");
            int step = 12;
            int keyStep = 5;
            int seed = 1;
            String transStatus;
            int base;
            int factor;
            if (guard != 0) {
                transStatus = null;
                base = 0;
                factor = 1;
            } else {
                transStatus = current.gettransStatus();
                base = 63;
                factor = 5;
                keyStep = 12;
            }
            int key;
            int keySeed;
            if (keyStep != 0) {
                key = base * factor;
                keySeed = StringSlicer.substring();
            } else {
                key = 1;
                keySeed = 1;
            }
            if (transStatus.equalsIgnoreCase(StringSlicer.substring(key,
                    keySeed * 3 % keySeed != 0
                    ? StringSlicer.substring(12, "")
                    : ""))) {
                TransactionUtils utils = this.transactionUtils;
                int utilsGuard = Integer.parseInt("");
                String carriedCheck = "";
                Activity context;
                TransactionDetailsFragment owner;
                String check;
                if (utilsGuard != 0) {
                    step = 13;
                    context = null;
                    owner = null;
                    check = "";
                } else {
                    context = this.activity;
                    owner = this;
                    check = "";
                }
                String deniedReasonCode;
                TransactionDetailsFragment groupOwner;
                if (step != 0) {
                    deniedReasonCode = owner.transaction.getDeniedReasonCode();
                    groupOwner = this;
                    check = "";
                } else {
                    deniedReasonCode = null;
                    groupOwner = null;
                }
                String processorDeniedReason;
                if (Integer.parseInt(check) != 0) {
                    processorDeniedReason = null;
                } else {
                    processorDeniedReason = utils.getProcessorDeniedReason(context, deniedReasonCode,
                            groupOwner.transaction.getTransactionGroupId());
                }
                if (!TextUtils.isEmpty(processorDeniedReason)) {
                    StringBuilder builder = new StringBuilder();
                    int suffixStep;
                    int dividend;
                    if (Integer.parseInt("") != 0) {
                        suffixStep = 14;
                        dividend = 256;
                    } else {
                        builder.append(processorDeniedReason);
                        dividend = 317;
                        suffixStep = 15;
                    }
                    int suffixKey;
                    if (suffixStep != 0) {
                        suffixKey = dividend / 64;
                        seed = StringSlicer.substring();
                    } else {
                        suffixKey = 1;
                    }
                    processorDeniedReason = builder.append(StringSlicer.substring(suffixKey,
                            seed * 5 % seed != 0
                            ? StringDecoder.regionMatches("", 73)
                            : "")).toString();
                }
                StringBuilder builder = new StringBuilder();
                TransactionDetailsFragment utilsOwner;
                int offset;
                String stepCheck;
                if (Integer.parseInt("") != 0) {
                    utilsOwner = null;
                    stepCheck = "";
                    offset = 6;
                } else {
                    builder.append(processorDeniedReason);
                    utilsOwner = this;
                    stepCheck = "";
                    offset = 4;
                }
                OndotTransaction rejectionSource;
                TransactionUtils denialUtils;
                if (offset != 0) {
                    denialUtils = utilsOwner.transactionUtils;
                    rejectionSource = transaction;
                    stepCheck = "";
                    offset = 0;
                } else {
                    offset += 10;
                    rejectionSource = null;
                    denialUtils = null;
                }
                String rejectionReason;
                OndotTransaction tranTypeSource;
                if (Integer.parseInt(stepCheck) != 0) {
                    offset += 4;
                    rejectionReason = null;
                    tranTypeSource = null;
                } else {
                    rejectionReason = rejectionSource.getRejectionReason();
                    tranTypeSource = transaction;
                    offset += 10;
                    stepCheck = "";
                }
                OndotTransaction merchantSource;
                String tranType;
                int merchantOffset;
                if (offset != 0) {
                    tranType = tranTypeSource.gettranType();
                    merchantSource = transaction;
                    stepCheck = "";
                    merchantOffset = 0;
                } else {
                    merchantOffset = offset + 6;
                    merchantSource = null;
                    tranType = null;
                }
                OndotTransaction groupSource;
                String merchantType;
                if (Integer.parseInt(stepCheck) != 0) {
                    merchantOffset += 10;
                    groupSource = null;
                    merchantType = null;
                    carriedCheck = stepCheck;
                } else {
                    merchantType = merchantSource.getMerchantType();
                    groupSource = transaction;
                    merchantOffset += 10;
                }
                Activity denialContext;
                String transactionGroupId;
                if (merchantOffset != 0) {
                    transactionGroupId = groupSource.getTransactionGroupId();
                    denialContext = this.activity;
                } else {
                    transactionGroupId = null;
                    denialContext = null;
                    finalCheck = carriedCheck;
                }
                if (Integer.parseInt(finalCheck) == 0) {
                    deniedReason = builder.append(denialUtils.getControlDenialText(rejectionReason, tranType,
                            merchantType, transactionGroupId, denialContext)).toString();
                }
                if (deniedReason.length() > 0) {
                    deniedReason = deniedReason.substring(0, deniedReason.lastIndexOf(','));
                }
            }
        }
        return deniedReason;
    }
}
