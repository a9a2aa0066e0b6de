package me.greenlight.learn.util.rx

import cs.t_2

import me.greenlight.platform.arch.SchedulersProvider
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

import vs.a_2

@ExcludeFromGeneratedCoverageReport
class AppSchedulersProvider : SchedulersProvider {
    override fun io(): t_2 = a_2.b()

    override fun computation(): t_2 = a_2.a()

    /**
     * main() uses a_2 from package fs, unlike the other three methods.
     */
    override fun main(): t_2 = fs.a_2.a()

    override fun newThread(): t_2 = a_2.c()
}
