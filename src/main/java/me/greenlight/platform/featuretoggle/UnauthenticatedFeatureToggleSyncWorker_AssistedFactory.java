/*
 * Declares a WorkerAssistedFactory that creates an UnauthenticatedFeatureToggleSyncWorker from the
 * Context and WorkerParameters passed in at creation time.
 */
package me.greenlight.platform.featuretoggle;

import android.content.Context;

import androidx.work.WorkerParameters;

import androidx.hilt.work.WorkerAssistedFactory;

public interface UnauthenticatedFeatureToggleSyncWorker_AssistedFactory extends WorkerAssistedFactory<UnauthenticatedFeatureToggleSyncWorker>{
  UnauthenticatedFeatureToggleSyncWorker create(Context context, WorkerParameters workerParams);
}
