package testsupport;

import android.app.Activity;
import android.app.Dialog;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * An activity's managed dialogs as a device keeps them: removeDialog dismisses the dialog it
 * forgets (Robolectric's own ShadowActivity only forgets it, so it stays on the screen).
 */
@Implements(Activity.class)
public class DeviceDialogs extends ShadowActivity {
    @Implementation
    @Override
    protected void removeDialog(int id) {
        Dialog dialog = getDialogById(id);
        if (dialog != null) {
            dialog.dismiss();
        }
        super.removeDialog(id);
    }
}
