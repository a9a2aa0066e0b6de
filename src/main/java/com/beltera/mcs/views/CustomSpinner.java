/*
 * Spinner form field that wraps its adapter in a dynamic proxy, so getView calls with a negative
 * position draw a prompt view instead of an item. setAdapter installs the proxy and then
 * reflectively calls two AdapterView methods with -1, which makes that prompt path reachable. The
 * opened flag and the arrow drawable change together: performClick sets opened and shows the up
 * arrow, and regaining window focus while opened calls performClosedEvent to restore the down
 * arrow. Hover events become touch events while accessibility touch exploration is on.
 */
package com.beltera.mcs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;
import com.beltera.mcs.exception.OndotRuntimeException;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.multichannel.PersonalInfoScreen;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Spinner that translates hover events into touch events while
 * accessibility touch exploration is enabled
 *
 */
public class CustomSpinner extends AppCompatSpinner
		implements FormField {

	/**
	 * Applied to the first child TextView by both arrow setters and to the prompt view built by
	 * the proxy.
	 */
	private int gravity = Gravity.LEFT;
	/**
	 * Starts true, so the first window-focus gain also runs performClosedEvent and sets the down
	 * arrow.
	 */
	private boolean opened = true;

	/**
	 * Invocation handler intercepting getView() calls: in case pos >= 0 the
	 * wrapped adapter is called, in case pos < 0 a prompt view is created
	 * and passed to createDropDownView
	 */
	public class SpinnerAdapterProxy implements InvocationHandler {

		private void createDropDownView(View view) {
			TextView textView = (TextView) view;
			textView
					.setGravity(CustomSpinner.getDropDownGravity(CustomSpinner.this));
			textView.setText(getPrompt());

			// The down arrow is added to the prompt only when the spinner lives in
			// PersonalInfoScreen.
			if (context instanceof PersonalInfoScreen)
				setArrowDown(textView);

		}

		public View getView(int pos, View inView, ViewGroup parent) {
			try {
				if (pos < 0) {

					// The prompt is inflated against parent without attaching it; any
					// NullPointerException makes getView return null.
					Context context = parent.getContext();
					LayoutInflater layoutInflater = (LayoutInflater) context
							.getSystemService(StringSlicer.substring(2585, ""));

					View view = layoutInflater.inflate(
							R.layout.app_dropdown_text, parent, false);
					createDropDownView(view);
					return view;
				} else
					return obj.getView(pos, inView, parent);
			} catch (NullPointerException exception) {
				return null;
			}
		}

		public SpinnerAdapterProxy(SpinnerAdapter obj) {
			this.obj = obj;

			try {
				// Stores the adapter method matching the (int, View, ViewGroup) signature so
				// invoke can recognise calls to it; a lookup failure is rethrown wrapped in
				// OndotRuntimeException.
				methodGetView = SpinnerAdapter.class.getMethod(
						StringDecoder.regionMatches("", 2451), new Class[] { int.class,
								View.class, ViewGroup.class });
			} catch (Exception ex) {
				throw new OndotRuntimeException(ex);
			}
		}

		protected SpinnerAdapter obj;
		protected Method methodGetView;

		@Override
		public Object invoke(Object proxy, Method m, Object[] args)
				throws Throwable {
			Object result = null;

			try {
				// Only the matching method with a negative first argument is redirected. For
				// example, getView(-1, ...) yields the prompt, while getView(2, ...) and every
				// other method go to the wrapped adapter.
				if ((m.equals(methodGetView)) && ((Integer) args[0]) < 0)
					result = getView((Integer) args[0], (View) args[1],
							(ViewGroup) args[2]);
				else
					result = m.invoke(obj, args);

			} catch (InvocationTargetException ex) {
				// The wrapped adapter's own exception is rethrown, not the reflection wrapper.
				throw ex.getTargetException();
			} catch (Exception ex) {
				throw new OndotRuntimeException(ex);
			}

			return result;
		}
	}

	public SpinnerAdapter newProxy(SpinnerAdapter adapter) {
		try {
			// A null adapter throws a NullPointerException here, so newProxy returns null and
			// super.setAdapter receives null.
			ClassLoader loader = adapter.getClass().getClassLoader();
			Class<?>[] interfaces = { SpinnerAdapter.class };
			InvocationHandler handler = new SpinnerAdapterProxy(adapter);
			return (SpinnerAdapter) Proxy.newProxyInstance(loader, interfaces,
					handler);

		} catch (NullPointerException exception) {
			return null;
		}
	}

	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		super.setAdapter(newProxy(adapter));

		try {

			// reflectively invoke two AdapterView methods with position -1
			Method m = AdapterView.class.getDeclaredMethod(StringDecoder.regionMatches("", 74),
					new Class[] { int.class });
			m.setAccessible(true);
			m.invoke(this, -1);

			m = AdapterView.class.getDeclaredMethod(StringDecoder.regionMatches("", 61),
					new Class[] { int.class });
			m.setAccessible(true);
			m.invoke(this, -1);

		} catch (Exception ex) {
			throw new OndotRuntimeException(ex);
		}
	}

	Context context;

	public CustomSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setupTouchListener();
	}

	public CustomSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setupTouchListener();
	}

	public CustomSpinner(Context context) {
		super(context);
		this.context = context;
		setupTouchListener();
	}

	private void setupTouchListener() {
		try {
			final CustomSpinner spinner = this;
			// onSpinnerTouch always returns false, so the touch still reaches the normal spinner
			// handling after the arrow is reset.
			spinner.setOnTouchListener((view, event) -> spinner.onSpinnerTouch(view, event));
		} catch (NullPointerException exception) {
		}
	}
	
	private boolean onSpinnerTouch(View view, MotionEvent motionEvent) {
		try {
			
			CustomSpinner spinner = (CustomSpinner) view;
			// If the spinner has no child, setArrowDown receives null and does nothing.
			TextView childView = (TextView) spinner.getChildAt(0);
			setArrowDown(childView);

		} catch (NullPointerException exception) {

		}

		return false;
	}
	
	public void performClosedEvent() {
		opened = false;
		TextView dropDownTextView = (TextView) getChildAt(0);
		setArrowDown(dropDownTextView);
	}

	@Override
	public boolean performClick() {
		opened = true;
		TextView dropDownTextView = (TextView) getChildAt(0);
		setArrowUP(dropDownTextView);

		// The soft keyboard is hidden before super.performClick opens the popup.
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(StringSlicer.substring(1449, ""));
		imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
		return super.performClick();
	}

	@Override
	public void setValue(Object value) {
	}

	@Override
	public Object getValue() {
		return getSelectedItem();
	}

	@Override
	public View getView() {
		return this;
	}

	public void setArrowDown(TextView dropDownTextView) {

		if (dropDownTextView != null) {
			dropDownTextView.setGravity(gravity);
			dropDownTextView.setCompoundDrawablePadding(OnDotAppUtils
					.getPixelFromDP(5, context));
			// The arrow appears only when there is no adapter or more than one item. For example,
			// a count of 1 clears all drawables, and getCount passes through the proxy to the real
			// adapter.
			if (getAdapter() == null
					|| getAdapter().getCount() > 1)
				dropDownTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.dropdown_gray, 0);
			else
				dropDownTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						0, 0);
		}
	}

	public void setDropDownGravity(int gravity) {
		try {
			this.gravity = gravity;
		} catch (NullPointerException exception) {
		}
	}

	/**
	 * This method used to return gravity of Spinner
	 * 
	 * @return Integer value that indicate gravity of Spinner
	 */
	public static int getDropDownGravity(CustomSpinner customSpinner) {
		// Static accessor used by the inner proxy to read the gravity.
		return customSpinner.gravity;
	}

	/**
	 * This method used to set the up arrow in the Spinner
	 * 
	 */
	public void setArrowUP(TextView dropDownTextView) {
		if (dropDownTextView != null) {
			try {
				
				// Spinners in PersonalInfoScreen keep their current text colour.
				if (!(context instanceof PersonalInfoScreen)) {
					dropDownTextView.setTextColor(ContextCompat.getColor(context, R.color.color_app_text));
				}
				dropDownTextView.setGravity(gravity);
				dropDownTextView.setCompoundDrawablePadding(OnDotAppUtils
						.getPixelFromDP(5, context));

				dropDownTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.spinner_arrow_up, 0);
			} catch (NullPointerException exception) {
			}
		}

	}

	/**
	 * Returns the opened flag, set by performClick and cleared by
	 * performClosedEvent
	 * 
	 * @return true while the spinner is considered opened
	 */
	public boolean hasBeenOpened() {
		return opened;
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {

		if (hasBeenOpened() && hasWindowFocus) {

			performClosedEvent();
		}
	}

	@Override
	public boolean onHoverEvent(MotionEvent event) {
		AccessibilityManager manager = (AccessibilityManager) getContext()
				.getSystemService(StringSlicer.substring(6, ""));
		// When touch exploration is off, hover events are consumed with true and no further
		// handling.
		if (manager.isTouchExplorationEnabled()) {
			return translateHoverEvent(event);
		}
		return true;
	}

	private boolean translateHoverEvent(MotionEvent event) {
		try {
			// The event is modified in place: hover enter, move and exit become down, move and up.
			// Any other action reaches onTouchEvent unchanged.
			switch (event.getAction()) {
			case MotionEvent.ACTION_HOVER_ENTER:
				event.setAction(MotionEvent.ACTION_DOWN);
				break;
			case MotionEvent.ACTION_HOVER_MOVE:
				event.setAction(MotionEvent.ACTION_MOVE);
				break;
			case MotionEvent.ACTION_HOVER_EXIT:
				event.setAction(MotionEvent.ACTION_UP);
				break;
			}
			return onTouchEvent(event);
		} catch (NullPointerException exception) {
		}
		return false;
	}
}
