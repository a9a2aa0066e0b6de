package com.banking.bankinglibrary.arch

object ResourceDispatcher {

    /**
     * Dispatches a Resource<T> to the passed-in ResourceView.
     */
    fun <T> dispatch(view: ResourceView<T>, resource: Resource<T>) {
        dispatchResource(view, resource)
    }


    /**
     * Default dispatcher that maps Resource states to ResourceView callbacks.
     */
    fun <T> dispatchResource(view: ResourceView<T>, resource: Resource<T>) {
        // Only LoadingResource sets loading to true; every other state clears it before its
        // callback.
        when (resource) {
            is Resource.Success -> {
                view.setLoading(false)
                view.showSuccess(resource.data)
            }

            is Resource.Error -> {
                view.setLoading(false)
                view.showError(resource.error)
            }

            is Resource.LoadingResource -> {
                view.setLoading(true)
            }

            is Resource.NotFound -> {
                view.setLoading(false)

                // Use showNotFound only if the view overrides the ResourceView default of that name
                val declaresShowNotFound = view.javaClass.methods.any { m ->
                    m.name == "showNotFound" && m.declaringClass != ResourceView::class.java
                }

                if (declaresShowNotFound) {
                    view.showNotFound(resource.error)
                } else {
                    // Fallback to error display
                    view.showError(resource.error)
                }
            }
        }
    }
}
