package me.greenlight.learn.util.rx

import io.reactivex.Scheduler as t_2
import io.reactivex.android.schedulers.AndroidSchedulers

import me.greenlight.platform.arch.SchedulersProvider
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

import io.reactivex.schedulers.Schedulers as a_2

@ExcludeFromGeneratedCoverageReport
class AppSchedulersProvider : SchedulersProvider {
    override fun io(): t_2 = a_2.io()

    override fun computation(): t_2 = a_2.computation()

    override fun main(): t_2 = AndroidSchedulers.mainThread()

    override fun newThread(): t_2 = a_2.newThread()
}
