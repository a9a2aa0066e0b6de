package me.greenlight.platform.core.data.stores

import az.d_2
import cs.u
import ez.f_2
import ez.t_2

/**
 * Each call returns u wrapping d_2 of the response type.
 */
interface StoresApi {
    @f_2("stores")
    fun stores(
        @t_2("terms") terms: String
    ): u<d_2<StoresResponse>>

    /**
     * Looks up one store's category by its exact name string.
     */
    @f_2("store-category")
    fun storeCategory(
        @t_2("store_name") storeName: String
    ): u<d_2<StoreCategoryResponse>>
}
