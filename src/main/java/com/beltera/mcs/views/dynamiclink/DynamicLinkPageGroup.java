/*
 * Holds one group of dynamic links as a serializable bean with plain getters and setters and no
 * checks. Unlike the text order of DynamicLink, groupOrder is an int, so groups sort by number; it
 * is 0 until set.
 */
package com.beltera.mcs.views.dynamiclink;

import java.io.Serializable;
import java.util.List;

/**
 * A group of dynamic links on a page: its key, type, label and order, and the links it holds.
 */
public class DynamicLinkPageGroup implements Serializable {
    private String referenceId;
    private String pageReferenceId;
    private String groupKey;
    private String groupType;
    private String groupLabel;
    private int groupOrder;
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean dynamic;
    private boolean link;
    /**
     * The list itself is stored and returned, not copied, so adding or removing links through any
     * reference changes this group. It is null until set. Every DynamicLink in it must serialize
     * for the group to serialize.
     */
    private List<DynamicLink> dynamicLinks;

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

    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupLabel() {
        return groupLabel;
    }

    public void setGroupLabel(String groupLabel) {
        this.groupLabel = groupLabel;
    }

    public int getGroupOrder() {
        return groupOrder;
    }

    public void setGroupOrder(int groupOrder) {
        this.groupOrder = groupOrder;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public boolean isLink() {
        return link;
    }

    public void setLink(boolean link) {
        this.link = link;
    }

    public List<DynamicLink> getDynamicLinks() {
        return dynamicLinks;
    }

    public void setDynamicLinks(List<DynamicLink> dynamicLinks) {
        this.dynamicLinks = dynamicLinks;
    }

}
