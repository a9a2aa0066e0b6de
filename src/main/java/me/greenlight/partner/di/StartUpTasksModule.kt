/*
 * Adds five startup tasks to a multibound Set<StartUpTask> for whatever code runs the app's
 * startup tasks. These bindings carry no scope of their own, so whether a task instance is reused
 * depends on the task class itself.
 */
package me.greenlight.partner.di

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

import me.greenlight.partner.startup.tasks.AndroidThreeTenStartUpTask
import me.greenlight.partner.startup.tasks.GLLogStartUpTask
import me.greenlight.partner.startup.tasks.IdentityProviderStartUpTask
import me.greenlight.partner.startup.tasks.LearnSDKStartUpTask
import me.greenlight.partner.startup.tasks.MoveMoneySDKStartUpTask
import me.greenlight.partner.startup.tasks.StartUpTask
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
@Module
internal abstract class StartUpTasksModule {

    @IntoSet
    @Binds
    abstract fun bindGLLogStartUpTask(task: GLLogStartUpTask): StartUpTask

    @IntoSet
    @Binds
    abstract fun bindAndroidThreeTenStartUpTask(task: AndroidThreeTenStartUpTask): StartUpTask

    @IntoSet
    @Binds
    abstract fun bindIdentityProviderStartUpTask(task: IdentityProviderStartUpTask): StartUpTask

    @IntoSet
    @Binds
    abstract fun bindLearnSDKStartUpTask(task: LearnSDKStartUpTask): StartUpTask

    @IntoSet
    @Binds
    abstract fun bindMoveMoneySDKStartUpTask(task: MoveMoneySDKStartUpTask): StartUpTask
}
