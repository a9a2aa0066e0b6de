/*
 * Binds the crypto loading layout, a FrameLayout root holding a CryptoLoadingView. Both inflate
 * overloads end in bind, which requires the loading_view child before wrapping the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.banking.bankinglibrary.R;

import widget.CryptoLoadingView;

/** View binding of layout/layout_crypto_loading.xml (written by hand, as the build generates no bindings). */
public final class LayoutCryptoLoadingBinding implements ViewBinding {
    /**
     * bind casts the root to FrameLayout, so a root of another type fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CryptoLoadingView loadingView;

    private LayoutCryptoLoadingBinding(@NonNull FrameLayout rootView, @NonNull CryptoLoadingView loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCryptoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the view comes back detached and without
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCryptoLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; addView attaches, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_crypto_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCryptoLoadingBinding bind(@NonNull View rootView) {
        // If loading_view is absent, binding fails with a NullPointerException naming that id. A
        // view there that is not a CryptoLoadingView throws ClassCastException at this assignment.
        CryptoLoadingView loadingView = rootView.findViewById(R.id.loading_view);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: loading_view");
        }
        // The child check runs before this cast, so a layout missing loading_view reports that id
        // even when its root is not a FrameLayout.
        return new LayoutCryptoLoadingBinding((FrameLayout) rootView, loadingView);
    }
}
