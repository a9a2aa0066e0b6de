package me.greenlight.platform.featuretoggle;

import androidx.work.m_2;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

import worker.AssistedWorkerFactory;

@OriginatingElement(
    topLevelClass = UnauthenticatedFeatureToggleSyncWorker.class
)
@InstallIn({SingletonComponent.class})
public interface UnauthenticatedFeatureToggleSyncWorker_HiltModule {
  // Installed in SingletonComponent, so this single binding exposes the unauthenticated assisted
  // factory application-wide.
  AssistedWorkerFactory<? extends m_2> bind(
      UnauthenticatedFeatureToggleSyncWorker_AssistedFactory factory);
}
