package com.beltera.mcs.dcs.cardissuance.data.model;

import com.beltera.mcs.dcs.cardissuance.views.model.ApplicationForm;

import java.util.List;

/**
 * The filled-in application form sent to the server, page by page.
 */
public class CustomerInfoPayload {

    private List<ApplicationForm> pageInfo;

    public List<ApplicationForm> getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(List<ApplicationForm> pageInfo) {
        this.pageInfo = pageInfo;
    }
}
