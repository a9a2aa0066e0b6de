/*
 * Shows a label that can expand to reveal help text, with an arrow icon that toggles the sub-label
 * container. The two- and three-argument constructors read label, help text, HTML flag and
 * alignment from XML attributes before init, so init can apply them right after inflating the
 * layout. Later content arrives through setValue or update, which refresh both labels and reapply
 * the collapsed state. setViewCollapsed is the single place that swaps the arrow image, shows or
 * hides the help container and decides whether the icon is visible at all.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import androidx.core.text.HtmlCompat;

public class CollapsibleInfoField extends LinearLayout implements FormField {

    TextView primaryLabel;
    TextView secondaryLabel;
    ImageView toggleIcon;
    LinearLayout subLabelContainer;
    private boolean isHtml = false;
    private int textAlignment = 0;
    /**
     * Starts true, so a new field shows only its main label.
     */
    private boolean collapsed = true;
    protected boolean isContactUsEnabled;

    private String displayLabel, helpText;

    public CollapsibleInfoField(Context context) {
        super(context);
        init(context);
    }

    /**
     * Flips the stored state and applies it, so each click alternates between the expanded and
     * collapsed layout.
     */
    private void onToggleClicked(View view) {
        try {
            setViewCollapsed(collapsed = !collapsed);
        } catch (ArrayOutOfBoundsException unused) {
        }
    }

    private void readAttributes(AttributeSet attributeSet) {
        CollapsibleInfoField collapsibleInfoField = this;
        // Without XML attributes the defaults stay: no label, no help text, plain text and start
        // alignment.
        if (attributeSet == null) {
            return;
        }
        Context context = getContext();
        String str = "";
        int parseInt = Integer.parseInt("");
        String str2 = "";
        TypedArray typedArray = null;
        int i;
        String str3;
        TypedArray obtainStyledAttributes;
        if (parseInt != 0) {
            i = 6;
            str3 = "";
            obtainStyledAttributes = null;
        } else {
            // Reads four attributes from the CollapsibleInfoField styleable: label text, sub-label
            // text, the HTML flag (default false) and the alignment (default 0). The typed array
            // is recycled once all four are read.
            obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CollapsibleInfoField);
            str3 = "";
            i = 3;
        }
        String string;
        CollapsibleInfoField target;
        if (i != 0) {
            string = obtainStyledAttributes.getString(R.styleable.CollapsibleInfoField_info_label_text);
            str3 = "";
            i = 0;
            typedArray = obtainStyledAttributes;
            target = this;
        } else {
            i += 15;
            target = null;
            string = null;
        }
        if (Integer.parseInt(str3) != 0) {
            i += 8;
            str2 = str3;
        } else {
            target.displayLabel = string;
            string = typedArray.getString(R.styleable.CollapsibleInfoField_info_sub_label_text);
            i += 8;
            target = this;
        }
        boolean html;
        if (i != 0) {
            target.helpText = string;
            html = typedArray.getBoolean(R.styleable.CollapsibleInfoField_info_is_html, false);
            target = this;
        } else {
            str = str2;
            html = false;
        }
        int alignment;
        if (Integer.parseInt(str) != 0) {
            alignment = 1;
            collapsibleInfoField = target;
        } else {
            target.isHtml = html;
            alignment = typedArray.getInt(R.styleable.CollapsibleInfoField_info_text_alignment, 0);
        }
        collapsibleInfoField.textAlignment = alignment;
        typedArray.recycle();
    }

    public CollapsibleInfoField(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Attributes must be read before init, because init applies whatever label and help text
        // they set.
        readAttributes(attributeSet);
        init(context);
    }

    public CollapsibleInfoField(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        readAttributes(attributeSet);
        init(context);
    }

    private void applyHelpText() {
        try {
            // An empty help text leaves the sub-label untouched. When isHtml is set, the text is
            // parsed with HtmlCompat legacy mode (flag 0).
            if (!TextUtils.isEmpty(this.helpText)) {
                this.secondaryLabel.setText(this.isHtml ? HtmlCompat.fromHtml(this.helpText, 0) : this.helpText);
            }
        } catch (ArrayOutOfBoundsException unused) {
        }
    }

    private void applyDisplayLabel() {
        // An empty or null label leaves the primary TextView showing its previous text.
        if (!TextUtils.isEmpty(this.displayLabel)) {
            TextView textView = this.primaryLabel;
            boolean html = this.isHtml;
            String label = this.displayLabel;
            CharSequence text = label;
            // In plain mode the label string is shown unchanged; only HTML mode rewrites line
            // breaks and parses markup.
            if (html) {
                String newline;
                int seed;
                if (Integer.parseInt("") != 0) {
                    newline = null;
                    seed = 1;
                } else {
                    seed = StringDecoder.regionMatches();
                    newline = "\n";
                }
                String encoded;
                if (seed * 3 % seed != 0) {
                    encoded = StringSlicer.substring(72, "");
                } else {
                    encoded = "";
                }
                // Line breaks are replaced by a decoded markup string before HTML parsing.
                text = HtmlCompat.fromHtml(label.replace(newline,
                        Integer.parseInt("") == 0 ? StringDecoder.regionMatches(encoded, -24) : encoded), 0);
            }
            textView.setText(text);
        }
    }

    private void updateIconVisibility() {
        try {
            // The icon is hidden (GONE) when there is no help text, because there is nothing to
            // expand.
            if (TextUtils.isEmpty(this.helpText)) {
                this.toggleIcon.setVisibility(8);
            } else {
                this.toggleIcon.setVisibility(0);
            }
        } catch (ArrayOutOfBoundsException unused) {
        }
    }

    /**
     * Returns whatever the primary label currently shows, which may differ from displayLabel after
     * an empty value was skipped.
     */
    public CharSequence getLabelText() {
        try {
            return this.primaryLabel.getText();
        } catch (ArrayOutOfBoundsException unused) {
            return null;
        }
    }

    @Override // com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField
    public Object getValue() {
        // The field is informational and has no user value to report.
        return null;
    }

    @Override // com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField
    public View getView() {
        return this;
    }

    public void init(Context context) {
        View inflate = View.inflate(context, R.layout.custom_collapsible, this);
        LinearLayout linearLayout = null;
        if (Integer.parseInt("") != 0) {
            inflate = null;
        }
        this.primaryLabel = (TextView) inflate.findViewById(R.id.label1);
        this.secondaryLabel = (TextView) (Integer.parseInt("") != 0 ? null : inflate.findViewById(R.id.label2));
        this.toggleIcon = (ImageView) (Integer.parseInt("") != 0 ? null : inflate.findViewById(R.id.meatball_icon));
        if (Integer.parseInt("") == 0) {
            linearLayout = (LinearLayout) inflate.findViewById(R.id.layout_info_sub_label);
        }
        this.subLabelContainer = linearLayout;
        if (!TextUtils.isEmpty(this.displayLabel)) {
            applyDisplayLabel();
        }
        if (!TextUtils.isEmpty(this.helpText)) {
            applyHelpText();
        }
        // Alignment 0 maps to Gravity.START, 1 to CENTER and 2 to END. Any other value leaves the
        // layout's own gravity.
        int i = this.textAlignment;
        if (i == 0) {
            this.primaryLabel.setGravity(8388611);
        } else if (i == 1) {
            this.primaryLabel.setGravity(17);
        } else if (i == 2) {
            this.primaryLabel.setGravity(8388613);
        }
        ImageView imageView = this.toggleIcon;
        if (Integer.parseInt("") == 0) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    CollapsibleInfoField.this.onToggleClicked(view);
                }
            });
        }
        // Applying the initial collapsed state also sets the arrow image and the icon visibility.
        setViewCollapsed(this.collapsed);
    }

    @Override // com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField
    public void setValue(Object value) {
        // A null value changes neither field but still reapplies both to the views.
        if (value != null) {
            if (value instanceof StateParameterModel) {
                StateParameterModel stateParameterModel = (StateParameterModel) value;
                // The label is replaced only when it is non-null. The help text is replaced only
                // when it is non-empty, so a model with empty help keeps the previous help text.
                if (stateParameterModel.getDisplayLabel() != null) {
                    this.displayLabel = stateParameterModel.getDisplayLabel();
                }
                if (!TextUtils.isEmpty(stateParameterModel.getHelpText())) {
                    this.helpText = stateParameterModel.getHelpText();
                }
            } else if (value instanceof CharSequence) {
                this.displayLabel = value.toString();
                this.helpText = null;
            } else {
                this.displayLabel = null;
                this.helpText = null;
            }
        }
        applyDisplayLabel();
        if (Integer.parseInt("") == 0) {
            applyHelpText();
        }
        // Called again because helpText may have changed, which decides whether the toggle icon is
        // shown.
        setViewCollapsed(this.collapsed);
    }

    public void setViewCollapsed(boolean z) {
        this.collapsed = z;
        // Collapsed shows the down arrow and hides the sub-label container (GONE). Expanded shows
        // the up arrow and makes the container visible.
        if (z) {
            ImageView imageView = this.toggleIcon;
            if (Integer.parseInt("") == 0) {
                imageView.setImageResource(R.drawable.ic_collapsible_info_down_arrow);
            }
            this.subLabelContainer.setVisibility(8);
        } else {
            this.toggleIcon.setImageResource(R.drawable.ic_collapsible_info_upper_arrow);
            this.subLabelContainer.setVisibility(0);
        }
        // Icon visibility depends only on helpText, not on the collapsed state.
        updateIconVisibility();
    }

    public void update(String str, String str2) {
        // Wraps the two strings in a fresh model so they go through setValue's rules. For example,
        // update("Title", "") sets the label to Title but keeps any earlier help text.
        StateParameterModel stateParameterModel = new StateParameterModel();
        int i;
        if (Integer.parseInt("") != 0) {
            i = 5;
            stateParameterModel = null;
        } else {
            stateParameterModel.setDisplayLabel(str);
            i = 12;
        }
        if (i != 0) {
            stateParameterModel.setHelpText(str2);
        }
        setValue(stateParameterModel);
    }
}
