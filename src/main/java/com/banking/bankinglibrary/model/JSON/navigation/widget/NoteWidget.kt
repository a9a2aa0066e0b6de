/*
 * Holds a note widget's optional label and description, both nullable, and always reports its type
 * as NOTE, whatever type the constructor is given.
 */
package com.banking.bankinglibrary.model.JSON.navigation.widget

import com.banking.bankinglibrary.model.JSON.LocalizationLabel

import com.google.gson.annotations.SerializedName

class NoteWidget(
    @field:SerializedName("label") val label: LocalizationLabel?,
    @field:SerializedName("description") val description: LocalizationLabel?,
    id: String,
    type: String
) : Widget(id, type) {

    override val type: String
        get() {
            return Type.NOTE.value
        }
}
