package com.banking.bankinglibrary.model.JSON;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A text of the server configuration in several languages: language code ("en", "es", ...) to
 * text.
 */
public class LocalizationLabel implements Serializable {
    private final Map<String, String> labels;

    public LocalizationLabel() {
        this(Collections.emptyMap());
    }

    public LocalizationLabel(Map<String, String> labels) {
        this.labels = new HashMap<>(labels);
    }

    /** Adds (or replaces) the text of the model's language. */
    public void addLocalizationLabel(com.banking.core.models.response.LabelModel model) {
        if (model.getLanguage() != null) {
            labels.put(model.getLanguage().toLowerCase(Locale.ROOT), model.getLabel());
        }
    }

    /** The text for the locale's language ("en", "es-US", "es_US"), else the English text, else null. */
    public String getStringForLocale(String locale) {
        String language = locale == null ? "" : locale.split("[-_]")[0].toLowerCase(Locale.ROOT);
        String text = labels.get(language);
        return text != null ? text : labels.get("en");
    }

    /** Sets the text of the language. */
    public void put(String language, String text) {
        labels.put(language, text);
    }

    /** The number of languages with a text. */
    public int size() {
        return labels.size();
    }

    /** The texts, by language. */
    public java.util.Set<Map.Entry<String, String>> entrySet() {
        return labels.entrySet();
    }

    /** No text in any language. */
    public boolean isEmpty() {
        return labels.isEmpty();
    }

    /** The text for the device's language. */
    public String getString() {
        return getStringForLocale(Locale.getDefault().getLanguage());
    }
}
