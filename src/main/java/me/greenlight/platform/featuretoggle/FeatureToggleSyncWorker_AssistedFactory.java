package me.greenlight.platform.featuretoggle;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.work.m_2;

import worker.AssistedWorkerFactory;

public interface FeatureToggleSyncWorker_AssistedFactory extends AssistedWorkerFactory<FeatureToggleSyncWorker>{
  /**
   * Context and parameters come from the caller at creation time. The remaining constructor
   * arguments are resolved by the factory.
   */
  m_2 create(Context context, WorkerParameters workerParameters);
}
