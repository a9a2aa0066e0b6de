/*
 * Gives the crypto registration controller a Hilt entry point on the activity component, through
 * which its injected members are filled.
 */
package registration;

import com.banking.nydig.flow.registration.controller.CryptoRegistrationController;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = CryptoRegistrationController.class
)
@GeneratedEntryPoint
public interface RegistrationControllerInjector {
  // Fills the given controller's injected members from the bindings of the activity component it
  // is reached through.
  void inject(CryptoRegistrationController cryptoRegistrationController);
}
