package me.greenlight.platform.arch.legacy.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import io.reactivex.disposables.CompositeDisposable

/**
 * Lifecycle-aware [Presenter] that owns a [compositeDisposable].
 * Subclasses implement [start] and [stop].
 *
 * @param [Action] action types
 * @param [State] state types
 * @param [UiModel] ui model types
 */
abstract class BasePresenter<in Action : BaseAction, in State : BaseState, out UiModel> : Presenter, LifecycleObserver {

    var compositeDisposable: CompositeDisposable = CompositeDisposable()

    fun disposeCompositeDisposables() {
        compositeDisposable.dispose()
    }

    /**
     * A disposed CompositeDisposable disposes anything added later, so a fresh one is needed after
     * stop.
     */
    fun ensureCompositeDisposables() {
        if (compositeDisposable.isDisposed) {
            compositeDisposable = CompositeDisposable()
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun onStart() {
        // Runs before start so subscriptions added in start are kept.
        ensureCompositeDisposables()
        this::class.simpleName
        start()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun onStop() {
        // stop runs while the disposables are still live, and disposal follows it.
        stop()
        this::class.simpleName
        disposeCompositeDisposables()
    }
}
