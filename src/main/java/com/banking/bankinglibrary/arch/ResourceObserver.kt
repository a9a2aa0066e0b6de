/*
 * Forwards each Resource the LiveData emits to the wrapped view through ResourceDispatcher, which
 * chooses the callback.
 */
package com.banking.bankinglibrary.arch

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer

@StabilityInferred(parameters = 0)
class ResourceObserver<T>(
	private val view: ResourceView<T>
) : Observer<Resource<T>> {

	override fun onChanged(resource: Resource<T>) {
		ResourceDispatcher.dispatch(view, resource)
	}
}
