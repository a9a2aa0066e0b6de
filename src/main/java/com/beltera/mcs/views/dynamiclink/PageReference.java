package com.beltera.mcs.views.dynamiclink;

/**
 * One entry of the page reference mapping: the page a dynamic link names and the screen class that
 * shows it.
 */
public class PageReference {
    private String pageReferenceId;
    private String viewClass;

    public String getPageReferenceId() {
        return pageReferenceId;
    }

    public void setPageReferenceId(String pageReferenceId) {
        this.pageReferenceId = pageReferenceId;
    }

    public String getViewClass() {
        return viewClass;
    }

    public void setViewClass(String viewClass) {
        this.viewClass = viewClass;
    }

}
