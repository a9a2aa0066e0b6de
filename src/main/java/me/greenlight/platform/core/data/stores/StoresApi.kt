package me.greenlight.platform.core.data.stores

import retrofit2.Response
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Each call returns Single wrapping Response of the response type.
 */
interface StoresApi {
    @GET("stores")
    fun stores(
        @Query("terms") terms: String
    ): Single<Response<StoresResponse>>

    /**
     * Looks up one store's category by its exact name string.
     */
    @GET("store-category")
    fun storeCategory(
        @Query("store_name") storeName: String
    ): Single<Response<StoreCategoryResponse>>
}
