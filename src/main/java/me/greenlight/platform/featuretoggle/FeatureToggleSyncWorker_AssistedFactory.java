/*
 * Declares a WorkerAssistedFactory that builds a FeatureToggleSyncWorker from a Context and
 * WorkerParameters supplied at creation time.
 */
package me.greenlight.platform.featuretoggle;

import android.content.Context;

import androidx.work.WorkerParameters;

import androidx.hilt.work.WorkerAssistedFactory;

public interface FeatureToggleSyncWorker_AssistedFactory extends WorkerAssistedFactory<FeatureToggleSyncWorker>{
  FeatureToggleSyncWorker create(Context context, WorkerParameters workerParameters);
}
