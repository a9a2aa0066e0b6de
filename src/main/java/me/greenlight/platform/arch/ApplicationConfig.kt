/*
 * Interface for a hook that receives the Application to configure it.
 */
package me.greenlight.platform.arch

import android.app.Application

interface ApplicationConfig {
  fun configure(application: Application)
}
