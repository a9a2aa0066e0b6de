/*
 * Holds a screen's state and routes user actions to a subclass. dispatch pushes an action into a
 * processor, which is observed on the provider's main scheduler and passed with the current state
 * to handleUserAction. The subclass answers through updateState, emitSideEffect and emitError.
 * State lives in a BehaviorSubject seeded with the initial state, so new subscribers get the
 * latest value at once, while side effects and errors are PublishSubjects that reach only current
 * subscribers. The action subscription is disposed in onCleared.
 */
package me.greenlight.platform.arch

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport(reason = "Not tested for now")
abstract class MVIViewModel<UserAction : Any, ViewState : Any, SideEffect : Any>(
  initialState: ViewState,
  val schedulersProvider: SchedulersProvider
) : ViewModel() {

  private val compositeDisposable = CompositeDisposable()
  private val _state: BehaviorSubject<ViewState> = BehaviorSubject.createDefault<ViewState>(initialState)
  abstract fun handleUserAction(action: UserAction, currentState: ViewState)
  private val _sideEffects: Subject<SideEffect> = PublishSubject.create<SideEffect>()
  private val _errors: Subject<Throwable> = PublishSubject.create<Throwable>()
  private val userActions: PublishProcessor<UserAction> = PublishProcessor.create()

  val state: Observable<ViewState> = _state
  val sideEffects: Observable<SideEffect> = _sideEffects
  val errors: Observable<Throwable> = _errors

  /**
   * This must stay below the field declarations it reads, because Kotlin runs initializers in
   * order and userActions would otherwise still be null.
   */
  init {
    respondToUserInput()
  }

  fun Disposable.addToCompositeDisposable() {
    compositeDisposable.add(this)
  }

  fun dispatch(action: UserAction) {
    userActions.onNext(action)
  }

  fun emitSideEffect(sideEffect: SideEffect) {
    _sideEffects.onNext(sideEffect)
  }

  fun emitError(throwable: Throwable) {
    _errors.onNext(throwable)
  }

  /**
   * reduce gets the latest state, as its receiver and as its argument, and its result is pushed to
   * every state subscriber.
   */
  fun updateState(reduce: ViewState.(ViewState) -> ViewState) {
    _state.value?.let { state ->
      _state.onNext(state.reduce(state))
    }
  }

  public override fun onCleared() {
    super.onCleared()
    compositeDisposable.dispose()
  }

  /**
   * The state is read when the action is handled on the main scheduler, not when it was
   * dispatched, so an update in between is already visible.
   */
  private fun respondToUserInput() {
    userActions
      .observeOn(schedulersProvider.main())
      .subscribeBy(
        onError = { error -> emitError(error) },
        onNext = { action ->
          _state
            .value
            ?.let { state ->
              handleUserAction(action, state)
            }
        }
      )
      .addToCompositeDisposable()
  }
}
