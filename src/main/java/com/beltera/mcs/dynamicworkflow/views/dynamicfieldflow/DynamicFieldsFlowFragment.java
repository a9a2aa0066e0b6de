package com.beltera.mcs.dynamicworkflow.views.dynamicfieldflow;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.FormToStateModelConverter;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.ButtonActionListener;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.CustomActionButton;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.CustomFloatingActionButton;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.FormActionButton;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.FormActionButtonType;
import com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews.HybridLinkField;
import com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews.NavigationRowField;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.DynamicEditTextLayout;
import com.beltera.mcs.handlers.HybridLinkActionHandler;
import com.beltera.mcs.handlers.NavigationViewActionHandler;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class DynamicFieldsFlowFragment extends Fragment implements ButtonActionListener {

    private StateModel stateModel;

    private LinearLayout dynamicViewContainer;

    private Form form;
    private LinearLayout buttonContainer;
    private DynamicFieldsFlowEventListener eventListener;
    private ConstraintLayout constraintLayout;
    private DynamicEditTextLayout otpLayout;

    private void bindViews(@NonNull View view) {
        constraintLayout = view.findViewById(R.id.constraintLayout);
        dynamicViewContainer = view.findViewById(R.id.dynamicViewContainer);
        buttonContainer = view.findViewById(R.id.buttonContainer);
    }

    private void addFormComponents(Form form, LinearLayout linearLayout) {

        if (form.getComponents() != null) {
            for (BaseDynamicView component : form.getComponents()) {

                if (component instanceof HybridLinkField) {
                    ((HybridLinkField) component).setLinkViewClickListener(new HybridLinkActionHandler(getWorkFlowActivity(), stateModel));
                }

                if (component instanceof NavigationRowField) {
                    ((NavigationRowField) component).setItemClickListener(new NavigationViewActionHandler(getWorkFlowActivity(), stateModel));
                }

                if (component instanceof DynamicEditTextLayout) {
                    final DynamicEditTextLayout dynamicViewTextFieldIdentifier =
                            (DynamicEditTextLayout) component;
                    if (dynamicViewTextFieldIdentifier.isOTPView()) {
                        otpLayout = dynamicViewTextFieldIdentifier;
                    }
                }

                if (component != null)
                    linearLayout.addView(component.getView());
            }
        }
    }

    private void renderForm(StateModel state) {
        WorkFlowUiBuildEngine eng = new WorkFlowUiBuildEngine(getActivity());
        form = eng.getViews(state);
        if (form != null) {
            if (eventListener != null)
                eventListener.setTitle(TextUtils.isEmpty(form.getPageTitle()) ? "" : form.getPageTitle());
            addFormComponents(form, dynamicViewContainer);
            addActionButtons(form, buttonContainer);
        }
    }

    private void handleCancel(View view) {
        if (eventListener != null)
            eventListener.onCancelAction();
    }

    private void hideKeyboard() {
        Context activity = getActivity();
        // the service name is stored encoded
        int check = StringDecoder.regionMatches();
        String serviceName = check * 4 % check != 0
                ? StringDecoder.regionMatches("1geb5ka9vdkmomu$pqh$q\u007f,g/{x*}3d6a`3`", 83)
                : "rrmkk\u001f,'7,*\"";
        serviceName = StringDecoder.regionMatches(serviceName, 315);
        InputMethodManager inputManager = (InputMethodManager)
                activity.getSystemService(serviceName);
        inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    private void addActionButtons(Form form, LinearLayout buttonContainer) {
        if (form.getActionButtonList() != null && !form.getActionButtonList().isEmpty()) {
            buttonContainer.setVisibility(View.VISIBLE);
            for (FormActionButton button : form.getActionButtonList()) {

                if (button instanceof CustomActionButton) {
                    addActionButton(buttonContainer, button);
                } else if (button instanceof FloatingActionButton) {
                    addFloatingButton((CustomFloatingActionButton) button);
                } else {
                    buttonContainer.setVisibility(View.GONE);
                }
            }
        } else {
            buttonContainer.setVisibility(View.GONE);
        }
    }

    private void addFloatingButton(CustomFloatingActionButton floatingActionButton) {
        floatingActionButton.setId(R.id.dynamic_floating_button);
        floatingActionButton.setButtonActionListener(this);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        );

        int offset = (int) getResources().getDimension(R.dimen.dim_16dp);
        constraintLayout.addView(floatingActionButton, layoutParams);
        ConstraintSet set = new ConstraintSet();
        set.clone(constraintLayout);
        set.connect(R.id.dynamic_floating_button, ConstraintSet.END,
                constraintLayout.getId(), ConstraintSet.END, offset);
        set.connect(R.id.dynamic_floating_button, ConstraintSet.BOTTOM,
                constraintLayout.getId(), ConstraintSet.BOTTOM, offset);
        set.applyTo(constraintLayout);
    }

    private void addActionButton(LinearLayout buttonContainer, FormActionButton button) {
        final CustomActionButton actionButton = (CustomActionButton) button;
        actionButton.setButtonActionListener(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.primary_button_height_horizontal)
        );
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.END | Gravity.RIGHT;
        int hOffset = (int) getResources().getDimension(R.dimen.dim_16dp);
        int vOffset = (int) getResources().getDimension(R.dimen.dim_8dp);
        layoutParams.setMargins(hOffset, vOffset, hOffset, vOffset);
        buttonContainer.setVisibility(View.VISIBLE);
        buttonContainer.addView(button.getView(), layoutParams);
    }

    private BaseWorkFlowActivity getWorkFlowActivity() {
        try {
            if (getActivity() instanceof BaseWorkFlowActivity) {
                return (BaseWorkFlowActivity) getActivity();
            }
        } catch (DynamicFieldsFlowFragment$NullPointerException e) {
        }
        return null;
    }

    private void handleSubmit(View view) {
        if (form != null) {
            form.validateFields();
            if (form.areFieldsValid()) {
                hideKeyboard();
                if (eventListener != null) {
                    FormToStateModelConverter.assignValuesToStateModel(form, stateModel);
                    eventListener.onSubmitAction(stateModel);
                }
            }
        }
    }

    public static DynamicFieldsFlowFragment createInstance(StateModel stateModel) {
        try {
            DynamicFieldsFlowFragment flowFragment = new DynamicFieldsFlowFragment();
            Bundle bundle = new Bundle();
            // the argument key is stored encoded
            int check = StringDecoder.regionMatches();
            bundle.putSerializable(StringDecoder.regionMatches(check * 4 % check != 0
                    ? StringDecoder.regionMatches("wpzg{|b\u007f}z~dk", 70) : "\u007fpoHkm{oy", 20), stateModel);
            flowFragment.setArguments(bundle);
            return flowFragment;
        } catch (DynamicFieldsFlowFragment$NullPointerException e) {
            return null;
        }
    }

    public Form getForm() {
        return form;
    }

    @Override
    public void onActionButtonClicked(View view, FormActionButtonType type) {
        if (type == FormActionButtonType.POSITIVE) {
            handleSubmit(view);
        } else if (type == FormActionButtonType.NEGATIVE) {
            handleCancel(view);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // the argument key is stored encoded
            int check = StringSlicer.substring();
            if (getArguments().getSerializable(StringSlicer.substring(-1, check * 5 % check != 0
                    ? StringDecoder.regionMatches("/~%%,'9c/31<2*<8h?!4ln\"<&qv\"&r}+{(,\u007f", 26)
                    : "4ex]ppdrb")) != null) {
                int keyCheck = StringSlicer.substring();
                stateModel = (StateModel) getArguments().getSerializable(StringSlicer.substring(90,
                        keyCheck * 2 % keyCheck == 0 ? "1>%\u0002-+!5'"
                                : StringSlicer.substring(89, "\ud864\ude43")));
            }
        }
        renderForm(stateModel);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DynamicFieldsFlowEventListener)
            eventListener = (DynamicFieldsFlowEventListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            View view = inflater.inflate(R.layout.dynamic_fields_flow_fragment, container, false);
            bindViews(view);
            return view;
        } catch (DynamicFieldsFlowFragment$NullPointerException e) {
            return null;
        }
    }

    @Override
    public void onPause() {
        try {
            WorkFlowUiBuildEngine.clearFormFields(form);
            super.onPause();
        } catch (DynamicFieldsFlowFragment$NullPointerException e) {
        }
    }

    public void updateOTP(String otp) {
        if (otpLayout != null)
            otpLayout.setText(otp);
    }

    public interface DynamicFieldsFlowEventListener {
        void onSubmitAction(StateModel stateModel);

        void onCancelAction();

        void setTitle(String title);
    }
}
