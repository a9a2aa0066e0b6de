package com.beltera.mcs.dcs.cardissuance.views.model;

/**
 * One filled-in field of the application form, as it is sent to the server: its id, the key it
 * is stored under and its value.
 */
public class Form {

    private Integer id;
    private String metaKey;
    private String metaValue;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMetaKey() {
        return metaKey;
    }

    public void setMetaKey(String metaKey) {
        this.metaKey = metaKey;
    }

    public String getMetaValue() {
        return metaValue;
    }

    public void setMetaValue(String metaValue) {
        this.metaValue = metaValue;
    }
}
