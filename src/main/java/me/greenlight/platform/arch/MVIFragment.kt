/*
 * Base fragment that binds the view to an MVIViewModel. Once the view exists, it subscribes to the
 * view model's error, state and side-effect streams. Each stream is moved onto the Android main
 * thread, and its values go to the abstract handleError, render and handleSideEffect hooks. All
 * subscriptions share one CompositeDisposable, which is created for each view and disposed in
 * onDestroyView.
 */
package me.greenlight.platform.arch

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import me.greenlight.platform.arch.base.BaseFragment

abstract class MVIFragment<VB : ViewBinding, UserAction : Any, ViewState : Any, SideEffect : Any> :
  BaseFragment<VB>() {

  abstract val viewModel: MVIViewModel<UserAction, ViewState, SideEffect>
  abstract fun render(viewState: ViewState)
  abstract fun handleSideEffect(sideEffect: SideEffect)
  abstract fun handleError(throwable: Throwable)

  private lateinit var disposable: CompositeDisposable

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A new container is made for each view, because a disposed CompositeDisposable at once
    // disposes anything added to it later.
    disposable = CompositeDisposable()
    disposable.add(subscribeToErrors(viewModel.errors))
    // The view model's state replays its latest value, so render runs right away with the current
    // state.
    disposable.add(subscribeToViewState(viewModel.state))
    disposable.add(subscribeToSideEffects(viewModel.sideEffects))
  }

  override fun onDestroyView() {
    // No events should be dispatched to UI
    disposable.dispose()
    super.onDestroyView()
  }

  /**
   * Ties a subclass's own subscription to the current view; calling it before the first
   * onViewCreated throws, since the lateinit field is unset, and calling it after onDestroyView
   * disposes the subscription immediately.
   */
  fun Disposable.addToCompositeDisposable() {
    disposable.add(this)
  }

  private fun subscribeToViewState(stateObservable: Observable<ViewState>): Disposable =
    stateObservable.observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        render(it)
      }

  private fun subscribeToSideEffects(sideEffectObservable: Observable<SideEffect>): Disposable =
    sideEffectObservable.observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        handleSideEffect(it)
      }

  private fun subscribeToErrors(errorObservable: Observable<Throwable>): Disposable =
    errorObservable.observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        handleError(it)
      }
}
