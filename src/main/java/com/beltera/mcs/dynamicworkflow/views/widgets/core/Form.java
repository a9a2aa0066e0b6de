package com.beltera.mcs.dynamicworkflow.views.widgets.core;

import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.FormActionButton;

import java.util.List;

/**
 * The views of one workflow screen: its title, its fields and its action buttons. Checking the
 * fields shows the error of each required field that is not valid.
 */
public class Form {

    private String pageTitle;
    private List<BaseDynamicView> components;
    private List<FormActionButton> actionButtonList;
    private boolean fieldsValid = true;

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public List<BaseDynamicView> getComponents() {
        return components;
    }

    public void setComponents(List<BaseDynamicView> components) {
        this.components = components;
    }

    public List<FormActionButton> getActionButtonList() {
        return actionButtonList;
    }

    public void setActionButtonList(List<FormActionButton> actionButtonList) {
        this.actionButtonList = actionButtonList;
    }

    /**
     * Checks every required input field, so that each invalid one shows its error.
     */
    public void validateFields() {
        boolean valid = true;
        if (components != null) {
            for (BaseDynamicView component : components) {
                if (component instanceof UserInputFormField) {
                    UserInputFormField field = (UserInputFormField) component;
                    if (!field.isOptional() && !field.isValid()) {
                        valid = false;
                    }
                }
            }
        }
        fieldsValid = valid;
    }

    /**
     * Whether the last check found all required fields valid.
     */
    public boolean areFieldsValid() {
        return fieldsValid;
    }
}
