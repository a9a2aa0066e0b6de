/*
 * Wraps the e-bill enrollment layout, exposing its LinearLayout root, a WebView and an IFSButton.
 * Both inflate overloads end in bind, which resolves the two children by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.components.IFSButton;

/** View binding of layout/e_bill_enrollment.xml (written by hand, as the build generates no bindings). */
public final class EBillEnrollmentBinding implements ViewBinding {
    /**
     * bind casts the inflated root to LinearLayout, so the layout's root element must be one.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final WebView webView;
    @NonNull
    public final IFSButton actionButton;

    private EBillEnrollmentBinding(@NonNull LinearLayout rootView, @NonNull WebView webView,
                                   @NonNull IFSButton actionButton) {
        this.rootView = rootView;
        this.webView = webView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EBillEnrollmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no LayoutParams until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EBillEnrollmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here. Attaching is done by addView, which requires
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.e_bill_enrollment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EBillEnrollmentBinding bind(@NonNull View rootView) {
        // The lookups go straight into the constructor, whose parameter types make findViewById
        // cast the results to WebView and IFSButton.
        return new EBillEnrollmentBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.web_view), rootView.findViewById(R.id.action_button));
    }
}
