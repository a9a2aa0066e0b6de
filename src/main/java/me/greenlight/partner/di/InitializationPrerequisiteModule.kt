/*
 * Adds DeleteStoredTokenPrerequisite to a Dagger map keyed by its class. Further prerequisites
 * join the map the same way, and a duplicate key fails at compile time.
 */
package me.greenlight.partner.di

import dagger.Binds
import dagger.Module
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

import me.greenlight.partner.startup.prerequisite.DeleteStoredTokenPrerequisite
import me.greenlight.partner.startup.prerequisite.InitializationPrerequisite

@Module
abstract class InitializationPrerequisiteModule {

    @Binds
    @ClassKey(DeleteStoredTokenPrerequisite::class)
    @IntoMap
    abstract fun bindDeleteStoredTokenPrerequisite(prerequisite: DeleteStoredTokenPrerequisite): InitializationPrerequisite
}
