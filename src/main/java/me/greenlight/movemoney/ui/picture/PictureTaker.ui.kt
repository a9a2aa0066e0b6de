/*
 * Lets a composable open the device camera, asking for camera permission first and showing a
 * rationale dialog when the system advises one. The returned function either launches the camera
 * at once, shows the dialog or requests permission, and a granted request also launches the
 * camera. Before each launch a file URI is created and saved, so the result callback can turn it
 * into a file descriptor for the caller. A failed file setup or a denied permission shows a toast
 * when an activity can be found.
 */
package me.greenlight.movemoney.ui.picture

import android.Manifest.permission.CAMERA
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import me.greenlight.common.extensions.getActivity
import me.greenlight.common.utils.FileUtils
import me.greenlight.common.utils.GLLog
import me.greenlight.movemoney.R
import me.greenlight.movemoney.util.findActivity
import me.greenlight.platform.foundation.Toaster
import me.greenlight.platform.foundation.compose.LocalToaster
import me.greenlight.ui.AlertDialog
import me.greenlight.ui.token.GLUiTheme
import java.io.File

@Composable
fun CameraPermissionRationaleDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Caps the dialog at 400 dp wide on top of whatever modifier the caller passes.
    AlertDialog.Info(
        title = stringResource(R.string.add_picture_take_picture_rationale_title),
        description = stringResource(R.string.add_picture_take_picture_rationale),
        buttonText = stringResource(R.string.add_picture_take_picture_rationale_button_label),
        onButtonClick = onConfirm,
        onDismissRequest = onDismiss,
        modifier = modifier.widthIn(max = 400.dp),
    )
}

@Preview
@Composable
private fun TakePictureRationaleDialogPReview() {
    GLUiTheme {
    }
}

/**
 * Prepares a picture file for taking with the camera.
 * @return a URI the camera can save the picture to, or null if an error occurred.
 */
private fun preparePictureFile(context: Context): Uri? {
    return try {
        // Asks FileUtils for a .jpg file under a Greenlight folder inside the app's external
        // pictures directory.
        val photoFile = FileUtils.createFile(
            rootDir = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/Greenlight"),
            extension = ".jpg"
        )
        // Turns the file into a content URI under the package's .fileprovider authority so the
        // camera app can write to it; if no matching FileProvider is set up, getUriForFile throws
        // and null is returned.
        FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            photoFile
        )
    } catch (e: Exception) {
        GLLog.e("AddPicture", "Couldn't create picture file for camera")
        null
    }
}

@Composable
fun rememberPictureTaker(onPictureChosen: (ParcelFileDescriptor) -> Unit): () -> Unit {
    // Keeps the latest callback, so the remembered launcher calls the current lambda after
    // recomposition passes a new one.
    val currentOnPictureChosen = rememberUpdatedState(onPictureChosen)
    // Saveable, so the target URI survives activity recreation while the camera app is in front.
    val pictureFromCameraUri = rememberSaveable { mutableStateOf<Uri?>(null) }
    val ctx = LocalContext.current
    val toaster = LocalToaster.current
    val takePictureErrorMessage = stringResource(R.string.add_picture_take_picture_error_message)
    val takePictureRationale = stringResource(R.string.add_picture_take_picture_rationale)
    val pictureTaker = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { wasSuccessful ->
        if (wasSuccessful) {
            // Set just before every camera launch, so a successful result finds it filled.
            val uri = pictureFromCameraUri.value!!
            // If resolveFile returns null, the caller's callback is not invoked.
            ctx.resolveFile(uri)?.let {
                currentOnPictureChosen.value(it)
            }
        }
    }

    // Creates the target file, records its URI, then starts the camera; without a URI it shows an
    // error toast instead.
    fun launchPictureTaker() {
        val uri = preparePictureFile(ctx)
        if (uri != null) {
            pictureFromCameraUri.value = uri
            pictureTaker.launch(uri)
        } else {
            ctx.getActivity()?.let {
                toaster.showToast(it, Toaster.ToastMessage.error(takePictureErrorMessage))
            }
        }
    }

    // On grant goes straight to the camera; on denial shows the rationale text as an info toast
    // rather than the dialog.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            launchPictureTaker()
        } else {
            ctx.getActivity()?.let {
                toaster.showToast(it, Toaster.ToastMessage.info(takePictureRationale))
            }
        }
    }

    // Plain remember, so an open dialog is not restored after recreation.
    val showRationaleDialog = remember { mutableStateOf(false) }
    if (showRationaleDialog.value) {
        // Confirm requests the permission and closes the dialog; dismiss only closes it.
        CameraPermissionRationaleDialog(
            onConfirm = {
                permissionLauncher.launch(CAMERA)
                showRationaleDialog.value = false
            },
            onDismiss = {
                showRationaleDialog.value = false
            },
            modifier = Modifier.widthIn(max = 400.dp)
        )
    }

    // With permission already held, opens the camera; otherwise shows the dialog when a rationale
    // is advised, else requests permission directly. With no activity, it only logs.
    fun askPermissionAndTakePicture() {
        if (ContextCompat.checkSelfPermission(ctx, CAMERA) ==
            PackageManager.PERMISSION_GRANTED) {
            launchPictureTaker()
        } else {
            val activity = ctx.findActivity()
            if (activity == null) {
                GLLog.e("AddPicture", "Couldn't find activity to request permission")
                return
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, CAMERA)) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                showRationaleDialog.value = true
            } else {
                // No explanation needed; request the permission
                permissionLauncher.launch(CAMERA)
            }
        }
    }

    // Hands callers one stable lambda until a launcher, the context or the toaster changes.
    val askPermissionAndTakePicture = remember(permissionLauncher, pictureTaker, ctx, toaster) {
        { askPermissionAndTakePicture() }
    }
    return askPermissionAndTakePicture
}
