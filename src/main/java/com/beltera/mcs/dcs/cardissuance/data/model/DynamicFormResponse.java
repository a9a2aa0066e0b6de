/*
 * Models a form described by the server. getContent gives the pages, each page holds an array of
 * InputField, and each field carries display and check settings plus a metaKey and metaValue.
 * setMetaValue is the only setter here, so metaValue is the one field code can change after the
 * form is read. Pages, fields and options are arrays rather than lists.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The form the card issuance server asks the user to fill in: its pages, each with its input
 * fields.
 */
public class DynamicFormResponse extends BaseDcsResponse {

    /**
     * Nothing here assigns the page array, so it stays null unless set from outside.
     */
    private Content[] content;

    public Content[] getContent() {
        return content;
    }

    /**
     * One page of the form.
     */
    public static class Content {

        private String pageTitle;
        private InputField[] inputFields;

        public String getPageTitle() {
            return pageTitle;
        }

        public InputField[] getInputFields() {
            return inputFields;
        }
    }

    /**
     * One field of a form page: how it is shown and checked, and the value entered for it.
     */
    public static class InputField {

        /**
         * id is a primitive int, so it reads 0 when never set, while the three flags below are
         * boxed and stay null instead.
         */
        private int id;
        private String fieldName;
        private String fieldFormat;
        private String formatRule;
        private String textPresentationFormat;
        private String inputKeyOption;
        private String placeholderText;
        private String prefillText;
        /**
         * isPrefillText, isRequired and isViewOnly are boxed Booleans, so each can be null besides
         * true or false. Unboxing a null one in a condition throws NullPointerException.
         */
        private Boolean isPrefillText;
        private Boolean isRequired;
        private Boolean isViewOnly;
        private String metaKey;
        private String metaValue;
        /**
         * The choices are null unless set, so check before iterating.
         */
        private Option[] options;

        public int getId() {
            return id;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getFieldFormat() {
            return fieldFormat;
        }

        public String getFormatRule() {
            return formatRule;
        }

        public String getTextPresentationFormat() {
            return textPresentationFormat;
        }

        public String getInputKeyOption() {
            return inputKeyOption;
        }

        public String getPlaceholderText() {
            return placeholderText;
        }

        public String getPrefillText() {
            return prefillText;
        }

        public Boolean getIsPrefillText() {
            return isPrefillText;
        }

        public Boolean getIsRequired() {
            return isRequired;
        }

        public Boolean getIsViewOnly() {
            return isViewOnly;
        }

        public String getMetaKey() {
            return metaKey;
        }

        public String getMetaValue() {
            return metaValue;
        }

        /**
         * The only setter in the form model; it records a value in place, so the same InputField
         * object carries both its rules and the value entered.
         */
        public void setMetaValue(String metaValue) {
            this.metaValue = metaValue;
        }

        public Option[] getOptions() {
            return options;
        }
    }

    /**
     * One choice of a field that offers choices.
     */
    public static class Option {

        private String value;

        public String getValue() {
            return value;
        }
    }
}
