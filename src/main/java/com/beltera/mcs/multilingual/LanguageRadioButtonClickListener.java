package com.beltera.mcs.multilingual;

/** Told which language row of the language list was picked, by the language's key. */
public interface LanguageRadioButtonClickListener {

    void onClick(String key);
}
