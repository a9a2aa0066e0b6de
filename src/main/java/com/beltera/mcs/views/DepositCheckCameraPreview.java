/*
 * Runs a full-screen camera2 preview for photographing a check, crops the captured JPEG to an
 * on-screen overlay rectangle, shrinks it, Base64-encodes it and submits it through
 * DepositCheckController. onResume starts a background HandlerThread and opens the first camera
 * once the TextureView has a surface. The preview session then feeds the TextureView with a
 * repeating request. A capture click builds a one-shot still session whose ImageReader hands JPEG
 * bytes to processLatestImage, which starts ImageCompressTask; that task stores the result in
 * base64Image and then reveals the upload button. An upload click runs DepositSubmitTask, and the
 * reply arrives in onData, which either finishes the activity with a result or re-enables the
 * buttons for another try.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Base64;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.DepositCheckController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * DepositCheckCameraPreview : Class that is used to set a preview section for the DepositCheck API
 */
public class DepositCheckCameraPreview extends BaseActivity implements View.OnClickListener {
    /*********************************************************************************************
     *
     * Member variables of the class
     *
     *
     *********************************************************************************************/

    private static final SparseIntArray rotationMap = new SparseIntArray();

    static {
        // Maps the display rotation to a degree offset that startCaptureSession adds into its JPEG
        // orientation formula; for example, ROTATION_0 contributes 90 and ROTATION_90 contributes
        // 0.
        rotationMap.append(Surface.ROTATION_0, 90);
        rotationMap.append(Surface.ROTATION_90, 0);
        rotationMap.append(Surface.ROTATION_180, 270);
        rotationMap.append(Surface.ROTATION_270, 180);
    }

    /* Overlay bounds and preview size, filled in by the layout listeners */
    int overlayWidth;
    int overlayHeight;
    int overlayLeft;
    int overlayTop;
    int overlayRight;
    int overlayBottom;
    /**
     * compressImage divides the decoded bitmap's size by these two values to get the factor that
     * maps overlay coordinates onto image pixels, so both must be non-zero by the time a capture
     * is processed.
     */
    int previewWidth;
    int previewHeight;

    private TextureView textureView = null;

    private FloatingActionButton retakeButton, uploadButton, captureButton;
    /**
     * Holds the latest compressed capture. It is emptied on retake and after a successful upload,
     * and DepositSubmitTask reads it when building the request parameters.
     */
    private String base64Image = "";

    /**
     * Preview request builder that createCameraPreview rebuilds and updatePreview turns into the
     * repeating request, so updatePreview depends on createCameraPreview having run first.
     */
    protected CaptureRequest.Builder captureRequestBuilder;
    /**
     * Current preview session, stored only after the preview session reports it is configured and
     * the camera is still open.
     */
    protected CameraCaptureSession cameraCaptureSessions;
    protected CameraDevice cameraDevice;

    /**
     * Set by openCamera to the first SurfaceTexture output size the camera lists;
     * createCameraPreview sizes the texture buffer from it.
     */
    private Size previewSize;
    /**
     * Handler on backgroundThread, used for the repeating preview request, the still capture and
     * the ImageReader listener. It is null between stopBackgroundThread and the next
     * startBackgroundThread.
     */
    private Handler backgroundHandler;

    private View overlayView;
    private DepositCheckController depositCheckController;
    /**
     * Stays -1 until readIntentExtras sets 0 or 1 from whichever extra key is present;
     * submitDeposit chooses the image parameter name from this value.
     */
    private int operationType = -1;
    private HandlerThread backgroundThread;
    private RelativeLayout uploadingLayout = null;
    private String operationId = "";

    /* Capture related */
    private boolean captureInProgress = false;
    /**
     * Rotation in degrees sent with the most recent still capture. It is 90 until
     * startCaptureSession overwrites it, and compressImage both rotates its crop by it and uses it
     * to choose the crop axes.
     */
    private int jpegOrientation = 90;

    public static final String CAMERA_SCREEN_TITLE_KEY = "";


    /* The camera device state callback */
    private final CameraDevice.StateCallback cameraStateCallback = new CameraStateCallback(this);

