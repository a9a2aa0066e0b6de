/*
 * Supplies the RxJava schedulers for I/O, main-thread, computation and new-thread work.
 */
package me.greenlight.platform.arch

import io.reactivex.Scheduler

interface SchedulersProvider {

  fun io(): Scheduler

  fun main(): Scheduler

  fun computation(): Scheduler

  fun newThread(): Scheduler
}
