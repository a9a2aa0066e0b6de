/*
 * Wraps each mobile cash API call so callers get a Resource instead of an exception. Every public
 * method runs its call through loadMobileCashResource. That method uses the base class's
 * loadApiResource to catch failures, then reclassifies HTTP errors: a 404 becomes NotFound
 * carrying the server's error body, a 401 becomes a bad-auth Error, and anything else is returned
 * unchanged. The repository keeps no state besides the injected API, so the calls need no
 * particular order.
 */
package com.banking.bankinglibrary.data

import mobilecash.AccountMapper
import mobilecash.MobileCashApi
import com.banking.bankinglibrary.arch.Resource
import com.banking.bankinglibrary.model.datacontainer.common.Account
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashAccount
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashBadAuthException
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashCustomer
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashEligibleAccount
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashError
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashErrorCode
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashOrder
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashOrderStatus
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashRecordNotFoundException
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashVisaInfo
import com.banking.bankinglibrary.model.datacontainer.mobilecash.NewMobileCashAccount
import com.banking.bankinglibrary.model.datacontainer.mobilecash.NewMobileCashCustomer
import com.banking.bankinglibrary.model.datacontainer.mobilecash.NewMobileCashOrder
import com.banking.bankinglibrary.model.datacontainer.mobilecash.PotentialMobileCashAccount
import com.banking.bankinglibrary.utils.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException

class MobileCashRepository(private val mobileCashService: MobileCashApi) : Repository() {
  suspend fun createAccount(account: NewMobileCashAccount): Resource<List<MobileCashAccount>> =
    loadMobileCashResource {
      // The single account is sent as a one-element list, keyed by that account's own
      // institutionUserId, and the result is whatever list the service returns.
      mobileCashService.enrollAccounts(account.institutionUserId, listOf(account))
    }

  suspend fun createOrder(newMobileCashOrder: NewMobileCashOrder): Resource<MobileCashOrder> =
    loadMobileCashResource {
      mobileCashService.createOrder(newMobileCashOrder)
    }

  suspend fun getAccountsValidForMobileCash(
    institutionUserId: String,
    accounts: List<Account>
  ): Resource<List<MobileCashEligibleAccount>> {
    // This mapping runs before the wrapped call, so an exception thrown while building the request
    // propagates to the caller instead of becoming a Resource.Error. Each Account pairs its mapped
    // info with its routing number. An empty input still sends an empty list.
    val checkingAccounts: List<PotentialMobileCashAccount> = accounts.map {
      PotentialMobileCashAccount(
        AccountMapper.toInfo(it),
        MobileCashVisaInfo(it.routingNumber)
      )
    }
    return loadMobileCashResource {
      mobileCashService.getValidAccounts(institutionUserId, checkingAccounts)
    }
  }

  suspend fun getEnrolledMobileCashAccounts(institutionUserId: String): Resource<List<MobileCashAccount>> =
    loadMobileCashResource {
      mobileCashService.getEnrolledAccounts(institutionUserId)
    }

  /**
   * Only the first OPEN order is returned, and any further orders the service sends are dropped.
   */
  suspend fun getOpenOrder(institutionUserId: String) = loadMobileCashResource {
    // An empty order list makes first() throw, which comes back as a plain Error rather
    // than NotFound.
    mobileCashService.getOrders(institutionUserId, MobileCashOrderStatus.OPEN).first()
  }

  suspend fun createCustomer(newMobileCashCustomer: NewMobileCashCustomer): Resource<MobileCashCustomer> =
    loadMobileCashResource {
      mobileCashService.createCustomer(newMobileCashCustomer)
    }

  suspend fun getCustomer(institutionUserId: String): Resource<MobileCashCustomer> =
    loadMobileCashResource {
      // As with orders, no customers yields an Error from first(), not NotFound.
      mobileCashService.getCustomers(institutionUserId).first()
    }

  /**
   * Builds on loadApiResource: successes and non-HTTP failures pass straight through, and only
   * errors caused by an HttpException are reclassified by status code.
   */
  private suspend fun <T> loadMobileCashResource(function: suspend () -> T): Resource<T> {
    val originalResource = loadApiResource(function)
    if (originalResource !is Resource.Error) {
      return originalResource
    }

    val originalError = originalResource.error
    if (originalError !is HttpException) {
      return originalResource
    }

    // For example, a 404 becomes NotFound, a 401 becomes Error(MobileCashBadAuthException) without
    // the original exception, and a 500 stays as the original Error.
    return if (originalError.code() == 404) {
      Utils.logError("MobileCashRepository", "API resource not found, transforming to [Resource.NotFound]", originalError)

      // Attempt to parse the error response, fall back to a nonsensical error if this malformed for some reason.
      val error = (try {
        // Any exception while reading or parsing, or a null result such as from an empty body,
        // ends on the UNKNOWN_NOT_FOUND fallback below.
        Gson().fromJson<MobileCashError?>(
          originalError.response()?.errorBody()?.charStream(),
          object : TypeToken<MobileCashError>() {}.type
        )
      } catch (e: Exception) {
        null
      }) ?: MobileCashError(MobileCashErrorCode.UNKNOWN_NOT_FOUND, "Unknown Error")
      Resource.NotFound(MobileCashRecordNotFoundException(error))
    } else if (originalError.code() == 401) {
      Utils.logError("MobileCashRepository", "Invalid OAuth while loading API resource from repository", originalError)
      // Callers only see a MobileCashBadAuthException, so the HTTP details survive only in the log
      // line above.
      Resource.Error(MobileCashBadAuthException())
    } else {
      originalResource
    }
  }
}
