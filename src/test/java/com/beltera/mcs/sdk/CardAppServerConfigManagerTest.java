/*
 * Checks what CardAppServerConfigManager derives from a CardAppServerConfiguration. The endpoint's
 * path gives the deployment path, the presence of public keys picks the SSL mode, and a web URL
 * path is appended to the base URL for the hybrid app. Each test calls init again on the shared
 * manager before reading it through getInstance, so each assertion sees that test's configuration.
 */
package com.beltera.mcs.sdk;

import static org.junit.Assert.assertEquals;

import com.beltera.mcs.http.HttpAuthModeEnum;
import com.beltera.mcs.sdk.internal.CardAppServerConfigManager;
import com.beltera.mcs.utils.OnDotAppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardAppServerConfigManagerTest {

    @Test
    public void hostEndpointGivesDeploymentPathAndConnectionMode() {
        // built the way the banking app's card hub configures the SDK
        CardAppServerConfiguration configuration = CardAppServerConfiguration.builder()
                .endPoint("https://bank.example/fiserver")
                .disableSSL(false)
                .publicKeys(null)
                .build();
        // init stores the configuration for getInstance; the getters below read the values derived
        // from it.
        CardAppServerConfigManager.init(RuntimeEnvironment.getApplication(), configuration);

        CardAppServerConfigManager manager = CardAppServerConfigManager.getInstance();
        // Only the endpoint's path part is kept as the deployment type, leading slash included.
        assertEquals("/fiserver", manager.getServerDeploymentType());
        // With SSL on and no public keys, the mode is plain SSL.
        assertEquals(HttpAuthModeEnum.AUTH_SSL, manager.getSSLMode());
    }

    @Test
    public void publicKeysTurnOnPinning() {
        CardAppServerConfigManager.init(RuntimeEnvironment.getApplication(),
                CardAppServerConfiguration.builder()
                        .endPoint("https://bank.example/fiserver")
                        .disableSSL(false)
                        .publicKeys(new String[]{"key"})
                        .build());

        // The same configuration with one public key switches the mode to public key pinning.
        assertEquals(HttpAuthModeEnum.AUTH_PUBLIC_KEY_PINNING,
                CardAppServerConfigManager.getInstance().getSSLMode());
    }

    @Test
    public void webUrlPathLeadsTheHybridAppUrl() {
        CardAppServerConfigManager.init(RuntimeEnvironment.getApplication(),
                CardAppServerConfiguration.builder()
                        .endPoint("https://bank.example/fiserver")
                        .disableSSL(false)
                        .publicKeys(null)
                        .cardAppWebUrlPath("/cardapp")
                        .build());

        // The hybrid app URL is the manager's base URL followed directly by the configured path,
        // with no separator added.
        assertEquals(CardAppServerConfigManager.getInstance().getBaseUrl() + "/cardapp",
                OnDotAppUtils.getBaseUrlForHybridApp(RuntimeEnvironment.getApplication()));
    }
}
