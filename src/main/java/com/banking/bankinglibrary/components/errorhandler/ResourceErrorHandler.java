package com.banking.bankinglibrary.components.errorhandler;

import android.text.TextUtils;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.interfaces.NetworkEventListener;
import com.banking.bankinglibrary.model.datacontainer.ErrorDataContainer;
import com.banking.bankinglibrary.utils.Utils;

/**
 * Handles error codes that have a matching string resource,
 * falling back to the base error handling otherwise.
 */
public class ResourceErrorHandler extends BaseErrorHandler{
	public static ResourceErrorHandler resourceInstance;
	
	/**
	 * Creates one shared instance lazily on the first call and returns the same one afterwards.
	 */
	public static ResourceErrorHandler getResourceInstance(){
		if(resourceInstance == null){
			resourceInstance = new ResourceErrorHandler();
		}
		return resourceInstance;
	}
	 /**
     *  Error code with a string resource: error status will be DISMISS with error dialog container,
     *  titled by the "<code>_title" resource if present.
     * @param status
     * @param errorContainer
     * @return
     */
    @Override
    public ErrorStatus handleError(NetworkEventListener.Status status, ErrorDataContainer errorContainer){
    	ErrorStatusContainer statusContainer = new ErrorStatusContainer();
    	int titleIntId;
    	if(null != errorContainer && null != errorContainer.getErrorCode()) {
    		 String errorCode = errorContainer.getErrorCode();
        	/*
          *	Get the string form the Error code of the Service 
          */
    	    int errorStringId = Utils.getAppContext().getResources().getIdentifier(errorCode, "string", Utils.getAppContext().getPackageName());
      		// The title resource is looked up by suffix. For example, code "E42" looks for a
      		// string named "E42_title". getIdentifier returns 0 when no such resource exists.
      		int titleStringId = Utils.getAppContext().getResources().getIdentifier(errorCode+"_title", "string", Utils.getAppContext().getPackageName());
        	/*
        	 * Found the string from the error code , so display 
        	 * the error dialog to user else go for the default error handling
        	 */
        	if(errorStringId != 0){
        		// A code with a message but no title of its own falls back to
        		// R.string.addPayee_errortype_Invalid_title.
        		if(titleStringId == 0){
        			titleIntId = R.string.addPayee_errortype_Invalid_title;
        		}else{
        			titleIntId = titleStringId;
        		}
        		statusContainer.setTitleId(titleIntId);
        		// This marks the caller's container itself as a user error, not a copy of it.
        		errorContainer.setErrorType("USER_ERROR");
        		// If the string resource is empty, the message sent by the service is used
        		// instead.
        		if(!TextUtils.isEmpty(Utils.getString(errorStringId))) {
        			statusContainer.setErrorMessage(Utils.getString(errorStringId));
        		}
        		else {
        			statusContainer.setErrorMessage(errorContainer.getErrorMessage());
        		}
        		return new ErrorStatus(ErrorStatus.Action.DISMISS,statusContainer);
        	}
    	 }
		// With no code, or no string resource for it, the base handler still runs, including its
		// bill pay validation-error path.
		return super.handleError(status, errorContainer);
    }
}
