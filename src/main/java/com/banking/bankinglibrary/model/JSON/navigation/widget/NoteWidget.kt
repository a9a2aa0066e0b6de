package com.banking.bankinglibrary.model.JSON.navigation.widget

import com.banking.bankinglibrary.model.JSON.LocalizationLabel

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both labels are nullable, so a note may lack a title or body text.
 */
class NoteWidget(
    @field:c_2("label") val label: LocalizationLabel?,
    @field:c_2("description") val description: LocalizationLabel?,
    id: String,
    type: String
) : Widget(id, type) {

    /**
     * Fixed to NOTE, whatever type string was passed in.
     */
    override val type: String
        get() {
            return Type.NOTE.value
        }
}
