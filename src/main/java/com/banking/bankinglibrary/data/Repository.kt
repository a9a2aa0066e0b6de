/*
 * Base class that turns a suspending call into a Resource, logging failures under the runtime
 * subclass's name.
 */
package com.banking.bankinglibrary.data

import com.banking.bankinglibrary.arch.Resource
import com.banking.bankinglibrary.utils.Utils
import java.util.concurrent.CancellationException

open class Repository {
  private val logTag = javaClass.simpleName

  /**
   * Loads a resource and returns it or an error.
   */
  suspend fun <T> loadApiResource(block: suspend () -> T): Resource<T> {
    return try {
      Resource.Success(block())
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      Utils.logError(logTag, "Error while loading API resource from repository", e)
      Resource.Error(e)
    }
  }
}
