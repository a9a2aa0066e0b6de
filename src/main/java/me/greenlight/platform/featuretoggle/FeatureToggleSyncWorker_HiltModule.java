package me.greenlight.platform.featuretoggle;

import androidx.work.ListenableWorker;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

import androidx.hilt.work.WorkerAssistedFactory;

@OriginatingElement(
    topLevelClass = FeatureToggleSyncWorker.class
)
@InstallIn({SingletonComponent.class})
public interface FeatureToggleSyncWorker_HiltModule {
  // Installed in SingletonComponent, so this single binding exposes the assisted factory across
  // the whole application graph.
  WorkerAssistedFactory<? extends ListenableWorker> bind(FeatureToggleSyncWorker_AssistedFactory factory);
}
