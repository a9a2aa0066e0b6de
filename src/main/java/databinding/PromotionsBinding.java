/*
 * Binds the promotions layout, a FrameLayout root holding a ViewPager and a CircleIndicator. Both
 * inflate overloads end in bind, which requires the two children and then wraps the root. The root
 * is exposed both through getRoot and as the public container field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.banking.bankinglibrary.R;

import me.relex.circleindicator.CircleIndicator;

/** View binding of layout/promotions.xml (written by hand, as the build generates no bindings). */
public final class PromotionsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Not looked up by id. The constructor assigns the root itself, so container and getRoot()
     * return the same FrameLayout.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final CircleIndicator indicator;

    private PromotionsBinding(@NonNull FrameLayout rootView, @NonNull ViewPager viewPager,
                              @NonNull CircleIndicator indicator) {
        this.rootView = rootView;
        this.container = rootView;
        this.viewPager = viewPager;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromotionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the view comes back detached and without
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromotionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; addView attaches, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.promotions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromotionsBinding bind(@NonNull View rootView) {
        // view_pager is checked first, so with both children absent the message names view_pager.
        ViewPager viewPager = rootView.findViewById(R.id.view_pager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: view_pager");
        }
        CircleIndicator indicator = rootView.findViewById(R.id.indicator);
        if (indicator == null) {
            throw new NullPointerException("Missing required view with ID: indicator");
        }
        // The FrameLayout cast runs only after both children are found, so a missing child is
        // reported before a wrong root type.
        return new PromotionsBinding((FrameLayout) rootView, viewPager, indicator);
    }
}
