package com.banking.bankinglibrary.sso.payrailz

import android.database.Cursor

/** Reads a column of the current row by its name, as the contact queries in this package do. */
fun Cursor.getString(columnName: String): String? = getString(getColumnIndexOrThrow(columnName))

fun Cursor.getInt(columnName: String): Int = getInt(getColumnIndexOrThrow(columnName))
