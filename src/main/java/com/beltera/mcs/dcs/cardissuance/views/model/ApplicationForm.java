package com.beltera.mcs.dcs.cardissuance.views.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the application form, as it is sent to the server: its title and its fields.
 */
public class ApplicationForm {

    private String pageTitle;
    private List<Form> forms = new ArrayList<>();

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public List<Form> getForms() {
        return forms;
    }

    public void addForm(Form form) {
        forms.add(form);
    }
}
