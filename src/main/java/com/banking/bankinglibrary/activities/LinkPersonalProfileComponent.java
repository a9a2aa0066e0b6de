package com.banking.bankinglibrary.activities;

/**
 * The activity component's entry point for LinkPersonalProfileActivity: inject fills the
 * screen's {@code @Inject} fields.
 */
public interface LinkPersonalProfileComponent {
  void inject(LinkPersonalProfileActivity activity);
}
