/*
 * Binds the icon header layout: a LinearLayout root with an ImageView icon and two text views for
 * a header and a sub-header. inflate builds the layout against a required parent and passes the
 * root to bind. bind looks the three children up by id and casts the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.banking.bankinglibrary.R;

/**
 * View binding of layout/view_icon_header_sub.xml (written by hand, as the build generates no
 * bindings). inflate(inflater, parent) takes the parent's layout params and leaves adding the root
 * to the caller.
 */
public final class ViewIconHeaderSubBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView viewIconHeaderSubImgIcon;

    @NonNull
    public final TextView viewIconHeaderSubTxtHeader;

    @NonNull
    public final TextView viewIconHeaderSubTxtSubHeader;

    private ViewIconHeaderSubBinding(@NonNull LinearLayout rootView, @NonNull ImageView viewIconHeaderSubImgIcon,
            @NonNull TextView viewIconHeaderSubTxtHeader, @NonNull TextView viewIconHeaderSubTxtSubHeader) {
        this.rootView = rootView;
        this.viewIconHeaderSubImgIcon = viewIconHeaderSubImgIcon;
        this.viewIconHeaderSubTxtHeader = viewIconHeaderSubTxtHeader;
        this.viewIconHeaderSubTxtSubHeader = viewIconHeaderSubTxtSubHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewIconHeaderSubBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Because attachToRoot is false, the view handed to bind is the layout's LinearLayout root
        // rather than parent.
        return bind(inflater.inflate(R.layout.view_icon_header_sub, parent, false));
    }

    @NonNull
    public static ViewIconHeaderSubBinding bind(@NonNull View rootView) {
        // Java evaluates the root cast first, so a root of another type throws ClassCastException
        // before any child lookup. Each child lookup is then cast to its field's type.
        return new ViewIconHeaderSubBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.view_icon_header_sub_img_icon),
                (TextView) rootView.findViewById(R.id.view_icon_header_sub_txt_header),
                (TextView) rootView.findViewById(R.id.view_icon_header_sub_txt_sub_header));
    }
}
