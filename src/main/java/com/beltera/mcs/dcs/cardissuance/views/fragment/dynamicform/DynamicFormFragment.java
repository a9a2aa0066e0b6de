/*
 * Builds a vertical form when the view is created, adding one text-entry row or one dropdown row
 * per input field depending on its format, and records each row's widget, wrapper and list index
 * in shared maps. The field list, listener and title are supplied through setters and should be in
 * place before the view is created, because onCreateView reads the list and the row builders call
 * the listener for prefilled values. Edits and selections reach the listener through text watchers
 * and the spinner listener; the watchers are detached in onPause and reattached in onResume, which
 * also refills each box from its field's meta value. The hosting activity passes its collected
 * entries to validateFormAndUpdateErrorTip to show or hide each row's error text.
 */
package com.beltera.mcs.dcs.cardissuance.views.fragment.dynamicform;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.data.model.DynamicFormResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DynamicFormResponse.InputField;
import com.beltera.mcs.dcs.cardissuance.views.activity.dynamicform.DynamicFormActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DynamicFormEventListener;
import com.beltera.mcs.dcs.cardissuance.views.utils.FormatWatcher;
import com.beltera.mcs.dcs.cardissuance.views.utils.PresentationMaskingMethod;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicFormFragment extends Fragment {
    /**
     * Field definitions in display order; each row's view id is its position in this list.
     */
    private List<DynamicFormResponse.InputField> inputFields;
    private String pageTitle;
    /**
     * Every watcher paired with the box it belongs to, so onPause and onResume can detach and
     * reattach them as a set.
     */
    private HashMap<TextWatcher, EditText> watcherEditTexts;
    /**
     * Same watcher keys mapped to their fields, used by onResume to find the meta value to put
     * back in each box.
     */
    private HashMap<TextWatcher, DynamicFormResponse.InputField> watcherFields;
    private DynamicFormEventListener eventListener;
    /**
     * Entry widgets in the order rows were added, used to set the last row's keyboard action,
     * focus the first row and find the next row on the keyboard's next action.
     */
    private ArrayList<View> focusableViews;
    /**
     * Field to the inflated wrapper row, so validation can reach that row's widget and error text.
     */
    private HashMap<DynamicFormResponse.InputField, View> fieldViews;
    /**
     * Wrapper row to the id given to its inner widget, so validation can find the widget with
     * findViewById.
     */
    private HashMap<View, Integer> viewIds;


    /**
     * Watcher for boxes without a presentation format; it reports typed text to the listener and
     * switches the typeface between empty and filled.
     */
    private TextWatcher createTextWatcherElegantly(DynamicFormResponse.InputField field,
                                                   EditText editText,
                                                   TextView textView) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text set while the box lacks focus, such as the refill in onResume on an
                // unfocused box, is not reported to the listener.
                if (editText.hasFocus()) {
                    eventListener.onTextChanged(s.toString(), field);
                    // Typing only hides the error text; it is shown again only by
                    // validateFormAndUpdateErrorTip.
                    if (field.getIsRequired() && !s.toString().isEmpty()) {
                        textView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box, where only the hint shows, is drawn in italics, and any text turns
                // it back to normal.
                if (editText.length() == 0) {
                    editText.setTypeface(null, Typeface.ITALIC);
                } else {
                    editText.setTypeface(null, Typeface.NORMAL);
                }
            }
        };
    }

    /**
     * Assumes the host activity is a DynamicFormActivity; any other host makes this cast fail.
     */
    private void handleNextClickElegantly(View view) {
        ((DynamicFormActivity)getActivity()).handleNextButtonClick();
    }

    /**
     * Adds a dropdown row whose first entry is a placeholder, so real options start at position 1
     * and position 0 means nothing chosen.
     */
    private void addSpinnerFieldElegantly(LayoutInflater inflaterEl, DynamicFormResponse.InputField fieldEl, LinearLayout containerEl, int idEl) {
        View wrapperEL = inflaterEl.inflate(R.layout.layout_dynamic_form_spinner, null);
        TextView labelEl = wrapperEL.findViewById(R.id.dynamicFormLabel);
        TextView errTipEl = wrapperEL.findViewById(R.id.dynamicErrorMessage);

        if (fieldEl.getIsRequired()) {
            int key = StringDecoder.key();
            // Required fields get a decoded suffix after the name, while the content description
            // at the next step keeps the plain name.
            labelEl.setText(fieldEl.getFieldName() +
                    StringDecoder.decode(key * 4 % key == 0 ? "" : StringDecoder.decode("", 116), 5));
            labelEl.setContentDescription(fieldEl.getFieldName());
            // Sets up the error text in advance; it stays hidden until validation shows it.
            errTipEl.setText(getString(R.string.dcs_spinner_place_holder) + " " + fieldEl.getFieldName());
        } else {
            labelEl.setText(fieldEl.getFieldName());
        }

        List<String> options = new ArrayList<String>();
        String spinnerPlaceHolderEl = fieldEl.getPlaceholderText();
        // Uses the field's placeholder text if there is one, or the default placeholder string
        // otherwise.
        options.add(spinnerPlaceHolderEl == null ?
                getString(R.string.dcs_spinner_place_holder) : spinnerPlaceHolderEl);
        if (fieldEl.getOptions() != null) {
            for (DynamicFormResponse.Option optionEl : fieldEl.getOptions()) {
                options.add(optionEl.getValue());
            }
        }

        Spinner dynamicSpinnerEl = wrapperEL.findViewById(R.id.dynamicFormSpinner);

        ArrayAdapter<String> adapterForSpinnerEl = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_dropdown_item,
                options) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View viewEl = super.getDropDownView(position, convertView, parent);
                TextView tvEl = (TextView) viewEl;

                // Greys the placeholder entry in the open list so it reads as a prompt rather than
                // a choice.
                if (position == 0) {
                    tvEl.setTextColor(Color.GRAY);
                } else {
                    tvEl.setTextColor(Color.BLACK);
                }
                return viewEl;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Builds a new text view on each call instead of reusing convertView, grey for the
                // placeholder and black for a real choice.
                TextView textView = new TextView(getContext());
                textView.setTextSize(16);
                textView.setTextColor(position == 0 ? Color.GRAY : Color.BLACK);
                textView.setText(options.get(position));
                return textView;
            }
        };

        dynamicSpinnerEl.setAdapter(adapterForSpinnerEl);
        // Touching the spinner clears focus from any text box first.
        dynamicSpinnerEl.setOnTouchListener((v, event) -> onSpinnerTouch(v, event));

        AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = parent.getItemAtPosition(position).toString();
                // Choosing the placeholder reports null so the listener drops any earlier value
                // for this field.
                if (position == 0) {
                    eventListener.onItemSelected(null, fieldEl);
                } else {
                    eventListener.onItemSelected(selectedItem, fieldEl);
                    errTipEl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

        // lastIndexOf takes the last match when option values repeat; for options placeholder, A,
        // B and prefill B the position is 2. Requiring a position above 0 skips both a missing
        // value and one that only matches the placeholder.
        if (fieldEl.getIsPrefillText()) {
            final String metaValue = fieldEl.getPrefillText();
            int metaValuePosition = options.lastIndexOf(metaValue);

            if (!TextUtils.isEmpty(metaValue) && metaValuePosition > 0) {
                dynamicSpinnerEl.setSelection(metaValuePosition);
                fieldEl.setMetaValue(metaValue);
                // The prefill is reported to the listener directly here; the selection listener is
                // only attached at the end of the method.
                eventListener.onItemSelected(metaValue, fieldEl);
            }
        }

        // The id is the field's index in inputFields, which onEditorAction and validation also
        // rely on.
        dynamicSpinnerEl.setId(idEl);
        focusableViews.add(dynamicSpinnerEl);
        fieldViews.put(fieldEl, wrapperEL);
        viewIds.put(wrapperEL, idEl);
        containerEl.addView(wrapperEL);

        dynamicSpinnerEl.setOnItemSelectedListener(listener);
    }

    /**
     * Gives the last entry widget a done action instead of next; if the last row is a dropdown,
     * nothing changes.
     */
    private void setLastImeOption() {
        if (focusableViews == null || focusableViews.isEmpty()) {
            return;
        }

        View lastFocusableView = focusableViews.get(focusableViews.size() - 1);
        if (lastFocusableView instanceof EditText) {
            ((EditText) lastFocusableView).setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
    }

    @SuppressLint("ResourceType")
    private void addEditTextFieldElegantly(LayoutInflater inflaterEl, DynamicFormResponse.InputField fieldEl, LinearLayout containerEl, int idEl) {
        View wrapperEl = inflaterEl.inflate(R.layout.layout_dynamic_form_edit_text, null);
        TextView labelEl = wrapperEl.findViewById(R.id.dynamicFormLabel);
        TextView errTipEl = wrapperEl.findViewById(R.id.dynamicErrorMessage);
        if (fieldEl.getIsRequired()) {
            int key = StringDecoder.key();
            // Required fields get a decoded suffix after the name, and their error text starts
            // with a decoded prefix before the name.
            labelEl.setText(fieldEl.getFieldName() +
                    StringDecoder.decode(key * 4 % key != 0 ? StringSlicer.decode(97, "") : "", 55));
            int errorKey = StringDecoder.key();
            errTipEl.setText(StringDecoder.decode(errorKey * 5 % errorKey == 0 ? "" : StringSlicer.decode(46, ""), 59)
                    + fieldEl.getFieldName());
        } else {
            labelEl.setText(fieldEl.getFieldName());
        }
        EditText editText = wrapperEl.findViewById(R.id.dynamicFormTextEdit);
        editText.setHint(fieldEl.getPlaceholderText());
        editText.setAccessibilityDelegate(new FieldAccessibilityDelegate(this, fieldEl));

        // Prefill applies only while the field has no meta value, so a value already entered
        // survives when the view is rebuilt.
        if (fieldEl.getMetaValue() == null && fieldEl.getIsPrefillText()) {
            final String metaValueEl = fieldEl.getPrefillText();
            if (!TextUtils.isEmpty(metaValueEl)) {
                fieldEl.setMetaValue(metaValueEl);
                eventListener.onTextChanged(metaValueEl, fieldEl);
            }
        }

        // The view-only flag is a nullable Boolean, so null is treated as editable.
        if (fieldEl.getIsViewOnly() != null && fieldEl.getIsViewOnly()) {
            labelEl.setEnabled(false);
            editText.setEnabled(false);
            // Tint the underline of the disabled edit text
            editText.setBackgroundTintList(new ColorStateList(
                    new int[][]{{-android.R.attr.state_enabled}},
                    new int[]{0xFFE7E7EA}
            ));
        }

        // The key option is compared with decoded markers to choose a numeric, email, fixed or
        // sentence-capitalised text keyboard; with no option set, the default input type from the
        // layout is kept.
        if (fieldEl.getInputKeyOption() != null) {
            String inputKeyOption = fieldEl.getInputKeyOption();
            int key = StringDecoder.key();
            if (inputKeyOption.equals(StringDecoder.decode(key * 4 % key != 0 ? StringSlicer.decode(14, "") : "", 21))) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                // For numeric fields with a presentation format, the allowed keys are a decoded
                // base set plus the format's characters left after the replacements.
                if (!TextUtils.isEmpty(fieldEl.getTextPresentationFormat())) {
                    String digitsEl = fieldEl.getTextPresentationFormat().
                            replaceAll("", "").
                            replaceAll(StringDecoder.decode(key * 5 % key == 0 ? "" : StringDecoder.decode("", 111), 77), "");
                    editText.setKeyListener(DigitsKeyListener.getInstance(
                            StringDecoder.decode(key * 5 % key == 0 ? "" : StringSlicer.decode(42, ""), 16) + digitsEl));
                }
            } else if (inputKeyOption.equals(StringDecoder.decode(key * 4 % key != 0 ? StringSlicer.decode(100, "") : "", 94))) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            } else if (inputKeyOption.equals(StringDecoder.decode(key * 5 % key == 0 ? "" : StringDecoder.decode("", 75), 1127))) {
                editText.setInputType(195);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            }
        }

        TextWatcher textWatcher = null;
        // With a presentation format, input is capped at the format's length (a 12-character
        // format allows 12 characters), formatted by a FormatWatcher and shown through a masking
        // transformation. Without one, the plain watcher is used.
        if (!TextUtils.isEmpty(fieldEl.getTextPresentationFormat())) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fieldEl.getTextPresentationFormat().length())});
            textWatcher = createFormatWatcherElegantly(fieldEl, editText, errTipEl);
            editText.setTransformationMethod(new PresentationMaskingMethod(fieldEl.getTextPresentationFormat()));
        } else {
            textWatcher = createTextWatcherElegantly(fieldEl, editText, errTipEl);
        }
        // The watcher is only registered here; it is attached to the box in onResume.
        watcherEditTexts.put(textWatcher, editText);
        watcherFields.put(textWatcher, fieldEl);
        editText.setId(idEl);
        focusableViews.add(editText);
        // Wires the keyboard's next action to the lookup in onEditorAction.
        editText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        fieldViews.put(fieldEl, wrapperEl);
        viewIds.put(wrapperEl, idEl);
        containerEl.addView(wrapperEl);
    }

    /**
     * Moves focus on the keyboard's next action, using the view's id as an index into
     * focusableViews; all other actions return false so the system handles them.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (focusableViews.isEmpty()) {
                return true;
            }

            // At or past the last index the action is consumed without moving; with 3 widgets, id
            // 2 satisfies 2 <= 2 and returns true.
            if (focusableViews.size() - 1 <= v.getId()) {
                return true;
            }

            int key = StringSlicer.key();
            StringSlicer.decode(245, key * 4 % key != 0 ? StringSlicer.decode(58, "") : "");
            StringBuilder nextFocusableViewInfo = new StringBuilder();
            nextFocusableViewInfo.append(StringSlicer.decode(425, key * 2 % key == 0 ? "" : StringSlicer.decode(78, "")));
            nextFocusableViewInfo.append(v.getId());
            // The next widget is at index id + 1; ids come from inputFields positions while this
            // list holds only the rows that were built.
            View nextFocusableView = focusableViews.get(v.getId() + 1);
            // A following text box takes focus directly; a following dropdown cannot take typed
            // input, so focus is cleared and the keyboard hidden instead.
            if (nextFocusableView instanceof EditText) {
                nextFocusableView.requestFocus();
            } else {
                v.clearFocus();
                toggleSoftInput(nextFocusableView, false);
            }
            handled = true;
        }
        return handled;
    }

    /**
     * Hides the soft keyboard for the given view's window when on is false, or asks to show it for
     * that view when true.
     */
    private void toggleSoftInput(View nextFocusable, boolean on) {
        int key = StringDecoder.key();
        // The input method manager is fetched by a decoded service name, and this needs the
        // fragment to be attached to an activity.
        InputMethodManager inputMethodManager = (InputMethodManager)getActivity().getSystemService(
                StringDecoder.decode(key * 4 % key != 0 ? StringDecoder.decode("", 117) : "", 6));
        if (!on) {
            inputMethodManager.hideSoftInputFromWindow(nextFocusable.getWindowToken(), 0);
        } else {
            inputMethodManager.showSoftInput(nextFocusable, 0);
        }
    }

    /**
     * Watcher for formatted boxes; it adds the same listener reporting and typeface switch to
     * FormatWatcher's handling.
     */
    private TextWatcher createFormatWatcherElegantly(DynamicFormResponse.InputField field, EditText editText, TextView textView) {
        return new FormatWatcher(field.getTextPresentationFormat()) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editText.hasFocus()) {
                    eventListener.onTextChanged(s.toString(), field);
                    if (field.getIsRequired() && !s.toString().isEmpty()) {
                        textView.setVisibility(View.GONE);
                    }
                }
                // The listener is given the text before FormatWatcher runs its own onTextChanged
                // step.
                super.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The base class runs first, so the typeface check sees the box's length after it
                // has finished.
                super.afterTextChanged(s);

                if (editText.length() == 0) {
                    editText.setTypeface(null, Typeface.ITALIC);
                } else {
                    editText.setTypeface(null, Typeface.NORMAL);
                }
            }
        };
    }

    /**
     * Returns false so the spinner still handles the touch and opens its list after focus has been
     * cleared.
     */
    private boolean onSpinnerTouch(View view, MotionEvent event) {
        View currentFocusedView = getActivity().getCurrentFocus();
        if (currentFocusedView != null) {
            currentFocusedView.clearFocus();
        }
        return false;
    }

    /**
     * Takes no arguments; fields, listener and title are supplied afterwards through the setters.
     */
    public static DynamicFormFragment newInstance() {
        return new DynamicFormFragment();
    }

    public List<InputField> getData() {
        return inputFields;
    }

    public String getPageTitle() {
        return pageTitle;
    }
    
    /**
     * Rebuilds every row from inputFields; all tracking maps are created new, so watchers and
     * views from an earlier view are dropped.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        watcherEditTexts = new HashMap<>();
        watcherFields = new HashMap<>();
        focusableViews = new ArrayList<>();
        fieldViews = new HashMap<>();
        viewIds = new HashMap<>();

        // Inflated without a parent; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_dynamic_form, null);
        ScrollView scrollingViewGroup = view.findViewById(R.id.dynamicFormListView);

        LinearLayout container$ = new LinearLayout(getContext());
        container$.setOrientation(LinearLayout.VERTICAL);
        container$.setPadding(0, 50, 0, 20);
        container$.setId(R.id.dynamic_container_view);

        if (inputFields != null) {
            // The counter advances for every field, including fields whose format matches neither
            // row type, so each id stays equal to the field's list position.
            int idEl = 0;
            for (InputField fieldEl : inputFields) {
                String fieldFormat = fieldEl.getFieldFormat();
                int key = StringDecoder.key();
                // The field format is compared with decoded markers: one selects a text row,
                // another a dropdown row, and any other format adds no row.
                if (fieldFormat.equals(StringDecoder.decode(key * 4 % key == 0 ? "" : StringSlicer.decode(55, ""), 127))) {
                    addEditTextFieldElegantly(inflater, fieldEl, container$, idEl);
                } else if (fieldFormat.equals(StringDecoder.decode(key * 5 % key != 0 ? StringSlicer.decode(120, "") : "", 1701))) {
                    addSpinnerFieldElegantly(inflater, fieldEl, container$, idEl);
                }

                idEl++;
            }
        }

        scrollingViewGroup.addView(container$);

        // Runs after all rows exist so that only the final entry widget gets the done action.
        setLastImeOption();

        if (focusableViews != null && !focusableViews.isEmpty()) {
            // Focuses the first entry widget so the form opens ready for input.
            focusableViews.get(0).requestFocus();
        }

        Button nextButton = (Button) view.findViewById(R.id.nextButtonInDynamicForm);
        nextButton.setOnClickListener(v -> handleNextClickElegantly(v));
        return view;
    }

    /**
     * Detaches each watcher so its listener reporting and typeface updates stop while the fragment
     * is paused.
     */
    @Override
    public void onPause() {
        super.onPause();

        for (Map.Entry<TextWatcher, EditText> watcherEditText : watcherEditTexts.entrySet()) {
            if (watcherEditText != null && watcherEditText.getKey() != null && watcherEditText.getValue() != null) {
                watcherEditText.getValue().removeTextChangedListener(watcherEditText.getKey());
            }
        }
    }

    /**
     * Reattaches each watcher and then puts the field's meta value back into its box; a null meta
     * value leaves the box empty.
     */
    @Override
    public void onResume() {
        super.onResume();

        for (Map.Entry<TextWatcher, EditText> watcherEditText : watcherEditTexts.entrySet()) {
            if (watcherEditText != null && watcherEditText.getKey() != null && watcherEditText.getValue() != null) {
                watcherEditText.getValue().addTextChangedListener(watcherEditText.getKey());
                InputField correspondingField = watcherFields.get(watcherEditText.getKey());
                // The watcher is attached before setText, so the typeface updates, but the
                // listener only hears about it if that box has focus.
                watcherEditText.getValue().setText(correspondingField.getMetaValue());
            }
        }
    }

    public void setData(List<InputField> inputFields) {
        this.inputFields = inputFields;
    }

    public void setListener(DynamicFormEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setTitle(String title) {
        this.pageTitle = title;
    }

    /**
     * Takes the collected entries keyed by field id, where a missing entry means nothing was
     * recorded for that field. It checks every field without stopping at the first failure, so
     * every row's error text is updated, and returns false if any check fails.
     */
    public boolean validateFormAndUpdateErrorTip(Map<Integer, InputField> fields) {
        boolean validated = true;
        View fieldView;
        Integer viewId;

        for (InputField inputField : inputFields) {
            InputField userInput = fields.get(inputField.getId());

            // A required field with no recorded entry is checked on screen: a text row fails only
            // if its box is empty, and a dropdown row fails while it is still on the placeholder
            // at position 0.
            if (inputField.getIsRequired() && userInput == null) {
                fieldView = fieldViews.get(inputField);
                viewId = viewIds.get(fieldView);

                int key = StringDecoder.key();
                // The decoded marker identifies text rows; the next branch covers dropdown rows.
                if (inputField.getFieldFormat().equalsIgnoreCase(
                        StringDecoder.decode(key * 4 % key != 0 ? StringSlicer.decode(101, "") : "", 76))) {
                    EditText editText = fieldView.findViewById(viewId);
                    TextView textView = fieldView.findViewById(R.id.dynamicErrorMessage);
                    // A missing box or one with text clears the error, since the box content is
                    // taken as the answer.
                    if (editText == null || !editText.getText().toString().isEmpty()) {
                        textView.setVisibility(View.GONE);
                    } else {
                        validated = false;
                        textView.setText(getString(R.string.dcs_message_required));
                        textView.setVisibility(View.VISIBLE);
                    }
                } else if (inputField.getFieldFormat().equalsIgnoreCase(
                        StringDecoder.decode(key * 5 % key == 0 ? "" : StringSlicer.decode(17, ""), 855))) {
                    Spinner spinner = fieldView.findViewById(viewId);
                    TextView textView = fieldView.findViewById(R.id.dynamicErrorMessage);
                    if (spinner.getSelectedItemPosition() != 0) {
                        textView.setVisibility(View.GONE);
                    } else {
                        validated = false;
                        textView.setVisibility(View.VISIBLE);
                    }
                }
            }

            // The format rule runs only on fields with a recorded entry, using its meta value;
            // String.matches must match the whole value, so a rule of [0-9]{4} rejects 12345.
            if (!TextUtils.isEmpty(inputField.getFormatRule()) &&
                    userInput != null) {
                fieldView = fieldViews.get(inputField);
                viewId = viewIds.get(fieldView);

                int key = StringDecoder.key();
                if (inputField.getFieldFormat().equalsIgnoreCase(
                        StringDecoder.decode(key * 5 % key == 0 ? "" : StringSlicer.decode(105, ""), 5))) {

                    String regex = inputField.getFormatRule();
                    String userInputValue = userInput.getMetaValue();
                    EditText editText = fieldView.findViewById(viewId);
                    TextView textView = fieldView.findViewById(R.id.dynamicErrorMessage);

                    // A null value counts as a mismatch and shows the invalid message.
                    if (editText != null && (userInputValue == null || !userInputValue.matches(regex))) {
                        String fieldName;
                        // Without a field name, the message uses a decoded fallback name instead.
                        if (TextUtils.isEmpty(userInput.getFieldName())) {
                            int nameKey = StringDecoder.key();
                            fieldName = StringDecoder.decode(nameKey * 4 % nameKey != 0 ? StringDecoder.decode("", 3) : "", 65);
                        } else {
                            fieldName = userInput.getFieldName();
                        }
                        validated = false;
                        textView.setText(getString(R.string.dcs_message_invalid) + (" " + fieldName));
                        textView.setVisibility(View.VISIBLE);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
            }
        }

        return validated;
    }

}
