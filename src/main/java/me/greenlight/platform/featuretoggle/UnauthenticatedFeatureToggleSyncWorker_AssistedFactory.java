package me.greenlight.platform.featuretoggle;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.work.m_2;

import worker.AssistedWorkerFactory;

public interface UnauthenticatedFeatureToggleSyncWorker_AssistedFactory extends AssistedWorkerFactory<UnauthenticatedFeatureToggleSyncWorker>{
  /**
   * Context and parameters are supplied by the caller at creation time. The other constructor
   * arguments are resolved by the factory.
   */
  m_2 create(Context context, WorkerParameters workerParams);
}
