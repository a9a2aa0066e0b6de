/*
 * Groups individual use-case objects into two bundles, one for settings and one for user data,
 * from the database and the matching repo. Each action object is created inside its bundle's
 * provider and is never returned on its own. Every action in a bundle therefore shares the repo
 * passed to that provider, and the actions that also take the database share that database.
 */
package com.obvora.internal.dagger.module

import com.obvora.internal.data.room.PulsateAppDatabase
import com.obvora.internal.data.room.settings.PulsateSettingsRepo
import com.obvora.internal.data.room.user.PulsateUserRepo
import com.obvora.internal.features.settings.use_case.PulsateSettingsUseCases
import com.obvora.internal.features.settings.use_case.actions.PulsateUpdateSettings
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import com.obvora.internal.features.user.use_case.cases.PulsateGetActiveUserAlias
import com.obvora.internal.features.user.use_case.cases.PulsateSetActiveUserAlias
import com.obvora.internal.features.user.use_case.cases.actions.PulsateDeleteUserActions
import com.obvora.internal.features.user.use_case.cases.actions.PulsateGetUserActions
import com.obvora.internal.features.user.use_case.cases.actions.PulsateInsertUserAction
import com.obvora.internal.features.user.use_case.cases.data.PulsateGetUserData
import com.obvora.internal.features.user.use_case.cases.data.PulsateUpdateUserData
import com.obvora.internal.features.user.use_case.cases.updates.PulsateDeleteUserUpdates
import com.obvora.internal.features.user.use_case.cases.updates.PulsateGetUserUpdates
import com.obvora.internal.features.user.use_case.cases.updates.PulsateInsertUserUpdates
import javax.inject.Singleton

class PulsateUseCaseModule {

    @Singleton
    fun providePulsateSettingsUseCases(appDatabase: PulsateAppDatabase, repo: PulsateSettingsRepo): PulsateSettingsUseCases {
        return PulsateSettingsUseCases(
                PulsateUpdateSettings(appDatabase, repo)
        )
    }

    @Singleton
    fun providePulsateUserUseCases(appDatabase: PulsateAppDatabase, repo: PulsateUserRepo): PulsateUserUseCases {
        return PulsateUserUseCases(
                PulsateUpdateUserData(appDatabase, repo),
                PulsateGetUserData(repo),
                PulsateGetActiveUserAlias(repo),
                PulsateSetActiveUserAlias(repo),
                PulsateDeleteUserUpdates(repo),
                PulsateGetUserUpdates(repo),
                PulsateInsertUserUpdates(repo),
                PulsateDeleteUserActions(repo),
                PulsateGetUserActions(repo),
                PulsateInsertUserAction(appDatabase, repo)
        )
    }

}
