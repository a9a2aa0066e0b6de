package com.beltera.mcs.spendinsights.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotAccount;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.adapter.DigitalWalletListAdapter;
import com.beltera.mcs.spendinsights.adapter.SummaryListAdaptor;
import com.beltera.mcs.spendinsights.adapter.SummaryListItem;
import com.beltera.mcs.spendinsights.interfaces.CategoryGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.interfaces.ClusterListener;
import com.beltera.mcs.spendinsights.interfaces.LandingScreenDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.MySpendDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.TrendGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.model.DigitalWalletModel;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.AccountDetailActivity;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptEvent;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptHandler;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditWellnessUserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class LandingScreenActivity extends BaseActivity implements View.OnClickListener, MySpendDatabaseCallback, LandingScreenDatabaseCallback,
        AdapterView.OnItemClickListener, TrendGraphValueSelectionCallback, ClusterListener, CategoryGraphValueSelectionCallback,
        CreditWellnessUserInterfaceDelegate, WorkFlowUpdateListener, ClickToCallManager.ClickToCallListener {
    private PushProvisioningHelper pushProvisioningHelper;
    ArrayList<SummaryListAdaptor.ListItem> cardItems;
    private TextView transactionViewAllLabel;
    private ArrayList<OndotTransaction> transactions;
    private BroadcastReceiver broadcastReceiver;
    private DigitalWalletListAdapter digitalWalletAdapter;
    private String cardId;
    private String cardScheme;
    private String defaultTokenId;
    private ArrayList<String> transactionIds;
    private long lastLoadTime = 0L;

    private String cardNumber = "";

    protected boolean isFirstTimeAfterLoginForShimmer = false;

    private boolean awaitingData = false;

    @Override
    public void onDatabaseDataCollected(int requestType, Object data, int status, String message) {
        if (requestType == 102) {
            ArrayList<OndotTransaction> list = (ArrayList<OndotTransaction>) data;
            transactions = list;
            if (list != null && !list.isEmpty()) {
                View view = transactionViewAllLabel;
                Handler handler;
                if (Integer.parseInt("") != 0) {
                    handler = null;
                } else {
                    view.setVisibility(View.VISIBLE);
                    handler = new Handler(Looper.getMainLooper());
                }
                LandingScreenActivity activity = this;
                handler.post(() -> activity.updateTransactionList());
            } else {
                transactionViewAllLabel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controller = null;
        BroadcastReceiver receiver = broadcastReceiver;
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public void onGooglePayDataChanged() {
        try {
            super.onGooglePayDataChanged();
            requestWalletTokens(digitalWalletAdapter.getDigitalWalletModels());
        } catch (ArrayOutOfBoundsException ignored) {

        }
    }

    @Override
    public void onGraphValueSelected(boolean selected, MonthlyInsight monthlyInsight) {
        try {
            updateMonthlyInsight(monthlyInsight);
        } catch (ArrayOutOfBoundsException ignored) {

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String emptyText = "";
        int factor = 2;
        StartActivityForResultWrapper wrapper = null;
        Adapter adapter = null;
        String numberText = "";
        int itemPosition = 1;
        if (view != null) {
            MCSLogger logger = this.logger;
            int seed;
            int divisor;
            int multiplier;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                multiplier = 1;
            } else {
                seed = StringDecoder.regionMatches();
                multiplier = 4;
                divisor = seed;
            }
            String logTag;
            if (seed * multiplier % divisor != 0) {
                logTag = StringDecoder.regionMatches("", 88);
            } else {
                logTag = "";
            }
            int step;
            String parsedText;
            if (Integer.parseInt("") != 0) {
                step = 6;
                parsedText = "";
            } else {
                logTag = StringDecoder.regionMatches(logTag, 98);
                parsedText = "";
                step = 5;
            }
            StringBuilder builder;
            if (step != 0) {
                builder = new StringBuilder();
                parsedText = "";
            } else {
                builder = null;
            }
            int messageSeed;
            int messageDivisor;
            int messageMultiplier;
            if (Integer.parseInt(parsedText) != 0) {
                messageSeed = 1;
                messageDivisor = 1;
                messageMultiplier = 1;
            } else {
                messageSeed = StringDecoder.regionMatches();
                messageMultiplier = 2;
                messageDivisor = messageSeed;
            }
            String messagePrefix;
            if (messageSeed * messageMultiplier % messageDivisor == 0) {
                messagePrefix = "";
            } else {
                messagePrefix = StringSlicer.substring(112, "");
            }
            logger.debug(logTag,
                    builder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(messagePrefix, 32) : messagePrefix)
                            .append(view.getTag()).toString());
        }

        if (view != null && view.getTag() != null && view.getTag().equals(getString(com.beltera.mcs.R.string.PARAM_2))) {
            Intent intent = new Intent(this, TransactionDetailActivity.class);
            if (Integer.parseInt("") != 0) {
                intent = null;
            } else {
                adapter = parent.getAdapter();
            }
            OndotTransaction transaction = (OndotTransaction) adapter.getItem(position);
            int idsSeed = StringDecoder.regionMatches();
            intent.putExtra(StringDecoder.regionMatches(idsSeed * 5 % idsSeed != 0
                    ? StringDecoder.regionMatches("", 54) : "", 85), transactionIds);
            int firstFlagSeed = StringDecoder.regionMatches();
            intent.putExtra(StringDecoder.regionMatches(firstFlagSeed * 4 % firstFlagSeed != 0
                    ? StringSlicer.substring(29, "") : "", 58), true);
            int secondFlagSeed = StringDecoder.regionMatches();
            intent.putExtra(StringDecoder.regionMatches(secondFlagSeed * 5 % secondFlagSeed == 0
                    ? "" : StringSlicer.substring(37, ""), 4), true);
            int transactionIdSeed = StringDecoder.regionMatches();
            intent.putExtra(StringDecoder.regionMatches(transactionIdSeed * 4 % transactionIdSeed == 0
                    ? "" : StringDecoder.regionMatches("", 44), -30), transaction.getTransactionId());
            int dateSeed = StringDecoder.regionMatches();
            intent.putExtra(StringDecoder.regionMatches(dateSeed * 2 % dateSeed != 0
                    ? StringDecoder.regionMatches("", 42) : "", -122), transaction.getTransDate());
            int extraKeySeed = StringDecoder.regionMatches();
            String extraKey = StringDecoder.regionMatches(extraKeySeed * 5 % extraKeySeed == 0
                    ? "" : StringDecoder.regionMatches("", 13), 56);
            int extraValueSeed = StringDecoder.regionMatches();
            intent.putExtra(extraKey, StringDecoder.regionMatches(extraValueSeed * 5 % extraValueSeed != 0
                    ? StringDecoder.regionMatches("", 66) : "", 112));
            startActivity(intent);
            return;
        }

        int tagStep = 3;
        if (view != null && view.getTag() != null && view.getTag().toString().equals(getString(com.beltera.mcs.R.string.PARAM_4))) {
            MCSLogger logger = this.logger;
            int seed;
            if (Integer.parseInt("") != 0) {
                factor = 1;
                seed = 1;
            } else {
                seed = StringDecoder.regionMatches();
            }
            String logTag;
            if (seed * factor % seed == 0) {
                logTag = "";
            } else {
                logTag = StringDecoder.regionMatches("", 83);
            }
            int step;
            String parsedText;
            if (Integer.parseInt("") != 0) {
                step = 9;
                parsedText = "";
            } else {
                logTag = StringDecoder.regionMatches(logTag, 43);
                step = 6;
                parsedText = "";
            }
            StringBuilder builder;
            if (step != 0) {
                builder = new StringBuilder();
                parsedText = "";
            } else {
                builder = null;
            }
            int messageSeed;
            int messageDivisor;
            int messageMultiplier;
            if (Integer.parseInt(parsedText) != 0) {
                messageSeed = 1;
                messageDivisor = 1;
                messageMultiplier = 1;
            } else {
                messageSeed = StringDecoder.regionMatches();
                messageMultiplier = 3;
                messageDivisor = messageSeed;
            }
            String messagePrefix;
            if (messageSeed * messageMultiplier % messageDivisor == 0) {
                messagePrefix = "";
            } else {
                messagePrefix = StringDecoder.regionMatches("", 94);
            }
            if (Integer.parseInt("") != 0) {
                emptyText = "";
                tagStep = 8;
            } else {
                messagePrefix = StringDecoder.regionMatches(messagePrefix, 6);
            }
            Object tag;
            int offset;
            if (tagStep != 0) {
                builder.append(messagePrefix);
                tag = view.getTag();
                offset = 0;
            } else {
                numberText = emptyText;
                offset = tagStep + 8;
                tag = null;
            }
            int nextOffset;
            if (Integer.parseInt(numberText) != 0) {
                nextOffset = offset + 5;
            } else {
                logger.debug(logTag, builder.append(tag).toString());
                nextOffset = offset + 8;
            }
            if (nextOffset != 0) {
                adapter = parent.getAdapter();
                itemPosition = position;
            }
            DigitalWalletModel digitalWalletModel = (DigitalWalletModel) adapter.getItem(itemPosition);
            if (digitalWalletModel.isCardCanAddToPush()) {
                startInAppProvision(digitalWalletModel);
            }
            return;
        }

        SummaryListAdaptor.ListItem item;
        if (cardItems != null) {
            item = (SummaryListAdaptor.ListItem) parent.getAdapter().getItem(position);
        } else {
            item = null;
        }
        if (item != null && !item.isListHeader()) {
            if (item.isCardItem()) {
                OndotCard cardModel = ((SummaryListItem) item).getCard();

                Intent intent = new Intent(getApplicationContext(), CardDetailFragmentActivity.class);
                int cardIdsSeed = StringDecoder.regionMatches();
                intent.putExtra(StringDecoder.regionMatches(cardIdsSeed * 2 % cardIdsSeed == 0
                        ? "" : StringSlicer.substring(29, ""), 5), getCardIds());
                int editKeySeed = StringDecoder.regionMatches();
                String editKey = StringDecoder.regionMatches(editKeySeed * 2 % editKeySeed != 0
                        ? StringDecoder.regionMatches("", 63) : "", 41);
                SystemConfig systemConfig = SystemConfig.getSharedInstance(this);
                int featureSeed = StringDecoder.regionMatches();
                intent.putExtra(editKey, systemConfig.isFeatureEnable(StringDecoder.regionMatches(featureSeed * 4 % featureSeed == 0
                        ? "" : StringDecoder.regionMatches("", 24), 2907)));
                int cardIdSeed = StringDecoder.regionMatches();
                intent.putExtra(StringDecoder.regionMatches(cardIdSeed * 2 % cardIdSeed != 0
                        ? StringSlicer.substring(28, "") : "", 741), cardModel.getcardId());
                (Integer.parseInt("") == 0 ? getStartActivityForResultWrapper() : wrapper).launch(intent, 1001, this);
            } else {
                OndotAccount account = ((SummaryListItem) item).getAccount();

                Intent intent = new Intent(getApplicationContext(), AccountDetailActivity.class);
                int accountIdSeed = StringDecoder.regionMatches();
                intent.putExtra(StringDecoder.regionMatches(accountIdSeed * 2 % accountIdSeed == 0
                        ? "" : StringSlicer.substring(83, ""), 3), account.getAccountReferenceId());
                int accountIdsSeed = StringDecoder.regionMatches();
                intent.putExtra(StringDecoder.regionMatches(accountIdsSeed * 4 % accountIdsSeed == 0
                        ? "" : StringSlicer.substring(103, ""), 195), getAccountReferenceIds());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onMapTransactionRequested(boolean dataFound, MonthlyInsight monthlyInsight) {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (pushProvisioningHelper != null) {
            pushProvisioningHelper.detachGooglePayDataChangedListener();
        }

        if (Integer.parseInt("") == 0) {
            isFirstTimeAfterLoginForShimmer = false;
        }
        awaitingData = false;

        destroyLoaders();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Load the screen content one second after resuming
        Runnable runnable;
        if (Integer.parseInt("") != 0) {
            runnable = null;
        } else {
            LandingScreenActivity activity = this;
            runnable = () -> activity.loadContent();
        }
        Executors.newSingleThreadScheduledExecutor().schedule(runnable, 1000L, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        super.onReceiveActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                int tokenKeySeed = StringDecoder.regionMatches();
                defaultTokenId = data.getStringExtra(StringDecoder.regionMatches(tokenKeySeed * 3 % tokenKeySeed == 0
                        ? "" : StringSlicer.substring(86, ""), 203));
            }
        } else {
            int offset = 0;
            if (requestCode == 102) {
                String fallbackTitle = null;
                String message;
                if (resultCode == Activity.RESULT_OK) {
                    Context applicationContext = getApplicationContext();
                    int parsed = Integer.parseInt("");
                    String valueText = "";
                    String numberText;
                    String currentCardId;
                    LandingScreenActivity activity;
                    int step;
                    if (parsed != 0) {
                        numberText = "";
                        currentCardId = null;
                        activity = null;
                        step = 4;
                    } else {
                        currentCardId = cardId;
                        activity = this;
                        numberText = "";
                        step = 13;
                    }
                    String cardType;
                    if (step != 0) {
                        cardType = AssetsSingleton.getCardType(applicationContext, currentCardId, activity.cardScheme);
                        numberText = "";
                        step = 0;
                    } else {
                        step += 9;
                        cardType = null;
                    }
                    Resources resources;
                    int formatId;
                    if (Integer.parseInt(numberText) != 0) {
                        step += 7;
                        resources = null;
                        formatId = 1;
                    } else {
                        resources = getResources();
                        formatId = com.beltera.mcs.R.string.app_text_card__is_set_as_default;
                        step += 15;
                        numberText = "";
                    }
                    String format;
                    Object[] formatArgs;
                    if (step != 0) {
                        format = resources.getString(formatId);
                        formatArgs = new Object[2];
                        numberText = "";
                        step = 0;
                    } else {
                        step += 10;
                        format = null;
                        formatArgs = null;
                    }
                    if (Integer.parseInt(numberText) != 0) {
                        step += 13;
                        valueText = numberText;
                    } else {
                        formatArgs[0] = cardType;
                        step += 14;
                    }
                    LandingScreenActivity owner;
                    Object[] args;
                    if (step != 0) {
                        owner = this;
                        valueText = "";
                        args = formatArgs;
                    } else {
                        offset = step + 15;
                        owner = null;
                        args = null;
                    }
                    String number;
                    String lengthSource;
                    if (Integer.parseInt(valueText) != 0) {
                        offset += 13;
                        number = null;
                        lengthSource = null;
                    } else {
                        number = owner.cardNumber;
                        lengthSource = cardNumber;
                        offset += 11;
                    }
                    // Last four digits of the card number
                    args[1] = number.substring(offset != 0 ? lengthSource.length() - 4 : 1);
                    message = String.format(format, formatArgs);
                } else {
                    message = getResources().getString(com.beltera.mcs.R.string.app_text_card__could_not_set_as_default);
                }

                OnDotDialogUtils.showBlockingMessage(this, new DialogClickListener() {
                    @Override
                    public void onButton1Click() {
                        if (resultCode == Activity.RESULT_OK) {
                            AppRatingPromptHandler.getInstance(LandingScreenActivity.this).triggerAppRatingPrompt(AppRatingPromptEvent.PUSH_PROVISIONING_SUCCESSFUL, true);
                        }
                    }
                }, Integer.parseInt("") == 0 ? getString(com.beltera.mcs.R.string.app_appName_value) : fallbackTitle, message,
                        getString(com.beltera.mcs.R.string.app_global_ok_text), null, null);
            } else if (OndotConstants.isResumedFromSetting()) {
                OndotConstants.setResumedFromSetting(false);
                startLocationService(true, true);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode == 1) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ClickToCallManager.getInstance().onPermissionGranted();
                } else {
                    int permissionSeed = StringDecoder.regionMatches();
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                            StringDecoder.regionMatches(permissionSeed * 3 % permissionSeed == 0
                                    ? "" : StringSlicer.substring(17, ""), 71))) {
                        ClickToCallManager.getInstance().onPermissionPermanentlyDenied();
                    } else {
                        ClickToCallManager.getInstance().onPermissionTemporarilyDenied();
                    }
                }
            }
        } catch (ArrayOutOfBoundsException ignored) {
        }
    }
}
