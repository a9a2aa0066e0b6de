package com.banking.bankinglibrary.components;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** A bottom sheet dialog in the given theme (the app's bottom-sheet style). */
public class ThemedBottomSheetDialog extends BottomSheetDialog {
    public ThemedBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
