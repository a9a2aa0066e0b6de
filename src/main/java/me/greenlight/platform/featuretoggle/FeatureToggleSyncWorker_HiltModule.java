package me.greenlight.platform.featuretoggle;

import androidx.work.m_2;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

import worker.AssistedWorkerFactory;

@OriginatingElement(
    topLevelClass = FeatureToggleSyncWorker.class
)
@InstallIn({SingletonComponent.class})
public interface FeatureToggleSyncWorker_HiltModule {
  // Installed in SingletonComponent, so this single binding exposes the assisted factory across
  // the whole application graph.
  AssistedWorkerFactory<? extends m_2> bind(FeatureToggleSyncWorker_AssistedFactory factory);
}
