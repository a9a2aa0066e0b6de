package me.greenlight.platform.core.data.gift

import retrofit2.Response
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * API endpoints relevant to the gift resource.
 */
interface GiftApi {

    /**
     * Gets the pending gifts.
     */
    @GET("gift/pending")
    fun pendingGifts(): Single<Response<GiftResponse>>

    /**
     * Validates the gift code.
     * @param giftCode The invite code
     * @return A Single instance that emits the [Gift]
     */
    @FormUrlEncoded
    @POST("gift/validate")
    fun validateCode(@Field("code") giftCode: String): Single<Response<Gift>>

    /**
     * Redeems the gift.
     * @param giftCode The invite code
     * @param childId The child to apply the monies to
     * @return A Completable instance
     */
    @FormUrlEncoded
    @POST("gift/redeem")
    fun redeemCode(@Field("code") giftCode: String,
                   @Field("target_id") childId: Int): Completable

    /**
     * Get the claimed gift.
     * @param giftId The ID of the gift
     * @return A Single instance that emits the claimed [Gift]
     */
    @GET("gift/claimed")
    fun claimedGift(@Query("id") giftId: Int): Single<Response<Gift>>
}
