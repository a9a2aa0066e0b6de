/*
 * A Robolectric test that follows one menu tap through to the partner SDK screen. It opens a host
 * activity and navigates with a GREENLIGHT item, then opens each started intent in turn with
 * AppStart.open. It checks that the launch activity finishes itself after firing a VIEW intent
 * whose set-up link carries the child-dashboard link encoded inside it.
 */
package app.greenlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.banking.bankinglibrary.AppStart;
import com.banking.bankinglibrary.model.JSON.navigation.item.Item;
import com.banking.bankinglibrary.navigation.NavigationManager;
import com.banking.bankinglibrary.navigation.NavigationRequest;

import me.greenlight.partner.ui.PartnerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import testsupport.TestAndroidKeyStore;

/**
 * The family dashboard's menu item (GREENLIGHT) starts the SDK with the session's token and opens
 * its child dashboard: while the SDK's start-up has not finished, the dashboard link is wrapped in
 * the set-up link, which the SDK's PartnerActivity takes.
 */
@RunWith(RobolectricTestRunner.class)
public class GreenlightLaunchTest {
    @Test
    public void menuItemOpensTheChildDashboardThroughTheSdkSetUp() {
        // Installed before any activity is opened, so the activities start up against the test
        // keystore.
        TestAndroidKeyStore.install();
        Activity home = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), Activity.class), null);
        Item item = new Item("menu-9", "GREENLIGHT", null, Item.Type.STANDARD);
        NavigationManager.INSTANCE.navigate(new NavigationRequest.NavigationRequestBuilder(home)
                .setItem(item)
                .setDestination(NavigationManager.INSTANCE.getDestination(item))
                .build());
        Intent launch = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(GreenlightLaunchActivity.class.getName(), launch.getComponent().getClassName());

        GreenlightLaunchActivity launcher = AppStart.open(launch, home);
        assertTrue(launcher.isFinishing());
        Intent sdk = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertNotNull(sdk);
        assertEquals(Intent.ACTION_VIEW, sdk.getAction());
        Uri link = sdk.getData();
        assertEquals("greenlight-sdk", link.getScheme());
        assertEquals("set-up", link.getHost());
        // The inner link is percent-encoded inside the outer one, so the check decodes it first
        // and uses the raw link as the failure message.
        assertTrue(link.toString(), Uri.decode(link.toString()).contains("greenlight-sdk://child-dashboard"));

        // Checks that the intent resolves through the manifest to PartnerActivity, not only that a
        // link was built.
        ResolveInfo target = home.getPackageManager().resolveActivity(sdk, 0);
        assertNotNull(target);
        assertEquals(PartnerActivity.class.getName(), target.activityInfo.name);

        PartnerActivity partner = AppStart.open(sdk, launcher);
        // Runs the queued main-thread work, so a partner screen that closes itself during start-up
        // would show as finishing.
        ShadowLooper.idleMainLooper();
        assertFalse(partner.isFinishing());
    }
}
