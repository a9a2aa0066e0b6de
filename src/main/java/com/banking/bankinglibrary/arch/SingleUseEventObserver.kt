package com.banking.bankinglibrary.arch

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer

@StabilityInferred(parameters = 0)
class SingleUseEventObserver<T>(
    private val view: ResourceView<T>,
    private val showErrorsAlways: Boolean
) : Observer<SingleUseContent<Resource<T>>> {

    override fun onChanged(event: SingleUseContent<Resource<T>>) {
        // Errors reach the view on every delivery, even after consumption. On a first delivery the
        // error is consumed here and dispatched once.
        if (showErrorsAlways && event.peekContent() is Resource.Error) {
            event.consume()
            ResourceDispatcher.dispatch(view, event.peekContent())
            return
        }
        // Consumed events dispatch nothing, so re-observation does not replay success or loading.
        event.consume()?.let { resource ->
            ResourceDispatcher.dispatch(view, resource)
        }
    }
}
