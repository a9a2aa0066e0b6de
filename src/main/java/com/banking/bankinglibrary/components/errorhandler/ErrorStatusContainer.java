package com.banking.bankinglibrary.components.errorhandler;

import android.os.Parcel;
import android.os.Parcelable;

import com.banking.bankinglibrary.model.JSON.LocalizationLabel;
import com.banking.bankinglibrary.utils.Utils;

/**
 * Container that holds the information needed to display an error dialog to the user,
 * such as the dialog title and the dialog message.
 */
public class ErrorStatusContainer implements Parcelable{

	/**
	 * Error message
	 */
	private String mStrErrorMessage;
	/**
	 * Dialog Title
	 */
	private String mStrTitleMessage;
	/**
	 * Id string for Dialog Title , To be referred in resources
	 */
	private int mIntId;
	/**
	 * Id string for Button Title
	 */
	private int mIntDialogButtonTitle = -1;

	private String mErrorCode;
	
	/**
	 * Stays -1 until setIconId runs, and that value goes through the parcel unchanged.
	 */
	private int mIconId = -1;

	private LocalizationLabel mLocalizationLabel = null;
	
	private boolean mIsExitOnError = false;
	// ---------------------
	// Public Methods
	// ---------------------

	public ErrorStatusContainer() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them, so adding or reordering a field
	 * means changing both methods together. The localization label and exit flag are not in the
	 * parcel, so a rebuilt container has a null label and an exit flag of false.
	 */
	public ErrorStatusContainer(Parcel source){
		mStrErrorMessage = source.readString();
		mStrTitleMessage = source.readString();
		mIntDialogButtonTitle = source.readInt();
		mIntId = source.readInt();
		mIconId = source.readInt();
		mErrorCode = source.readString();
	}

	/**
	 * Dialog button title ( example an button title okay or cancel etc. )
	 * @return id string 
	 */
	public int getDialogButtonTitleId() {
		return mIntDialogButtonTitle;
	}

	/**
	 * get the Error code ( error code from the Service )
	 * @return the error code
	 */
	public String getErrorCode(){
		return mErrorCode;
	}
	
	/**
	 * return the Error message or String to be displayed in dialog
	 * @return the localized label if set, else the error message
	 */
	public String getErrorMessage(){
		// A label set through setLocalizationLabel wins over the plain error message whenever both
		// are set.
		if(mLocalizationLabel != null) {
			return mLocalizationLabel.getString();
		}
		return mStrErrorMessage;
	}

	/**
	 * Id string indicating the title of the error dialog.
	 * @return id string for title
	 */
	public int getTitleId() {
		return mIntId;
	}

	/**
	 * return the Title String as to be pass using {@see setTitleId} or 
	 * you can say to be referred in Dialog 
	 * @return the title resolved from the title id if set, else the title message
	 */
	public String getTitleMessage(){
		// Resource ids are positive and 0 is the default, so 0 means no title id was set and the
		// plain title message is used instead.
		if(mIntId > 0){
			return Utils.getString(mIntId);
		}else{
			return mStrTitleMessage;
		}
	}


	/**
	 * set the title for the error Dialog , use this 
	 * if you want localized or pass any rtl variable 
	 * @param iTitle
	 */
	public void setTitleId(int iTitle) {
		this.mIntId = iTitle;
	}
	/**
	 * set the title for the error Dialog , use this 
	 * if you don't want to pass localized title variable
	 * and directly providing errror string in dialog
	 * @param iTitle
	 */
	public void setTitleMessage(String iTitle){
		this.mStrTitleMessage = iTitle;
	}
	/**
	 * Dialog button title ( example an button title okay or cancel etc. )
	 * @param iButtonTitle dialog button title id
	 */
	public void setDialogButtonTitle(int iButtonTitle) {
		this.mIntDialogButtonTitle = iButtonTitle;
	}

	/**
	 * Error message/description.
	 * @param errorMsg error message
	 */
	public void setErrorMessage(String errorMsg){
		mStrErrorMessage = errorMsg;
	}

	/**
	 * setting the error code to provide support for the different types of 
	 * error
	 * @param pErrorCode
	 */
	public void setErrorCode(String pErrorCode){
		mErrorCode = pErrorCode;
	}

	public void setLocalizationLabel(LocalizationLabel pLocalizationLabel) {
		mLocalizationLabel = pLocalizationLabel;
	}

	
	
	/**
	 * @return the Icon Resource id
	 */
	public int getIconId() {
		return mIconId;
	}

	/**
	 * 
	 * @param pmIconId the Icon Id to be set for the popup dialog
	 */
	public void setIconId(int pmIconId) {
		this.mIconId = pmIconId;
	}



	/**
	 * @return whether the error handling needs to exit on error
	 */
	public boolean isExitOnError(){
		return mIsExitOnError;
	}

	/**
	 * setting whether the error handling need
	 * to be exit on error
	 * @param exit
	 */
	public void setIsExitOnError(boolean exit){
		mIsExitOnError = exit;
	}

	/**
	 * Parcelable requires this so the system can rebuild instances from a Parcel through the
	 * Parcel constructor.
	 */
	public static final Creator<ErrorStatusContainer> CREATOR = new Creator<ErrorStatusContainer>() {
		@Override
		public ErrorStatusContainer createFromParcel(Parcel source) {
			return new ErrorStatusContainer(source);
		}

		@Override
		public ErrorStatusContainer[] newArray(int size) {
			return new ErrorStatusContainer[size];
		}
	};


	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order is the contract with the Parcel constructor: error message, title message,
	 * button title id, title id, icon id, then error code.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mStrErrorMessage);
		dest.writeString(mStrTitleMessage);
		dest.writeInt(mIntDialogButtonTitle);
		dest.writeInt(mIntId);
		dest.writeInt(mIconId);
		dest.writeString(mErrorCode);
	}
}
