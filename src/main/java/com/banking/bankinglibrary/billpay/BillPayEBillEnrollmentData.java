/*
 * Carries a payee name, an e-bill enrollment data container and a step counter through an
 * enrollment flow, and can be passed between Android components as a Parcelable. Only the name and
 * step survive parcelling, so a rebuilt instance has no container and reports invalid until
 * setEnrollmentDataContainer supplies one.
 */
package com.banking.bankinglibrary.billpay;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.banking.bankinglibrary.model.datacontainer.billpay.EBillEnrollmentDataContainer;

public class BillPayEBillEnrollmentData implements Parcelable {
	private String mPayeeName;
	private EBillEnrollmentDataContainer mEnrollmentDataContainer;
	/**
	 * Starts at 0 and only grows through incrementEnrollmentStep; nothing bounds it.
	 */
	private int mCurrentEnrollmentStep;
	
	public BillPayEBillEnrollmentData(String payeeName, EBillEnrollmentDataContainer eBillEnrollmentDataContainer) {
		mCurrentEnrollmentStep = 0;
		
		mPayeeName = payeeName;
		mEnrollmentDataContainer = eBillEnrollmentDataContainer;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	public String getStatus() {
		// Returns an empty string instead of null when the container or its enrollment data is
		// missing.
		return (mEnrollmentDataContainer != null && mEnrollmentDataContainer.getEBillEnrollmentData() != null) ? 
		mEnrollmentDataContainer.getEBillEnrollmentData().getStatus() : "";
	}
	
	public EBillEnrollmentDataContainer getEnrollmentDataContainer() {
		return mEnrollmentDataContainer;
	}
	
	public void incrementEnrollmentStep() {
		mCurrentEnrollmentStep++;
	}

    @Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order (string, then int) must match the reads in the Parcel constructor.
		dest.writeString(mPayeeName);
		dest.writeInt(mCurrentEnrollmentStep);
	}
    
	public static final Parcelable.Creator<BillPayEBillEnrollmentData> CREATOR = new Parcelable.Creator<BillPayEBillEnrollmentData>() {
        @Override
        public BillPayEBillEnrollmentData createFromParcel(Parcel in) {
            return new BillPayEBillEnrollmentData(in);
        }

        @Override
        public BillPayEBillEnrollmentData[] newArray(int size) {
            return new BillPayEBillEnrollmentData[size];
        }
    };
    
	/**
	 * The container is not read back from the parcel and remains null here.
	 */
	private BillPayEBillEnrollmentData(Parcel in) {
		mPayeeName = "";
        mPayeeName  = in.readString();
        mCurrentEnrollmentStep = in.readInt();
	}

	public int getCurrentEnrollmentStep() {
		return mCurrentEnrollmentStep;
	}

	public String getPayeeName() {
		return mPayeeName;
	}

	public boolean isValid() {
		// Besides a non-empty name and a container holding enrollment data, the data's tokens must
		// also be non-null.
		if (!TextUtils.isEmpty(mPayeeName) && mEnrollmentDataContainer != null && mEnrollmentDataContainer.getEBillEnrollmentData() != null && mEnrollmentDataContainer.getEBillEnrollmentData().getTokens() != null) {
            return true;
        }
		
		return false;
	}

	public void setEnrollmentDataContainer(EBillEnrollmentDataContainer dataContainer) {
		mEnrollmentDataContainer = dataContainer;
		
	}
	
    
}
