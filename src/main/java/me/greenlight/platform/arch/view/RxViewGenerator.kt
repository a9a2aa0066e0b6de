/*
 * Loads data with RxJava and turns each stage into a view handed to RxViewGeneratorCallbacks: a
 * loading view when the load starts, then either a loaded view or an error view. Subclasses supply
 * fetchData and the three view builders. beginViewLoad runs the fetch on the io scheduler and
 * delivers results on main.
 */
package me.greenlight.platform.arch.view

import android.app.Activity
import android.content.Context
import android.view.View
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import me.greenlight.platform.arch.SchedulersProvider

abstract class RxViewGenerator<T : Any>(activity: Activity, private val schedulers: SchedulersProvider) {

    /**
     * Held weakly so a pending load does not keep the activity alive. Once the reference is
     * cleared, get returns null and every callback is skipped.
     */
    private val activity: WeakReference<Activity> = WeakReference(activity)
    
    abstract fun fetchData(): Single<T>
    
    abstract fun getLoadingView(context: Context): View
    
    abstract fun getLoadedView(context: Context, responseData: T): View
    
    abstract fun getErrorView(context: Context, error: Throwable): View
    
    // Runs the function only while the activity is still alive.
    private fun safe(context: Context?, function: (Context) -> Unit) {
        if (context is Activity) {
            if (!context.isFinishing) {
                function.invoke(context)
            }
        }
    }
    
    /**
     * The returned Disposable is the caller's to dispose. The loading view is built on the calling
     * thread, since doOnSubscribe sits below subscribeOn.
     */
    fun beginViewLoad(callbacks: RxViewGeneratorCallbacks): Disposable {
        return fetchData()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe {
                safe(activity.get()) { callbacks.onLoad(getLoadingView(it)) }
            }
            .subscribe({ responseData ->
                safe(activity.get()) { callbacks.onReady(getLoadedView(it, responseData)) }
            }, { error ->
                safe(activity.get()) { callbacks.onError(getErrorView(it, error), error) }
            })
    }
    
    interface RxViewGeneratorCallbacks {
        
        fun onLoad(view: View)
        
        fun onReady(view: View)
        
        fun onError(view: View, error: Throwable)
    }
}
