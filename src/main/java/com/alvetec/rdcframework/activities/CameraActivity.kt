package com.alvetec.rdcframework.activities

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.transition.TransitionManager
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.slider.Slider
import com.alvetec.rdcframework.R
import com.alvetec.rdcframework.model.Deposit
import com.alvetec.rdcframework.model.DepositItem
import com.alvetec.rdcframework.model.DepositModel
import com.alvetec.rdcframework.model.DepositModel.RDCImageSide
import com.alvetec.rdcframework.model.ErrorMessages
import com.alvetec.rdcframework.network.ConnectionMonitor
import com.alvetec.rdcframework.network.DepositItemUpdateOperation
import com.alvetec.rdcframework.utility.EventManager
import com.alvetec.rdcframework.viewmodel.DepositViewModel
import com.alvetec.rdcframework.views.AmountFormatter2
import com.alvetec.rdcframework.views.CameraOverlay
import com.alvetec.rdcframework.views.CameraPreview
import com.alvetec.rdcframework.views.FocusRectView
import com.alvetec.rdcframework.views.FrontCheckView
import com.alvetec.rdcframework.views.RearCheckView
import com.alvetec.rdcframework.views.ViewStyler
import com.alvetec.viplibrary.RearEndorsementTest.IURearEndorsement
import com.alvetec.viplibrary.VIPLibrary
import executors.AppExecutors
import ui.overlay.Tooltip
import ui.overlay.WorkingDialog
import org.json.JSONObject

/**
 * Implements ScreenActions through dismiss and refreshContent below; everything else is driven by
 * lifecycle callbacks, view listeners and executor posts inside this class.
 */
class CameraActivity : AppCompatActivity(), ScreenActions {
    /**
     * The "RDCSettings" store: it holds the camera mode under settings.deposit.cameraMode (0 when
     * the toggle is checked, 1 otherwise, default 1) and the per-side showFrontInstruction and
     * showBackInstruction flags read by applyCameraSetup.
     */
    internal lateinit var sharedPrefs: SharedPreferences;

    /**
     * Results of the last successful processImage call, set only by storeResults and reset by
     * clearImages once saved. The bitmaps feed the preview and the rear endorsement test; the byte
     * arrays are what saveImageData hands to DepositModel.
     */
    private var colorBitmap: Bitmap? = null;
    private var bwBitmap: Bitmap? = null;
    private var colorImageData: ByteArray? = null;
    private var bwImageData: ByteArray? = null;

    /**
     * Set from the isFront extra and switched from FRONT to BACK at most once, by finishWithImage
     * in auto mode. It selects the check rectangle passed to processing, the error-message table,
     * the instruction kind, the tooltip key, the check drawing and the title.
     */
    internal var side: RDCImageSide = RDCImageSide.FRONT;
    /**
     * When true, accepting the front image continues into back capture in the same activity
     * instead of finishing; finishWithImage clears it at that switch so the back pass ends the
     * activity normally.
     */
    private var autoMode: Boolean = false;
    /**
     * Decoded camera frame and the input to every processImage call. It is read on worker threads
     * and recycled in finishWithImage; adjustBrightness and finishWithImage both access it under
     * synchronized(this).
     */
    private var capturedBitmap: Bitmap?  =null;

    private lateinit var vip: VIPLibrary;
    /**
     * The item chosen by the selectedItemIndex extra when the first non-null deposit arrives, and
     * null until then. The back side reads its check rectangle, and the save and upload paths
     * dereference it with !!.
     */
    private var depositItem: DepositItem? = null;
    private lateinit var depositModel: DepositModel;

    /**
     * Flash state as encoded by cycleFlashMode: 0 off, 1 auto, 2 on. It starts at 0, matching the
     * flash-off icon set in onCreate.
     */
    private var flashMode: Int = 0;
    /**
     * Passed by reference to each processImage call; this class never writes it.
     */
    val normalizedRect: RectF = RectF();
    /**
     * Edges as fractions of viewRect that showAlignmentGuide multiplies by the view size to size
     * the guide and place its scale pivot.
     */
    val alignmentRect: RectF = RectF();
    var viewRect: Rect = Rect();
    var previewRect: Rect = Rect();

    private lateinit var cameraViewModel: DepositViewModel;

    /**
     * Created by the first applyCameraSetup, so it is null from onCreate until the deposit
     * arrives; callers use ?. or a null check for that reason.
     */
    var cameraOverlay: CameraOverlay? = null
        private set
    internal lateinit var cameraPreview: CameraPreview;
    private lateinit var photoPreview: ImageView;
    internal lateinit var focusRectView: FocusRectView;
    private lateinit var schema: AmountFormatter2;

    /**
     * Used for the FRONT and BACK instruction screens so that returning from them plays the
     * alignment guide.
     */
    lateinit var instructionLauncher: ActivityResultLauncher<Intent>;

    private lateinit var layoutView: RelativeLayout;
    internal lateinit var layoutAlignment: ConstraintLayout;
    private lateinit var toolbarCameraTop: LinearLayout;
    private lateinit var toolbarCameraBottom: LinearLayout;
    private lateinit var toolbarPreview: LinearLayout;

    private lateinit var titleLabel: TextView;
    private lateinit var buttonFlash: ImageButton;
    private lateinit var buttonInfo: ImageButton;
    private lateinit var buttonInfoPreview: ImageButton;
    private lateinit var buttonReject: ImageButton;
    private lateinit var buttonAccept: Button;


    private lateinit var brightnessSlider: Slider;
    internal lateinit var cameraModeToggle: ToggleButton;
    /**
     * Built by showInfoTooltip; dismissTooltip and onDestroy close it.
     */
    private var tooltipPopup: PopupWindow? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // A window feature must be requested before any content is set, so this call comes
            // ahead of super.onCreate and setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            depositModel = DepositModel.getInstance();

            schema = AmountFormatter2.getInstance();
            super.onCreate(savedInstanceState)

            // setTheme runs before setContentView so the layout inflates with the configured
            // theme; an id of zero or less keeps the manifest theme.
            if (schema.getThemeId() > 0) {
                setTheme(schema.getThemeId());
            }

            this.setContentView(R.layout.rdc_activity_camera);

