/*
 * Extension functions that show or hide the support action bar, reached from a fragment through
 * its hosting AppCompatActivity.
 */
package me.greenlight.app.refresh.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Does nothing when the fragment is detached or its activity is not an AppCompatActivity.
 */
fun Fragment.hideToolbar() {
    (activity as? AppCompatActivity)?.hideToolbar()
}

fun Fragment.showToolbar() {
    (activity as? AppCompatActivity)?.showToolbar()
}

fun AppCompatActivity.hideToolbar() {
    supportActionBar?.let { actionBar ->
        if (actionBar.isShowing) {
            actionBar.hide()
        }
    }
}

fun AppCompatActivity.showToolbar() {
    supportActionBar?.let { actionBar ->
        if (actionBar.isShowing.not()) {
            actionBar.show()
        }
    }
}
