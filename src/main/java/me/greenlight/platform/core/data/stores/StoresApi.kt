package me.greenlight.platform.core.data.stores

import retrofit2.Response as d_2
import io.reactivex.Single as u
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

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