    /* To handle capture callbacks */
    final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {

        /*
         * Restart the preview once the still capture has completed.
         */
        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
                                       TotalCaptureResult result) {
            try {
                super.onCaptureCompleted(session, request, result);
                // The still session replaced the preview session, so a new preview session is
                // built here to put the live view back on the TextureView after the single capture
                // completes.
                createCameraPreview();
            } catch (OperationException ignored) {
            }
        }

    };
    /* To handle TextureView surface callbacks */
    final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            try {
                // Covers the case where onResume found the texture not yet available: the camera
                // opens only once a surface exists to draw on.
                onSurfaceTextureReady(DepositCheckCameraPreview.this);
            } catch (OperationException ignored) {
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning false leaves releasing the SurfaceTexture to the caller rather than having
            // the TextureView release it.
            return false;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    /*********************************************************************************************
     *
     * Method Overrides
     *
     *
     *********************************************************************************************/

    @Override
    public void buildUserInterface() {
        /* Read the intent extras */
        readIntentExtras();
    }

    /***
     * Used to calculate the power-of-two sample size for decoding the image
     *
     * @param options   - {@link BitmapFactory.Options}
     * @param reqWidth  - {@link Integer}
     * @param reqHeight - {@link Integer}
     * @return the sample size
     */
    public int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {

        // Example: for an 8000x6000 image and a 1600x1600 request, the half sizes are 4000 and
        // 3000. Both exceed 1600 at sample size 1, so it doubles to 2; then 3000 / 2 = 1500 fails
        // the test and 2 is returned.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Images that already fit within the request in both dimensions, including options whose
        // outWidth and outHeight are 0, keep a sample size of 1.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            /*
             * Calculate the largest inSampleSize value that is a power of 2 and keeps both
             * height and width larger than the requested height and width.
             */
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Creates the camera preview for the capture session
     */
    public void createCameraPreview() {
        try {
            // Needs previewSize from openCamera, a non-null cameraDevice and an available texture;
            // a missing texture fails at the dereference below.
            SurfaceTexture texture = textureView.getSurfaceTexture();

            assert texture != null;

            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());

            // The preview surface is the only target of both the request and the session, so this
            // session cannot deliver still images.
            Surface surface = new Surface(texture);

            captureRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);

            captureRequestBuilder.addTarget(surface);

            List<Surface> previewSurface = Arrays.asList(surface);

            // A null handler makes the session callbacks run on the calling thread's looper rather
            // than on backgroundHandler.
            cameraDevice.createCaptureSession(previewSurface, new CameraCaptureSession.StateCallback() {

                @Override
                public void onConfigured(CameraCaptureSession cameraCaptureSession) {
                    try {
                        // The camera may have closed while the session was being configured; in
                        // that case the session is not stored and no repeating request is started.
                        if (cameraDevice == null) {
                            return;
                        }
                        cameraCaptureSessions = cameraCaptureSession;
                        updatePreview();
                    } catch (OperationException ignored) {
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
                    StringDecoder.regionMatches("", 495);
                    StringDecoder.regionMatches("", -24);
                }
            }, null);
        } catch (CameraAccessException e) {
            StringDecoder.regionMatches("", 57);
            StringDecoder.regionMatches("", 17);
        }
    }

    public String getBase64Image() {
        return base64Image;
    }

    /**
     * Method is to handle if the user session has expired or used logged in another mobile device
     * and it will redirect it to the login screen.
     */
    public void logout() {
        // Clears the shared user model and the non-persistent preferences before leaving. It then
        // opens the landing page with an integer extra of 404 and finishes this activity.
        MCSUserModel model = MCSUserModel.getSharedInstance(this);
        model.resetValues();
        clearOndotNonPerisitentPref();

        Intent intent = new Intent(this, LandingPageActivity.class);
        intent.putExtra(StringSlicer.substring(567, ""), 404);
        startActivity(intent);
        finish();
    }

    /**
     * The method is to handle the camera button click and the camera intents
     * @param view
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onClick(View view) {
        // Capture hides its own button and shows retake straight away; the upload button appears
        // only later, when ImageCompressTask reaches its post-execute step.
        if (view.getId() == R.id.captureImage) {
            captureButton.setVisibility(View.GONE);
            retakeButton.setVisibility(View.VISIBLE);
            takePicture();
        } else if (view.getId() == R.id.imageRetake) {
            // Retake restores the pre-capture button state, hides the waiting layout and drops the
            // stored image, so the hidden upload path has no old capture left to send.
            captureInProgress = false;
            retakeButton.setVisibility(View.GONE);
            uploadButton.setVisibility(View.GONE);
            captureButton.setVisibility(View.VISIBLE);
            if (uploadingLayout != null) {
                uploadingLayout.setVisibility(View.GONE);
            }
            base64Image = "";

        } else if (view.getId() == R.id.imageUpload) {
            // While the upload runs, the waiting layout takes accessibility focus and gets a
            // please-wait description for screen readers.
            if (uploadingLayout != null) {
                uploadingLayout.setVisibility(View.VISIBLE);
                uploadingLayout.setFocusable(true);
                uploadingLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                uploadingLayout.requestFocus();
                OnDotAppUtils.sendAccessibilityEvent(uploadingLayout, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                uploadingLayout.setContentDescription(getResources().getString(R.string.pleaseWaitText));
            }

            // Both buttons stay disabled and dimmed to alpha 60 of 255 until onData either
            // re-enables them on status 2 or 3 or finishes the activity.
            retakeButton.setEnabled(false);
            uploadButton.setEnabled(false);
            retakeButton.setImageAlpha(60);
            uploadButton.setImageAlpha(60);

            // The submission runs through DepositSubmitTask's doInBackground, which calls
            // submitDeposit with the current operation type.
            new DepositSubmitTask().execute(new Void[0]);
        }
    }

    /**
     * This will initialize the Activity that will be created.
     * @param savedInstanceState
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* Hide the Status Bar */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            /// Android 11 and above
            final WindowInsetsController insetsController =
                    getWindow().getInsetsController();
            // The insets controller is null-checked before the status bar is hidden; releases
            // before Android 11 use the fullscreen window flag instead.
            if (insetsController != null)
                insetsController.hide(WindowInsets.Type.statusBars());
        } else {
            /// Below Android 11
            int windowFlag = WindowManager.LayoutParams.FLAG_FULLSCREEN;

            getWindow().setFlags(windowFlag, windowFlag);
        }
        setContentView(R.layout.layout_deposit_camera_view);

        textureView = findViewById(R.id.preview);
        // The listener returns true while no capture is in progress. A true return from a touch
        // listener consumes the event, so the TextureView's own touch handling is skipped then.
        textureView.setOnTouchListener((view, e) -> shouldHandleTouch(view, e));

        overlayView = findViewById(R.id.overlay);

        /* get a view tree observer from the overlay view and add a GlobalLayoutListener to handle layout changes */
        ViewTreeObserver overlayViewObserver = overlayView.getViewTreeObserver();
        // The two layout listeners fill the overlay bounds and preview size fields that
        // compressImage later uses to map the overlay onto the captured bitmap.
        overlayViewObserver.addOnGlobalLayoutListener(new PreviewLayoutBoundsListener(this));

        /* Track the texture view's layout as well */
        ViewTreeObserver textureViewObserver = textureView.getViewTreeObserver();
        textureViewObserver.addOnGlobalLayoutListener(new PreviewLayoutSizeListener(this));

        captureButton = findViewById(R.id.captureImage);
        captureButton.setOnClickListener(this);

        captureButton.setContentDescription(getResources().getString(R.string.camera_button));

        uploadButton = findViewById(R.id.imageUpload);
        uploadButton.setOnClickListener(this);
        // Upload stays hidden until a compressed image exists; ImageCompressTask shows it.
        uploadButton.setVisibility(View.GONE);
        uploadButton.setContentDescription(getResources().getString(R.string.floating_button_text));

        retakeButton = findViewById(R.id.imageRetake);
        retakeButton.setOnClickListener(this);

        uploadingLayout = findViewById(R.id.uploadinglayout);
        // The waiting layout receives focus and an accessibility focus event as soon as the screen
        // is built.
        uploadingLayout.requestFocus();
        uploadingLayout.setFocusable(true);
        uploadingLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        OnDotAppUtils.sendAccessibilityEvent(uploadingLayout, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }

    @Override
    public void onData(Map<String, Object> data) {

        // A null payload is ignored. Otherwise the response map, operation id and status are
        // pulled out through the superclass helpers before any branching happens.
        if (data == null) {
            return;
        }

        Map<String, Object> responseData = getResponseData(data);

        String operationIdRequest = getOpId(data);

        // When isValidSession returns true for this operation id, the response is dropped with no
        // further handling.
        if (isValidSession(operationIdRequest)) {
            return;
        }

        int status = getStatusCode(responseData);
        if (responseData == null) {
            return;
        }

        String toastMsg;
        // If reading the message throws ClassCastException, the status is instead read as an
        // Integer straight from responseData under a fixed key, and the message is left empty.
        try {
            toastMsg = getMessageContent(responseData, null);
        } catch (ClassCastException ignored) {
            status = (Integer) responseData.get(StringDecoder.regionMatches("", 495));
            toastMsg = "";
        }

        // Only responses whose operation id equals this key are handled; any other operation id
        // falls through without action.
        if (operationIdRequest.equals(StringDecoder.regionMatches("", 7))) {
            try {
                List responseList = (List) data.get(StringDecoder.regionMatches("", 3477));

                if (status == 0) {

                    if (responseList != null) {
                        // The list under the first key only gates this branch. The JSON array is
                        // parsed from the string form of the value under a second key, and only
                        // its first object is read.
                        JSONArray responseMap = new JSONArray(data.get(StringDecoder.regionMatches("", 101)).toString());

                        if (responseMap.length() > 0) {
                            JSONObject jsonObject = (JSONObject) (responseMap.get(0));
                            int responseCode = jsonObject.getInt(StringDecoder.regionMatches("", 6));

                            // The confirmation id is stored only when DepositCheckCaptureHome has
                            // none yet, so a later response here does not replace one already set.
                            if (DepositCheckCaptureHome.getOperationConfirmationId().equalsIgnoreCase("")) {
                                DepositCheckCaptureHome.setOperationConfirmationId(jsonObject.getString(StringDecoder.regionMatches("", 4)));
                            }

                            // A response code of 0 hides the waiting layout, empties the image and
                            // sets RESULT_OK. Any other code sets RESULT_CANCELED, and either way
                            // the activity finishes. An empty array finishes nothing.
                            if (responseCode == 0) {
                                if (uploadingLayout != null) {
                                    uploadingLayout.setVisibility(View.GONE);
                                }

                                /* Assign to empty to avoid loading the same at different intent */
                                base64Image = "";
                                setResult(RESULT_OK);

                            } else {
                                setResult(RESULT_CANCELED, new Intent());
                            }
                            finish();
                        }
                    }

                } else if (status == 2 || status == 3) {
                    if (uploadingLayout != null) {
                        uploadingLayout.setVisibility(View.GONE);
                    }

                    retakeButton.setEnabled(true);
                    retakeButton.setImageAlpha(-1);
                    uploadButton.setEnabled(true);
                    uploadButton.setImageAlpha(-1);

                    OnDotDialogUtils.showBlockingMessage(this, null,
                            getString(R.string.app_appName_value),
                            toastMsg, getString(R.string.app_global_ok_text),
                            null, null);
                }

            } catch (Exception e) {
                // Any parse, cast or missing-key failure in this branch is logged and ends the
                // activity as cancelled.
                logger.error(StringDecoder.regionMatches("", 34), e.getMessage());
                setResult(RESULT_CANCELED, new Intent());
                finish();
            }
        }
    }

    /**
     * Function call when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // After the superclass teardown, the stored image and the capture flag are cleared.
        try {
            super.onDestroy();
            base64Image = null;
            captureInProgress = false;
        } catch (OperationException ignored) {
        }
    }

    @Override
    public void onError() {
        try {
            // The server-unreachable dialog appears only while a capture is flagged as in
            // progress; the superclass error handling runs in both cases.
            if (captureInProgress) {
                if (uploadingLayout != null) {
                    uploadingLayout.setVisibility(View.GONE);
                }
                CaptureButtonClickListener onClick = new CaptureButtonClickListener(this);

                OnDotDialogUtils.showBlockingMessage(this, onClick,
                        getString(R.string.app_appName_value),
                        getString(R.string.app_global_serverUnreachable_text),
                        getString(R.string.app_global_ok_text),
                        null, null);
            }
            super.onError();
        } catch (OperationException ignored) {
        }
    }

    @Override
    public void onPause() {
        // Stopping the thread on pause pairs with startBackgroundThread in onResume, so each
        // resume works on a newly created thread.
        try {
            super.onPause();
            stopBackgroundThread();
        } catch (OperationException ignored) {
        }
    }

    /**
     * This method is used to get the result of the Permission grant by the user
     *
     * @param requestCode  - Integer value
     * @param permissions  - String array
     * @param grantResults - Integer array
     */
    @SuppressLint("Override")
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Only request code 1111, from onResume, is handled here; the code 200 request made by
        // openCamera passes through without action. An empty result, or a first result other than
        // 0 (granted), shows a toast and closes the screen.
        if (requestCode == 1111) {
            if (grantResults.length <= 0 || grantResults[0] != 0) {
                Toast.makeText(this, getString(R.string.camera_not_granted), Toast.LENGTH_LONG).show();
                finish();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // An intent carrying the first key is treated as a login-status notice. A value of 1 logs
        // out, and the camera is not started on that resume either way.
        final Bundle extras = getIntent().getExtras();
        if (extras != null && getIntent().getExtras().containsKey(StringDecoder.regionMatches("", -88))) {
            int loginStatus = getIntent().getIntExtra(StringDecoder.regionMatches("", 105), -1);
            if (loginStatus == 1) {
                logout();
            }
        } else {
            try {
                // checkSelfPermission returns 0 for a granted permission. The request is also made
                // whenever cameraDevice is still null, even if permission was already granted.
                if (ContextCompat.checkSelfPermission(getApplicationContext(), StringDecoder.regionMatches("", 3)) != 0 || cameraDevice == null) {
                    ActivityCompat.requestPermissions(DepositCheckCameraPreview.this, new String[]{StringDecoder.regionMatches("", 18)}, 1111);
                }
                // The thread has to exist before openCamera, because the preview request, still
                // capture and image listener all post to its handler.
                startBackgroundThread();
                // If the surface already exists the camera opens now; otherwise the listener opens
                // it from onSurfaceTextureAvailable.
                if (textureView.isAvailable()) {
                    openCamera();
                } else {
                    textureView.setSurfaceTextureListener(surfaceTextureListener);
                }
            } catch (Exception e) {
                // Any failure above falls back to the permission request alone; opening the camera
                // is not retried here.
                if (ContextCompat.checkSelfPermission(getApplicationContext(), StringDecoder.regionMatches("", -8)) != 0 || cameraDevice == null) {
                    ActivityCompat.requestPermissions(DepositCheckCameraPreview.this, new String[]{StringDecoder.regionMatches("", 6)}, 1111);
                }
            }
        }
    }

    @Override
    public void requestData() {
    }

    public void setBase64Image(String base64Image) {
        try {
            this.base64Image = base64Image;
        } catch (OperationException ignored) {
        }
    }

    /**
     * Creates a background thread to handle the camera preview actions.
     */
    public void startBackgroundThread() {
        // A new HandlerThread is created on every call, and its looper backs backgroundHandler.
        backgroundThread = new HandlerThread(StringSlicer.substring(149, ""));
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    /**
     * Stops the background thread.
     */
    public void stopBackgroundThread() {
        if (backgroundThread == null) {
            return;
        }
        // quitSafely lets messages already due be handled before the looper stops, and join waits
        // for the thread to end. The fields are nulled only after it has exited; a failed join
        // leaves them set and is logged.
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
            backgroundHandler = null;
        } catch (Exception e) {
            logger.error(StringSlicer.substring(6, ""), StringSlicer.substring(1431, "") + e.getMessage());

        }
    }

    public void takePicture() {
        // Without an open camera there is nothing to capture, so the click ends after the button
        // swap already made in onClick.
        if (cameraDevice == null) {
            StringDecoder.regionMatches("", 1927);
            StringDecoder.regionMatches("", 3);
            return;
        }

        CameraManager manager = (CameraManager) getSystemService(StringDecoder.regionMatches("", -35));
        if (manager != null) {
            // Try / catch to handle the different error cases
            try {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraDevice.getId());

                // The first listed JPEG size is used as it is; 640x480 applies only when the list
                // is null or empty, and no size is matched to the preview or the screen.
                Size[] jpegSizes = characteristics
                        .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(ImageFormat.JPEG);

                int imageWidth = 640;
                int imageHeight = 480;
                if (jpegSizes != null && jpegSizes.length > 0) {
                    imageWidth = jpegSizes[0].getWidth();
                    imageHeight = jpegSizes[0].getHeight();
                }

                // Size and characteristics go on to startCaptureSession, which also derives the
                // orientation from the same characteristics.
                startCaptureSession(imageWidth, imageHeight, characteristics);

            } catch (CameraAccessException e) {
                logger.error(StringDecoder.regionMatches("", 4), StringDecoder.regionMatches("", 4) + e);
            }
        }
    }


    public void updatePreview() {
        // captureRequestBuilder and cameraCaptureSessions must already have been set by
        // createCameraPreview before this is called.
        if (cameraDevice == null) {
            StringDecoder.regionMatches("", 203);
            StringDecoder.regionMatches("", 173);
        }
        captureRequestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);

        try {
            // The repeating preview request runs on backgroundHandler with no capture listener, so
            // per-frame results are not observed.
            cameraCaptureSessions.setRepeatingRequest(captureRequestBuilder.build(), null, backgroundHandler);

        } catch (CameraAccessException ignored) {
        }
    }

    /**
     * Configure the pre-requisites, results handler and base64 conversion for the captured image.
     *
     * @param imageWidth           - Integer value
     * @param imageHeight          - Integer value
     * @param cameraCharacteristic {@link android.hardware.camera2.CameraCharacteristics}
     */
    private void startCaptureSession(int imageWidth, int imageHeight,
                                     final CameraCharacteristics cameraCharacteristic) {
        if (cameraCharacteristic != null) {
            try {
                // The ImageReader holds a single image. Its surface is the only target of the
                // still request, while the texture surface is also listed among the session
                // outputs.
                ImageReader reader = ImageReader.newInstance(imageWidth, imageHeight, ImageFormat.JPEG, 1);
                /* Prepare ImageReader surface and list of capture surfaces for capture session */
                List<Surface> outputSurfaces = new ArrayList<>(2);


                outputSurfaces.add(reader.getSurface());
                outputSurfaces.add(new Surface(textureView.getSurfaceTexture()));

                /* Build the internal capture request */
                final CaptureRequest.Builder captureBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                captureBuilder.addTarget(reader.getSurface());
                // USE_SCENE_MODE makes the still capture follow the scene-mode setting instead of
                // the individual auto-exposure, focus and white-balance settings.
                captureBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_USE_SCENE_MODE);

                /* Derive the JPEG orientation from the display rotation and the sensor orientation. */
                final Display display = getWindowManager().getDefaultDisplay();
                final int rotation = display.getRotation();

                final int orientationSensor = cameraCharacteristic.get(CameraCharacteristics.SENSOR_ORIENTATION);

                // Example: ROTATION_0 maps to 90, so with a sensor orientation of 90 the result is
                // (90 + 90 + 270) % 360 = 90. ROTATION_90 with the same sensor gives (0 + 90 +
                // 270) % 360 = 0.
                final int jpegOrientation = (rotationMap.get(rotation) + orientationSensor + 270) % 360;
                captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation);


                /* The orientation of the image in the request builder is not automatically stored globally */
                this.jpegOrientation = jpegOrientation;

                final ImageReader.OnImageAvailableListener readerListener = (imageReader) -> processLatestImage(imageReader);
                // The image listener runs on the background handler, so processLatestImage and the
                // byte copy happen off the main thread.
                reader.setOnImageAvailableListener(readerListener, backgroundHandler);

                /* Create the capture session used to take the image. */
                cameraDevice.createCaptureSession(outputSurfaces, new CameraCaptureSession.StateCallback() {
                    @Override
                    public void onConfigureFailed(final CameraCaptureSession cameraCaptureSession) {
                        logger.error(StringSlicer.substring(6, ""), StringSlicer.substring(-83, "") + cameraCaptureSession);
                    }

                    @Override
                    public void onConfigured(final CameraCaptureSession cameraCaptureSession) {
                        try {
                            final CaptureRequest captureRequest = captureBuilder.build();
                            // The single still capture is sent to the reader. When it completes,
                            // captureCallback rebuilds the preview session that creating this
                            // session had closed.
                            cameraCaptureSession.capture(captureRequest, captureCallback, getBackgroundHandler(DepositCheckCameraPreview.this));

                        } catch (CameraAccessException e) {
                            logger.error(StringDecoder.regionMatches("", 27), StringDecoder.regionMatches("", 2205) + cameraCaptureSession);
                        }
                    }
                }, backgroundHandler);

            } catch (Exception e) {
                // Any setup failure is logged and the capture is dropped. The retake button stays
                // shown, and the upload button stays hidden.
                logger.error(StringDecoder.regionMatches("", 138), StringDecoder.regionMatches("", 136) + e.getMessage());
            }
        }
    }

    /**
     * Internal API used to retrieve the compress and byte buffer data from the API
     *
     * @param reader {@link ImageReader} to analyze
     */
    private void processLatestImage(ImageReader reader) {
        // acquireLatestImage returns the newest image, and try-with-resources closes it. A JPEG
        // image has one plane whose buffer holds the encoded file.
        try (Image image = reader.acquireLatestImage()) {
            /* Convert current image to byte array */
            Image.Plane[] planes = image.getPlanes();
            ByteBuffer buffer = planes[0].getBuffer();
            // The full buffer capacity is copied into a new array, so the bytes outlive the closed
            // image and can be decoded on the task.
            byte[] imageBytes = new byte[buffer.capacity()];
            buffer.get(imageBytes);
            ImageCompressTask imageCompressTask = new ImageCompressTask(imageBytes);
            imageCompressTask.execute(new Void[0]);
        } catch (Exception e) {
            logger.error(StringSlicer.substring(133, ""), StringSlicer.substring(5, "") + e.getMessage());

        } finally {
            // The reader is closed after its single image, so every capture relies on the fresh
            // reader that startCaptureSession builds.
            reader.close();
        }
    }

    private void openCamera() {
        String cameraService = StringSlicer.substring(3843, "");
        CameraManager manager = (CameraManager) getSystemService(cameraService);
        StringSlicer.substring(2623, "");
        StringSlicer.substring(195, "");

        if (manager != null) {
            /* Try / catch to handle the different error cases */
            try {
                // The first camera id and its first SurfaceTexture output size are used without
                // checking lens facing or aspect ratio; an empty id list throws and is caught
                // below.
                String cameraId = manager.getCameraIdList()[0];
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

                assert map != null;
                previewSize = map.getOutputSizes(SurfaceTexture.class)[0];

                /* Add permission for camera and let user grant the permission */
                final boolean grantPermissionResult =
                        ContextCompat.checkSelfPermission(this, StringSlicer.substring(2695, "")) != 0
                        && ContextCompat.checkSelfPermission(this, StringSlicer.substring(168, "")) != 0;

                // The code-200 request is made only when both permission checks report not
                // granted. Otherwise the camera opens with a null handler, so the state callbacks
                // run on the calling thread's looper.
                if (grantPermissionResult) {
                    final String[] permissionList = new String[]{StringSlicer.substring(47, ""), StringSlicer.substring(1517, "")};

                    ActivityCompat.requestPermissions(this, permissionList, 200);

                } else {
                    manager.openCamera(cameraId, cameraStateCallback, null);
                }

            } catch (Exception e) {
                StringSlicer.substring(41, "");
                new StringBuilder().append(StringSlicer.substring(17, "")).append(e.getMessage());
            }
        }
    }

    /**
     * Method to read the intent extras passed to this activity
     */
    private void readIntentExtras() {
        // operationType stays -1 when neither type key is present, and in that case submitDeposit
        // adds no image parameter.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey(StringDecoder.regionMatches("", 3))) {
                operationId = getIntent().getExtras().getString(StringDecoder.regionMatches("", 6));
            }
            if (getIntent().getExtras().containsKey(StringDecoder.regionMatches("", 8))) {
                operationType = 0;
            } else {
                if (getIntent().getExtras().containsKey(StringDecoder.regionMatches("", 357))) {
                    operationType = 1;
                }
            }
        }
    }

    /**
     * Get the TextureView object
     *
     * @param depositCheckCameraPreview - DepositCheckCameraPreview
     * @return TextureView
     */
    public static TextureView getTextureView(DepositCheckCameraPreview depositCheckCameraPreview) {
        // These static accessors give code that holds an instance access to this activity's
        // private fields.
        return depositCheckCameraPreview.textureView;
    }

    /**
     * Get the FloatingActionButton object
     *
     * @param depositCheckCameraPreview - DepositCheckCameraPreview
     * @return FloatingActionButton
     */
    public static FloatingActionButton getUploadButton(DepositCheckCameraPreview depositCheckCameraPreview) {
        return depositCheckCameraPreview.uploadButton;
    }

    /**
     * Get the jpeg orientation
     *
     * @param depositCheckCameraPreview - DepositCheckCameraPreview
     * @return int
     */
    public static int getJpegOrientation(DepositCheckCameraPreview depositCheckCameraPreview) {
        // Still 90 if no capture has run yet; see startCaptureSession.
        return depositCheckCameraPreview.jpegOrientation;
    }

    /**
     * Get the type of operation
     *
     * @param depositCheckCameraPreview - DepositCheckCameraPreview
     * @return int
     */
    public static int getOperationType(DepositCheckCameraPreview depositCheckCameraPreview) {
        // Returns -1, 0 or 1 as set by readIntentExtras.
        return depositCheckCameraPreview.operationType;
    }

    /**
     * Get the DepositCheckController object
     *
     * @param depositCheckCameraPreview - DepositCheckCameraPreview
     * @return DepositCheckController
     */
    public static DepositCheckController getDepositCheckController(DepositCheckCameraPreview depositCheckCameraPreview) {
        // May be null until DepositSubmitTask creates the controller on the first upload.
        return depositCheckCameraPreview.depositCheckController;
    }

    /**
     * Get the operation id
     *
     * @param depositCheckCameraPreview - DepositCheckCameraPreview
     * @return String
     */
    public static String getOperationId(DepositCheckCameraPreview depositCheckCameraPreview) {
        return depositCheckCameraPreview.operationId;
    }

    /**
     * Get the FloatingActionButton object
     *
     * @param depositCheckCameraPreview - DepositCheckCameraPreview
     * @return FloatingActionButton
     */
    public static FloatingActionButton getRetakeButton(DepositCheckCameraPreview depositCheckCameraPreview) {
        return depositCheckCameraPreview.retakeButton;
    }

    /**
     * Get the Handler object
     *
     * @param depositCheckCameraPreview - DepositCheckCameraPreview
     * @return Handler
     */
    public static Handler getBackgroundHandler(DepositCheckCameraPreview depositCheckCameraPreview) {
        // Null while the background thread is stopped, between onPause and the next onResume.
        return depositCheckCameraPreview.backgroundHandler;
    }

    /**
     * Opens the camera when the surface texture is ready for display.
     */
    public static void onSurfaceTextureReady(DepositCheckCameraPreview depositCheckCameraPreview) {
        // Called from the surface listener once the TextureView has a surface, which completes the
        // deferred open from onResume.
        depositCheckCameraPreview.openCamera();
    }

    public static View getOverlayView(DepositCheckCameraPreview depositCheckCameraPreview) {
        return depositCheckCameraPreview.overlayView;
    }

    public static DepositCheckController setDepositCheckController(DepositCheckCameraPreview depositCheckCameraPreview, DepositCheckController controller) {
        try {
            // Returns the controller it stored, so the caller can use the result directly.
            depositCheckCameraPreview.depositCheckController = controller;
            return controller;
        } catch (OperationException ignored) {
            return null;
        }
    }

    /**
     * Checks whether touch events should be handled or not.
     *
     * @param view  {@link View}
     * @param event {@link MotionEvent}
     * @return boolean
     */
    private boolean shouldHandleTouch(View view, MotionEvent event) {
        boolean inProgress;
        try {
            inProgress = captureInProgress;
        } catch (OperationException ignored) {
            return false;
        }
        // True while no capture is in progress, which makes the touch listener consume the event.
        return !inProgress;
    }

    public class ImageCompressTask extends OnDotAsyncTask {

        /**
         * Encoded JPEG bytes copied from the capture's single image plane.
         */
        byte[] imageBytes;
        public ImageCompressTask(byte[] imageBytes) {
            this.imageBytes = imageBytes;
        }

        public Void runInBackground(Void... voids) {
            try {
                // Runs as the task's background step, reached through doInBackground.
                compressImage(imageBytes);
            } catch (OperationException ignored) {
            }
            return null;
        }

        @SuppressLint("RestrictedApi")
        public void onImageCompressed(Void avoid) {
            try {
                super.onPostExecute(avoid);
                // The upload button appears once compression ends, whether or not it succeeded,
                // because compressImage catches its own exceptions and base64Image then keeps its
                // earlier value.
                getUploadButton(DepositCheckCameraPreview.this).setVisibility(View.VISIBLE);
            } catch (OperationException ignored) {
            }
        }

        /**
         * Compress the image buffer
         *
         * @param imageBytes {@link Image}
         */
        private void compressImage(byte[] imageBytes) {
            try {
                BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
                bmpOptions.inJustDecodeBounds = false;
                // calculateInSampleSize reads outWidth and outHeight from these options. With
                // freshly built options both fields are 0, so the sample size comes out as 1.
                bmpOptions.inSampleSize = calculateInSampleSize(bmpOptions, 1600, 1600);
                Bitmap bitmapImage = BitmapFactory.decodeByteArray(imageBytes, 0,
                        imageBytes.length, bmpOptions);
                DecimalFormat decimalFormat = new DecimalFormat();
                decimalFormat.setMaximumFractionDigits(2);
                int imageWidth, imageHeight;
                int rectdefaultX, rectdefaultY, rectWidth, rectHeight;
                int bitWidth = bitmapImage.getWidth(); // Width of the image
                int bitHeight = bitmapImage.getHeight();
                imageWidth = previewWidth;
                imageHeight = previewHeight;
                // By default the overlay rectangle is taken as laid out on screen, in the
                // preview's coordinates.
                rectWidth = overlayWidth;
                rectHeight = overlayHeight;
                rectdefaultX = overlayLeft;
                rectdefaultY = overlayTop;
                /* Swap the axes for a landscape image taken upside down */
                if (bitWidth >= bitHeight && getJpegOrientation(DepositCheckCameraPreview.this) == 180) {
                    imageWidth = previewHeight;
                    imageHeight = previewWidth;
                    rectWidth = overlayHeight;
                    rectHeight = overlayWidth;
                    rectdefaultX = overlayTop;
                    rectdefaultY = overlayLeft;
                }

                // Example: a 4000x3000 bitmap with a 2000x1500 preview gives scale factors of 2.0.
                // An overlay at (200, 100) sized 1600x1200 then crops pixels from (400, 200) sized
                // 3200x2400.
                final float scaleWidth = ((float) bitWidth) / imageWidth;

                final float scaleHeight = (float) bitHeight / imageHeight;

                final int lft = (int) (rectdefaultX * scaleWidth);
                final int top = (int) (rectdefaultY * scaleHeight);

                final int wdth = (int) (rectWidth * scaleWidth);

                final int hgt = (int) (rectHeight * scaleHeight);
                Matrix matrix = new Matrix();
                matrix.postRotate(getJpegOrientation(DepositCheckCameraPreview.this));
                // Cropping and rotating by the stored JPEG orientation happen in one createBitmap
                // call. A crop that reaches past the bitmap edge throws, which is caught and
                // logged below.
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmapImage, lft, top, wdth, hgt, matrix, true);

                final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                final int implConstantWidth = 1600;
                // Rescales to 1600 pixels wide, keeping the height in proportion with integer
                // division; a 2400x3200 crop becomes 1600 by 3200 * 1600 / 2400 = 2133.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(rotatedBitmap, implConstantWidth, rotatedBitmap.getHeight() * implConstantWidth / rotatedBitmap.getWidth(), true);
                rotatedBitmap.recycle();

                /* Compress the image. */
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 30, outputStream);
                // JPEG quality 30 of 100 keeps the payload small. The Base64 DEFAULT flag inserts
                // line breaks into the encoded string.
                final byte[] compressedImage = outputStream.toByteArray();

                // Stores the encoded image where DepositSubmitTask reads it through
                // getBase64Image.
                setBase64Image(Base64.encodeToString(compressedImage, Base64.DEFAULT));

            } catch (Exception e) {
                logger.error(StringDecoder.regionMatches("", -58),
                        StringDecoder.regionMatches("", 201) + e.getMessage());
            }
        }

        @Override
        public Object doInBackground(Object[] params) {
            try {
                // Bridges the untyped base-class entry point to the typed runInBackground by
                // casting the params array, which execute receives as a Void array.
                return runInBackground((Void[]) params);
            } catch (OperationException ignored) {
                return null;
            }
        }

        @Override
        @SuppressLint("RestrictedApi")
        public void onPostExecute(Object result) {
            try {
                // Hands the finished result to onImageCompressed, which reveals the upload button.
                onImageCompressed((Void) result);
            } catch (OperationException ignored) {
            }
        }
    }

    public class DepositSubmitTask extends OnDotAsyncTask {
        public Void runInBackground(Void... voids) {
            try {
                submitDeposit(getOperationType(DepositCheckCameraPreview.this));
            } catch (OperationException ignored) {
            }
            return null;
        }

        /**
         * Submit deposit.
         */
        private void submitDeposit(int operationType) {
            // The controller is created lazily on the first submission and reused after that; this
            // activity is passed as both constructor arguments.
            if (getDepositCheckController(DepositCheckCameraPreview.this) == null) {
                setDepositCheckController(DepositCheckCameraPreview.this, new DepositCheckController(DepositCheckCameraPreview.this, DepositCheckCameraPreview.this));

            }
            Map<String, Object> params = new HashMap<>();

            // The operation type is wrapped in a one-element int array and passed through
            // getBitmapValue before it is sent.
            params.put(StringSlicer.substring(3245, ""), OnDotApiUtils.getBitmapValue(new int[]{operationType}));
            params.put(StringSlicer.substring(4, ""), getOperationId(DepositCheckCameraPreview.this));
            // Credentials, device id and tokens are read from the shared user model, device
            // utilities and deployment configuration at the moment of submission.
            params.put(StringSlicer.substring(56, ""), MCSUserModel.getSharedInstance(DepositCheckCameraPreview.this).getUniqueSubscriberCredentials());

            params.put(StringSlicer.substring(391, ""), OnDotApiUtils.getDeviceUniqueId(DepositCheckCameraPreview.this));

            params.put(StringSlicer.substring(5, ""), MCSUserModel.getSharedInstance(DepositCheckCameraPreview.this).getFiToken());

            params.put(StringSlicer.substring(6, ""), CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken());

            params.put(StringSlicer.substring(4, ""), DepositCheckCaptureHome.getOperationConfirmationId());

            // Types 0 and 1 send the image under different parameter names; any other type sends
            // the request without an image.
            if (operationType == 0) {
                params.put(StringSlicer.substring(63, ""), DepositCheckCameraPreview.this.getBase64Image());
            } else if (operationType == 1) {
                params.put(StringSlicer.substring(-51, ""), DepositCheckCameraPreview.this.getBase64Image());

            }

            getDepositCheckController(DepositCheckCameraPreview.this).requestData(StringSlicer.substring(35, ""), params);
        }

        @Override
        public Object doInBackground(Object[] params) {
            try {
                // Uses the same cast bridge as ImageCompressTask; this task does not override
                // onPostExecute, so the returned value goes unused.
                return runInBackground((Void[]) params);
            } catch (OperationException ignored) {
                return null;
            }
        }
    }
}
