/*
 * Builds a dialog with a title row, an optional icon, a scrolling message and up to three buttons,
 * using a custom style. The constructor counts the non-empty labels to choose a horizontal or
 * vertical layout. It sizes the window and hides the title row and the icon. The setters then fill
 * in and reveal those parts. The labels only choose the layout; a button appears only after its
 * setButton method is called.
 */
package com.beltera.mcs.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;

public class MCSCustomDialog extends Dialog {
	private TextView titleView, messageView;
	private LinearLayout titleLayout, buttonsLayout;
	private ImageView iconView;
	private WindowManager.LayoutParams windowParams;
	private Button button1, button2, button3;
	/**
	 * Counts the labels that are neither null nor empty; it is used only to choose the layout.
	 */
	private int buttonCount = 0;
	
	public MCSCustomDialog(Context context, String... buttonLabels) {
		super(context, R.style.AlertDialogCustom);
		
		initDialog(context, buttonLabels);
	}
	
	private void initDialog(Context context, String... buttonLabels) {
		// Must run before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// count number of active buttons and decide which layout to show
		if (buttonLabels != null) {
			for (String label : buttonLabels) {
				if (label != null && label.length() > 0) {
					buttonCount++;
				}
			}
		}
		
		int dialogLayout = R.layout.layout_custom_dialog;
		// Labels "OK", "Cancel", "" give a count of 2 and the horizontal layout; three non-empty
		// labels give the vertical one.
		if (buttonCount > 2) {
			dialogLayout = R.layout.layout_custom_dialog_vertical;
		}
		
		setContentView(dialogLayout);
		
		windowParams = new WindowManager.LayoutParams();
		// Copying the current attributes keeps the style's settings, so only the width and height
		// change.
		windowParams.copyFrom(getWindow().getAttributes());
		
		Resources res = context.getResources();
		DisplayMetrics metrics = res.getDisplayMetrics();
		// On a screen 1080 pixels wide this gives 950.4, which is truncated to 950.
		windowParams.width = (int) ((double) metrics.widthPixels * 0.88);
		windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		
		getWindow().setAttributes(windowParams);
		
		// initialize references to different parts of the dialog
		
		titleLayout = (LinearLayout) findViewById(R.id.title_layout);
		// The title row stays hidden until setTitle is called.
		titleLayout.setVisibility(View.GONE);
		buttonsLayout = (LinearLayout) findViewById(R.id.layout_buttons);
		iconView = (ImageView) findViewById(R.id.icon);
		iconView.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.title);
		messageView = (TextView) findViewById(R.id.message);
		// Lets a long message scroll inside its own view instead of stretching the dialog.
		messageView.setMovementMethod(new ScrollingMovementMethod());
		messageView.setClickable(false);
		messageView.setLongClickable(false);

		button1 = (Button) findViewById(R.id.button1);
		button2 = (Button) findViewById(R.id.button2);
		button3 = (Button) findViewById(R.id.button3);
	}
		
	/**
	 * Calling this again replaces both the label and the listener.
	 */
	public void setButton1(CharSequence buttonLabel, View.OnClickListener listener) {
		button1.setVisibility(View.VISIBLE);
		button1.setText(buttonLabel);
		button1.setOnClickListener(listener);
	}
	
	public void setButton2(CharSequence buttonLabel, View.OnClickListener listener) {
		button2.setVisibility(View.VISIBLE);
		button2.setText(buttonLabel);
		button2.setOnClickListener(listener);
	}
	
	public void setButton3(CharSequence buttonLabel, View.OnClickListener listener) {
		button3.setVisibility(View.VISIBLE);
		button3.setText(buttonLabel);
		button3.setOnClickListener(listener);
	}
	
	public void setGravityForNotification() {				
		windowParams.gravity = Gravity.CENTER_HORIZONTAL;
		buttonsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		titleLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		messageView.setGravity(Gravity.CENTER_HORIZONTAL);
		titleView.setGravity(Gravity.CENTER_HORIZONTAL);
		
		// One shared params object with weight 1 makes button1 and button2 split the row's space
		// evenly.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		button1.setLayoutParams(layoutParams);
		button2.setLayoutParams(layoutParams);
	}
	
	public void setIcon(int iconResId) {
		// Any exception is swallowed; if setImageResource throws, the icon keeps its previous
		// visibility.
		try {
			iconView.setImageResource(iconResId);
			iconView.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			// do nothing
		}
	}
	
	public void setMessage(CharSequence message) {
		try {
			messageView.setText(message);
		} catch (Exception e) {
			// do nothing
		}
	}
	
	/**
	 * Unlike setMessage, this has no guard, and the size is taken in scaled pixels (sp).
	 */
	public void setMessageWithStyle(CharSequence message, int color, int sizeInSp) {
		messageView.setText(message);
		messageView.setTextColor(color);
		messageView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, sizeInSp);
	}
	
	@Override
	public void setTitle(CharSequence title) {
		try {
			titleLayout.setVisibility(View.VISIBLE);
			
			// A null or empty title still shows the title row, so an icon set earlier appears
			// without text.
			if (title == null || title.length() <= 0) {
				titleView.setVisibility(View.GONE);
			} else {
				titleView.setVisibility(View.VISIBLE);
				titleView.setText(title);
			}
		} catch (Exception e) {
			// do nothing
		}
	}
}
