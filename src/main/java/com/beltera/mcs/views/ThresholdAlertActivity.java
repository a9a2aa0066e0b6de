package com.beltera.mcs.views;

import android.text.InputFilter;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomEditText;
import java.util.List;

public class ThresholdAlertActivity 
    extends BaseActivity 
    implements android.view.View.OnClickListener {

    private String assetId;
    private String assetCategory;
    TextView restrictedAccessIntro;
    
    boolean firstSectionEnabled = false;
    boolean highEnabled = false;
    private int alertType = 0;
    
    boolean lowChanged = false;
    boolean highChanged = false;
    boolean limitChanged = false;
    
    boolean firstSectionSavedToggle = false;
    String firstSectionSavedValue = "";
    boolean loaded = false;
    
    String highText = "";
    
    List<Object> assets;
    
    static final String[] cardColumns;
    int maxDigits = 7;
    int decimalPlaces = 2;
   
    private ToggleButton thresholdToggle;
    private LinearLayout firstRow;
    private TextView firstValue;
    private TextView firstSuffix;
    private TextView firstLabel;
    private LinearLayout lowInputLayout;
    private  RelativeLayout alertAmountLayout;
    private ImageButton lowDecrementButton;
    private ImageButton clearTextButton;
    private ImageButton highIncrementButton;
    private CustomEditText thresholdAmountInput;
    private CustomEditText highThresholdEdit;

    private RelativeLayout highRowLayout;
    private TextView descriptionLabel;
    private TextView cardNumberText;
    private TextView monthlyStatus;
    
    private ToggleButton highAlertToggle;
    private CustomEditText limitEdit;
    private TextView highSummary;
    private TextView limitSummary;
    private TextView helpLabel;
    InputFilter numberFilter;
    View.OnKeyListener keyListener;
    
    DialogClickListener dialogListener;

    // Column names, decoded when the class loads.
    static {
        String[] columns = new String[20];
        int seed = StringDecoder.seed();
        columns[0] = StringDecoder.decode(seed * 4 % seed == 0 ? ""
                : StringSlicer.decode(90, ""), 27);
        seed = StringDecoder.seed();
        columns[1] = StringDecoder.decode(seed * 4 % seed != 0
                ? StringDecoder.decode("", 55) : "", 3);
        seed = StringDecoder.seed();
        columns[2] = StringDecoder.decode(seed * 5 % seed == 0
                ? ""
                : StringSlicer.decode(104, ""), 343);
        seed = StringDecoder.seed();
        columns[3] = StringDecoder.decode(seed * 5 % seed == 0
                ? "" : StringDecoder.decode("", 53), 595);
        seed = StringDecoder.seed();
        columns[4] = StringDecoder.decode(seed * 4 % seed != 0
                ? StringSlicer.decode(83, "")
                : "", 1911);
        seed = StringDecoder.seed();
        columns[5] = StringDecoder.decode(seed * 2 % seed == 0
                ? "" : StringSlicer.decode(86, ""), 1015);
        seed = StringDecoder.seed();
        columns[6] = StringDecoder.decode(seed * 3 % seed == 0
                ? "" : StringDecoder.decode("", 104),
                185);
        seed = StringDecoder.seed();
        columns[7] = StringDecoder.decode(seed * 2 % seed != 0
                ? StringDecoder.decode("", 77) : "",
                69);
        seed = StringDecoder.seed();
        columns[8] = StringDecoder.decode(seed * 3 % seed != 0
                ? StringSlicer.decode(74,
                "")
                : "", 230);
        seed = StringDecoder.seed();
        columns[9] = StringDecoder.decode(seed * 3 % seed != 0
                ? StringSlicer.decode(19, "") : "", 2107);
        seed = StringDecoder.seed();
        columns[10] = StringDecoder.decode(seed * 3 % seed == 0
                ? ""
                : StringDecoder.decode("", 105), 86);
        seed = StringDecoder.seed();
        columns[11] = StringDecoder.decode(seed * 3 % seed == 0
                ? ""
                : StringDecoder.decode("", 109), 101);
        seed = StringDecoder.seed();
        columns[12] = StringDecoder.decode(seed * 2 % seed == 0
                ? ""
                : StringSlicer.decode(64, ""), 91);
        seed = StringDecoder.seed();
        columns[13] = StringDecoder.decode(seed * 2 % seed == 0 ? ""
                : StringDecoder.decode("", 72), 7);
        seed = StringDecoder.seed();
        columns[14] = StringDecoder.decode(seed * 4 % seed != 0
                ? StringSlicer.decode(55, "")
                : "", 5);
        seed = StringDecoder.seed();
        columns[15] = StringDecoder.decode(seed * 4 % seed != 0
                ? StringDecoder.decode("", 58) : "", 126);
        seed = StringDecoder.seed();
        columns[16] = StringDecoder.decode(seed * 5 % seed == 0
                ? ""
                : StringSlicer.decode(34, ""), 5);
        seed = StringDecoder.seed();
        columns[17] = StringDecoder.decode(seed * 3 % seed != 0
                ? StringDecoder.decode("", 115)
                : "", 157);
        seed = StringDecoder.seed();
        columns[18] = StringDecoder.decode(seed * 3 % seed != 0
                ? StringSlicer.decode(8, "")
                : "", 7);
        seed = StringDecoder.seed();
        columns[19] = StringDecoder.decode(seed * 5 % seed == 0
                ? "" : StringDecoder.decode("", 25), 201);
        cardColumns = columns;
    }
   
   private void setLowThresholdEnabled(View v, boolean enabled) {
       try {
           this.setEditEnabled(enabled, this.thresholdAmountInput);
       
       }
       catch(ThresholdAlertActivity.Exception e) {
           
       }
   }
   private void setHighThresholdEnabled(View v, boolean enabled) {
       try {
           this.setEditEnabled(enabled, this.highThresholdEdit);
           
       }
       catch(ThresholdAlertActivity.Exception e) {
           
       }
       
   }
   private void setLimitEnabled(View v, boolean enabled) {
       try {
     
            this.setEditEnabled(enabled, this.limitEdit);
           
       }
       catch(ThresholdAlertActivity.Exception e) {
           
       }
       
  
   }
}
