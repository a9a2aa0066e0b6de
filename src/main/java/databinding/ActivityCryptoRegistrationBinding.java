/*
 * Binds the crypto registration layout: the root LinearLayout, two included layouts each wrapped
 * in its own binding, and the registration widget. The one-argument inflate creates the layout
 * with no parent. bind checks each id in order and, once all three are found, hands the included
 * layouts to ToolbarLayoutBinding.bind and LayoutCryptoLoadingBinding.bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.banking.bankinglibrary.R;

import widget.RegistrationWidgetView;

/** View binding of layout/activity_crypto_registration.xml (written by hand, as the build generates no bindings). */
public final class ActivityCryptoRegistrationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final LayoutCryptoLoadingBinding loadingLayout;

    @NonNull
    public final RegistrationWidgetView registrationWidget;

    private ActivityCryptoRegistrationBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayoutBinding toolbarLayout,
            @NonNull LayoutCryptoLoadingBinding loadingLayout, @NonNull RegistrationWidgetView registrationWidget) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.loadingLayout = loadingLayout;
        this.registrationWidget = registrationWidget;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCryptoRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the branch that calls parent.addView is
        // never taken, so the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCryptoRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_crypto_registration, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCryptoRegistrationBinding bind(@NonNull View rootView) {
        // This is looked up as a plain View because it is the root of an included layout; its own
        // binding is built from it below.
        View toolbarLayout = rootView.findViewById(R.id.toolbar_layout);
        if (toolbarLayout == null) {
            throw new NullPointerException("Missing required view with ID: toolbar_layout");
        }
        View loadingLayout = rootView.findViewById(R.id.loading_layout);
        if (loadingLayout == null) {
            throw new NullPointerException("Missing required view with ID: loading_layout");
        }
        RegistrationWidgetView registrationWidget = rootView.findViewById(R.id.registration_widget);
        if (registrationWidget == null) {
            throw new NullPointerException("Missing required view with ID: registration_widget");
        }
        // The included layouts are bound only after all three checks pass. The cast fails unless
        // the root is a LinearLayout.
        return new ActivityCryptoRegistrationBinding((LinearLayout) rootView, ToolbarLayoutBinding.bind(toolbarLayout),
                LayoutCryptoLoadingBinding.bind(loadingLayout), registrationWidget);
    }
}
