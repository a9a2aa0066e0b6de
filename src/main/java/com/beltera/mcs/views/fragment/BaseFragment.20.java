package com.beltera.mcs.views.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.BaseActivity;

import java.io.IOException;

import callbacks.CallbackSource;

public abstract class BaseFragment extends Fragment implements CallbackSource.Callback, UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener
{
    //region Variables and Properties
    protected boolean isHomeButtonValidationNeeded = false;
    //endregion Variables and Properties
    //######################################################################################################################

    //region Public or Override Methods
    public interface ListItem {
        boolean isHeader();
        boolean isListItem();
        boolean isAddCardRow();
        boolean isDivider();
        boolean showSeparator();
        View getView();
    }

    /*
     * This method checks whether home button validation is needed. If not, invokes <b>exitFromCardApp()</b>
     * of the BaseFragment class. Else calls <b>validateControlsChanged(true)</b>
     */
    public void validateHomeButtonClicked()
    {
        // The flag starts false, so the app exits directly unless a subclass turns validation on.
        if (isHomeButtonValidationNeeded) {
            validateControlsChanged(true);
        }
        else {
            exitFromCardApp();
        }
    }

    /**
     * Non-static inner class, so it keeps a reference to this fragment and reads the activity only
     * when run, not when built. A detached fragment yields null there, which fails the instanceof
     * check and skips the focus request.
     */
    public class RequestTitleFocusTask implements Runnable {
        boolean focusRequested;
        public RequestTitleFocusTask(boolean b) {
            focusRequested = b;
        }

        @Override
        public void run() {
            // An IOException from these calls is dropped, so the task ends without moving focus.
            try {
                if (OnDotAppUtils.isAccessibilityOn(getApplicationContext()) && (getActivity() instanceof BaseActivity)) {
                    ((BaseActivity) getActivity()).requestTitleFocus(focusRequested);
                }
            } catch(IOException e) {
                // ignored
            }
        }
    }

    //endregion Public or Override Methods
    //#######################################################################################################################
}
