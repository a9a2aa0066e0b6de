/*
 * Holds one dynamic link as a plain serializable bean. Every field is private and is reached only
 * through its getter and setter. There are no checks, defaults or derived values, so whatever a
 * caller sets is read back unchanged. Text fields stay null until they are set, and the three
 * booleans start false. The link holds two DynamicLinkAction objects for the steps before and
 * after it opens, and serializing the link serializes them too. DynamicLinkAction, and everything
 * it holds, must therefore stay Serializable.
 */
package com.beltera.mcs.views.dynamiclink;

import java.io.Serializable;

/**
 * A link of a card page or menu, from the server's page structure or from a web page: where it
 * points, how it shows (labels, icon, badge, title bar) and what runs before and after it opens.
 */
public class DynamicLink implements Serializable {
    /**
     * Kept as text, like every other id of the link; nothing here checks it for null, format or
     * uniqueness.
     */
    private String referenceId;
    /**
     * The text id of a page. PageReference entries pair such an id with a screen class, but this
     * class does no lookup of its own.
     */
    private String pageReferenceId;
    private String linkGroupKey;
    private String linkGroup;
    private String linkDisplayKey;
    /**
     * Starts false and stays false until setDynamic(true) is called.
     */
    private boolean dynamic;
    /**
     * The order is kept as a String, unlike the int groupOrder of DynamicLinkPageGroup. Comparing
     * it as text puts "10" before "9", so parse it before sorting links by number.
     */
    private String linkOrder;
    private String linkAction;
    private String linkDataContent;
    private String linkDescription;
    private String linkPrimaryText;
    private String linkSecondaryText;
    private String linkLabel1;
    private String linkLabel2;
    private String linkLabel3;
    private String linkLabel4;
    private String featureToken;
    private String linkType;
    private String linkUrl;
    private String linkUrlType;
    private String linkIcon;
    /**
     * Also text, not a number: a caller that shows or compares it must parse it and handle a null
     * or non-numeric value itself.
     */
    private String badgeCount;
    private boolean iconBrandable;
    private String titleBarButtonLabel;
    private boolean showTitleBar;
    private String titleBarText;
    /**
     * Null when no pre-action was set. Callers must check for null before reading its call, dialog
     * or spinner flag, and the same holds for postAction.
     */
    private DynamicLinkAction preAction;
    private DynamicLinkAction postAction;
    /**
     * The getter and setter pass this array reference itself, not a copy. A change made to the
     * bytes through either side shows up in the link and in every holder of the same array.
     */
    private byte[] postParams;

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getPageReferenceId() {
        return pageReferenceId;
    }

    public void setPageReferenceId(String pageReferenceId) {
        this.pageReferenceId = pageReferenceId;
    }

    public String getLinkGroupKey() {
        return linkGroupKey;
    }

    public void setLinkGroupKey(String linkGroupKey) {
        this.linkGroupKey = linkGroupKey;
    }

    public String getLinkGroup() {
        return linkGroup;
    }

    public void setLinkGroup(String linkGroup) {
        this.linkGroup = linkGroup;
    }

    public String getLinkDisplayKey() {
        return linkDisplayKey;
    }

    public void setLinkDisplayKey(String linkDisplayKey) {
        this.linkDisplayKey = linkDisplayKey;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public String getLinkOrder() {
        return linkOrder;
    }

    public void setLinkOrder(String linkOrder) {
        this.linkOrder = linkOrder;
    }

    public String getLinkAction() {
        return linkAction;
    }

    public void setLinkAction(String linkAction) {
        this.linkAction = linkAction;
    }

    public String getLinkDataContent() {
        return linkDataContent;
    }

    public void setLinkDataContent(String linkDataContent) {
        this.linkDataContent = linkDataContent;
    }

    public String getLinkDescription() {
        return linkDescription;
    }

    public void setLinkDescription(String linkDescription) {
        this.linkDescription = linkDescription;
    }

    public String getLinkPrimaryText() {
        return linkPrimaryText;
    }

    public void setLinkPrimaryText(String linkPrimaryText) {
        this.linkPrimaryText = linkPrimaryText;
    }

    public String getLinkSecondaryText() {
        return linkSecondaryText;
    }

    public void setLinkSecondaryText(String linkSecondaryText) {
        this.linkSecondaryText = linkSecondaryText;
    }

    public String getLinkLabel1() {
        return linkLabel1;
    }

    public void setLinkLabel1(String linkLabel1) {
        this.linkLabel1 = linkLabel1;
    }

    public String getLinkLabel2() {
        return linkLabel2;
    }

    public void setLinkLabel2(String linkLabel2) {
        this.linkLabel2 = linkLabel2;
    }

    public String getLinkLabel3() {
        return linkLabel3;
    }

    public void setLinkLabel3(String linkLabel3) {
        this.linkLabel3 = linkLabel3;
    }

    public String getLinkLabel4() {
        return linkLabel4;
    }

    public void setLinkLabel4(String linkLabel4) {
        this.linkLabel4 = linkLabel4;
    }

    public String getFeatureToken() {
        return featureToken;
    }

    public void setFeatureToken(String featureToken) {
        this.featureToken = featureToken;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkUrlType() {
        return linkUrlType;
    }

    public void setLinkUrlType(String linkUrlType) {
        this.linkUrlType = linkUrlType;
    }

    public String getLinkIcon() {
        return linkIcon;
    }

    public void setLinkIcon(String linkIcon) {
        this.linkIcon = linkIcon;
    }

    public String getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(String badgeCount) {
        this.badgeCount = badgeCount;
    }

    public boolean isIconBrandable() {
        return iconBrandable;
    }

    public void setIconBrandable(boolean iconBrandable) {
        this.iconBrandable = iconBrandable;
    }

    public String getTitleBarButtonLabel() {
        return titleBarButtonLabel;
    }

    public void setTitleBarButtonLabel(String titleBarButtonLabel) {
        this.titleBarButtonLabel = titleBarButtonLabel;
    }

    public boolean isShowTitleBar() {
        return showTitleBar;
    }

    public void setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
    }

    public String getTitleBarText() {
        return titleBarText;
    }

    public void setTitleBarText(String titleBarText) {
        this.titleBarText = titleBarText;
    }

    public DynamicLinkAction getPreAction() {
        return preAction;
    }

    public void setPreAction(DynamicLinkAction preAction) {
        this.preAction = preAction;
    }

    public DynamicLinkAction getPostAction() {
        return postAction;
    }

    public void setPostAction(DynamicLinkAction postAction) {
        this.postAction = postAction;
    }

    public byte[] getPostParams() {
        return postParams;
    }

    public void setPostParams(byte[] postParams) {
        this.postParams = postParams;
    }

}
