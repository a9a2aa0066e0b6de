/*
 * Binds the profile-linking disclosure layout, exposing a WebView and an IFSButton under a root of
 * any type. inflate inflates against the parent, and bind requires both children before
 * constructing the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.components.IFSButton;

/** View binding of layout/profile_linking_disclosure.xml (written by hand, as the build generates no bindings). */
public final class ProfileLinkingDisclosureBinding implements ViewBinding {
    /**
     * Kept as a plain View and never cast, so any root type is accepted.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final IFSButton linkButton;

    private ProfileLinkingDisclosureBinding(@NonNull View rootView, @NonNull WebView webView, @NonNull IFSButton linkButton) {
        this.rootView = rootView;
        this.webView = webView;
        this.linkButton = linkButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileLinkingDisclosureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; addView attaches, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.profile_linking_disclosure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileLinkingDisclosureBinding bind(@NonNull View rootView) {
        // web_view is checked before link_button, so when both are missing the
        // NullPointerException message names web_view.
        WebView webView = rootView.findViewById(R.id.web_view);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: web_view");
        }
        IFSButton linkButton = rootView.findViewById(R.id.link_button);
        if (linkButton == null) {
            throw new NullPointerException("Missing required view with ID: link_button");
        }
        // Reached only when both lookups succeeded, so neither child field is null.
        return new ProfileLinkingDisclosureBinding(rootView, webView, linkButton);
    }
}
