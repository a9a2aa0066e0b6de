/*
 * Maps each repository interface to its implementation with singleton scope, so everything that
 * injects an interface shares one instance within the component.
 */
package me.greenlight.partner.di

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

import me.greenlight.partner.data.repository.FamilyRepository
import me.greenlight.partner.data.repository.FamilyRepositoryImpl
import me.greenlight.partner.data.repository.LearnRepository
import me.greenlight.partner.data.repository.LearnRepositoryProxy
import me.greenlight.partner.data.repository.PartnerRepository
import me.greenlight.partner.data.repository.PartnerRepositoryImpl
import me.greenlight.partner.data.repository.UserRepository
import me.greenlight.partner.data.repository.UserRepositoryImpl

@Module
abstract class RepositoryModule {

    @Singleton
    @Binds
    abstract fun bindPartnerRepository(repository: PartnerRepositoryImpl): PartnerRepository

    @Singleton
    @Binds
    abstract fun bindFamilyRepository(repository: FamilyRepositoryImpl): FamilyRepository

    @Singleton
    @Binds
    abstract fun bindUserRepository(repository: UserRepositoryImpl): UserRepository

    /**
     * Injecting LearnRepository yields LearnRepositoryProxy. To use another implementation, change
     * the parameter type here, because the method name doesn't decide what is bound.
     */
    @Singleton
    @Binds
    abstract fun bindLearnProfileRepository(repository: LearnRepositoryProxy): LearnRepository
}