            // API 30 added WindowInsetsController; older versions hide the status bar with the
            // fullscreen window flag instead.
            if (Build.VERSION.SDK_INT >= 30) {
                val windowInsetsController = this.window.insetsController;
                windowInsetsController?.hide(WindowInsets.Type.statusBars());
            } else {
                this.window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                );
            }

            // Keeps the display awake for the whole capture session so the preview is not
            // interrupted by the screen timeout.
            this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            // The ViewModel is scoped to this activity, so it survives configuration changes
            // together with its deposit LiveData.
            this.cameraViewModel = ViewModelProvider(this)[DepositViewModel::class.java]

            // LiveData calls onChanged only once the activity is at least started, so the views
            // found further down in this method are assigned before applyCameraSetup uses them.
            this.cameraViewModel.getDeposit()?.observe(this, object : Observer<Deposit?> {
                override fun onChanged(deposit: Deposit?) {
                    if (deposit == null) {
                        return;
                    }

                    // The observer removes itself after the first non-null deposit so item
                    // selection and camera setup run once, not on every later deposit change.
                    cameraViewModel.getDeposit()?.removeObserver(this);
                    val extras = this@CameraActivity.intent.extras
                    if (extras != null) {
                        // getInt returns 0 when the key is missing, so the first item of the
                        // deposit is chosen by default.
                        val i = extras.getInt("com.alvetec.deposit.selectedItemIndex");
                        this@CameraActivity.depositItem = deposit.getItems()?.get(i);
                        if (this@CameraActivity.depositModel.isDebugLogging()) {
                            String.format(
                                    "CameraActivity: selected=%d depositItem=%d hasFront=%s",
                                    this@CameraActivity.intent.extras!!.getInt("com.alvetec.deposit.selectedItemIndex"),
                                    this@CameraActivity.depositItem?.getItemNumber(),
                                    if (this@CameraActivity.depositItem?.hasFront() == true) "YES" else "NO"
                            )
                        }
                    } else {
                        // Without extras no item index is available and the activity is finished.
                        this@CameraActivity.finish();
                    }

                    // focus=false lets applyCameraSetup open the side's instruction screen when
                    // the settings ask for it.
                    applyCameraSetup(false);
                }
            });

            // Auto mode is off unless the caller asks for it.
            this.autoMode = this.intent.getBooleanExtra("com.alvetec.deposit.autoMode", false);
            // The !! throws when the intent has no extras; the catch at the end of onCreate then
            // shows a toast and finishes.
            val extras = this.intent.extras!!
            // A missing isFront extra means the front side.
            this.side = if (extras.getBoolean("com.alvetec.deposit.isFront", true)) RDCImageSide.FRONT else RDCImageSide.BACK;

            // One VIPLibrary instance serves every processImage call made by this activity.
            this.vip = VIPLibrary();

            this.sharedPrefs = this.getSharedPreferences("RDCSettings", Context.MODE_PRIVATE);

            // Find all views
            this.layoutView = this.findViewById(R.id.layoutView);
            // layoutAlignment is looked up inside layoutView, the container that also receives the
            // focus indicator and the overlay.
            this.layoutAlignment = this.layoutView.findViewById(R.id.layoutAlignment);
            this.toolbarCameraTop = this.findViewById(R.id.layoutToolbarTop);
            this.toolbarCameraBottom = this.findViewById(R.id.layoutToolbarCamera);
            this.toolbarPreview = this.findViewById(R.id.layoutToolbarPreview);
            this.titleLabel = this.findViewById(R.id.textLabel);
            this.buttonFlash = this.findViewById(R.id.buttonFlash);
            this.cameraModeToggle = this.findViewById(R.id.switchCameraMode);
            this.buttonInfo = this.findViewById(R.id.buttonInfo);
            this.cameraPreview = this.findViewById(R.id.cameraPreview);
            this.photoPreview = this.findViewById(R.id.imageZoom);
            this.buttonAccept = this.findViewById(R.id.buttonAcceptPreview);
            this.buttonReject = this.findViewById(R.id.buttonDeletePreview);
            this.buttonInfoPreview = this.findViewById(R.id.buttonInfoPreview);

            this.brightnessSlider = this.findViewById(R.id.contrastSlider);
            val imageBrightnessLow = this.findViewById<ImageView>(R.id.sliderLeftImage);
            val imageBrightnessHigh = this.findViewById<ImageView>(R.id.sliderRightImage);

            // Apply Styles
            this.toolbarCameraTop.setBackgroundColor(this.schema.getToolbarColor(this))
            this.toolbarCameraBottom.setBackgroundColor(this.schema.getToolbarColor(this))
            this.toolbarPreview.setBackgroundColor(this.schema.getToolbarColor(this))
            this.cameraModeToggle.setTextColor(this.schema.getIconColor(this))
            this.titleLabel.setTextColor(this.schema.getTextColor(this))

            val tooltipLabel = this.findViewById<TextView>(R.id.textLabelInfo);
            tooltipLabel.setTextColor(this.schema.getTextColor(this))

            // The flash button starts with the off icon, which agrees with flashMode 0.
            this.buttonFlash.setImageDrawable(ViewStyler.tintedDrawable(this, R.drawable.rdc_flash_off, this.schema.getIconColor(this)));
            this.buttonInfo.setImageDrawable(ViewStyler.tintedDrawable(this, R.drawable.rdc_info, this.schema.getIconColor(this)))
            this.buttonInfoPreview.setImageDrawable(ViewStyler.tintedDrawable(this, R.drawable.rdc_info, this.schema.getIconColor(this)))
            this.buttonReject.setImageDrawable(ViewStyler.tintedDrawable(this, R.drawable.rdc_delete, this.schema.getIconColor(this)))
            this.buttonAccept.setTextColor(this.schema.getIconColor(this))
            imageBrightnessLow.setImageDrawable(ViewStyler.tintedDrawable(this, R.drawable.rdc_darkness, this.schema.getTextColor(this)))
            imageBrightnessHigh.setImageDrawable(ViewStyler.tintedDrawable(this, R.drawable.rdc_brightness, this.schema.getTextColor(this)))

            // Slider colors
            val thumbColors = ColorStateList(arrayOf(intArrayOf()), intArrayOf(this.schema.getIconColor(this)));
            // Single-entry ColorStateLists whose empty state set matches every state, so the thumb
            // and tracks keep one color whether pressed, focused or disabled.
            val trackActiveColors = ColorStateList(
                    arrayOf(intArrayOf()),
                    intArrayOf(ContextCompat.getColor(this, R.color.rdcSliderTrackActive))
            );
            val trackInactiveColors = ColorStateList(
                    arrayOf(intArrayOf()),
                    intArrayOf(ContextCompat.getColor(this, R.color.rdcSliderTrackInactive))
            );
            this.brightnessSlider.setThumbTintList(thumbColors);
            this.brightnessSlider.setTrackActiveTintList(trackActiveColors);
            this.brightnessSlider.setTrackInactiveTintList(trackInactiveColors);

            // Apply other fonts
            ViewStyler.applyTypeface(this.titleLabel, this.schema.getTitleTypeface());
            ViewStyler.applyTypeface(tooltipLabel, this.schema.getLabelTypeface());

            // Schema fonts may be null; the widget's default typeface is kept then.
            val labelFont = this.schema.getLabelTypeface();
            if (labelFont != null) {
                this.cameraModeToggle.typeface = labelFont;
            }

            val buttonFont = this.schema.getButtonTypeface();
            if (buttonFont != null) {
                this.buttonAccept.typeface = buttonFont;
            }

            // setup the brightness control
            this.brightnessSlider.addOnChangeListener { slider, value, fromUser ->
                if (fromUser) {
                    // Only user drags reprocess the image; values set in code, as showPhotoPreview
                    // does, are ignored here.
                    onSliderChanged(slider, value)
                }
            }

            // Setup button events

            // Flash Mode click
            this.buttonFlash.setOnClickListener {
                // Each tap moves to the next flash mode the camera accepts; see cycleFlashMode.
                cycleFlashMode();
            }

            // Camera Mode toggle
            val defaultMode = sharedPrefs.getInt("settings.deposit.cameraMode", 1);
            // Checked means stored mode 0; the default stored value 1 starts the toggle unchecked.
            this.cameraModeToggle.isChecked = defaultMode == 0;
            // Each change is logged, persisted for later sessions, and pushed to the overlay if it
            // already exists.
            this.cameraModeToggle.setOnCheckedChangeListener { _, isChecked ->
                val editor = sharedPrefs.edit()
                if (isChecked) {
                    EventManager.logEvent(EventManager.RDCUserEvents.setCameraModeAutomatic);
                    editor.putInt("settings.deposit.cameraMode", 0);
                    cameraOverlay?.setCameraMode(0);
                } else {
                    EventManager.logEvent(EventManager.RDCUserEvents.setCameraModeManual);
                    editor.putInt("settings.deposit.cameraMode", 1);
                    cameraOverlay?.setCameraMode(1);
                }

                // apply writes the preference asynchronously, so the listener returns without
                // waiting for disk.
                editor.apply()
            }

            val cameraMode = sharedPrefs.getInt("settings.deposit.cameraMode", 1);

            // A 72x72 focus indicator added to layoutView and hidden until showFocusRect rewrites
            // its margins and animates it.
            this.focusRectView = FocusRectView(this);
            val focusLayoutParams = RelativeLayout.LayoutParams(72, 72);
            focusLayoutParams.leftMargin = 0;
            focusLayoutParams.topMargin = 0;
            this.focusRectView.layoutParams = focusLayoutParams;
            this.focusRectView.visibility = View.INVISIBLE;
            this.layoutView.addView(this.focusRectView);

            // Instruction Launchers
            this.buttonInfo.setOnClickListener {
                // Opening instructions by hand marks this side's tooltip as dismissed, using the
                // same key showInfoTooltip builds the tooltip with.
                Tooltip.markDismissed(
                        this,
                        if (this.side === RDCImageSide.FRONT) "settings.deposit.showFrontTooltip" else "settings.deposit.showBackTooltip",
                )

                this.openInstructions(
                        if (this.side == RDCImageSide.FRONT) RDCInstructionKind.FRONT else RDCInstructionKind.BACK,
                );
            }

            // The returned result is ignored; any return from the instruction screen plays the
            // alignment guide.
            this.instructionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // when we return, show the alignment animation
                this.showAlignmentGuide();
            };
        } catch (e: Exception) {
            // Any failure during setup is reported as a toast and the activity finishes. Fields
            // assigned after the failing step stay uninitialized.
            Toast.makeText(this, "Error Loading Camera Window: ${e.message}", Toast.LENGTH_SHORT).show();
            this.finish();
        }
    }

    /**
     * Reprocesses the captured frame at the given brightness on the worker executor and shows the
     * new black-and-white result. Results are stored only when the library reports no errors, so
     * after a failed pass the preview keeps the last good bitmap. Once finishWithImage has
     * recycled and nulled capturedBitmap under the same lock, this does nothing.
     */
    fun adjustBrightness(brightness: Float) {
        val errors: MutableList<String> = ArrayList();
        AppExecutors.getInstance().workerExecutor().execute {
            try {
                // The lambda has no receiver, so this is the activity, the same monitor
                // finishWithImage locks while recycling the frame.
                synchronized(this) {
                if (this.capturedBitmap != null) {
                    errors.clear();

                    // Front processing gets no rectangle; back processing gets the item's check
                    // rectangle, which requires depositItem to be set.
                    val frontRect: Rect? = if (this.side == RDCImageSide.FRONT) null else this.depositItem!!.getCheckRect();
                    val jsonResult = this.vip.processImage(
                            this.capturedBitmap!!,
                            frontRect,
                            this.normalizedRect,
                            brightness,
                    );

                    // Errors arrive as a JSON array of code strings; a result without an "errors"
                    // entry counts as success.
                    val jsonErrors = if (jsonResult.has("errors")) jsonResult.getJSONArray("errors") ?: null else null;
                    if (jsonErrors != null) {
                        for (i in 0 until jsonErrors.length()) {
                            errors.add(jsonErrors.getString(i));
                        }
                    }

                    if (errors.size == 0) {
                        this.storeResults(jsonResult);
                    }

                    // Views may only be touched on the main thread, so the preview update is
                    // posted to the main executor.
                    AppExecutors.getInstance().mainExecutor().execute {
                        if (this.bwBitmap != null) {
                            try {
                                this.photoPreview.setImageBitmap(this.bwBitmap);
                            } catch (e: Exception) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                }
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onResume() {
        super.onResume()

        // The overlay exists only after applyCameraSetup has run, so there is nothing to resume
        // before the deposit arrives.
        if (this.cameraOverlay != null) {
            this.cameraOverlay?.resume();
        }
    }

    override fun onPause() {
        super.onPause()

        // The camera preview is stopped every time the activity leaves the foreground; in this
        // class startPreview is called from resumeCameraPreview.
        this.cameraPreview.stopPreview();
        if (this.cameraOverlay != null) {
            this.cameraOverlay?.pause();
        }
    }

    override fun onDestroy() {
        // Closing the popup before destruction keeps its window from outliving the activity.
        this.tooltipPopup?.dismiss();
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The default back handling finishes without setResult, so the caller receives
        // RESULT_CANCELED.
        EventManager.logEvent(EventManager.RDCUserEvents.takePhotosCancel);
        super.onBackPressed()
    }

    private fun onSliderChanged(slider: Slider, value: Float) {
        this.adjustBrightness(value);
    }

    /**
     * Focuses on the touched point or, with no event, on a point 80% across and halfway down the
     * preview; a 1080x1920 preview gives (864, 960). It hides any tooltip, flashes the indicator
     * there and asks the preview to focus the mapped rectangle for duration.
     */
    fun focusCamera(ev: MotionEvent?, duration: Int) {
        var point:Point;
        if (ev != null) {
            point = Point(ev.getX().toInt(), ev.getY().toInt());
        } else {
            point = Point((this.cameraPreview.width * 0.8).toInt(), this.cameraPreview.height / 2);
        }

        this.dismissTooltip();

        val rect = computeFocusRect(point.x, point.y);
        // touched=true keeps the indicator's fade-in from re-enabling overlay touch.
        this.showFocusRect(point, true);
        this.cameraPreview.focusArea(rect, duration);
    }

    // Maps a preview point to the camera's -1000..1000 focus coordinate space
    fun computeFocusRect(x: Int, y: Int): Rect {
        // The focus area is 200 units wide in the 2000-unit range, a tenth of each axis.
        val touchWidth = 200;
        // Example: x=540 on a 1080-wide preview maps to 0, and y=1440 on a 1920-high preview maps
        // to 500.
        val focusX = ((x / (cameraPreview.width.toFloat())) * 2000 - 1000).toInt();
        val focusY = ((y / (cameraPreview.height.toFloat())) * 2000 - 1000).toInt();
        // Clamping the left and top edges to -1000..800 keeps the 200-unit square inside
        // -1000..1000: focusX 0 gives -100..100, a touch at the right edge (focusX 1000) gives
        // 900, clamped to 800 for 800..1000, and one at the left edge gives -1100, clamped to
        // -1000 for -1000..-800.
        val left = Math.min(Math.max(focusX.toDouble() - touchWidth / 2, -1000.0), 800.0).toInt();
        val top = Math.min(Math.max(focusY.toDouble() - touchWidth / 2, -1000.0), 800.0).toInt();
        val focusRect = Rect(left, top, left + touchWidth, top + touchWidth);

        return focusRect;
    }

    /**
     * Centers the indicator on point, offset by the preview's position in layoutView, fades it in
     * over 1000 ms, then out over 400 ms before hiding it. With touched=false in manual mode
     * (toggle unchecked) the fade-in's start also re-enables overlay touch, which needs
     * cameraOverlay to exist.
     */
    internal fun showFocusRect(point: Point, touched: Boolean) {
        try {
            val layoutParams = this.focusRectView.layoutParams as RelativeLayout.LayoutParams
            // Subtracting half the indicator's current width and height puts its center, not its
            // corner, on the point.
            layoutParams.leftMargin =
                    this.cameraPreview.left + point.x - this.focusRectView.width / 2;
            layoutParams.topMargin =
                    this.cameraPreview.top + point.y - this.focusRectView.height / 2;
            this.focusRectView.layoutParams = layoutParams
            // bringToFront keeps the indicator above the overlay, which is added to layoutView
            // after it.
            this.focusRectView.bringToFront()
            val alphaAnimation: Animation = AlphaAnimation(0.0f, 1.0f)
            alphaAnimation.duration = 1000

            alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    if (!touched && !this@CameraActivity.cameraModeToggle.isChecked) {
                        this@CameraActivity.cameraOverlay!!.setEnableTouch()
                    }

                    this@CameraActivity.focusRectView.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {
                    val fadeOut: Animation = AlphaAnimation(1.0f, 0.0f)
                    fadeOut.duration = 400

                    fadeOut.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            this@CameraActivity.focusRectView.visibility = View.INVISIBLE
                        }
                    })

                    this@CameraActivity.focusRectView.startAnimation(fadeOut)
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })

            this.focusRectView.startAnimation(alphaAnimation)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Drops the four processing results after saveImageData has handed them over; capturedBitmap
     * is released separately by finishWithImage.
     */
    private fun clearImages() {
        this.bwBitmap = null;
        this.colorBitmap = null;
        this.bwImageData = null;
        this.colorImageData = null;
    }

    /**
     * Shows a working dialog, runs processImage at brightness 0.5 on the worker executor, then on
     * the main thread shows the preview (front side, or either side with errors), an error dialog
     * (any errors), or finishes straight away (back side without errors). The front side without
     * errors then waits for the user to accept or reject the preview.
     */
    private fun startProcessing() {
        val message = this.resources.getString(R.string.rdc_processing);
        WorkingDialog.show(this, message);

        val errors: MutableList<String> = ArrayList();
        AppExecutors.getInstance().workerExecutor().execute {
            try {
                if (this.capturedBitmap != null) {
                    errors.clear();

                    val frontRect: Rect? = if (this.side == RDCImageSide.FRONT) null else this.depositItem!!.getCheckRect();
                    // 0.5 matches the value showPhotoPreview puts on the slider, so the first
                    // preview corresponds to the slider's starting position.
                    val jsonResult = this.vip.processImage(
                            this.capturedBitmap!!,
                            frontRect,
                            this.normalizedRect,
                            0.5f
                    );

                    val jsonErrors = if (jsonResult.has("errors")) jsonResult.getJSONArray("errors") ?: null else null;
                    if (jsonErrors != null) {
                        for (i in 0 until jsonErrors.length()) {
                            errors.add(jsonErrors.getString(i));
                        }
                    }

                    if (errors.size == 0) {
                        this.storeResults(jsonResult);
                    }

                    // The color result is preferred as the source for scaling; if processing
                    // produced none, the raw capture is used.
                    var targetBitmap = if (this.colorBitmap != null) this.colorBitmap!! else this.capturedBitmap!!;
                    AppExecutors.getInstance().mainExecutor().execute {
                        WorkingDialog.dismiss();

                        // Front previews are shown for acceptance; with errors the preview appears
                        // behind the error dialog.
                        if (this.side == RDCImageSide.FRONT || errors.size > 0) {
                            try {
                                // The black-and-white result is shown as returned when present;
                                // otherwise the color image is shrunk to the preview width.
                                val previewBitmap = if (this.bwBitmap != null) this.bwBitmap!! else {
                                    // Scale the color image down to the preview size
                                    val previewWidth =
                                            this.schema.getPreviewWidth(this) * ViewStyler.getDensity(this);
                                    // Example: a preview width of 400 at density 2.625 gives 1050
                                    // px, so a 2100 px wide bitmap scales by 0.5; the cap at 1
                                    // keeps smaller images from being enlarged.
                                    var previewScale = previewWidth / targetBitmap.width;
                                    if (previewScale > 1f) {
                                        previewScale = 1f;
                                    }

                                    Bitmap.createScaledBitmap(
                                            targetBitmap,
                                            (targetBitmap.width * previewScale).toInt(),
                                            (targetBitmap.height * previewScale).toInt(),
                                            false
                                    )
                                };

                                this.showPhotoPreview(previewBitmap);
                                // The preview buttons get new listeners on every processing pass,
                                // so each refers to the current result.
                                this.buttonInfoPreview.setOnClickListener {
                                    this.openInstructions(RDCInstructionKind.PREVIEW);
                                }

                                this.buttonReject.setOnClickListener {
                                    EventManager.logEvent(EventManager.RDCUserEvents.takePhotosDelete);
                                    // Reject restarts capture with focus=true, which skips the
                                    // instruction screen and plays the alignment guide.
                                    this.resumeCameraPreview(true);
                                }

                                this.buttonAccept.setOnClickListener {
                                    EventManager.logEvent(EventManager.RDCUserEvents.takePhotosAccept);
                                    this.finishWithImage();
                                }
                            } catch (e: Exception) {

                            }
                        }

                        if (errors.size > 0) {
                            val packageName = this.packageName;
                            val errorMessage = StringBuilder();
                            for (error in errors) {
                                // Each error code is looked up in the side's map to a string
                                // resource name; a code missing from the map falls back to
                                // "SystemError".
                                val frontResult = ErrorMessages.getFrontErrorResources().get(error);
                                val rearResult = ErrorMessages.getBackErrorResources().get(error);

                                val resourceId = if (this.side === RDCImageSide.FRONT) this.resources.getIdentifier(
                                        if (frontResult != null) frontResult else "SystemError",
                                        "string",
                                        packageName
                                ) else this.resources.getIdentifier(
                                        if (rearResult != null) rearResult else "SystemError",
                                        "string",
                                        packageName
                                )

                                // getIdentifier returns 0 when no string of that name exists, so
                                // such a code adds no line.
                                if (resourceId > 0) {
                                    errorMessage.append(
                                            String.format(
                                                    "%s<br />", this.resources.getString(
                                                    resourceId
                                            )
                                            )
                                    )
                                }
                            }

                            // The lines end with a take-new-photo prompt, and the <br />
                            // separators become line breaks through HtmlCompat.
                            errorMessage.append("<br />" + this.resources.getString(R.string.rdc_take_new_photo));

                            val html: Spanned =
                                    HtmlCompat.fromHtml(
                                            errorMessage.toString(),
                                            HtmlCompat.FROM_HTML_MODE_LEGACY
                                    );

                            val alertDlg = AlertDialog.Builder(this);

                            alertDlg.setTitle(this.resources.getString(R.string.rdc_error)).setMessage(html)
                                    .setIcon(
                                            ViewStyler.tintedDrawable(
                                                    this, R.drawable.rdc_caution, this.schema.getCautionColor(
                                                    this
                                            )
                                            )
                                    )
                                    .setCancelable(false)
                                    .setPositiveButton(
                                            this.resources.getString(R.string.rdc_ok)
                                    ) { dialog, id ->
                                        dialog.cancel();
                                        // The dialog can only be closed with OK, which restarts
                                        // capture of the same side with focus=true.
                                        this.resumeCameraPreview(true);
                                    }
                            val alert: AlertDialog = alertDlg.create();
                            alert.show();
                        } else if (this.side == RDCImageSide.BACK) {
                            // The back side without errors skips the preview and saves at once.
                            this.finishWithImage();
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Releases the raw capture, saves the processed images to DepositModel, queues the side's
     * upload on the network executor and finishes, except that in auto mode the front pass
     * continues into back capture instead.
     */
    private fun finishWithImage() {
        try {
            this.photoPreview.setImageBitmap(null);
            val endorsementBitmap: Bitmap?;
            synchronized(this) {
                if (this.capturedBitmap != null) {
                    // Recycling inside the lock stops a concurrent adjustBrightness from
                    // processing a freed bitmap; nulling it makes later brightness calls skip.
                    this.capturedBitmap?.recycle();
                    this.capturedBitmap = null;
                    System.gc();
                }

                // Kept before saveImageData clears the image fields.
                endorsementBitmap = this.colorBitmap;
                this.saveImageData();
            }

            if (this.side == RDCImageSide.FRONT) {
                AppExecutors.getInstance().networkExecutor().execute {
                    if (this.cameraViewModel.getDeposit() != null) {
                        val deposit = this.cameraViewModel.getDeposit()!!.value;
                        if (deposit != null) {
                            // FRONTIMAGEONLY uploads only the front image; the deposit is read
                            // from the LiveData when the network task runs, not when it is queued.
                            ConnectionMonitor.getInstance().updateDepositItem(deposit, this.depositItem!!, DepositItemUpdateOperation.RDCDepositItemUpdateOperationType.FRONTIMAGEONLY, null);
                        }
                    }
                }

                if (this.autoMode) {
                    // Switching side before resumeCameraPreview makes applyCameraSetup pick the
                    // back instructions, title and check drawing; clearing autoMode lets the back
                    // pass finish the activity. The return skips setResult and finish for now.
                    this.side = RDCImageSide.BACK;
                    this.autoMode = false;

                    // focus=false lets the back instruction screen appear before the alignment
                    // guide.
                    this.resumeCameraPreview(false);
                    return;
                }
            } else {
                AppExecutors.getInstance().networkExecutor().execute {
                    // The endorsement test runs in the same task ahead of the upload, so the model
                    // holds its result before updateDepositItem is called.
                    var endorsementTested = false;
                    val colorBitmap = endorsementBitmap;
                    if (colorBitmap != null) {
                        val endorsementText = this.depositModel.getEndorsementText();
                        // The test runs only when the model has endorsement text; otherwise the
                        // endorsement is recorded as passed.
                        if (endorsementText != null && endorsementText.isNotEmpty()) {
                            val rearEndorsement = this.testRearEndorsement(colorBitmap);
                            endorsementTested = true;

                            this.depositModel.setRearEndorsement(rearEndorsement);
                        }
                    }

                    if (!endorsementTested) {
                        this.depositModel.setRearEndorsement(IURearEndorsement.VIP_ENDORSEMENT_TEST_PASSED);
                    }

                    if (this.cameraViewModel.getDeposit() != null) {
                        val deposit = this.cameraViewModel.getDeposit()!!.value;
                        if (deposit != null) {
                            ConnectionMonitor.getInstance().updateDepositItem(deposit, this.depositItem!!, DepositItemUpdateOperation.RDCDepositItemUpdateOperationType.BACKIMAGEONLY, null);
                        }
                    }
                }
            }

            // Result code 1 with the "com.alvetec.deposit.image" action is the only result this
            // activity sets. It is set after a front or back image has been saved and its upload
            // queued.
            this.setResult(1, Intent("com.alvetec.deposit.image"));
            this.finish();
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares the item for the current side and hands the processed black-and-white and color
     * bytes to DepositModel, then clears the result fields. Without a depositItem nothing is saved
     * and the fields keep their values.
     */
    private fun saveImageData() {
        try {
            if (this.depositItem != null) {
                if (this.side == RDCImageSide.FRONT) {
                    this.depositItem?.prepareFrontImage();
                    this.depositModel.setFrontImages(this.depositItem!!, this.bwImageData, this.colorImageData);
                } else {
                    this.depositItem?.prepareBackImage();
                    this.depositModel.setBackImages(this.depositItem!!, this.bwImageData, this.colorImageData);
                }

                this.clearImages();
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    private fun dismissTooltip() {
        if (this.tooltipPopup != null && this.tooltipPopup!!.isShowing) {
            this.tooltipPopup!!.dismiss();
        }
        // The reference is cleared even when the popup was not showing, so a second call does
        // nothing.
        this.tooltipPopup = null;
    }

    /**
     * Returns from the photo preview to live capture: fades out and clears the photo, restarts the
     * preview, fades the top toolbar and preview in over 600 ms and the overlay over 800 ms. That
     * last animation's start restores the camera toolbars and overlay touch, and its end reruns
     * applyCameraSetup(focus), so setup follows only when cameraOverlay exists.
     */
    private fun resumeCameraPreview(focus: Boolean) {
        if (this.photoPreview.getVisibility() != View.INVISIBLE) {
            val fadeOut: Animation = AlphaAnimation(1.0f, 0.0f)
            fadeOut.duration = 400

            fadeOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Clearing the bitmap after the fade releases the ImageView's reference to the
                    // preview image.
                    this@CameraActivity.photoPreview.setImageBitmap(null);
                    this@CameraActivity.photoPreview.visibility = View.INVISIBLE;
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            });

            this.photoPreview.startAnimation(fadeOut);
        }

        this.cameraPreview.startPreview(true);

        // Fade the surface view in
        var fadeInAnim: Animation = AlphaAnimation(0.0f, 1.0f)
        // One animation object is started on both views so the toolbar and the preview fade in
        // together.
        fadeInAnim.duration = 600
        this.toolbarCameraTop.startAnimation(fadeInAnim)
        this.cameraPreview.startAnimation(fadeInAnim)

        // A separate instance is needed because this one carries a listener and a longer duration.
        fadeInAnim = AlphaAnimation(0.0f, 1.0f)
        fadeInAnim.duration = 800

        fadeInAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                this@CameraActivity.cameraOverlay?.setVisibility(View.VISIBLE);
                this@CameraActivity.toolbarCameraTop.visibility = View.VISIBLE;
                this@CameraActivity.cameraOverlay?.setEnableTouch();
                this@CameraActivity.toolbarCameraBottom.visibility = View.VISIBLE;
                this@CameraActivity.toolbarPreview.visibility = View.INVISIBLE;
            }

            override fun onAnimationEnd(animation: Animation?) {
                this@CameraActivity.applyCameraSetup(focus);
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })

        this.cameraOverlay?.startAnimation(fadeInAnim);
    }

    /**
     * Decodes encoded image bytes into capturedBitmap, the frame startProcessing and
     * adjustBrightness work on. BitmapFactory returns null for bytes it cannot decode, which
     * leaves no frame to process.
     */
    fun decodeRawImage(rawImageBytes: ByteArray) {
        val options = BitmapFactory.Options()

        options.inPurgeable = true;
        options.inInputShareable = true;

        this.capturedBitmap = BitmapFactory.decodeByteArray(rawImageBytes, 0, rawImageBytes.size, options);
    }

    // Passes the detected check corners to the overlay and redraws it
    fun updateOverlayCorners(pointTL: Point, pointTR: Point, pointBL: Point, pointBR: Point, left: Float, small: Float) {
        // Before the overlay exists this does nothing; exceptions raised by the overlay are only
        // printed.
        try {
            this.cameraOverlay?.setCorners(pointTL, pointTR, pointBL, pointBR, left, small);
            this.cameraOverlay?.invalidate();
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    // Stops the preview and processes the captured image
    override fun dismiss() {
        // Mode 2 is also set while the alignment guide plays; in this class modes 0 and 1 come
        // back only through the toggle listener and refreshContent.
        try {
            this.cameraOverlay?.setCameraMode(2);

            this.cameraPreview.stopPreview();
            this.startProcessing();
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    // Shows a focus failure message, then re-enables the overlay after a short delay
    override fun refreshContent() {
        // The delay runs on the main looper, and the mode is read from the toggle when it fires:
        // checked gives 0 and unchecked gives 1, matching the stored setting.
        Toast.makeText(this, this.resources.getString(R.string.rdc_focus_failed), Toast.LENGTH_SHORT).show();

        Handler(Looper.getMainLooper()).postDelayed({
            if (cameraOverlay != null) {
                cameraOverlay?.setEnableTouch();

                cameraOverlay?.setCameraMode(if (cameraModeToggle.isChecked) 0 else 1);
            }
        }, 2000);
    }

    /**
     * Replaces all four results with the entries found in result; a missing key leaves its field
     * null rather than keeping an older value. The JSONObject holds Bitmap and ByteArray objects
     * directly, so entries are cast, and a failed cast is printed with the remaining fields left
     * null.
     */
    private fun storeResults(result: JSONObject) {
        try {
            this.bwBitmap = null;
            this.colorBitmap = null;
            this.bwImageData = null;
            this.colorImageData = null;

            if (result.has("imageColor")) {
                this.colorBitmap = result["imageColor"] as Bitmap;
            }

            if (result.has("imageBW")) {
                this.bwBitmap = result["imageBW"] as Bitmap;
            }

            if (result.has("imageColorData")) {
                this.colorImageData = result["imageColorData"] as ByteArray;
            }

            if (result.has("imageBWData")) {
                this.bwImageData = result["imageBWData"] as ByteArray;
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Advances the flash off → auto → on → off. Each branch lists the three modes starting from
     * the next one with the current one last, so a mode the preview rejects is skipped. Example:
     * from off (0), if "auto" is rejected and "on" accepted, flashMode becomes 2 with the on icon;
     * if every mode is rejected, nothing changes.
     */
    private fun cycleFlashMode() {
        var modes: Array<String> = arrayOf()
        var actions: Array<EventManager.RDCUserEvents> = arrayOf();
        var iconIds: IntArray= intArrayOf()
        var alts: Array<String> = arrayOf()

        if (flashMode == 0) {
            actions = arrayOf(
                    EventManager.RDCUserEvents.setCameraFlashAuto,
                    EventManager.RDCUserEvents.setCameraFlashOn,
                    EventManager.RDCUserEvents.setCameraFlashOff
            );
            modes = arrayOf("auto", "on", "off")
            iconIds = intArrayOf(
                    R.drawable.rdc_flash_auto,
                    R.drawable.rdc_flash_on,
                    R.drawable.rdc_flash_off
            )
            alts = arrayOf(
                    this.resources.getString(R.string.rdc_flash_mode_auto),
                    this.resources.getString(R.string.rdc_flash_mode_on),
                    this.resources.getString(R.string.rdc_flash_mode_off)
            )
        } else if (flashMode == 1) {
            actions = arrayOf(
                    EventManager.RDCUserEvents.setCameraFlashOn,
                    EventManager.RDCUserEvents.setCameraFlashOff,
                    EventManager.RDCUserEvents.setCameraFlashAuto
            )
            modes = arrayOf("on", "off", "auto")
            iconIds = intArrayOf(
                    R.drawable.rdc_flash_on,
                    R.drawable.rdc_flash_off,
                    R.drawable.rdc_flash_auto
            )
            alts = arrayOf(
                    this.resources.getString(R.string.rdc_flash_mode_on),
                    this.resources.getString(R.string.rdc_flash_mode_off),
                    this.resources.getString(R.string.rdc_flash_mode_auto)
            )
        } else if (flashMode == 2) {
            actions = arrayOf(
                    EventManager.RDCUserEvents.setCameraFlashOff,
                    EventManager.RDCUserEvents.setCameraFlashAuto,
                    EventManager.RDCUserEvents.setCameraFlashOn
            )
            modes = arrayOf("off", "auto", "on")
            iconIds = intArrayOf(
                    R.drawable.rdc_flash_off,
                    R.drawable.rdc_flash_auto,
                    R.drawable.rdc_flash_on
            )
            alts = arrayOf(
                    this.resources.getString(R.string.rdc_flash_mode_off),
                    this.resources.getString(R.string.rdc_flash_mode_auto),
                    this.resources.getString(R.string.rdc_flash_mode_on)
            )
        } else {
            return;
        }

        // The first mode setFlashMode accepts wins: its event is logged, the icon and content
        // description are updated, and flashMode is re-encoded from the mode string.
        for (i: Int in modes.indices) {
            if (this.cameraPreview.setFlashMode(modes[i])) {
                EventManager.logEvent(actions[i]);

                this.buttonFlash.setImageDrawable(ViewStyler.tintedDrawable(this, iconIds[i], this.schema.getIconColor(this)));
                this.buttonFlash.contentDescription = alts[i];
                flashMode = if (modes[i] == "off") 0 else if (modes[i] == "auto") 1 else 2
                return;
            }
        }
    }

    /**
     * Passes the kind's name as an extra. FRONT and BACK log a view event and launch through
     * instructionLauncher, so returning plays the alignment guide; PREVIEW opens with a scene
     * transition and has no return callback.
     */
    private fun openInstructions(kind: RDCInstructionKind) {
        val intent = Intent(this, CameraInstructionActivity::class.java);
        intent.putExtra(
                "com.alvetec.deposit.instructionKind", kind.toString(),
        );

        when (kind) {
            RDCInstructionKind.FRONT -> {
                EventManager.logEvent(EventManager.RDCUserEvents.viewCameraInstructionFront);

                this.instructionLauncher.launch(intent);
            }

            RDCInstructionKind.BACK -> {
                EventManager.logEvent(EventManager.RDCUserEvents.viewCameraInstructionBack);

                this.instructionLauncher.launch(intent);
            }

            RDCInstructionKind.PREVIEW -> {
                this.startActivity(
                        intent,
                        ActivityOptions.makeSceneTransitionAnimation(this).toBundle(),
                )
            }

            else -> {

            }
        }
    }

    /**
     * Runs the library's rear-endorsement test on the color image with the model's keywords, mode,
     * label and text, and yields VIP_ENDORSEMENT_TEST_NOT_TESTED when the test throws.
     * finishWithImage calls it from the network executor.
     */
    private fun testRearEndorsement(colorBitmap: Bitmap): IURearEndorsement {
        try {
            var result = VIPLibrary.testRearEndorsement(
                    colorBitmap,
                    this.depositModel.getEndorsementKeywords(),
                    this.depositModel.getEndorsementMode(),
                    this.depositModel.getEndorsementLabel(),
                    this.depositModel.getEndorsementText(),
            );
            
            if (this.depositModel.isDebugLogging()) {
                String.format("CameraActivity: testRearEndorsement %s", result)
            }
            
            return result;
        } catch (e: Exception) {
            e.printStackTrace();
        }

        return IURearEndorsement.VIP_ENDORSEMENT_TEST_NOT_TESTED;
    }

    /**
     * Swaps the camera UI for a still preview: it resets the slider, fades the photo in over 400
     * ms and fades the camera toolbars and overlay out over 400 ms; when the fade-out ends they
     * are hidden and the preview toolbar is shown.
     */
    private fun showPhotoPreview(bitmap: Bitmap) {
        EventManager.logEvent(EventManager.RDCUserEvents.viewCameraPreview);
        
        try {
            // 0.5 matches the brightness startProcessing used, and the slider listener ignores
            // changes made in code, so this does not reprocess.
            this.brightnessSlider.value = 0.5f;

            val fadeInAnim = AlphaAnimation(0.0f, 1.0f)
            fadeInAnim.duration = 400

            val fadeOutAnim = AlphaAnimation(1.0f, 0.0f)
            fadeOutAnim.duration = 400

            // One fade-out instance is shared by both toolbars and the overlay, and its end
            // listener hides all three.
            this.toolbarCameraTop.startAnimation(fadeOutAnim)
            this.toolbarCameraBottom.startAnimation(fadeOutAnim)
            fadeOutAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }
                override fun onAnimationEnd(animation: Animation?) {
                    this@CameraActivity.cameraOverlay?.setVisibility(View.INVISIBLE);
                    this@CameraActivity.toolbarCameraTop.visibility = View.INVISIBLE;
                    this@CameraActivity.toolbarCameraBottom.visibility = View.INVISIBLE;
                    this@CameraActivity.toolbarPreview.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })

            this.photoPreview.scaleType = ImageView.ScaleType.FIT_CENTER
            this.photoPreview.setImageBitmap(bitmap)
            this.photoPreview.startAnimation(fadeInAnim)
            this.photoPreview.visibility = View.VISIBLE

            // bringToFront keeps the photo above the overlay and the focus indicator.
            this.photoPreview.bringToFront()

            this.cameraOverlay?.startAnimation(fadeOutAnim)

        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the guide over the camera: sets overlay mode 2, re-enables touch in manual mode, draws
     * a half-transparent front or rear check outline, scales and fades the alignment layout in
     * over 400 ms, holds it 1200 ms, fades it out over 1400 ms and hides it. The fade-out's start
     * and end are forwarded to a CameraActivityAnimationStartListener built on this activity.
     * Without an overlay it returns at once.
     */
    private fun showAlignmentGuide() {
        if (this.cameraOverlay == null) {
            return;
        }

        this.cameraOverlay?.setCameraMode(2);

        if (!this.cameraModeToggle.isChecked) {
            this.cameraOverlay?.setEnableTouch()
        }

        // Example: viewRect 1080x1920 and alignmentRect (0.1, 0.3, 0.9, 0.6) give left 108, right
        // 972, top 576 and bottom 1152, so width 864, height 576 and a scale pivot of (432, 288).
        val left = (this.viewRect.width() * this.alignmentRect.left).toInt()
        val right = (this.viewRect.width() * this.alignmentRect.right).toInt()
        val top = (this.viewRect.height() * this.alignmentRect.top).toInt()
        val bottom = (this.viewRect.height() * this.alignmentRect.bottom).toInt()

        val width = right - left
        val height = bottom - top

        val tvAlign = this.layoutView.findViewById<TextView>(R.id.textAlign)
        ViewStyler.applyTypeface(
                tvAlign,
                this.schema.getTitleTypeface()
        )

        if (this.side == RDCImageSide.FRONT) {
            tvAlign.setText(R.string.rdc_align_fit)
            val flOverlay =
                    this.layoutView.findViewById<FrameLayout>(R.id.checkOverlay)
            val drawCheck = FrontCheckView(this, false)
            drawCheck.alpha = 0.5f
            // Clearing the frame first keeps repeated guides from stacking outlines.
            flOverlay.removeAllViews()
            flOverlay.addView(drawCheck)
        } else {
            tvAlign.setText(R.string.rdc_sign_align)
            val flOverlay = this.layoutView.findViewById<FrameLayout>(R.id.checkOverlay)
            val drawCheck = RearCheckView(this)
            drawCheck.alpha = 0.5f
            flOverlay.removeAllViews()
            flOverlay.addView(drawCheck)
        }

        val alignTransitionAnim =
                AnimationSet(true)
        // Grows from 60% to full size around the pivot, given in the alignment layout's own
        // coordinates.
        val scale = ScaleAnimation(
                .6f, 1f, .6f, 1f, width / 2f, height / 2f
        )
        val fade = AlphaAnimation(0.0f, 1.0f)
        alignTransitionAnim.addAnimation(scale)
        alignTransitionAnim.addAnimation(fade)
        alignTransitionAnim.duration = 400

        alignTransitionAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                this@CameraActivity.layoutAlignment.visibility = View.VISIBLE;
            }

            override fun onAnimationEnd(animation: Animation) {
                val fadeOutAnim = AlphaAnimation(1.0f, 0.0f)
                fadeOutAnim.duration = 1400
                fadeOutAnim.startOffset = 1200
                fadeOutAnim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        CameraActivityAnimationStartListener(this@CameraActivity).onAnimationStart(animation)
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        // The delayed transition animates the layout change when the alignment
                        // layout is hidden.
                        TransitionManager.beginDelayedTransition(this@CameraActivity.layoutView)
                        this@CameraActivity.layoutAlignment.visibility = View.INVISIBLE;
                        CameraActivityAnimationStartListener(this@CameraActivity).onAnimationEnd(animation)
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }
                })
                this@CameraActivity.layoutAlignment.startAnimation(fadeOutAnim)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        this.layoutAlignment.startAnimation(alignTransitionAnim)
    }

    /**
     * Creates the overlay once, with the preview's layout params, on top in layoutView, then picks
     * the next step: with focus true, or when instructions are off for this side, the alignment
     * guide plays at once; otherwise instructions open and the guide follows their return.
     * Instructions show when the model forces them, else per the side's preference, which defaults
     * to true. It also sets the title.
     */
    private fun applyCameraSetup(focus: Boolean) {
        if (this.cameraOverlay == null) {
            this.cameraOverlay = CameraOverlay(this);
            this.cameraOverlay?.setLayoutParams(this.cameraPreview.layoutParams);
            this.layoutView.addView(this.cameraOverlay);
        }

        var showInstructions = this.depositModel.isAlwaysShowInstructions();
        if (!showInstructions) {
            showInstructions = this.sharedPrefs.getBoolean(
                    if (this.side === RDCImageSide.FRONT) "settings.deposit.showFrontInstruction" else "settings.deposit.showBackInstruction",
                    true
            );
        }

        if (focus || !showInstructions) {
            this.showAlignmentGuide();
        } else {
            this.openInstructions(
                    if (this.side === RDCImageSide.FRONT) RDCInstructionKind.FRONT else RDCInstructionKind.BACK
            );
        }

        this.titleLabel.text = this.resources.getString(
                if (this.side == RDCImageSide.FRONT) R.string.rdc_front_label else R.string.rdc_back_label
        )
    }

    /**
     * Builds a tooltip anchored to the info button, keyed by the side's show-tooltip preference,
     * the same key the info button marks dismissed, with its pointer at 0.9 for the front or 0.92
     * for the back. It is kept in tooltipPopup so dismissTooltip and onDestroy can close it;
     * builder exceptions are ignored.
     */
    fun showInfoTooltip() {
        try {
            val builder = Tooltip.Builder(this)
                    .setPrefKey(
                            if (this.side === RDCImageSide.FRONT) "settings.deposit.showFrontTooltip" else "settings.deposit.showBackTooltip"
                    )
                    .setDrawableId(R.drawable.rdc_info)
                    .setMessageText(
                            this.getString(
                                    if (this.side === RDCImageSide.FRONT) R.string.rdc_front_instructions_tooltip_message else R.string.rdc_back_instructions_tooltip_message
                            )
                    )
                    .setPointerPosition(if (this.side === RDCImageSide.FRONT) 0.9f else 0.92f)
                    .setAnchor(this.buttonInfo)

            this.tooltipPopup = builder.build();
        } catch (e: Exception) {

        }
    }

    companion object
}
