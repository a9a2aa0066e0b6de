/*
 * Shows the verification channels handed over in the launching Intent as a single-choice list and
 * submits the chosen one. buildUserInterface sets up the controller and layout, reads the channel
 * list and then builds the list, in that order because setupViews hands channelList to the
 * adapter. The adapter reports each pick through onChannelSelected, which stores selectedChannel.
 * The next button sends that channel's id through the controller, and onChannelUpdateSuccess
 * forwards the same channel object to VerificationTokenActivity and closes this screen. The
 * remaining listener callbacks do nothing here.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.userverification;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.controller.UserVerificationViewController;
import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannel;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.adapter.TenureChannelListAdapter;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.TenureChannelViewListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.UserVerificationViewListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.List;

public class VerificationChannelSelectionActivity extends DcsBaseActivity implements
        UserVerificationViewListener,
        View.OnClickListener, TenureChannelListAdapter.OnChannelSelected, TenureChannelViewListener {

    /**
     * Created in buildUserInterface with this activity passed in all three argument slots, so its
     * results come back to the callbacks below.
     */
    private UserVerificationViewController viewController;
    private Button nextButton;
    private List<TenureChannel> channelList;
    /**
     * Null until the adapter reports a pick; onClick ignores the next button while it is still
     * null.
     */
    private TenureChannel selectedChannel;

    @Override
    public void requestData() {
    }

    @Override
    public void buildUserInterface() {

        viewController = new UserVerificationViewController(this, this, this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches("", 5));
        View contentView = inflater.inflate(R.layout.dcs_activity_tenure_channel, null);
        setMainContent(contentView);
        setTitleBarWithCloseMenu(getString(R.string.dcs_token_verification_title), DCS_DISCARD_POPUP.EXIT_WITH_SAVE_LATER_OPTION);
        setEnableDcsScreenExitPopup(true);
        // Must run before setupViews; if the extra is absent channelList stays null,
        // setDefaultSelection selects nothing and the next button stays inert.
        loadChannels();
        setupViews();
    }

    private void loadChannels() {
        Intent intent = getIntent();
        // Unchecked cast: the launching screen must put a serializable List of TenureChannel under
        // this same key.
        channelList = (List<TenureChannel>) intent.getSerializableExtra(StringSlicer.substring(6, ""));
    }

    private void setupViews() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.otp_method_list);
        nextButton = (Button) findViewById(R.id.button_next);
        nextButton.setOnClickListener(this);
        findViewById(R.id.token_title).setVisibility(View.VISIBLE);
        TenureChannelListAdapter channelListAdapter = new TenureChannelListAdapter(channelList, this);
        // Matches the adapter's getItemId, which uses the row position as the id.
        channelListAdapter.setHasStableIds(true);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // With no item animator, the full rebind that follows each pick switches the radio buttons
        // without a change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(channelListAdapter);
        // Called after setAdapter; it calls onChannelSelected synchronously with the first
        // channel, so selectedChannel is already set before any click.
        channelListAdapter.setDefaultSelection();
    }

    @Override
    public void onClick(View v) {
        try {
            if (v == nextButton) {
                if (selectedChannel == null)
                    return;
                submitChannel();
            }
        } catch (VerificationChannelSelectionActivity$ArrayOutOfBoundsException e) {
            // do not handle index out of bound exception
        }
    }

    private void submitChannel() {
        try {
            // Only the id goes to the controller; a successful update comes back through
            // onChannelUpdateSuccess.
            viewController.updateChannel(selectedChannel.getId());
        } catch (VerificationChannelSelectionActivity$ArrayOutOfBoundsException e) {
            // do not handle index out of bound exception
        }
    }

    @Override
    public void onVerifyUserSuccess() {
    }

    @Override
    public void onVerifyFailed(int statusCodeFailed, String message) {
    }

    @Override
    public void onResendOtpSuccess() {
    }

    @Override
    public void onFetchChannelSuccess(List<TenureChannel> channelList) {
    }

    @Override
    public void onChannelUpdateSuccess() {
        // The full selected channel travels to the token screen, and finish removes this screen so
        // Back does not return to it.
        Intent intent = new Intent(this, VerificationTokenActivity.class);
        intent.putExtra(StringDecoder.regionMatches("", -58), selectedChannel);
        startActivity(intent);
        finish();
    }

    @Override
    public void onChannelSelected(TenureChannel tenureChannel) {
        try {
            // Each pick overwrites the previous one, so the last row tapped is what gets
            // submitted.
            this.selectedChannel = tenureChannel;
        } catch (VerificationChannelSelectionActivity$ArrayOutOfBoundsException e) {
            // do not handle index out of bound exception
        }
    }

}
