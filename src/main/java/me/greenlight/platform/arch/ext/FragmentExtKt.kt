@file:JvmName("FragmentExtKt")

package me.greenlight.platform.arch.ext

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport(reason = "Default way to transition between fragments")
inline fun FragmentManager.addFragmentToStack(
    tag: String,
    @IdRes containerViewId: Int,
    provideFragment: () -> Fragment
) {
    beginTransaction()
        .addToBackStack(null)
        .add(containerViewId, provideFragment(), tag)
        .commit()
}

@ExcludeFromGeneratedCoverageReport(reason = "Default way to transition between fragments")
inline fun FragmentManager.addOrAttachFragment(
    fragmentTag: String,
    @IdRes containerViewId: Int,
    provideFragment: () -> Fragment
) {
    beginTransaction()
        .replace(containerViewId, provideFragment(), fragmentTag)
        .commit()
}

/**
 * Provides lazy loading to items added to a fragment.
 * Takes [key] and retrieves the value from the fragment arguments bundle property.
 * If not found, the value is [default].
 */
inline fun <reified T> Fragment.argument(key: String, noinline default: () -> T) =
    lazy { arguments?.get(key) as? T ?: default() }

/**
 * Property delegate to safely access or fail any property from within a [Fragment].
 *
 * @return a [ReadWriteProperty] that either returns the property or throws [IllegalStateException].
 */
fun <T> Fragment.viewLifecycle(): ReadWriteProperty<Fragment, T> = ViewLifecycleProperty<T>(this, tag ?: "UNKNOWN")

/**
 * Holds a value for one view lifecycle at a time. The tag in the error message is read when the
 * delegate is created, so a tag set later shows as UNKNOWN.
 */
internal class ViewLifecycleProperty<T>(fragment: Fragment, private val tag: String) :
    ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {
    // Null both before a set and after the view is destroyed, so a stored null also reads as unset
    // and throws.
    private var boundValue: T? = null

    init {
        // The fragment is the owner, so every new view lifecycle gets this observer, and observing
        // stops when the fragment is destroyed.
        fragment.viewLifecycleOwnerLiveData.observe(fragment, ::addLifecycleObserver)
    }

    private fun addLifecycleObserver(viewLifecycleOwner: LifecycleOwner) {
        viewLifecycleOwner.lifecycle.addObserver(this)
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        boundValue
            ?: error(
                "viewLifecycle bound property called before onCreateView or after onDestroyView in Fragment with tag: $tag."
            )

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // No lifecycle check: a value set while there is no view is kept until the next view
        // lifecycle is destroyed.
        boundValue = value
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Runs when the view lifecycle is destroyed, so the value goes with the view rather than
        // living until the fragment is destroyed.
        boundValue = null
        super.onDestroy(owner)
    }
}

/**
 * Sets the fragment arguments using apply.
 * Leverages the fragment instance for chaining and leaves it configured for use within Android.
 * Uses: val future = MyFragment().withArgs { putString(MY_KEY, value) }
 */
inline fun <reified T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T =
    this.apply { arguments = Bundle().apply(argsBuilder) }
