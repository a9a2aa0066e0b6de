package com.banking.bankinglibrary.activities;

/**
 * The activity component's entry point for SettingsActivity: inject fills the screen's
 * {@code @Inject} fields.
 */
public interface SettingsComponent {
  void inject(SettingsActivity activity);
}
