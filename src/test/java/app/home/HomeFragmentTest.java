/*
 * A Robolectric test that sets up the post-login conditions screen, takes the next activity it
 * started and builds the account screen from that intent, so it checks the real hand-off rather
 * than a hand-made intent.
 */
package app.home;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.AccountDetailActivity;
import com.banking.bankinglibrary.activities.PostLoginConditionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** After the post-login conditions, the account screen shows the home page. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Test
    public void accountScreenAfterLoginShowsTheHomePage() {
        PostLoginConditionsActivity conditions =
                Robolectric.buildActivity(PostLoginConditionsActivity.class).setup().get();
        Intent next = Shadows.shadowOf(conditions).getNextStartedActivity();

        AccountDetailActivity activity =
                Robolectric.buildActivity(AccountDetailActivity.class, next).setup().get();

        // Looked up by the content container id; when it is not a HomeFragment, the message names
        // whatever was found, or null.
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.account_detail_content);
        assertTrue(String.valueOf(home), home instanceof HomeFragment);
        assertTrue(home.isResumed());
    }
}
