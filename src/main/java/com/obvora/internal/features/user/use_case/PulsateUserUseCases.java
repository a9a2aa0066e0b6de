/*
 * Immutable holder that groups ten single-purpose user use cases into one injectable object. Each
 * case is set once in the constructor and read through a getter. Every parameter has a distinct
 * type, so passing them in the wrong order fails to compile. The class does not override equals or
 * hashCode, so two holders with the same cases still compare by identity, unlike the data class
 * PulsateSettingsUseCases.
 */
package com.obvora.internal.features.user.use_case;

import com.obvora.internal.features.user.use_case.cases.PulsateGetActiveUserAlias;
import com.obvora.internal.features.user.use_case.cases.PulsateSetActiveUserAlias;
import com.obvora.internal.features.user.use_case.cases.actions.PulsateDeleteUserActions;
import com.obvora.internal.features.user.use_case.cases.actions.PulsateGetUserActions;
import com.obvora.internal.features.user.use_case.cases.actions.PulsateInsertUserAction;
import com.obvora.internal.features.user.use_case.cases.data.PulsateGetUserData;
import com.obvora.internal.features.user.use_case.cases.data.PulsateUpdateUserData;
import com.obvora.internal.features.user.use_case.cases.updates.PulsateDeleteUserUpdates;
import com.obvora.internal.features.user.use_case.cases.updates.PulsateGetUserUpdates;
import com.obvora.internal.features.user.use_case.cases.updates.PulsateInsertUserUpdates;

/**
 * The ten user use cases, all on one repo. Kotlin callers reach each case as a property named
 * after it (getUserData, updateUserData, ...) and call it directly.
 */
public final class PulsateUserUseCases {
    /**
     * Final fields with no setters, so the set of cases cannot change after construction. A null
     * passed in is stored as is.
     */
    private final PulsateUpdateUserData updateUserData;
    private final PulsateGetUserData getUserData;
    private final PulsateGetActiveUserAlias getActiveUserAlias;
    private final PulsateSetActiveUserAlias setActiveUserAlias;
    private final PulsateDeleteUserUpdates deleteUserUpdates;
    private final PulsateGetUserUpdates getUserUpdates;
    private final PulsateInsertUserUpdates insertUserUpdates;
    private final PulsateDeleteUserActions deleteUserActions;
    private final PulsateGetUserActions getUserActions;
    private final PulsateInsertUserAction insertUserAction;

    /**
     * Parameters run in field order: profile data, then alias, then queued updates, then queued
     * actions.
     */
    public PulsateUserUseCases(PulsateUpdateUserData updateUserData, PulsateGetUserData getUserData,
            PulsateGetActiveUserAlias getActiveUserAlias, PulsateSetActiveUserAlias setActiveUserAlias,
            PulsateDeleteUserUpdates deleteUserUpdates, PulsateGetUserUpdates getUserUpdates,
            PulsateInsertUserUpdates insertUserUpdates, PulsateDeleteUserActions deleteUserActions,
            PulsateGetUserActions getUserActions, PulsateInsertUserAction insertUserAction) {
        this.updateUserData = updateUserData;
        this.getUserData = getUserData;
        this.getActiveUserAlias = getActiveUserAlias;
        this.setActiveUserAlias = setActiveUserAlias;
        this.deleteUserUpdates = deleteUserUpdates;
        this.getUserUpdates = getUserUpdates;
        this.insertUserUpdates = insertUserUpdates;
        this.deleteUserActions = deleteUserActions;
        this.getUserActions = getUserActions;
        this.insertUserAction = insertUserAction;
    }

    /**
     * PulsateUpdateUserData does its read and write inside one Room transaction, while
     * PulsateGetUserData reads without one.
     */
    public PulsateUpdateUserData getUpdateUserData() {
        return updateUserData;
    }

    public PulsateGetUserData getGetUserData() {
        return getUserData;
    }

    /**
     * The active alias is read back as a PulsateCurrentUserDBO but set from a plain string.
     */
    public PulsateGetActiveUserAlias getGetActiveUserAlias() {
        return getActiveUserAlias;
    }

    public PulsateSetActiveUserAlias getSetActiveUserAlias() {
        return setActiveUserAlias;
    }

    /**
     * Updates are handled by three cases: delete all, list all, and insert one row built from four
     * strings.
     */
    public PulsateDeleteUserUpdates getDeleteUserUpdates() {
        return deleteUserUpdates;
    }

    public PulsateGetUserUpdates getGetUserUpdates() {
        return getUserUpdates;
    }

    public PulsateInsertUserUpdates getInsertUserUpdates() {
        return insertUserUpdates;
    }

    /**
     * Actions mirror updates, except that insertion wraps the write in a transaction and stamps
     * the time.
     */
    public PulsateDeleteUserActions getDeleteUserActions() {
        return deleteUserActions;
    }

    public PulsateGetUserActions getGetUserActions() {
        return getUserActions;
    }

    public PulsateInsertUserAction getInsertUserAction() {
        return insertUserAction;
    }
}
