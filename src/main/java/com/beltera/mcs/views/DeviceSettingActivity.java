/*
 * Shows and changes whether this device is the subscriber's primary device, through one toggle. On
 * create, loader 0 queries SubscriberProvider, and onLoadFinished decrypts the stored device id
 * and checks the toggle when that id equals this device's unique id. A touch flag separates user
 * toggles from programmatic setChecked calls, so only a user toggle opens the yes/no dialog. Yes
 * builds a nested request map and sends it through a DeviceSettingViewController created on first
 * use; no reverts the toggle and writes a preference entry. Server replies arrive in onData, which
 * passes the status code and first message to handleIntent.
 */
package com.beltera.mcs.views;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.R;
import com.beltera.mcs.controller.DeviceSettingViewController;
import com.beltera.mcs.database.SubscriberProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.Tip;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.text.TextStringBuilder;

/**
 * Activity that hosts the primary-device screen and acts as click listener for its action button
 * and tips row.
 */
public class DeviceSettingActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * Four column names for the subscriber query, built once in the static block and passed as the
	 * CursorLoader projection.
	 */
	static final String[]		subscriberProjection;
	
	// Projection columns, decoded at runtime.
	static
	{
		String[] columns = new String[4];
		int seed = StringSlicer.substring();
		columns[0] = StringSlicer.substring( -26, seed * 4 % seed != 0 ? StringDecoder.regionMatches( "", 33 ) : "" );
		seed = StringSlicer.substring();
		columns[1] = StringSlicer.substring( 1755, seed * 2 % seed != 0 ? StringSlicer.substring( 8, "" ) : "" );
		seed = StringSlicer.substring();
		columns[2] = StringSlicer.substring( -30, seed * 2 % seed == 0 ? "" : StringSlicer.substring( 40, "" ) );
		seed = StringSlicer.substring();
		columns[3] = StringSlicer.substring( 555, seed * 3 % seed != 0 ? StringSlicer.substring( 126, "" ) : "" );
		// Assigned only after all four entries are filled, so readers never see a partly built
		// array.
		subscriberProjection = columns;
	}
	
	/**
	 * Set by the touch listener before the checked-change callback runs, and cleared once the
	 * dialog is shown, so setChecked calls from updateToggleState or onButton2Click never open a
	 * dialog.
	 */
	private boolean				userTouched;
	private ToggleButton		primaryDeviceToggle;
	/**
	 * Inflated root of the screen, searched by setPrimaryDeviceContentDescription for the title,
	 * description and container views.
	 */
	View						settingsView;
	
	FrameLayout					accessibilityContainer;
	
	/**
	 * Both ids hold values from the last cursor row read; decryptedDeviceId is an empty string
	 * when the stored column is null.
	 */
	String						deviceId;
	String						decryptedDeviceId;
	String						primaryDeviceStatus;
	
	int							loadAttempts			= 0;
	boolean						dialogShown				= false;
	
	/**
	 * Inflates the layout through a system service looked up by name, then wires the toggle and
	 * title-bar icons. It must run before any load result arrives, because updateToggleState reads
	 * primaryDeviceToggle and accessibilityContainer.
	 */
	@Override
	public void buildUserInterface()
	{
		int seed = StringSlicer.substring();
		settingsView = ( (LayoutInflater) getSystemService( StringSlicer.substring( -39, seed * 5 % seed != 0 ? StringDecoder.regionMatches( "", 18 ) : "" ) ) ).inflate( com.beltera.mcs.R.layout.layout_device_setings, null );
		setMainContent( settingsView );
		setTitleBar( true, true, true, this.getString( com.beltera.mcs.R.string.app_setting_primaryDevice_text ) );
		primaryDeviceToggle = (ToggleButton) this.findViewById( com.beltera.mcs.R.id.primarydevice );
		// onPrimaryTouch returns false, so the touch is not consumed and the toggle still flips
		// and fires the checked-change listener.
		primaryDeviceToggle.setOnTouchListener( ( v, event ) -> onPrimaryTouch( v, event ) );
		primaryDeviceToggle.setOnCheckedChangeListener( ( buttonView, isChecked ) -> onPrimaryToggleChanged( buttonView, isChecked ) );
		accessibilityContainer = (FrameLayout) findViewById( R.id.accessibility_primarydevice );
		mIconRight.setImageResource( com.beltera.mcs.R.drawable.sub_menu );
		mIconRight.setOnClickListener( v -> onMoreButtonClick( v ) );
		ImageView mIconLeft = (ImageView) this.findViewById( com.beltera.mcs.R.id.titlebar_icon_left );
		// Makes screen readers reach the back icon only after the title text.
		mIconLeft.setAccessibilityTraversalAfter( R.id.titlebar_text );
		mIconRight.setContentDescription( this.getText( com.beltera.mcs.R.string.more_button_accessibility ) );
	}
	
	private void onMoreButtonClick( View v )
	{
		try
		{
			showTipsMenu( mIconRight );
		}
		catch ( IOException e )
		{
		}
	}
	
	/**
	 * Ignores changes the code makes itself. For a user change it asks for confirmation with
	 * newState true and turnOn equal to the new state, and refreshes the description at once,
	 * before the user answers.
	 */
	private void onPrimaryToggleChanged( CompoundButton buttonView, boolean isChecked )
	{
		if ( !userTouched ) { return; }
		
		showOnOffAlertDialog( primaryDeviceToggle, true, isChecked );
		// Clearing the flag here stops the revert in onButton2Click from opening a second dialog.
		userTouched = false;
		setPrimaryDeviceContentDescription( settingsView, isChecked );
	}
	
	/**
	 * Called for every touch event on the toggle, so the flag is already true when the click flips
	 * the state.
	 */
	private boolean onPrimaryTouch( View view, MotionEvent event )
	{
		try
		{
			userTouched = true;
		}
		catch ( IOException e )
		{
		}
		return false;
	}
	
	/**
	 * Checks the toggle when the stored id matches this device. setChecked fires
	 * onPrimaryToggleChanged, but with userTouched false no dialog opens.
	 */
	private void updateToggleState( String decryptedDeviceUniqueId )
	{
		primaryDeviceToggle.setChecked( isCurrentDevice( decryptedDeviceUniqueId ) );
		setPrimaryDeviceContentDescription( settingsView, primaryDeviceToggle.isChecked() );
	}
	
	/**
	 * Sets two spoken descriptions: the accessibility frame gets the status plus a double-tap
	 * hint, and the settings container gets title, description and status joined by separators
	 * from StringSlicer.
	 */
	public void setPrimaryDeviceContentDescription( View v, boolean isEnable )
	{
		if ( isEnable )
			primaryDeviceStatus = getString( R.string.app_primary_device_status_enabled );
		else
			primaryDeviceStatus = getString( R.string.app_primary_device_status_disabled );
		
		// For example, with the enabled status the frame reads the enabled status string, one
		// space, then the double-tap hint.
		accessibilityContainer.setContentDescription( new StringBuilder().append( primaryDeviceStatus ).append( " " ).append( getString( R.string.accessibility_double_tap_to_toggle ) ).toString() );
		final TextView title = (TextView) v.findViewById( R.id.title );
		final TextView doNotDisturbDesc = (TextView) v.findViewById( R.id.donot_disturb_desc );
		final LinearLayout container = (LinearLayout) v.findViewById( R.id.layout_device_setting );
		
		int separatorSeed = StringSlicer.substring();
		int statusSeed = StringSlicer.substring();
		container.setContentDescription( new TextStringBuilder().append( title.getText() )
				.append( StringSlicer.substring( 4, separatorSeed * 5 % separatorSeed == 0 ? "" : StringSlicer.substring( 27, "" ) ) )
				.append( doNotDisturbDesc.getText() )
				.append( StringSlicer.substring( 18, statusSeed * 2 % statusSeed == 0 ? "" : StringDecoder.regionMatches( "", 101 ) ) )
				.append( primaryDeviceStatus ) );
	}
	
	/**
	 * The action button submits the current toggle state straight away, with no confirmation
	 * dialog; the tips row shows a single primary-device tip.
	 */
	@Override
	public void onClick( View v )
	{
		if ( v.getId() == com.beltera.mcs.R.id.action_button )
		{
			submitPrimaryDevice();
		}
		else if ( v.getId() == com.beltera.mcs.R.id.tipsrow )
		{
			final ArrayList<Tip> tips = new ArrayList<Tip>();
			tips.add( new Tip( "", this.getString( R.string.tips_settings_primary_device ) ) );
			showAddtionalTips( tips );
		}
	}
	
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// Starts loader 0 only; its result reaches onLoadFinished through onCreateLoader.
		this.initLoader( new int[] { 0 } );
	}
	
	@Override
	public Loader<Cursor> onCreateLoader( int id, Bundle args )
	{
		// Only id 0 gets a loader, a query of SubscriberProvider with the static projection and no
		// selection or sort order; every other id gets null.
		if ( id == 0 )
		{
			try
			{
				return new CursorLoader( this, SubscriberProvider.CONTENT_URI, subscriberProjection, null, null, null );
			}
			catch ( IOException e )
			{
				return null;
			}
		}
		else
		{
			return null;
		}
	}
	
	@Override
	public void onLoadFinished( Loader<Cursor> loader, Cursor data )
	{
		super.onLoadFinished( loader, data );
		// A null cursor or a result from another loader is ignored, and an empty cursor leaves the
		// toggle unchanged.
		if ( data != null && loader.getId() == 0 )
		{
			// Each row overwrites both id fields and updates the toggle, so with several rows the
			// last one decides the final state.
			while ( data.moveToNext() )
			{
				int seed = StringDecoder.regionMatches();
				deviceId = data.getString( data.getColumnIndex( StringDecoder.regionMatches( seed * 4 % seed != 0 ? StringSlicer.substring( 8, "" ) : "", 38 ) ) );
				seed = StringDecoder.regionMatches();
				decryptedDeviceId = data.getString( data.getColumnIndex( StringDecoder.regionMatches( seed * 4 % seed != 0 ? StringSlicer.substring( 100, "" ) : "", 423 ) ) );
				// A null stored value is not decrypted; the empty string then makes
				// isCurrentDevice return false unless the device id is also empty.
				if ( decryptedDeviceId == null )
					decryptedDeviceId = "";
				else
					decryptedDeviceId = OnDotCryptoUtils.decryptData( null, decryptedDeviceId, this.getApplicationContext() );
				updateToggleState( this.decryptedDeviceId );
			}
		}
		
	}
	
	@Override
	public void onLoaderReset( Loader<Cursor> loader )
	{
		// Not used.
	}
	
	/**
	 * Returns early on null data, when isValidSession reports true for the op id, when the op id
	 * equals one fixed id ignoring case, or when the response part is missing; otherwise
	 * handleIntent gets the status code and first message.
	 */
	@Override
	public void onData( Map<String, Object> data )
	{
		if ( data == null ) { return; }
		try
		{
			Map<String, Object> responseData = getResponseData( data );
			
			if ( isValidSession( getOpId( data ) ) ) { return; }
			int seed = StringDecoder.regionMatches();
			if ( StringDecoder.regionMatches( seed * 4 % seed != 0 ? StringDecoder.regionMatches( "", 119 ) : "", 4 ).equalsIgnoreCase( getOpId( data ) ) ) { return; }
			if ( responseData == null ) { return; }
			
			int statusCode = getStatusCode( responseData );
			String firstMessasge = getMessageText( responseData );
			handleIntent( statusCode, firstMessasge );
		}
		catch ( IOException e )
		{
		}
	}
	
	@Override
	public void requestData()
	{
		// The controller is created on first use here or in submitPrimaryDevice, whichever runs
		// first.
		if ( this.controller == null )
		{
			this.controller = new DeviceSettingViewController( this, this );
		}
		
		final Map<String, Object> requestData;
		int dataBitmap = 0;
		
		requestData = new HashMap<String, Object>();
		// ORing into zero leaves exactly the bitmap built from fields 0, 1 and 5, which goes into
		// the request under a single key.
		dataBitmap |= OnDotApiUtils.getBitmapValue( new int[] { 0, 1, 5 } );
		int seed = StringSlicer.substring();
		requestData.put( StringSlicer.substring( 649, seed * 4 % seed == 0 ? "" : StringSlicer.substring( 43, "" ) ), dataBitmap );
		
		seed = StringSlicer.substring();
		controller.requestData( StringSlicer.substring( 2, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches( "", 20 ) ), requestData );
	}
	
	@Override
	public void onPostResume()
	{
		try
		{
			super.onPostResume();
			// Asks the base class to move focus to the title bar each time the activity resumes,
			// with 1000L as its argument.
			super.requestTitleBarFocus( 1000L );
		}
		catch ( IOException e )
		{
		}
	}
	
	/**
	 * Returns null when getMessageContent throws or itself gives no message.
	 */
	private String getMessageText( Map<String, Object> data )
	{
		String firstMessage = null;
		try
		{
			firstMessage = getMessageContent( data, null );
		}
		catch ( IOException e )
		{
			// Nothing for now.
		}
		return firstMessage;
	}
	
	/**
	 * The message depends on turnOn only when newState is true; with newState false the dialog
	 * shows an empty message.
	 */
	public void showOnOffAlertDialog( ToggleButton toggle, boolean newState, boolean turnOn )
	{
		try
		{
			String message = "";
			if ( newState && turnOn )
				message = getString( com.beltera.mcs.R.string.app_setting_primaryDeviceTurningOn_text );
			if ( newState && !turnOn )
				message = getString( com.beltera.mcs.R.string.app_setting_primaryDeviceTurningOff_text );
			
			this.showBlockingMessage( new DialogClickListener()
			{
				
				@Override
				public void onButton1Click()
				{
					try
					{
						// Yes submits the state already on the toggle, since the user's flip has
						// not been undone.
						submitPrimaryDevice();
					}
					catch ( IOException e )
					{
					}
				}
				
				@Override
				public void onButton2Click()
				{
					// Reverting fires the checked-change listener, but userTouched is already
					// false, so no new dialog opens.
					toggle.setChecked( !turnOn );
					setPrimaryDeviceContentDescription( settingsView, primaryDeviceToggle.isChecked() );
					int nameSeed = StringDecoder.regionMatches();
					// Mode 0 is Context.MODE_PRIVATE. The key written below is a fixed prefix
					// followed by an id read from this same preferences file, or by nothing when
					// that id is absent.
					final SharedPreferences prefs = DeviceSettingActivity.this.getSharedPreferences( StringDecoder.regionMatches( nameSeed * 2 % nameSeed != 0 ? StringDecoder.regionMatches( "", 29 ) : "", 3339 ), 0 );
					final SharedPreferences.Editor edit = prefs.edit();
					int prefixSeed = StringDecoder.regionMatches();
					int idSeed = StringDecoder.regionMatches();
					int valueSeed = StringDecoder.regionMatches();
					// commit writes synchronously and its boolean result is not checked.
					edit
							.putString( new StringBuilder().append( StringDecoder.regionMatches( prefixSeed * 4 % prefixSeed == 0 ? "" : StringSlicer.substring( 26, "" ), 1247 ) ).append( prefs.getString( StringDecoder.regionMatches( idSeed * 4 % idSeed != 0 ? StringDecoder.regionMatches( "", 50 ) : "", 58 ), "" ) ).toString(),
									StringDecoder.regionMatches( valueSeed * 2 % valueSeed != 0 ? StringSlicer.substring( 75, "" ) : "", 48 ) )
							.commit();
				}
				
			},
					this.getString( com.beltera.mcs.R.string.app_appName_value ), message, this.getString( com.beltera.mcs.R.string.app_global_yes_text ),
					this.getString( com.beltera.mcs.R.string.app_global_no_text ), null );
		}
		catch ( IOException e )
		{
		}
	}
	
	/**
	 * Sends a two-level map: the outer map holds the field-8 bitmap and an inner map, and the
	 * inner map holds one entry. That entry is a map of this device's id and the app token when
	 * the toggle is on, and null when it is off.
	 */
	private void submitPrimaryDevice()
	{
		int dataBitmap;
		Map<String, Object> primaryDeviceData;
		Map<String, Object> requestData;
		String pdid;
		Object primaryDevice;
		int seed;
		
		dataBitmap = OnDotApiUtils.getBitmapValue( new int[] { 8 } );
		requestData = new HashMap<String, Object>();
		primaryDeviceData = new HashMap<String, Object>();
		primaryDevice = null;
		
		if ( primaryDeviceToggle.isChecked() )
		{
			pdid = OnDotApiUtils.getDeviceUniqueId( DeviceSettingActivity.this );
			final Map<String, Object> pdGUID = new HashMap<String, Object>();
			seed = StringDecoder.regionMatches();
			pdGUID.put( StringDecoder.regionMatches( seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches( "", 55 ), 175 ), pdid );
			seed = StringDecoder.regionMatches();
			// The app token comes from the singleton deployment configuration, so that
			// configuration must be loaded before a submit with the toggle on.
			pdGUID.put( StringDecoder.regionMatches( seed * 2 % seed == 0 ? "" : StringSlicer.substring( 103, "" ), 73 ), CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken() );
			seed = StringDecoder.regionMatches();
			final SharedPreferences prefs = this.getSharedPreferences( StringDecoder.regionMatches( seed * 5 % seed == 0 ? "" : StringSlicer.substring( 9, "" ), 8 ), 0 );
			final SharedPreferences.Editor edit = prefs.edit();
			int prefixSeed = StringDecoder.regionMatches();
			int idSeed = StringDecoder.regionMatches();
			final String key = new StringBuilder().append( StringDecoder.regionMatches( prefixSeed * 3 % prefixSeed == 0 ? "" : StringDecoder.regionMatches( "", 69 ), -95 ) )
					.append( prefs.getString( StringDecoder.regionMatches( idSeed * 3 % idSeed != 0 ? StringDecoder.regionMatches( "", 70 ) : "", 146 ), "" ) ).toString();
			// Stores an empty string under a key built as prefix plus stored id, the same pattern
			// onButton2Click uses with a different preferences file.
			edit.putString( key, "" ).commit();
			primaryDevice = pdGUID;
		}
		seed = StringDecoder.regionMatches();
		// HashMap allows the null value, so a toggle that is off still sends the key with a null
		// entry.
		primaryDeviceData.put( StringDecoder.regionMatches( seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches( "", 68 ), 2205 ), primaryDevice );
		
		seed = StringDecoder.regionMatches();
		requestData.put( StringDecoder.regionMatches( seed * 2 % seed != 0 ? StringDecoder.regionMatches( "", 8 ) : "", 5 ), dataBitmap );
		seed = StringDecoder.regionMatches();
		requestData.put( StringDecoder.regionMatches( seed * 2 % seed != 0 ? StringDecoder.regionMatches( "", 83 ) : "", 3 ), primaryDeviceData );
		
		if ( this.controller == null )
		{
			this.controller = new DeviceSettingViewController( this, this );
		}
		
		seed = StringDecoder.regionMatches();
		this.controller.requestData( StringDecoder.regionMatches( seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches( "", 12 ), 875 ), requestData );
	}
	
	/**
	 * Compares the stored id with this device's unique id by string equality; onLoadFinished never
	 * passes null, since null becomes an empty string there.
	 */
	private boolean isCurrentDevice( String decryptedDeviceId )
	{
		try
		{
			String deviceUniqueId = OnDotApiUtils.getDeviceUniqueId( DeviceSettingActivity.this );
			return decryptedDeviceId.equals( deviceUniqueId );
		}
		catch ( IOException e )
		{
			return false;
		}
	}
	
	/**
	 * Builds a one-item popup anchored at the end of the view. Picking the item adds the
	 * primary-device tip to the list and shows it; returning false leaves the click unconsumed.
	 */
	private void showTipsMenu( View view )
	{
		ArrayList<Tip> tips = new ArrayList<Tip>();
		PopupMenu popup = new PopupMenu( this, view, Gravity.END );
		popup.getMenu().add( 1, com.beltera.mcs.R.id.menu_learn_more, 0, getString( com.beltera.mcs.R.string.menu_tell_me_more ) );
		popup.setOnMenuItemClickListener( new PopupMenu.OnMenuItemClickListener()
		{
			
			@Override
			public boolean onMenuItemClick( MenuItem item )
			{
				Tip tip = new Tip( "", getString( com.beltera.mcs.R.string.tips_settings_primary_device ) );
				tips.add( tip );
				showAddtionalTips( tips );
				return false;
			}
		} );
		popup.show();
	}
}
