/*
 * Builds a title-less dialog, 88% of the screen width, with an optional title row, a scrolling
 * message, a text input and three buttons. The constructor inflates the layout and looks up every
 * view. Callers then set the title, message, input and buttons through the setters before showing
 * the dialog, and read the typed value back with getInputText. The context is cast to Activity, so
 * building the dialog with any other kind of context throws a ClassCastException.
 */
package com.beltera.mcs.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.utils.OnDotAppUtils;

public class MCSCustomDialogWithInput extends Dialog {
	private Context context;

	private ImageView iconView;
	private LinearLayout titleLayout;
	private TextView titleView;
	private TextView messageView;
	private Button button1;
	private Button button2;
	private Button button3;
	private EditText inputField;
	/**
	 * Counts the constructor labels that are non-null and have a length above zero; a null array
	 * or null entries add nothing.
	 */
	private int nonEmptyCount = 0;

	public MCSCustomDialogWithInput(Context context, String... buttonLabels) {
		super(context);
		this.context = context;
		initViews(buttonLabels);
	}

	private void initViews(String... buttonLabels) {
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		if (buttonLabels != null) {
			for (String text : buttonLabels) {
				if (text != null && text.length() > 0)
					nonEmptyCount += 1;
			}
		}

		setContentView(R.layout.layout_custom_dialog_with_input);

		// Copies the current window attributes so that only the size changes. For example, a 1080
		// px wide screen gives (int)(1080 * 0.88) = 950 px.
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(getWindow().getAttributes());
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		layoutParams.width = (int) (metrics.widthPixels * 0.88);
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes(layoutParams);

		// The title row starts hidden and appears only once setTitle is called.
		titleLayout = (LinearLayout) findViewById(R.id.title_layout);
		titleLayout.setVisibility(View.GONE);
		iconView = (ImageView) findViewById(R.id.icon);
		iconView.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.title);
		messageView = (TextView) findViewById(R.id.message);
		// Lets a long message scroll inside its TextView.
		messageView.setMovementMethod(new ScrollingMovementMethod());

		inputField = (EditText)findViewById(R.id.edittext_1);
		this.inputField.addTextChangedListener(new OnDotAppUtils.CustomTextWatcher((Activity) context, inputField));

		button1 = (Button) findViewById(R.id.button1);
		button2 = (Button) findViewById(R.id.button2);
		button3 = (Button) findViewById(R.id.button3);
	}
	
	/**
	 * Trims leading and trailing whitespace, so "  abc " comes back as "abc".
	 */
	public String getInputText() {
		try {
			return inputField.getText().toString().trim();
		} catch (MCSCustomDialogWithInput$IOException ex) {
			return null;
		}
	}

	/**
	 * Each call makes the button visible and replaces its text and listener.
	 */
	public void setButton1(CharSequence text,
			final android.view.View.OnClickListener onClickListener) {
		button1.setVisibility(View.VISIBLE);
		button1.setText(text);
		button1.setOnClickListener(onClickListener);
	}

	public void setButton2(CharSequence text,
			final android.view.View.OnClickListener onClickListener) {
		button2.setVisibility(View.VISIBLE);
		button2.setText(text);
		button2.setOnClickListener(onClickListener);
	}

	public void setButton3(CharSequence text,
			final android.view.View.OnClickListener onClickListener) {
		button3.setVisibility(View.VISIBLE);
		button3.setText(text);
		button3.setOnClickListener(onClickListener);
	}
	
	/**
	 * The hint is always set. Text is set only when the value is non-empty, so null or "" keeps
	 * whatever the field already holds.
	 */
	public void setEditTextVisiblity(String hintLabel, String inputValue) {
		this.inputField.setHint(hintLabel);
		if (!TextUtils.isEmpty(inputValue)) {
			this.inputField.setText(inputValue);
		}
		this.inputField.setVisibility(View.VISIBLE);
	}

	public void setError() {
		OnDotAppUtils.setErrorStyleForInput((Activity) context, this.inputField, true);
		this.inputField.setVisibility(View.VISIBLE);
	}

	public void setIcon(int resId) {
		try {
			iconView.setImageResource(resId);
		} catch (MCSCustomDialogWithInput$IOException e) {
		}
	}

	/**
	 * A null or empty message hides the view. A non-empty message sets the text but does not make
	 * a previously hidden view visible again.
	 */
	public void setMessage(CharSequence message) {
		if (!TextUtils.isEmpty(message)) {
			messageView.setText(message);
		} else {
			messageView.setVisibility(View.GONE);
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		titleLayout.setVisibility(View.VISIBLE);
		if (title == null || title.length() <= 0) {
			titleView.setVisibility(View.GONE);
		} else {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
		}
	}
}
