/*
 * Builds the move-money repositories from one MoveMoneyApi, which is created from the unqualified
 * base-URL Retrofit. The add-money repository also takes PlaidApi from the legacy Retrofit.
 * Because nothing is scoped, each repository request calls retrofit.create again and wraps a new
 * API proxy.
 */
package me.greenlight.movemoney.di

import dagger.Module
import dagger.Provides

import me.greenlight.movemoney.data.MoveMoneyApi
import me.greenlight.movemoney.v2.addmoney.AddMoneyRepository
import me.greenlight.movemoney.v2.movemoney.MoveMoneyRepository
import me.greenlight.movemoney.v2.sendmoney.SendMoneyRepository
import me.greenlight.movemoney.v3.requestmoney.RequestMoneyRepository
import me.greenlight.movemoney.v3.requestreview.RequestReviewRepository
import me.greenlight.movemoney.v3.scanqr.ScanQRCodeRepository
import me.greenlight.movemoney.v3.transfer.TransferMoneyRepository
import me.greenlight.platform.core.data.plaid.PlaidApi

import retrofit2.Retrofit

@Module
internal object MoveMoneyV2Module {
  /**
   * This is the only repository that combines clients from both Retrofit instances, each with its
   * own base URL and converter.
   */
  @Provides
  fun provideAddMoneyRepository(
    fundsInApi: MoveMoneyApi,
    plaidApi: PlaidApi,
  ): AddMoneyRepository = AddMoneyRepository(fundsInApi, plaidApi)

  /**
   * This binding takes the Retrofit without a qualifier, so MoveMoneyApi responses are parsed with
   * WithdrawalSerializer.json rather than Gson.
   */
  @Provides
  fun provideFundsInApi(
    retrofit: Retrofit,
  ): MoveMoneyApi = retrofit.create(MoveMoneyApi::class.java)

  @Provides
  fun provideMoveMoneyRepository(
    fundsInApi: MoveMoneyApi,
  ): MoveMoneyRepository = MoveMoneyRepository(fundsInApi)

  @Provides
  fun provideRequestMoneyRepository(
    fundsInApi: MoveMoneyApi,
  ): RequestMoneyRepository = RequestMoneyRepository(fundsInApi)

  @Provides
  fun provideRequestReviewRepository(
    fundsInApi: MoveMoneyApi,
  ): RequestReviewRepository = RequestReviewRepository(fundsInApi)

  /**
   * ScanQRCodeRepository has a binding but no matching inject target in the component. It is
   * reached only through whatever requests it from the graph.
   */
  @Provides
  fun provideScanQRCodeRepository(
    fundsInApi: MoveMoneyApi,
  ): ScanQRCodeRepository = ScanQRCodeRepository(fundsInApi)

  @Provides
  fun provideSendMoneyRepository(
    fundsInApi: MoveMoneyApi,
  ): SendMoneyRepository = SendMoneyRepository(fundsInApi)

  @Provides
  fun provideTransferMoneyRepository(
    fundsInApi: MoveMoneyApi,
  ): TransferMoneyRepository = TransferMoneyRepository(fundsInApi)
}
