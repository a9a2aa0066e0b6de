/*
 * Shows a list of ValueItem choices as radio-style rows in a RecyclerView, with an optional header
 * row in front, and lets the user pick one. onBindViewHolder copies each item's labels and
 * selection state into a recycled row, and for items that accept typed input it also fills an edit
 * field with its error text. A tap on a row, or focus landing on its edit field, goes through
 * selectItem. selectItem rewrites the selected flags on the shared ValueItem list, rebinds every
 * row, and passes the chosen key to the Context when the Context is a RowClickListener. Header
 * text shifts every item down one position and raises the count by one, so it should be set before
 * the list is laid out.
 */
package com.beltera.mcs.dynamicworkflow.views.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.data.utils.DrawableUtils;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.formatters.AmountFormatter;
import com.beltera.mcs.dynamicworkflow.views.widgets.RadioListItem;
import com.beltera.mcs.interfaces.RowClickListener;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomEditText;

import java.text.DecimalFormat;
import java.util.List;

import androidx.core.content.ContextCompat;

public class PossibleValuesRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for drawables, colors and strings while binding, and as the RowClickListener that
     * onRowClicked notifies.
     */
    private Context context;
    private List<ValueItem> possibleValues;
    private String headerText;

    /**
     * When true, the header label is drawn bold. It only takes effect while header text is
     * non-empty.
     */
    private boolean headerThemed = false;

    public PossibleValuesRecyclerAdapter(Context context, List<ValueItem> possibleValues) {
        this.context = context;
        this.possibleValues = possibleValues;
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows at all, so a header is never shown on its own. With a
        // header and 3 items the count is 4.
        if (possibleValues.isEmpty()) return 0;
        if (TextUtils.isEmpty(headerText))
            return possibleValues.size();
        else return possibleValues.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        if (position == 0 && !TextUtils.isEmpty(headerText))
            return RecyclerView.NO_ID;
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The header type is -1, which equals RecyclerView.NO_ID (-1L) when getLayout and
        // onCreateViewHolder compare against it, so those checks pick the header layout.
        if (position == 0 && !TextUtils.isEmpty(headerText))
            return -1;
        return 0;
    }

    /**
     * The header layout is inflated without attaching, since RecyclerView attaches it. Item rows
     * are built in code as RadioListItem, and CustomViewHolder looks up its child ids.
     */
    public View getLayout(ViewGroup parent, int viewType) {
        if (viewType == RecyclerView.NO_ID) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_button_list_header, parent, false);
        }
        return new RadioListItem(parent.getContext());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == RecyclerView.NO_ID)
            return new CustomHeaderViewHolder(getLayout(parent, viewType));
        else return new CustomViewHolder(getLayout(parent, viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header binds only from adapter fields, so it needs no position.
        if (holder instanceof CustomHeaderViewHolder) {
            CustomHeaderViewHolder.bindHeader((CustomHeaderViewHolder) holder);
        } else {
            CustomViewHolder viewHolder = (CustomViewHolder) holder;
            ValueItem selectedItem = itemAt(position);
            // The row's tag is the ValueItem that selectItem reads back when the row is clicked.
            viewHolder.itemView.setTag(selectedItem);


            // Items that allow typed input show the edit container, with the display label used as
            // the subtitle's hint.
            if (selectedItem.isUserInputAllowed()) {
                CustomViewHolder.getDisplayLabel(viewHolder).setVisibility(View.GONE);
                CustomViewHolder.getSubTitleLabel(viewHolder).setVisibility(View.VISIBLE);
                CustomViewHolder.getSubTitleLabel(viewHolder).setHint(selectedItem.getDisplayLabel());
                CustomViewHolder.getEditTextContainer(viewHolder).setVisibility(View.VISIBLE);
                CustomViewHolder.getInputEditText(viewHolder).setVisibility(View.VISIBLE);
                CustomViewHolder.getInputEditText(viewHolder).setText(selectedItem.getOptionalValue());
                // Puts the cursor after any restored text.
                if (!TextUtils.isEmpty(selectedItem.getOptionalValue()))
                    CustomViewHolder.getInputEditText(viewHolder).setSelection(selectedItem.getOptionalValue().length());
                // The edit field carries the same ValueItem, because a focus change calls
                // selectItem with this view and selectItem reads the item from its tag.
                CustomViewHolder.getInputEditText(viewHolder).setTag(selectedItem);

                // Only an item whose input type matches this string gets numeric setup: symbol
                // icon, input type, amount filter, error text and focus. Other typed items just
                // show the field.
                if (selectedItem.getInputType().equalsIgnoreCase(StringSlicer.substring(1363, ""))) {
                    CustomViewHolder.getInputEditText(viewHolder).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    OnDotAppUtils.sendAccessibilityEvent(CustomViewHolder.getInputEditText(viewHolder), AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);

                    if (selectedItem.getSymbol() != null) {
                        // The symbol drawable goes at the start of the field, with no top, end or
                        // bottom drawables.
                        CustomViewHolder.getInputEditText(viewHolder).setCompoundDrawablesWithIntrinsicBounds(DrawableUtils.getDrawable(PossibleValuesRecyclerAdapter.this.context, selectedItem.getSymbol()), null,
                                null, null);
                    }

                    CustomViewHolder.getInputEditText(viewHolder).setInputType(8194);

                    // Replaces any earlier filters on the recycled field, so AmountFormatter is
                    // the only filter applied to edits.
                    CustomViewHolder.getInputEditText(viewHolder).setFilters(new InputFilter[]{new AmountFormatter()});


                    // Clearing the error when the item has none removes an error left over from
                    // the item this row showed before.
                    if (!TextUtils.isEmpty(selectedItem.getInputError())) {
                        CustomViewHolder.getInputLayout(viewHolder).setError(selectedItem.getInputError());
                    } else {
                        CustomViewHolder.getInputLayout(viewHolder).setError(null);
                    }

                    if (selectedItem.isSelected()) {
                        // The focus listener fires onRowClicked, but selectItem returns early for
                        // an already-selected item, so this does not start another rebind.
                        CustomViewHolder.getInputEditText(viewHolder).requestFocusFromTouch();
                    }
                }


            } else {
                // Rows without input hide the edit container entirely. The label checks below
                // still decide the final state of the three labels.
                CustomViewHolder.getDisplayLabel(viewHolder).setVisibility(View.GONE);
                CustomViewHolder.getSubTitleLabel(viewHolder).setVisibility(View.GONE);
                CustomViewHolder.getInputEditText(viewHolder).setVisibility(View.GONE);
                CustomViewHolder.getEditTextContainer(viewHolder).setVisibility(View.GONE);
            }

            // These checks run after either branch and set the final label visibility. A display
            // label hidden above reappears when its text is non-empty. A subtitle made visible for
            // its hint is hidden again when the item has no subtitle.
            if(!TextUtils.isEmpty(selectedItem.getDisplayLabel())){
                CustomViewHolder.getDisplayLabel(viewHolder).setVisibility(View.VISIBLE);
                CustomViewHolder.getDisplayLabel(viewHolder).setText(selectedItem.getDisplayLabel());
                CustomViewHolder.getDisplayLabel(viewHolder).setContentDescription(selectedItem.getDisplayLabel());
            }else {
                CustomViewHolder.getDisplayLabel(viewHolder).setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(selectedItem.getSubTitle())){
                CustomViewHolder.getSubTitleLabel(viewHolder).setVisibility(View.VISIBLE);
                CustomViewHolder.getSubTitleLabel(viewHolder).setText(selectedItem.getSubTitle());
                CustomViewHolder.getSubTitleLabel(viewHolder).setContentDescription(selectedItem.getSubTitle());
            }else {
                CustomViewHolder.getSubTitleLabel(viewHolder).setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(selectedItem.getValue())){
                CustomViewHolder.getValueLabel(viewHolder).setVisibility(View.VISIBLE);
                CustomViewHolder.getValueLabel(viewHolder).setText(selectedItem.getValue());
                CustomViewHolder.getValueLabel(viewHolder).setContentDescription(selectedItem.getValue());
            }else {
                CustomViewHolder.getValueLabel(viewHolder).setVisibility(View.GONE);
            }



            // Joins the display label, subtitle and value with separators into the spoken text for
            // the selection icon.
            StringBuilder text = new StringBuilder();
            text.append(selectedItem.getDisplayLabel())
                    .append(StringSlicer.substring(255, ""))
                    .append(selectedItem.getSubTitle()).append(StringSlicer.substring(83, ""))
                    .append(selectedItem.getValue()).toString();


            // The icon drawable, tint and spoken suffix follow the item's selected flag, so a
            // rebind after selectItem refreshes every row's radio state.
            if (selectedItem.isSelected()) {
                CustomViewHolder.getSelectionIcon(viewHolder).setImageDrawable(this.context.getDrawable(R.drawable.ic_radio_on));
                CustomViewHolder.getSelectionIcon(viewHolder).setColorFilter(ContextCompat.getColor(this.context, R.color.color_app_icon_image), PorterDuff.Mode.SRC_IN);
                CustomViewHolder.getSelectionIcon(viewHolder).setContentDescription(text + StringSlicer.substring(4, "") + context.getString(R.string.app_selected_check_box_ada_text));
            } else {
                CustomViewHolder.getSelectionIcon(viewHolder).setImageDrawable(this.context.getDrawable(R.drawable.ic_radio_off));
                CustomViewHolder.getSelectionIcon(viewHolder).setColorFilter(ContextCompat.getColor(this.context, R.color.color_app_icon_image), PorterDuff.Mode.SRC_IN);
                CustomViewHolder.getSelectionIcon(viewHolder).setContentDescription(text + StringSlicer.substring(1677, "") + context.getString(R.string.app_unselected_check_box_ada_text));
            }
        }
    }

    // When a header is shown it takes position 0, shifting the items by one.
    private int dataIndex(int position) {
        if (TextUtils.isEmpty(headerText))
            return position;
        else return position - 1;
    }

    /**
     * Maps an adapter position to a list index. For example, with a header, position 3 reads index
     * 2.
     */
    private ValueItem itemAt(int position) {
        return possibleValues.get(dataIndex(position));
    }

    public List<ValueItem> getPossibleValuesList() {
        return possibleValues;
    }

    /**
     * Only swaps the reference. The RecyclerView keeps showing the old rows until the caller
     * issues a notify call.
     */
    public void setPossibleValuesList(List<ValueItem> possibleValuesList) {
        this.possibleValues = possibleValuesList;
    }

    /**
     * Setting a non-empty value changes getItemCount and every item's position. Callers should set
     * it before binding, or notify afterwards.
     */
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderTheme(boolean headerTheme) {
        this.headerThemed = headerTheme;
    }


    public class CustomViewHolder extends RecyclerView.ViewHolder {
        private TextView displayLabel;
        private TextView subTitleLabel;
        private TextView valueLabel;
        private ImageView selectionIcon;
        private CustomEditText inputEditText;
        private TextInputLayout inputLayout;
        private RelativeLayout editTextContainer;

        /**
         * One listener per holder, so a recycled row keeps routing focus changes of its edit field
         * to this holder.
         */
        View.OnFocusChangeListener focusListener = (view, b) -> onFocusChanged(view, b);

        public CustomViewHolder(View itemView) {
            super(itemView);
            displayLabel = (TextView) itemView.findViewById(R.id.label1);
            subTitleLabel = (TextView) itemView.findViewById(R.id.label2);
            valueLabel = (TextView) itemView.findViewById(R.id.label3);
            selectionIcon = (ImageView) itemView.findViewById(R.id.item_selection);
            editTextContainer = (RelativeLayout) itemView.findViewById(R.id.layout_edit_text);
            inputLayout = (TextInputLayout) itemView.findViewById(R.id.text_input_layout);
            inputEditText = (CustomEditText) itemView.findViewById(R.id.text_input1);
            inputEditText.setOnFocusChangeListener(focusListener);

            // Row taps and edit-field focus both end in onRowClicked, so the two paths select
            // items the same way.
            itemView.setOnClickListener(v -> onRowClicked(v));

        }

        private void hideKeyboard(View view) {
            // The system service named by the decoded string is cast to InputMethodManager, and
            // the keyboard is closed for this view's window.
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(StringDecoder.regionMatches("", 495));
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        private void onRowClicked(View view) {
            ValueItem selectedValueItem = selectItem(view);
            // Only a Context that implements RowClickListener is told the selected key. Any other
            // Context only sees the selection change.
            if (contextOf(PossibleValuesRecyclerAdapter.this) instanceof RowClickListener) {
                ((RowClickListener) contextOf(PossibleValuesRecyclerAdapter.this)).onItemClicked(view, selectedValueItem.getKey());
            }
        }

        // Marks the tapped item as the only selected one and clears typed input of the others.
        private ValueItem selectItem(View view) {
            ValueItem selectedValueItem = (ValueItem) view.getTag();
            // Returning here skips both the rebind and the clearing of other items' input, so
            // focusing an already-selected field leaves the list untouched.
            if (selectedValueItem.isSelected()) return selectedValueItem;
            for (int i = 0; i < possibleValuesOf(PossibleValuesRecyclerAdapter.this).size(); i++) {
                ValueItem valueItem = (ValueItem) possibleValuesOf(PossibleValuesRecyclerAdapter.this).get(i);
                valueItem.setSelected(false);
                // Keys match ignoring case, so every item whose key equals the tapped one in any
                // case ends up selected.
                if (valueItem.getKey().equalsIgnoreCase(selectedValueItem.getKey())) {
                    view.requestFocus();
                    valueItem.setSelected(true);
                } else {
                    // Deselected items of the matching input type lose their typed value, so stale
                    // amounts do not survive a change of choice.
                    if (valueItem.isUserInputAllowed() && valueItem.getInputType().equalsIgnoreCase(StringSlicer.substring(3, ""))) {
                        valueItem.setOptionalValue("");
                    }
                    // Runs once for each item that is not selected, using the tapped view's
                    // window.
                    hideKeyboard(view);
                }
            }
            // Rebinds every row so that icons, focus and cleared fields reflect the new flags.
            PossibleValuesRecyclerAdapter.this.notifyDataSetChanged();
            return selectedValueItem;
        }

        public static CustomEditText getInputEditText(CustomViewHolder holder) {
            return holder.inputEditText;
        }

        public static TextInputLayout getInputLayout(CustomViewHolder holder) {
            return holder.inputLayout;
        }

        public static TextView getDisplayLabel(CustomViewHolder holder) {
            return holder.displayLabel;
        }

        public static TextView getSubTitleLabel(CustomViewHolder holder) {
            return holder.subTitleLabel;
        }

        public static RelativeLayout getEditTextContainer(CustomViewHolder holder) {
            return holder.editTextContainer;
        }

        public static TextView getValueLabel(CustomViewHolder holder) {
            return holder.valueLabel;
        }

        public static ImageView getSelectionIcon(CustomViewHolder holder) {
            return holder.selectionIcon;
        }

        private void onFocusChanged(View v, boolean b) {
            // Gaining focus counts as choosing the row that owns this field.
            if (b) {
                onRowClicked(v);
            } else if (!b && !TextUtils.isEmpty(((TextView) v).getText())) {
                try {
                    CustomEditText etValue = (CustomEditText) v;
                    Double value = Double.parseDouble(etValue.getText().toString());
                    DecimalFormat formatter = new DecimalFormat(StringSlicer.substring(198, ""));
                    etValue.setText(formatter.format(value));
                    // Keeps the cursor at the end after the formatted text replaces what was
                    // typed.
                    etValue.setSelection(etValue.getText().length());
                } catch (Exception ex) {
                    // not a number: the text stays as typed
                }
            }
        }

    }

    public class CustomHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView headerLabel;

        public CustomHeaderViewHolder(View itemView) {
            super(itemView);
            headerLabel = (TextView) itemView.findViewById(R.id.textViewHeader);
        }

        public static void bindHeader(CustomHeaderViewHolder holder) {
            holder.applyHeaderText();
        }

        private void applyHeaderText() {
            // With empty header text the label keeps whatever it showed before.
            if (!TextUtils.isEmpty(headerTextOf(PossibleValuesRecyclerAdapter.this))) {
                headerLabel.setText(headerTextOf(PossibleValuesRecyclerAdapter.this));
                headerLabel.setContentDescription(headerTextOf(PossibleValuesRecyclerAdapter.this));
                if (isHeaderThemed(PossibleValuesRecyclerAdapter.this)) {
                    // Keeps the current typeface family and only adds bold. Nothing here removes
                    // bold afterwards.
                    headerLabel.setTypeface(headerLabel.getTypeface(), Typeface.BOLD);
                }
            }
        }

    }

    /**
     * Static accessors through which the inner holder classes read the adapter's private fields.
     */
    public static String headerTextOf(PossibleValuesRecyclerAdapter possibleValuesRecyclerAdapter) {
        return possibleValuesRecyclerAdapter.headerText;
    }


    public static boolean isHeaderThemed(PossibleValuesRecyclerAdapter possibleValuesRecyclerAdapter) {
        return possibleValuesRecyclerAdapter.headerThemed;
    }


    public static Context contextOf(PossibleValuesRecyclerAdapter possibleValuesRecyclerAdapter) {
        return possibleValuesRecyclerAdapter.context;
    }


    /**
     * Returns the list as a raw List, which is why selectItem casts each element to ValueItem.
     */
    public static List possibleValuesOf(PossibleValuesRecyclerAdapter possibleValuesRecyclerAdapter) {
        return possibleValuesRecyclerAdapter.possibleValues;
    }
}
