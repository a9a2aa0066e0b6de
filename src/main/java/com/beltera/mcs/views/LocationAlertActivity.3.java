package com.beltera.mcs.views;
import android.view.View;
import com.beltera.mcs.R;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import java.util.ArrayList;

public class LocationAlertActivity extends BaseActivity implements View.OnClickListener, MyLocationToggleListener {

    private ArrayList<OndotSubscriberTravelPlan> travelPlans;

    private void showDeleteCountryPlanDialog(final View view) {
        // The view's tag must hold the plan's index in travelPlans as a decimal string, or
        // parseInt or get throws.
        OndotSubscriberTravelPlan country = travelPlans.get(Integer.parseInt(view.getTag().toString()));
        String countryName = country != null ? country.getCountryName() : "";
        
        DialogClickListener listener = new DialogClickListener(){

        	@Override
        	public void onButton1Click() {
        		// The tag is read again on confirmation, so the index deleted is the tag's value
        		// at that moment.
        		deleteCountryPlan(Integer.parseInt(view.getTag().toString()));
        	}

        };
        String title = getString(R.string.app_appName_value);
        String msg = getString(R.string.app_region_confirmDelete_text);
        // A null plan fills the placeholder with an empty name.
        msg = String.format(msg, countryName);
        showBlockingMessage(listener, title, msg, getString(R.string.app_global_yes_text), this.getString(R.string.app_global_no_text), null);
        
    }
}
