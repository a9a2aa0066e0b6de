/*
 * Supplies the RxJava schedulers behind the SchedulersProvider interface: io, computation and
 * newThread map to the standard Schedulers pools, and main maps to the Android main-thread
 * scheduler.
 */
package me.greenlight.learn.util.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

import me.greenlight.platform.arch.SchedulersProvider
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

import io.reactivex.schedulers.Schedulers

@ExcludeFromGeneratedCoverageReport
class AppSchedulersProvider : SchedulersProvider {
    override fun io(): Scheduler = Schedulers.io()

    override fun computation(): Scheduler = Schedulers.computation()

    override fun main(): Scheduler = AndroidSchedulers.mainThread()

    override fun newThread(): Scheduler = Schedulers.newThread()
}
