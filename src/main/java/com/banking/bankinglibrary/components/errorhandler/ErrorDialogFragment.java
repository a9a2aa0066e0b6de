/*
 * Shows an error as an alert with a single OK button and reports the stored action to a listener.
 * newInstance copies an ErrorStatus's title, message and action into the fragment arguments.
 * onCreateDialog reads them back, using backend-server-error texts for a missing title or message.
 * OK calls the listener with the action, then dismisses. The listener is kept only in a field, not
 * in the arguments.
 */
package com.banking.bankinglibrary.components.errorhandler;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.tab.components.TextView;
import com.banking.bankinglibrary.utils.Utils;

public class ErrorDialogFragment extends DialogFragment{
	
	public ErrorActionListener listener;
	
	public final void setListener(ErrorActionListener listener) {
		this.listener = listener;
	}

    /**
     * Static accessor used by the click handler to read the instance's listener at click time.
     */
    public static ErrorActionListener getListener(ErrorDialogFragment instance) {
		return instance.listener;
	}
	
    public static ErrorDialogFragment newInstance(ErrorStatus errorStatus, ErrorActionListener pListener) {
    	ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
    	errorDialogFragment.setListener(pListener);
    	// Together with the builder and outside-touch settings in onCreateDialog, back presses and
    	// outside taps do not close the dialog, so OK is the only way out.
    	errorDialogFragment.setCancelable(false);
    	if(errorStatus == null || errorStatus.getStatusContainer() == null) {
    		return errorDialogFragment;
    	}
    	ErrorStatusContainer errorStatusContainer= errorStatus.getStatusContainer();
        Bundle bundle = new Bundle();
        // Only the title id is carried; a title set through setTitleMessage is not passed to the
        // dialog.
        bundle.putString("extra_title", Utils.getString(errorStatusContainer.getTitleId()));
        bundle.putString("extra_message", errorStatusContainer.getErrorMessage());
        bundle.putSerializable("extra_action", errorStatus.getAction());
        errorDialogFragment.setArguments(bundle);
        return errorDialogFragment;
    }
    
    public void show(FragmentManager fragmentManager, String tag) {
    	FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(this, tag );
		// commitAllowingStateLoss lets the dialog be added even after the activity has saved its
		// state, where commit would throw.
		transaction.commitAllowingStateLoss();
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an error status no arguments are set; fall back to the defaults below
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        // Bundle.getString returns the default both when the key is absent and when it maps to
        // null, so a null message also gets the backend-error text.
        String title = arguments.getString("extra_title", getResources().getString(R.string.AlertTitle_BackendServerError));
        String message = arguments.getString("extra_message", getResources().getString(R.string.AlertMessage_BackendServerError));
        // Null when newInstance got no status; the listener receives it unchanged.
        ErrorStatus.Action action = (ErrorStatus.Action) arguments.getSerializable("extra_action");
        
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View customView = inflater.inflate(R.layout.confirmation_dialog_fragment_layout, null);
		TextView messageView = (TextView) customView.findViewById(R.id.message);

		messageView.setText(message);
		
		FragmentActivity activity = getActivity();
		 AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		 builder.setPositiveButton(Utils.getString(R.string.AlertButton_OK), new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int whichButton) {
	            	// The listener is checked when OK is pressed; with none set, OK only
	            	// dismisses.
	            	if(ErrorDialogFragment.getListener(ErrorDialogFragment.this) != null)
	            		ErrorDialogFragment.getListener(ErrorDialogFragment.this).onAction(action);
	            	dismiss();
	            }
	        });
	        
	        builder.setTitle(title);
	        builder.setView(customView);
	        builder.setCancelable(false);
	        Dialog dialog = builder.create();
	        dialog.setCanceledOnTouchOutside(false);
	        return dialog;
    }
    

	public static interface ErrorActionListener {
		public void onAction(ErrorStatus.Action action);
	}
}
