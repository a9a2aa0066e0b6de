package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;
import com.beltera.mcs.views.transaction.controller.FeedbackController;
import com.beltera.mcs.views.transaction.controller.MapController;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TransactionDetailsFragment extends Fragment implements
        MapController.OnStreetViewAvailable,
        View.OnClickListener, FeedbackController.FeedbackCallback,
        MapController.OnMarkerVisibilityListener, AdapterView.OnItemClickListener,
        TextView.OnEditorActionListener {
    private TextView detailTextView;
    private OndotTransaction transaction;
    private EnrichmentData enrichmentData;
    private String currency;
    private Activity activity;
    private LinearLayout linkLayout;
    private FeedbackController feedbackController;
    private TextView infoTextView;
    private LinearLayout containerLayout;
    private PopupWindow popupWindow;
    private TextView cardNumber;
    private Map<String, String> labelCache = new HashMap<>();
    private List<DynamicLinkPageGroup> dynamicLinkGroups = null;
    private int selectedPosition = -1;
    LinkedHashMap<String, String> detailsMap = new LinkedHashMap<>();
    private MCSLogger logger;

    private void setCardNumber(boolean formatCard) {
        if (transaction.getCrdNoMask() != null) {
            OndotTransaction current = transaction;
            String outerFlag = "";
            int check = Integer.parseInt("");
            OndotTransaction cardTransaction = null;
            TextView descriptionTarget = null;
            String mask;
            String separator;
            if (check != 0) {
                mask = null;
                separator = null;
            } else {
                mask = current.getCrdNoMask();
                separator = "";
            }
            String cardNo = mask.replace(separator, "").trim();
            String cardType = transaction.getCardType();
            int multiplier = 3;
            int factor = 5;
            int base = 0;
            String innerFlag = "";
            int seed = 1;
            if (cardType != null) {
                TextView view = this.cardNumber;
                int step;
                String text;
                String flag;
                if (Integer.parseInt("") != 0) {
                    step = 13;
                    flag = "";
                    text = null;
                } else {
                    text = transaction.getCardType();
                    flag = "";
                    step = 9;
                }
                String prefix;
                int offset;
                if (step != 0) {
                    prefix = getString(R.string.app_card_number_prefix_text);
                    flag = "";
                    offset = 0;
                } else {
                    offset = step + 5;
                    prefix = null;
                }
                if (Integer.parseInt(flag) != 0) {
                    offset += 7;
                } else {
                    text = text.concat(prefix).concat(cardNo);
                    offset += 3;
                    flag = "";
                }
                if (offset != 0) {
                    view.setText(text);
                    view = this.cardNumber;
                    flag = "";
                    offset = 0;
                } else {
                    offset += 12;
                }
                StringBuilder builder;
                if (Integer.parseInt(flag) != 0) {
                    offset += 8;
                    builder = null;
                    innerFlag = flag;
                } else {
                    builder = new StringBuilder();
                    offset += 12;
                }
                if (offset != 0) {
                    base = 19;
                    innerFlag = "";
                } else {
                    factor = 1;
                }
                int key;
                int divisor;
                int index;
                if (Integer.parseInt(innerFlag) != 0) {
                    key = 1;
                    divisor = 1;
                    index = 1;
                } else {
                    key = StringSlicer.substring();
                    index = base * factor;
                    divisor = key;
                }
                String typeLabel = StringSlicer.substring(index,
                        key * 3 % divisor != 0
                        ? StringSlicer.substring(75, "")
                        : "");
                if (Integer.parseInt("") == 0) {
                    builder.append(typeLabel);
                    cardTransaction = transaction;
                }
                StringBuilder withType = builder.append(cardTransaction.getCardType());
                int suffixIndex;
                if (Integer.parseInt("") != 0) {
                    suffixIndex = 1;
                } else {
                    seed = StringSlicer.substring();
                    suffixIndex = 112;
                }
                view.setContentDescription(withType.append(StringSlicer.substring(suffixIndex,
                        seed * 4 % seed == 0 ? ""
                        : StringDecoder.regionMatches("", 92)))
                        .append(cardNo).toString());
            } else {
                TextView view = this.cardNumber;
                int step;
                String flag;
                String prefix;
                if (Integer.parseInt("") != 0) {
                    step = 14;
                    flag = "";
                    prefix = null;
                } else {
                    prefix = getString(R.string.app_card_number_prefix_text);
                    flag = "";
                    step = 6;
                }
                if (step != 0) {
                    view.setText(prefix.concat(cardNo));
                    flag = "";
                } else {
                    base = step + 11;
                }
                StringBuilder builder;
                if (Integer.parseInt(flag) != 0) {
                    base += 12;
                    builder = null;
                    innerFlag = flag;
                } else {
                    descriptionTarget = this.cardNumber;
                    builder = new StringBuilder();
                    base += 5;
                }
                int index;
                if (base != 0) {
                    index = 649;
                } else {
                    outerFlag = innerFlag;
                    index = 1;
                }
                int divisor;
                if (Integer.parseInt(outerFlag) != 0) {
                    divisor = 1;
                    multiplier = 1;
                } else {
                    seed = StringSlicer.substring();
                    divisor = seed;
                }
                descriptionTarget.setContentDescription(builder.append(StringSlicer.substring(index,
                        seed * multiplier % divisor == 0 ? ""
                        : StringSlicer.substring(24, ""))).append(cardNo).toString());
            }
        }
    }

    // Rebuilds the ordered label/value rows shown in the transaction details list.
    private void buildDetailsMap() {
        LinkedHashMap<String, String> details = detailsMap;
        int check = Integer.parseInt("");
        String flag = "";
        int multiplier = 5;
        String missingKey = null;
        int step;
        StringBuilder builder;
        String flagText;
        if (check != 0) {
            flagText = "";
            step = 5;
            builder = null;
        } else {
            details.clear();
            builder = new StringBuilder();
            step = 7;
            flagText = "";
        }
        int alertAdded = 0;
        if (step != 0) {
            builder.append(buildLocation());
            flagText = "";
            step = 0;
        } else {
            step += 15;
        }
        if (Integer.parseInt(flagText) != 0) {
            step += 12;
        } else {
            builder.append("\n");
            step += 4;
            flagText = "";
        }
        String statementText;
        int offset;
        if (step != 0) {
            statementText = getString(R.string.app_transaction_as_on_statement);
            flagText = "";
            offset = 0;
        } else {
            offset = step + 5;
            statementText = null;
        }
        String header;
        if (Integer.parseInt(flagText) != 0) {
            offset += 8;
            header = null;
            flag = flagText;
        } else {
            header = builder.append(statementText).toString();
            offset += 12;
        }
        if (offset != 0) {
            detailsMap.put(header, "");
            flag = "";
            offset = 0;
        } else {
            offset += 12;
        }
        int check2 = Integer.parseInt(flag);
        int factor = 6;
        if (check2 == 0) {
            populateDetails();
        }
        TransactionDetailsFragment fragment;
        if (offset + 6 != 0) {
            addBalanceDetails();
            fragment = this;
        } else {
            fragment = null;
        }
        fragment.addMerchantInfo();
        EnrichmentData data = this.enrichmentData;
        int seed = 1;
        if (data != null && data.getMerchant() != null) {
            int purchaseAdded;
            if (!TextUtils.isEmpty(this.enrichmentData.getMerchant().getPaymentServiceProvider())) {
                AbstractMap target = detailsMap;
                int labelStep;
                String label;
                if (Integer.parseInt("") != 0) {
                    labelStep = 5;
                    label = null;
                } else {
                    label = getString(R.string.title_payment_method);
                    labelStep = 6;
                }
                target.put(label, (labelStep != 0 ? this.enrichmentData.getMerchant() : null)
                        .getPaymentServiceProvider());
                purchaseAdded = 1;
            } else {
                purchaseAdded = 0;
            }
            if (!TextUtils.isEmpty(this.enrichmentData.getMerchant().getPurchasedService())) {
                AbstractMap target = detailsMap;
                int labelStep;
                String label;
                if (Integer.parseInt("") != 0) {
                    labelStep = 5;
                    label = null;
                } else {
                    label = getString(R.string.title_purchase_type);
                    labelStep = 6;
                }
                target.put(label, (labelStep != 0 ? this.enrichmentData.getMerchant() : null)
                        .getPurchasedService());
                purchaseAdded = 1;
            }
            if (purchaseAdded != 0) {
                AbstractMap target = detailsMap;
                int index;
                if (Integer.parseInt("") != 0) {
                    index = 1;
                } else {
                    index = 24;
                    factor = 2;
                }
                int key;
                int divisor;
                int times;
                if (factor != 0) {
                    key = StringSlicer.substring();
                    divisor = key;
                    times = 4;
                } else {
                    key = 1;
                    divisor = 1;
                    times = 1;
                }
                target.put(StringSlicer.substring(index,
                        key * times % divisor == 0 ? "" : StringDecoder.regionMatches("", 36)),
                        "");
            }
        }
        String deniedText = getDeniedReasonText();
        int deniedAdded;
        if (!TextUtils.isEmpty(deniedText)) {
            detailsMap.put(
                    Integer.parseInt("") != 0 ? null : getString(R.string.app_transactions_deniedCategory_text),
                    deniedText);
            deniedAdded = 1;
        } else {
            deniedAdded = 0;
        }
        if (deniedAdded != 0) {
            AbstractMap target = detailsMap;
            int index;
            int keyStep;
            if (Integer.parseInt("") != 0) {
                index = 1;
                keyStep = 4;
            } else {
                index = 2655;
                keyStep = 9;
            }
            int key;
            int times;
            int divisor;
            if (keyStep != 0) {
                key = StringSlicer.substring();
                times = 4;
                divisor = key;
            } else {
                key = 1;
                divisor = 1;
                times = 1;
            }
            target.put(StringSlicer.substring(index,
                    key * times % divisor != 0 ? StringSlicer.substring(19, "")
                    : ""), "");
        }
        String alertText = resolveAlertText();
        if (!TextUtils.isEmpty(alertText)) {
            detailsMap.put(
                    Integer.parseInt("") == 0 ? getString(R.string.app_transactions_alertCategory_text) : missingKey,
                    alertText);
            alertAdded = 1;
        }
        if (alertAdded != 0) {
            AbstractMap target = detailsMap;
            int keyStep;
            int index;
            if (Integer.parseInt("") != 0) {
                keyStep = 13;
                index = 1;
            } else {
                index = 14;
                keyStep = 5;
            }
            int divisor;
            if (keyStep != 0) {
                seed = StringSlicer.substring();
                divisor = seed;
            } else {
                divisor = 1;
                multiplier = 1;
            }
            target.put(StringSlicer.substring(index,
                    seed * multiplier % divisor != 0
                    ? StringDecoder.regionMatches("", 76)
                    : ""), "");
        }
    }

    private void submitFeedback(boolean feedback) {
        FeedbackController controller = new FeedbackController(transaction, this);
        int check = Integer.parseInt("");
        Context[] contexts = null;
        int step;
        if (check != 0) {
            step = 13;
            controller = null;
        } else {
            feedbackController = controller;
            step = 11;
        }
        int key;
        int times;
        int divisor;
        if (step != 0) {
            key = StringDecoder.regionMatches();
            times = 2;
            divisor = key;
        } else {
            key = 1;
            divisor = 1;
            times = 1;
        }
        FeedbackController typedController = controller.workType(StringDecoder.regionMatches(key * times
                % divisor != 0 ? StringDecoder.regionMatches("", 47) : "", 106));
        String usefulValue;
        if (feedback) {
            int usefulKey = StringDecoder.regionMatches();
            usefulValue = StringDecoder.regionMatches(usefulKey * 5 % usefulKey != 0
                    ? StringSlicer.substring(22, "") : "",
                    50);
        } else {
            int usefulKey = StringDecoder.regionMatches();
            usefulValue = StringDecoder.regionMatches(usefulKey * 3 % usefulKey == 0 ? ""
                    : StringSlicer.substring(101, ""), 25);
        }
        OnDotAsyncTask task = typedController.setIsUsefull(usefulValue);
        if (Integer.parseInt("") == 0) {
            contexts = new Context[1];
        }
        contexts[0] = getContext();
        task.execute(contexts);
    }

    private void showTagPopup() {
        List<String> tagOptions = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.array_item_tags)));
        String flag = "";
        int check = Integer.parseInt("");
        View anchorView = null;
        if (check != 0) {
            tagOptions = null;
        } else {
            tagOptions.remove(0);
        }
        if (transaction.gettag() != null && !transaction.gettag().isEmpty() && Integer.parseInt(transaction.gettag()) > 0) {
            tagOptions.add(activity.getResources().getString(R.string.remove_tag));
        }
        int layoutId;
        TransactionsPopupAdapter adapter = new TransactionsPopupAdapter(getActivity(), tagOptions,
                layoutId = R.layout.layout_popup_window_tag);
        int check2 = Integer.parseInt("");
        String listFlag = "";
        String flagText;
        LayoutInflater layoutInflater;
        int step;
        if (check2 != 0) {
            flagText = "";
            adapter = null;
            layoutInflater = null;
            step = 9;
        } else {
            layoutInflater = getLayoutInflater();
            step = 7;
            flagText = "";
        }
        View inflatedView;
        int offset;
        if (step != 0) {
            inflatedView = layoutInflater.inflate(layoutId, null);
            flagText = "";
            offset = 0;
        } else {
            offset = step + 9;
            inflatedView = null;
        }
        View popupView;
        if (Integer.parseInt(flagText) != 0) {
            offset += 15;
            popupView = null;
        } else {
            View listView = inflatedView.findViewById(R.id.popupWindowList);
            offset += 2;
            flagText = "";
            popupView = inflatedView;
            inflatedView = listView;
        }
        ListView listOption;
        if (offset != 0) {
            listOption = (ListView) inflatedView;
            listOption.setAdapter(adapter);
            flagText = "";
            offset = 0;
        } else {
            offset += 14;
            listOption = null;
        }
        TransactionDetailsFragment fragment;
        PopupWindow window;
        if (Integer.parseInt(flagText) != 0) {
            offset += 8;
            fragment = null;
            window = null;
        } else {
            window = new PopupWindow(popupView, containerLayout.getWidth() / 2,
                    getResources().getDimensionPixelSize(R.dimen.transaction_popup_row_height) * tagOptions.size());
            offset += 8;
            fragment = this;
            flagText = "";
        }
        PopupWindow popup;
        if (offset != 0) {
            fragment.popupWindow = window;
            popup = this.popupWindow;
            flagText = "";
            offset = 0;
        } else {
            offset += 14;
            popup = null;
        }
        if (Integer.parseInt(flagText) != 0) {
            offset += 13;
        } else {
            popup.setElevation(25.0F);
            offset += 6;
            flagText = "";
        }
        PopupWindow focusPopup;
        boolean focusable;
        int touchStep;
        if (offset != 0) {
            focusPopup = this.popupWindow;
            focusable = true;
            flagText = "";
            touchStep = 0;
        } else {
            touchStep = offset + 7;
            focusable = false;
            focusPopup = null;
        }
        if (Integer.parseInt(flagText) != 0) {
            touchStep += 13;
        } else {
            focusPopup.setFocusable(focusable);
            focusPopup = this.popupWindow;
            touchStep += 4;
            flagText = "";
        }
        TransactionDetailsFragment updateFragment;
        if (touchStep != 0) {
            focusPopup.setOutsideTouchable(true);
            updateFragment = this;
            flagText = "";
            touchStep = 0;
        } else {
            touchStep += 12;
            updateFragment = null;
        }
        if (Integer.parseInt(flagText) != 0) {
            touchStep += 11;
            listFlag = flagText;
        } else {
            updateFragment.popupWindow.update();
            listOption.setOnItemClickListener(this);
            touchStep += 14;
        }
        PopupWindow dropDownPopup;
        TransactionDetailsFragment anchorFragment;
        if (touchStep != 0) {
            dropDownPopup = this.popupWindow;
            anchorFragment = this;
        } else {
            dropDownPopup = null;
            anchorFragment = null;
            flag = listFlag;
        }
        LinearLayout anchorLayout;
        if (Integer.parseInt(flag) != 0) {
            anchorLayout = null;
        } else {
            anchorLayout = anchorFragment.linkLayout;
            anchorView = linkLayout;
        }
        dropDownPopup.showAsDropDown(anchorLayout, anchorView.getWidth(), 0);
    }
}
