/*
 * Extension properties that complete a settable worker-result future, one with failure and the
 * other with retry; each read returns whether that call set the value.
 */
package app.constraints

import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.ListenableWorker
import androidx.work.Logger

val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")
internal val SettableFuture<ListenableWorker.Result>.isNotRoaming: Boolean
  get() = set(ListenableWorker.Result.failure())

internal val SettableFuture<ListenableWorker.Result>.isUnmetered: Boolean
  get() = set(ListenableWorker.Result.retry())
