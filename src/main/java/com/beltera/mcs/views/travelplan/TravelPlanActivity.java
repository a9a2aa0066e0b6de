package com.beltera.mcs.views.travelplan;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.InfoLabelField;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.ArrayList;
import java.util.List;

public class TravelPlanActivity extends BaseActivity implements
		WorkFlowUpdateListener, View.OnClickListener {

	public static final int REQUEST_EDIT_HOME_COUNTRY = 102;
	public static final int RESPONSE_SUCCESS = 100;

    static final String[] stringTableA;
    static final String[] stringTableB;

	List<Object> assets;
	private ArrayList<String> countryNames;
	private String countryCode;
	LinearLayout dtpPageInfoLayout;
	LinearLayout controlsLayout;
	LinearLayout contentLayout;
	LinearLayout internationalLayout;
	ToggleButton internationalToggle;
	RelativeLayout countryLayout;
	TextView countryNameText;
	ImageButton addButton;
	LinearLayout removeLayout;
	LinearLayout detailsLayout;
	RelativeLayout addPlanLayout;
	LinearLayout emptyStateLayout;
	InfoLabelField bottomInfoLabel;
	TextView headerText;
	TextView helperText;
	private y1.a_2 dataLoader;
	boolean isEditing = false;
	boolean hasRestrictedSharedCardUser = false;
	boolean toggleRequested = false;
	private boolean allowCardFlow = false;
	private boolean isAddLocked = false;
	private boolean featureEnabled = false;
	private boolean featureEnabled2 = false;

	ArrayList<OndotSubscriberTravelPlan> travelPlans = new ArrayList<>();
	ArrayList<SharedCardUser> sharedCardUsers = new ArrayList<>();
	private int planPosition = -1;
	private boolean isDecoupled = false;
	private int countryId = -1;
	private String timeZone = null;
	private String homeCountry;
	private String cardReferenceIdExtraKey;
	private String countryCodeExtraKey;
	private View.OnClickListener clickListener;
	private CompoundButton.OnCheckedChangeListener checkedChangeListener;


	@SuppressWarnings("null")
	private static int compareByCountry(OndotSubscriberTravelPlan plan1,
			OndotSubscriberTravelPlan plan2) {
		try {
			if (plan1.getCountryName() != null
					&& plan2.getCountryName() != null) {
				return plan1.getCountryName().compareToIgnoreCase(
						plan2.getCountryName());
			} else {
				return 1;
			}

		} catch (TravelPlanActivity$ArrayOutOfBoundsException ex) {
			return 0;
		}

	}




	private void showExitDialog(final boolean openDrawer) {
		
		DialogClickListener listener = new DialogClickListener() {

			@Override
			public void onButton1Click() {
				try {
					if (openDrawer) {
						TravelPlanActivity.openDrawerFor(TravelPlanActivity.this);
					} else if (TravelPlanActivity.wasOpenedFromHome(TravelPlanActivity.this)) {
						TravelPlanActivity activity = TravelPlanActivity.this;
						activity.navigateForHomeOrBack(TravelPlanActivity.isActivityFromHome(activity));
					} else {
						TravelPlanActivity.this.finish();
					}
				} catch (TravelPlanActivity$ArrayOutOfBoundsException ex) {
				}
			}

			@Override
			public void onButton2Click() {
			}

			@Override
			public void onButton3Click() {
			}

		};

		String title;
		if (Integer.parseInt("") != 0) {
			title = null;
		} else {
			title = getString(R.string.app_appName_value);
		}
		String message = getString(R.string.app_travelevent_atleastOneTravelEvent_text);

		OnDotDialogUtils.showBlockingMessage(this, listener,
				title,
				message,
				Integer.parseInt("") != 0 ? null : getString(R.string.app_global_continue_text),
				getString(R.string.app_global_ok_text), null );

	}

    static {
        String[] strArr = new String[17];
        int cs0 = StringDecoder.regionMatches();
        strArr[0] = StringDecoder.regionMatches(cs0*3%cs0 == 0 ? "" : StringSlicer.substring(50, ""), 4);
        int cs1 = StringDecoder.regionMatches();
        strArr[1] = StringDecoder.regionMatches(cs1*5%cs1 == 0 ? "" : StringDecoder.regionMatches("", 92), 1591);
        int cs2 = StringDecoder.regionMatches();
        strArr[2] = StringDecoder.regionMatches(cs2*5%cs2 == 0 ? "" : StringDecoder.regionMatches("", 36), 42);
        int cs3 = StringDecoder.regionMatches();
        strArr[3] = StringDecoder.regionMatches(cs3*5%cs3 == 0 ? "" : StringSlicer.substring(104, ""), 54);
        int cs4 = StringDecoder.regionMatches();
        strArr[4] = StringDecoder.regionMatches(cs4*4%cs4 != 0 ? StringSlicer.substring(11, "") : "", 41);
        int cs5 = StringDecoder.regionMatches();
        strArr[5] = StringDecoder.regionMatches(cs5*2%cs5 != 0 ? StringDecoder.regionMatches("", 58) : "", 4);
        int cs6 = StringDecoder.regionMatches();
        strArr[6] = StringDecoder.regionMatches(cs6*2%cs6 != 0 ? StringSlicer.substring(93, "") : "", 783);
        int cs7 = StringDecoder.regionMatches();
        strArr[7] = StringDecoder.regionMatches(cs7*5%cs7 == 0 ? "" : StringDecoder.regionMatches("", 123), -53);
        int cs8 = StringDecoder.regionMatches();
        strArr[8] = StringDecoder.regionMatches(cs8*5%cs8 != 0 ? StringSlicer.substring(99, "") : "", 168);
        int cs9 = StringDecoder.regionMatches();
        strArr[9] = StringDecoder.regionMatches(cs9*3%cs9 != 0 ? StringDecoder.regionMatches("", 69) : "", 6);
        int cs10 = StringDecoder.regionMatches();
        strArr[10] = StringDecoder.regionMatches(cs10*4%cs10 != 0 ? StringDecoder.regionMatches("", 44) : "", 957);
        int cs11 = StringDecoder.regionMatches();
        strArr[11] = StringDecoder.regionMatches(cs11*4%cs11 == 0 ? "" : StringSlicer.substring(70, ""), 23);
        int cs12 = StringDecoder.regionMatches();
        strArr[12] = StringDecoder.regionMatches(cs12*3%cs12 == 0 ? "" : StringDecoder.regionMatches("", 3), 935);
        int cs13 = StringDecoder.regionMatches();
        strArr[13] = StringDecoder.regionMatches(cs13*5%cs13 != 0 ? StringSlicer.substring(82, "") : "", 3);
        int cs14 = StringDecoder.regionMatches();
        strArr[14] = StringDecoder.regionMatches(cs14*4%cs14 == 0 ? "" : StringSlicer.substring(20, ""), 126);
        int cs15 = StringDecoder.regionMatches();
        strArr[15] = StringDecoder.regionMatches(cs15*5%cs15 != 0 ? StringSlicer.substring(90, "") : "", -10);
        int cs16 = StringDecoder.regionMatches();
        strArr[16] = StringDecoder.regionMatches(cs16*2%cs16 == 0 ? "" : StringSlicer.substring(119, ""), 567);
        stringTableA = strArr;
        String[] strArr2 = new String[8];
        int cs17 = StringDecoder.regionMatches();
        strArr2[0] = StringDecoder.regionMatches(cs17*2%cs17 == 0 ? "" : StringDecoder.regionMatches("", 122), 83);
        int cs18 = StringDecoder.regionMatches();
        strArr2[1] = StringDecoder.regionMatches(cs18*4%cs18 != 0 ? StringSlicer.substring(110, "") : "", -72);
        int cs19 = StringDecoder.regionMatches();
        strArr2[2] = StringDecoder.regionMatches(cs19*2%cs19 != 0 ? StringSlicer.substring(77, "") : "", 207);
        int cs20 = StringDecoder.regionMatches();
        strArr2[3] = StringDecoder.regionMatches(cs20*5%cs20 == 0 ? "" : StringSlicer.substring(86, ""), 63);
        int cs21 = StringDecoder.regionMatches();
        strArr2[4] = StringDecoder.regionMatches(cs21*2%cs21 == 0 ? "" : StringDecoder.regionMatches("", 67), 1369);
        int cs22 = StringDecoder.regionMatches();
        strArr2[5] = StringDecoder.regionMatches(cs22*5%cs22 != 0 ? StringSlicer.substring(18, "") : "", 3);
        int cs23 = StringDecoder.regionMatches();
        strArr2[6] = StringDecoder.regionMatches(cs23*2%cs23 == 0 ? "" : StringDecoder.regionMatches("", 26), 16);
        int cs24 = StringDecoder.regionMatches();
        strArr2[7] = StringDecoder.regionMatches(cs24*3%cs24 == 0 ? "" : StringDecoder.regionMatches("", 19), 5);
        stringTableB = strArr2;
    }

    public static void openDrawerFor(TravelPlanActivity tpa) {
        tpa.openDrawer();
    }

    public static boolean isActivityFromHome(TravelPlanActivity tpa) {
        return tpa.isFromHome;
    }

    @Override
    public void onError() {
        super.onError();
        TravelPlanActivity tpa;
        if (Integer.parseInt("") != 0) {
            tpa = null;
        } else {
            dismissLoadingDialog();
            tpa = this;
        }
        tpa.internationalToggle.setEnabled(this.allowCardFlow);
        this.isAddLocked = false;
    }

}
