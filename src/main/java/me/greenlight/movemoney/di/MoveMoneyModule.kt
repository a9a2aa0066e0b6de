/*
 * Supplies helpers and networking for the move-money graph. The host's OkHttp client backs two
 * Retrofit instances. The unqualified one uses the base URL with a kotlinx JSON converter, and the
 * "legacy" one uses the legacy URL with Gson and an RxJava2 call adapter. Plaid and Rules APIs
 * come from the legacy client, while WithdrawApi comes from the unqualified one and is wrapped
 * with the IO dispatcher in WithdrawRepository. The nested Dispatchers module only takes effect
 * because the component lists it among its modules.
 */
package me.greenlight.movemoney.di

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import dagger.Module
import dagger.Provides

import java.math.BigDecimal

import javax.inject.Named

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers as CoroutineDispatchers
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

import me.greenlight.movemoney.ui.amount.Amount
import me.greenlight.movemoney.ui.amount.AmountFormatter
import me.greenlight.movemoney.ui.amount.AmountHolder
import me.greenlight.movemoney.ui.picture.ImageUploader
import me.greenlight.movemoney.v2.withdraw.WithdrawRepository
import me.greenlight.movemoney.v2.withdraw.WithdrawalResponse
import me.greenlight.movemoney.v2.withdraw.data.Account
import me.greenlight.movemoney.v2.withdraw.data.WithdrawApi
import me.greenlight.platform.core.data.plaid.PlaidApi
import me.greenlight.platform.core.data.rules.RulesApi
import me.greenlight.platform.foundation.Networking

import retrofit2.Retrofit

import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import okhttp3.MediaType.Companion.toMediaType

@Module
internal object MoveMoneyModule {
  @Provides
  fun provideAmountFormatter(): AmountFormatter = AmountFormatter()

  /**
   * The holder is unscoped, so each injection gets a fresh one whose amount starts at zero.
   */
  @Provides
  fun provideAmountHolder(
    formatter: AmountFormatter,
  ): AmountHolder = AmountHolder(formatter, Amount.from(BigDecimal.ZERO))

  @Provides
  fun provideImageUploader(): ImageUploader = ImageUploader()

  /**
   * The "legacy" name keeps this apart from the unqualified Retrofit. Without it, Dagger would see
   * two Retrofit bindings and fail to build the graph.
   */
  @Provides
  @Named("legacy")
  fun provideLegacyRetrofit(
    @LegacyBaseUrl baseUrl: String,
    networking: Networking,
  ): Retrofit {
    return Retrofit.Builder()
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .addConverterFactory(GsonConverterFactory.create())
      .client(networking.okHttpClient)
      .baseUrl(baseUrl).build()
  }

  @Provides
  fun providePlaidApi(
    @Named("legacy") retrofit: Retrofit,
  ): PlaidApi = retrofit.create(PlaidApi::class.java)

  /**
   * No call adapter is added, so WithdrawApi and MoveMoneyApi methods can only use types Retrofit
   * handles natively, such as suspend functions or Call.
   */
  @Provides
  fun provideRetrofit(
    @BaseUrl baseUrl: String,
    networking: Networking,
  ): Retrofit {
    return Retrofit.Builder()
      .baseUrl(baseUrl)
      .addConverterFactory(WithdrawalSerializer.json.asConverterFactory("application/json".toMediaType()))
      .client(networking.okHttpClient)
      .build()
  }

  @Provides
  fun provideRulesApi(
    @Named("legacy") retrofit: Retrofit,
  ): RulesApi = retrofit.create(RulesApi::class.java)

  @Provides
  fun provideWithdrawApi(
    retrofit: Retrofit,
  ): WithdrawApi {
    return retrofit.create(WithdrawApi::class.java)
  }

  @Provides
  fun provideWithdrawRepository(
    api: WithdrawApi,
    dispatcher: CoroutineDispatcher,
  ): WithdrawRepository {
    return WithdrawRepository(api, dispatcher)
  }

  object WithdrawalSerializer {
    /**
     * isLenient tolerates non-strict JSON and ignoreUnknownKeys drops fields the models don't
     * declare. With explicitNulls off, a missing key decodes as null for a nullable property, and
     * nulls are left out when encoding.
     */
    val json = Json {
      isLenient = true
      ignoreUnknownKeys = true
      explicitNulls = false
      // Serializers are registered on each individual implementation of the
      // top-level types.
      serializersModule = SerializersModule {
        // Registers the three response subclasses so polymorphic decoding of WithdrawalResponse
        // can resolve to them. A serialized type outside this list cannot be decoded.
        polymorphic(WithdrawalResponse::class) {
          subclass(WithdrawalResponse.Success::class, WithdrawalResponse.Success.serializer())
          subclass(WithdrawalResponse.NoLinkedAccount::class, WithdrawalResponse.NoLinkedAccount.serializer())
          subclass(WithdrawalResponse.NoEligibleAccount::class, WithdrawalResponse.NoEligibleAccount.serializer())
        }

        polymorphic(Account.Source::class) {
          subclass(Account.Prepaid::class, Account.Prepaid.serializer())
        }

        polymorphic(Account.Destination::class) {
          subclass(Account.Bank::class, Account.Bank.serializer())
        }

        // Account images can decode as avatar, icon or illustration, while the source and
        // destination above each allow a single subclass.
        polymorphic(Account.Image::class) {
          subclass(Account.Image.Avatar::class, Account.Image.Avatar.serializer())
          subclass(Account.Image.Icon::class, Account.Image.Icon.serializer())
          subclass(Account.Image.Illustration::class, Account.Image.Illustration.serializer())
        }
      }
    }
  }

  @Module
  object Dispatchers {
    /**
     * This is the only CoroutineDispatcher binding shown, so WithdrawRepository runs its work on
     * the IO dispatcher.
     */
    @Provides
    fun provideDispatcher(): CoroutineDispatcher = CoroutineDispatchers.IO
  }
}
