/*
 * Fills a Dagger map from factory class to AssistedViewModelFactory, using @FactoryKey as the map
 * key. A ViewModel whose factory is not bound here can't be found through that map. Two bindings
 * with the same key are rejected by Dagger at compile time.
 */
package me.greenlight.partner.di

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import me.greenlight.dagger.compose.AssistedViewModelFactory
import me.greenlight.dagger.compose.FactoryKey
import me.greenlight.partner.ui.childdashboard.ChildDashboardViewModel
import me.greenlight.partner.ui.learn.LearnLoadingViewModel
import me.greenlight.partner.ui.setup.SetUpViewModel
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
@Module
internal abstract class ViewModelModule {

    /**
     * The key is the factory's own class, so a lookup by LearnLoadingViewModel.Factory::class
     * returns this factory.
     */
    @Binds
    @FactoryKey(LearnLoadingViewModel.Factory::class)
    @IntoMap
    abstract fun bindLearnLoadingViewModelFactory(factory: LearnLoadingViewModel.Factory): AssistedViewModelFactory

    @Binds
    @FactoryKey(ChildDashboardViewModel.Factory::class)
    @IntoMap
    abstract fun bindChildDashboardViewModelFactory(factory: ChildDashboardViewModel.Factory): AssistedViewModelFactory
    
    @Binds
    @FactoryKey(SetUpViewModel.Factory::class)
    @IntoMap
    abstract fun bindSetUpViewModelFactory(factory: SetUpViewModel.Factory): AssistedViewModelFactory 
}
