package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannel;

import java.util.List;

/**
 * The channel selection screen, given the channels a one-time code can be sent to.
 */
public interface TenureChannelViewListener {

    void onFetchChannelSuccess(List<TenureChannel> channelList);

    void onChannelUpdateSuccess();
}
