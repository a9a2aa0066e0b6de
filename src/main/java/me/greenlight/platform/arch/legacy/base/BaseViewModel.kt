/*
 * Unidirectional view model. UI actions enter a publish processor and pass through the action
 * transformer into states. Those states are published on a states processor and folded by the
 * reducer into ui models held in a behavior processor. Callers dispatch actions and observe states
 * or models, and the pipeline is wired once at construction.
 */
package me.greenlight.platform.arch.legacy.base

import android.util.Log

import androidx.lifecycle.ViewModel

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer

import io.reactivex.functions.BiFunction

import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

open class BaseViewModel<Action : BaseAction, State : BaseState, UiModel>(
    actionProcessor: FlowableTransformer<Action, State>,
    reducer: BiFunction<UiModel?, State?, UiModel?>,
    private val initialModel: UiModel?,
    val name: String = "BaseModel"
) : ViewModel(), Model<Action, State, UiModel> {

    // This is our one place for receiving events from the UI!
    private var actions: PublishProcessor<Action> = PublishProcessor.create()
    
    // This is where reduced state will be read from
    private var uiModel: BehaviorProcessor<UiModel?> = when (initialModel != null) {
        true -> BehaviorProcessor.createDefault(initialModel)
        // With no initial model, the processor starts empty, so model() subscribers wait for the
        // first reduced value.
        false -> BehaviorProcessor.create()
    }

    private var states: BehaviorProcessor<State> = BehaviorProcessor.create()

    init {
        // scan emits initialModel first, and startWith puts the current processor value ahead of
        // it; when both equal the initial model, distinctUntilChanged drops the repeat. On error
        // the stream emits initialModel and completes, and subscribe passes that completion into
        // uiModel.
        actions.doOnNext {
        }.compose(actionProcessor).doOnNext {
        }.doOnNext {
            // Each state is published before reduction, so states() subscribers see it even when
            // the reducer returns an unchanged model.
            states.onNext(it)
        }.scan(initialModel, reducer).doOnNext {
        }.doOnError { err ->
            // the error message is assembled but not logged
            name
            val threadName = Thread.currentThread().name
            StringBuilder().append("[").append(threadName).append("] [Error]  :  ")
        }.doOnTerminate {
            Log.wtf(name, "[TERMINATED]")
        }.startWith(uiModel.value).onErrorReturnItem(initialModel).distinctUntilChanged().doOnNext {
        }.subscribe(uiModel)
    }

    override fun dispatch(event: Action) {
        actions.onNext(event)
    }

    override fun model(): Flowable<UiModel?> {
        return uiModel.hide()
    }

    override fun states(): Flowable<State> {
        return states.hide()
    }

    override fun uiModel(): UiModel? {
        // Falls back to initialModel when the processor holds no value yet.
        return uiModel.value ?: BehaviorProcessor.createDefault(initialModel).blockingFirst()
    }
}
