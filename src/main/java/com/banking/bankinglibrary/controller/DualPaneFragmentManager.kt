/*
 * Adds, removes and restores fragments in containers chosen by a FragmentAdapter, using the
 * adapter's key as both fragment tag and back stack name. restoreState records the class and saved
 * state of each current fragment found in a bundle and then removes every fragment.
 * restoreFragments later builds fresh instances from those records. saveState writes the bundle
 * that restoreState reads.
 */
package com.banking.bankinglibrary.controller

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Manages fragments and their lifecycle, with support for Parcelable fragment restoration
 */
internal class DualPaneFragmentManager(
    private val adapter: FragmentAdapter,
    private val fragmentManager: FragmentManager
) {
    // Fragment class and the key its saved state is stored under
    class FragmentInfo(
        val fragmentClass: Class<Fragment>,
        val restorationKey: String
    )

    private val fragmentInfos = ArrayList<FragmentInfo>()
    private val savedStates = HashMap<String, Fragment.SavedState>()

    // Supplies the restoration key and the container id for a fragment
    interface FragmentAdapter {
        fun getFragmentKey(fragment: Fragment): String
        fun getContainerId(fragment: Fragment, tag: String): Int
    }

    fun addFragment(fragment: Fragment) {
        // The container is asked for with an empty tag, unlike showFragment, which passes the key.
        val containerId = adapter.getContainerId(fragment, "")
        val tag = adapter.getFragmentKey(fragment)
        fragmentManager.beginTransaction()
            .add(containerId, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    fun showFragment(fragment: Fragment, fragmentInfo: FragmentInfo?) {
        // A restored record's key takes precedence, so the fragment gets the tag it was saved
        // under.
        val key = fragmentInfo?.restorationKey ?: adapter.getFragmentKey(fragment)
        val containerId = adapter.getContainerId(fragment, key)

        fragmentManager.beginTransaction()
            .add(containerId, fragment, key)
            .addToBackStack(key)
            .commit()
    }

    fun findFragment(tag: String): Fragment? = fragmentManager.findFragmentByTag(tag)

    fun hasFragments(): Boolean {
        return fragmentInfos.isNotEmpty()
    }

    fun saveState(): Bundle {
        val bundle = Bundle()
        // Fragments for which saveFragmentInstanceState returns null are skipped; an empty adapter
        // key falls back to the fragment's tag.
        fragmentManager.fragments.forEach { fragment ->
            fragmentManager.saveFragmentInstanceState(fragment)?.let { savedState ->
                val key = adapter.getFragmentKey(fragment).ifEmpty { fragment.tag }
                bundle.putParcelable(key, savedState)
            }
        }
        return bundle
    }

    fun getBackStackTopFragment(): Fragment? {
        return if (fragmentManager.backStackEntryCount > 0) {
            val topEntryName = fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1).name
            // The top entry's name matches a fragment tag because the add methods use the same key
            // for both.
            topEntryName?.let { fragmentManager.findFragmentByTag(it) }
        } else null
    }

    fun removeFragment(fragment: Fragment) {
        // Allows state loss so removal still works after state is saved, and runs pending
        // transactions at once so the fragment is gone before the caller continues.
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        fragmentManager.executePendingTransactions()
    }

    fun removeFragmentInfo(tag: String) {
        savedStates.remove(tag)
        // Records are matched ignoring case, while the saved state is removed only for the exact
        // key.
        fragmentInfos.removeIf { tag.equals(it.restorationKey, ignoreCase = true) }
    }

    fun attachFragment(fragment: Fragment, tag: String) {
        val containerId = adapter.getContainerId(fragment, tag)
        // Skipped without notice once state is saved, because a plain commit would throw then.
        if (!fragmentManager.isStateSaved()) {
            fragmentManager.beginTransaction()
                .replace(containerId, fragment, tag)
                .commit()
        }
    }

    fun restoreFragments() {
        fragmentInfos.forEach { info ->
            val tag = info.restorationKey
            // newInstance needs a public no-argument constructor, and the saved state must be set
            // before the fragment is added.
            val fragment = info.fragmentClass.newInstance().apply {
                setInitialSavedState(savedStates[tag])
            }
            showFragment(fragment, info)
        }
    }

    fun restoreState(savedInstanceState: Bundle?) {
        fragmentManager.fragments.forEach { fragment ->
            val key = if (adapter.getFragmentKey(fragment).isNotEmpty()) {
                adapter.getFragmentKey(fragment)
            } else {
                fragment.tag ?: ""
            }
            val savedState = savedInstanceState?.get(key) as? Fragment.SavedState
            savedState?.let { state ->
                fragmentInfos.add(
                    FragmentInfo(
                        fragmentClass = fragment.javaClass,
                        restorationKey = key
                    )
                )
                savedStates[key] = state
            }
        }

        // Remove all fragments after saving their info
        fragmentManager.fragments.forEach { fragment ->
            removeFragment(fragment)
        }
    }
}
