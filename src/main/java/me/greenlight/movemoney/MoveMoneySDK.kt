/*
 * Holds a single process-wide dependency graph for the move-money screens and hands it out by
 * injection. init(Config) builds the Dagger component from the host's services once. Each inject
 * overload then delegates to that component and fails if none exists. tearDown clears it, and
 * injections fail again until a new init.
 */
package me.greenlight.movemoney

import android.app.Application

import me.greenlight.movemoney.di.DaggerMoveMoneyComponent
import me.greenlight.movemoney.di.MoveMoneyComponent
import me.greenlight.movemoney.di.MoveMoneyInjectionViewModel
import me.greenlight.movemoney.v2.addmoney.AddMoneyFragment
import me.greenlight.movemoney.v2.movemoney.MoveMoneyFragment
import me.greenlight.movemoney.v2.sendmoney.SendMoneyFragment
import me.greenlight.movemoney.v2.withdraw.WithdrawFragment
import me.greenlight.movemoney.v3.requestmoney.RequestMoneyFragment
import me.greenlight.movemoney.v3.requestreview.RequestReviewFragment
import me.greenlight.movemoney.v3.transfer.TransferMoneyFragment
import me.greenlight.platform.foundation.Analytics
import me.greenlight.platform.foundation.Networking
import me.greenlight.platform.foundation.Toaster
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleProvider
import me.greenlight.platform.foundation.toolbar.ToolbarController

object MoveMoneySDK {
    /**
     * Null until init runs, and null again after tearDown; every inject overload checks it.
     */
    private var component: MoveMoneyComponent? = null

    /**
     * When component is null, the safe call yields null and the elvis throws, so any inject called
     * before init fails at once instead of leaving the target's fields unset.
     */
    internal fun inject(fragment: MoveMoneyFragment) {
        component?.inject(fragment)
            ?: throw IllegalStateException("MoveMoneySDK#init has not been called")
    }

    internal fun inject(viewModel: MoveMoneyInjectionViewModel) {
        component?.inject(viewModel)
            ?: throw IllegalStateException("MoveMoneySDK#init has not been called")
    }

    internal fun inject(fragment: AddMoneyFragment) {
        component?.inject(fragment)
            ?: throw IllegalStateException("MoveMoneySDK#init has not been called")
    }

    internal fun inject(fragment: SendMoneyFragment) {
        component?.inject(fragment)
            ?: throw IllegalStateException("MoveMoneySDK#init has not been called")
    }

    internal fun inject(fragment: WithdrawFragment) {
        component?.inject(fragment)
            ?: throw IllegalStateException("MoveMoneySDK#init has not been called")
    }

    internal fun inject(fragment: RequestMoneyFragment) {
        component?.inject(fragment)
            ?: throw IllegalStateException("MoveMoneySDK#init has not been called")
    }

    internal fun inject(fragment: RequestReviewFragment) {
        component?.inject(fragment)
            ?: throw IllegalStateException("MoveMoneySDK#init has not been called")
    }

    internal fun inject(fragment: TransferMoneyFragment) {
        component?.inject(fragment)
                ?: throw IllegalStateException("MoveMoneySDK#init has not been called")
    }

    fun init(config: Config) {
        // A second call without tearDown in between throws rather than replacing the existing
        // graph.
        if (this.component != null) throw IllegalStateException("MoveMoneySDK is already initialized")
        // Every Config field is passed to the builder; featureToggleProvider goes in through the
        // featureToggle setter.
        this.component = DaggerMoveMoneyComponent.builder()
            .networking(config.networking)
            .analytics(config.analytics)
            .baseUrl(config.baseUrl)
            .legacyBaseUrl(config.legacyBaseUrl)
            .toaster(config.toaster)
            .toolbarController(config.toolbarController)
            .application(config.application)
            .featureToggle(config.featureToggleProvider)
            .build()
    }

    /**
     * Unlike the public init, this overload skips the already-initialized check and overwrites any
     * existing component.
     */
    internal fun init(component: MoveMoneyComponent) {
        this.component = component
    }

    /**
     * Resetting to null lets the public init succeed again and makes later inject calls throw.
     */
    internal fun tearDown() {
        this.component = null
    }

    /**
     * The host's services and the two base URLs that init passes into the component builder.
     */
    data class Config(
        val networking: Networking,
        val analytics: Analytics,
        val toaster: Toaster,
        val baseUrl: String,
        val legacyBaseUrl: String,
        val toolbarController: ToolbarController,
        val application: Application,
        val featureToggleProvider: FeatureToggleProvider
    )
}
