/*
 * Builds the add-picture screen in Compose in two layers. A stateful entry point obtains
 * AddPictureViewModel, collects its UiState and turns one-shot error events into toasts. A
 * stateless overload lays out the picture area, the quick actions and the done button from that
 * state. Pictures come either from the system content picker or from rememberPictureTaker, and
 * both paths hand a ParcelFileDescriptor to the same onPictureChosen callback, which the entry
 * point wires to uploadPicture. Confirming returns the current pictureInfo, possibly null, through
 * the ResultBackNavigator, while back navigates without a result.
 */
package me.greenlight.movemoney.ui.picture

import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.ramcosta.composedestinations.result.ResultBackNavigator
import me.greenlight.common.extensions.getActivity
import me.greenlight.dagger.compose.viewModelRegistry
import me.greenlight.movemoney.R
import me.greenlight.movemoney.ui.MAX_WIDTH
import me.greenlight.movemoney.ui.pictureBoxCornerRadius
import me.greenlight.platform.foundation.Toaster
import me.greenlight.platform.foundation.compose.LocalToaster
import me.greenlight.ui.Screen
import me.greenlight.ui.component.Base
import me.greenlight.ui.component.Component
import me.greenlight.ui.element.Display3
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.LocalContentColor
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Xl
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.token.greenlightDarkColors

/**
 * Settings for the dashed frame: 1 dp lines made of 10 dp dashes with 10 dp gaps; at a density of
 * 2.5 that is 25 px drawn and 25 px blank.
 */
private val DashWidth = 1.dp
private val DashLength = 10.dp
private val DashInterval = 10.dp

@Composable
fun AddPictureScreen(
    navigator: ResultBackNavigator<AddPictureScreenResult>,
    modifier: Modifier = Modifier
) {
    // The factory's initializer only runs when the store owner has no AddPictureViewModel yet. So
    // the registry factory and the SavedStateHandle built from the creation extras are used once
    // per owner, and later recompositions get the same instance.
    val registry = viewModelRegistry()
    val viewModel = viewModel<AddPictureViewModel>(
        factory = viewModelFactory {
            initializer {
                registry.factory(AddPictureViewModel.Factory::class.java)
                    .create(createSavedStateHandle())
            }
        }
    )
    // Collection pauses while the lifecycle is below STARTED, and the latest state is picked up
    // again when it returns.
    val state by viewModel.state.collectAsStateWithLifecycle()

    val toaster = LocalToaster.current
    // Shown from an effect keyed on the event, which is then cleared, so each event gives one
    // toast rather than one on every recomposition.
    when (val uiEvent = state.uiEvent) {
        is AddPictureViewModel.UiEvent.ShowErrorToast -> {
            // If no activity is found the toast is skipped, but the effect below still clears the
            // event.
            val activity = LocalContext.current.getActivity()
            val message = stringResource(uiEvent.messageResId)
            LaunchedEffect(uiEvent) {
                activity?.let { toaster.showToast(it, Toaster.ToastMessage.error(message)) }
                viewModel.clearEvent(uiEvent.id)
            }
        }
        null -> {
            // no-op
        }
    }

    Screen {
        // Renders the stateless overload. Passing navigator::navigateBack as onBackClick resolves
        // to the no-argument overload, so back leaves without setting a result, unlike the done
        // path.
        AddPictureScreen(
            state = state,
            onPictureChosen = viewModel::uploadPicture,
            onPictureConfirmed = { pictureInfo ->
                navigator.navigateBack(AddPictureScreenResult(pictureInfo))
            },
            onRemovePhotoClick = viewModel::removePicture,
            onBackClick = navigator::navigateBack,
            modifier = modifier
        )
    }
}

@Composable
internal fun AddPictureScreen(
    state: AddPictureViewModel.UiState,
    modifier: Modifier = Modifier,
    onPictureChosen: (ParcelFileDescriptor) -> Unit,
    onPictureConfirmed: (PictureInfo?) -> Unit,
    onRemovePhotoClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // One side padding shared by the picture area, the quick actions and the done button, so their
    // edges line up.
    val padding = GLUiTheme.spacing.md
    val context = LocalContext.current

    // GetContent returns null when the user dismisses the picker, and that case does nothing. A
    // chosen URI goes through resolveFile, and a null result from it is also dropped without any
    // message.
    val imagePicker = imagePicker { uri ->
        when (uri) {
            null -> {
            }
            else -> {
                val file = context.resolveFile(uri)
                if (file != null) onPictureChosen(file)
            }
        }
    }

    fun openPictureChooser() {
        // Limits the picker to image MIME types of any subtype.
        imagePicker.launch("image/*")
    }

    // The camera path reports through the same onPictureChosen, so both sources feed one upload
    // callback.
    val takePicture = rememberPictureTaker(onPictureChosen)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Component.TopNavBar.Back.Base(
            title = "",
            onBackClick = onBackClick
        )
        // The picture shows only when one exists and no upload is running. With pictureInfo set
        // and isUploading true, the dashed box and spinner replace it until the upload ends.
        when {
            state.pictureInfo != null && !state.isUploading -> {
                Picture(
                    url = state.pictureInfo.url,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1F)
                        .padding(horizontal = padding)
                )
            }
            else -> {
                // The dashed frame holds both the uploading and the empty states; only its inner
                // content switches between them.
                DashedBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1F)
                        .padding(horizontal = padding)
                        .clip(RoundedCornerShape(pictureBoxCornerRadius))
                ) {
                    when {
                        state.isUploading -> {
                            UploadingPlaceholder(
                                text = stringResource(R.string.add_picture_uploading_placeholder_label),
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                        else -> {
                            // Empty placeholder
                            val chooseLabel = stringResource(R.string.add_picture_upload_picture_label)
                            // The chain makes the whole placeholder one button. Clickable adds the
                            // action and its click label, and the semantics block adds chooseLabel
                            // as the description. ClearAndSetSemantics, placed last, removes the
                            // inner icon and text from the accessibility tree. The remembered
                            // properties lambda is rebuilt only when chooseLabel changes.
                            EmptyPlaceholder(
                                text = stringResource(R.string.add_picture_empty_placeholder_label),
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clickable(
                                        onClickLabel = stringResource(R.string.add_picture_upload_picture_on_click_label),
                                        role = Role.Button,
                                        onClick = {
                                            openPictureChooser()
                                        }
                                    )
                                    .semantics(
                                        properties = remember<SemanticsPropertyReceiver.() -> Unit>(chooseLabel) {
                                            { contentDescription = chooseLabel }
                                        },
                                        mergeDescendants = true
                                    )
                                    .clearAndSetSemantics {}
                            )
                        }
                    }
                }
            }
        }

        val listState = rememberLazyListState()

        Element.Space.Vertical.Xl()

        // Caps the actions at MAX_WIDTH while keeping side padding; on wider screens the column's
        // horizontal alignment centres them.
        val contentWidthModifier = Modifier
            .padding(horizontal = padding)
            .widthIn(max = MAX_WIDTH)
        QuickActions(
            onChoosePictureClick = {
                openPictureChooser()
            },
            onTakePhotoClick = takePicture,
            onRemoveClick = onRemovePhotoClick,
            showRemoveAction = state.showRemovePhotoButton,
            enabled = !state.isUploading,
            modifier = contentWidthModifier
        )

        Element.Space.Vertical.Lg()

        val doneLabel = stringResource(R.string.add_picture_done_button_label)
        val doneOnClickLabel = stringResource(R.string.add_picture_done_button_on_click_label)
        val doneButtonModifier = Modifier
            .padding(horizontal = padding)
            .widthIn(max = MAX_WIDTH)
        // Keyed on the whole state, so the lambda is rebuilt on every state change and reads the
        // current pictureInfo. With no picture, confirming still navigates back, with a result
        // holding null.
        val onDoneClick = remember(onPictureConfirmed, state) {
            { onPictureConfirmed(state.pictureInfo) }
        }

        // While uploading, the button shows its loading state alongside the spinner in the frame.
        Element.Button.Secondary.Full(
            text = doneLabel,
            onClick = onDoneClick,
            modifier = doneButtonModifier,
            accessibilityLabel = doneOnClickLabel,
            loading = state.isUploading
        )

        Element.Space.Vertical.Xl()
    }
}

/**
 * The launcher is registered during composition and remembered, so launch can later be called from
 * click handlers without registering again.
 */
@Composable
private fun imagePicker(onResult: (Uri?) -> Unit) =
    rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), onResult)

/**
 * Icon and label stacked and centred, both in the subdued colour; click handling and accessibility
 * come from the caller's modifier.
 */
@Composable
private fun EmptyPlaceholder(
    text: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon.AddImage.Md(tint = GLUiTheme.colors.onScreenSurfaceSubdued)

        Element.Space.Vertical.Md()

        CompositionLocalProvider(LocalContentColor provides GLUiTheme.colors.onScreenSurfaceSubdued) {
            Element.Text.Display3(
                text = text,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
private fun UploadingPlaceholder(
    text: String,
    modifier: Modifier = Modifier
) {
    // MergeDescendants joins the spinner and its label into one accessibility node.
    Column(
        modifier = modifier.semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Element.LoadingSpinner.Md()

        Element.Space.Vertical.Md()

        CompositionLocalProvider(LocalContentColor provides GLUiTheme.colors.onScreenSurfaceSubdued) {
            Element.Text.Display3(
                text = text,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
private fun DashedBox(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // The border is added after the caller's modifier, so it draws inside any clip and padding the
    // caller applied.
    Box(
        modifier = modifier.dashedBorder(
            strokeWidth = DashWidth,
            color = GLUiTheme.colors.line,
            cornerRadiusDp = pictureBoxCornerRadius,
            dashLength = DashLength,
            dashInterval = DashInterval
        ),
        contentAlignment = Alignment.TopStart,
        content = content
    )
}

@Composable
private fun Picture(
    url: String,
    modifier: Modifier = Modifier
) {
    // Clipped with the same corner radius as the dashed box it replaces, so the outline keeps its
    // shape when the picture appears.
    Element.remoteImage(
        url = url,
        contentDescription = stringResource(R.string.cd_add_picture_uploaded_picture),
        modifier = modifier.clip(RoundedCornerShape(pictureBoxCornerRadius))
    )
}

/**
 * Composed reads LocalDensity where the modifier is applied. The Dp values become pixels on each
 * composition, and the draw lambda is remembered on those pixel values and the colour, so
 * drawWithCache gets a new block only when one of them changes.
 */
private fun Modifier.dashedBorder(
    strokeWidth: Dp,
    color: Color,
    cornerRadiusDp: Dp,
    dashLength: Dp,
    dashInterval: Dp
) = composed {
    val density = LocalDensity.current
    val strokeWidthPx = density.run { strokeWidth.toPx() }
    val cornerRadiusPx = density.run { cornerRadiusDp.toPx() }
    val dashLengthPx = density.run { dashLength.toPx() }
    val dashIntervalPx = density.run { dashInterval.toPx() }

    val drawer = remember<CacheDrawScope.() -> DrawResult>(
        strokeWidthPx,
        dashLengthPx,
        dashIntervalPx,
        cornerRadiusPx,
        color
    ) {
        {
            // The Stroke and its dash pattern are built in the cache block, not on every frame.
            // The pattern alternates dashLengthPx drawn and dashIntervalPx blank, starting at
            // phase 0.
            val stroke = Stroke(
                width = strokeWidthPx,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLengthPx, dashIntervalPx), 0F)
            )
            onDrawWithContent {
                // Content is drawn first so the border sits on top. DrawRoundRect covers the full
                // bounds with the stroke centred on their edge, so half its width falls outside
                // and is cut by the clip DashedBox's caller applies before this modifier.
                drawContent()
                drawRoundRect(
                    color = color,
                    style = stroke,
                    cornerRadius = CornerRadius(cornerRadiusPx)
                )
            }
        }
    }
    then(Modifier.drawWithCache(drawer))
}

@Composable
private fun QuickActions(
    onChoosePictureClick: () -> Unit,
    onTakePhotoClick: () -> Unit,
    onRemoveClick: () -> Unit,
    showRemoveAction: Boolean,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // AnimateContentSize smooths the row's size change while the remove action appears or
    // disappears.
    Row(
        modifier = modifier.animateContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Component.QuickAction.Base(
            icon = Icon.AddImage,
            title = stringResource(R.string.add_picture_upload_picture_label),
            modifier = Modifier.weight(1F),
            titleMaxLines = 2,
            onClick = onChoosePictureClick,
            onClickLabel = stringResource(R.string.add_picture_upload_picture_on_click_label),
            enabled = enabled
        )

        Element.Space.Horizontal.Md()

        Component.QuickAction.Base(
            icon = Icon.Camera,
            title = stringResource(R.string.add_picture_take_picture_label),
            modifier = Modifier.weight(1F),
            titleMaxLines = 2,
            onClick = onTakePhotoClick,
            onClickLabel = stringResource(R.string.add_picture_take_picture_on_click_label),
            enabled = enabled
        )

        // The remove slot's weight eases between 0 and 1 over 300 ms. With the other two slots at
        // weight 1, the row splits 1:1:w, so at 0.5 the slots take about 40%, 40% and 20% of the
        // width left after the spacers.
        val removePictureWeight by animateFloatAsState(
            targetValue = if (showRemoveAction) 1F else 0F,
            animationSpec = tween(300),
            label = "remove picture button animation"
        )

        // At weight 0 the slot, spacer included, is left out entirely, since Modifier.weight only
        // accepts values above zero.
        if (removePictureWeight > 0F) {
            Row(
                modifier = Modifier.weight(removePictureWeight),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Element.Space.Horizontal.Md()

                Component.QuickAction.Base(
                    icon = Icon.Trash,
                    title = stringResource(R.string.add_picture_remove_picture_label),
                    titleMaxLines = if (removePictureWeight < 1F) 1 else 2,
                    onClick = onRemoveClick,
                    onClickLabel = stringResource(R.string.add_picture_remove_picture_on_click_label),
                    enabled = enabled
                )
            }
        }
    }
}

@Preview
@Composable
private fun AddPictureContentNoPicturePreview() {
    GLUiTheme {
        AddPictureScreen(
            state = AddPictureViewModel.UiState(
                pictureInfo = null,
                isUploading = false,
                showRemovePhotoButton = false,
                uiEvent = null
            ),
            onPictureChosen = {},
            onPictureConfirmed = {},
            onRemovePhotoClick = {},
            onBackClick = {}
        )
    }
}

@Preview
@Composable
private fun AddPictureContentPreview() {
    GLUiTheme {
        AddPictureScreen(
            state = AddPictureViewModel.UiState(
                pictureInfo = PictureInfo("", ""),
                isUploading = false,
                showRemovePhotoButton = true,
                uiEvent = null
            ),
            onPictureChosen = {},
            onPictureConfirmed = {},
            onRemovePhotoClick = {},
            onBackClick = {}
        )
    }
}

@Preview
@Composable
private fun AddPictureContentUploadingPicturePreview() {
    GLUiTheme {
        AddPictureScreen(
            state = AddPictureViewModel.UiState(
                pictureInfo = null,
                isUploading = true,
                showRemovePhotoButton = false,
                uiEvent = null
            ),
            onPictureChosen = {},
            onPictureConfirmed = {},
            onRemovePhotoClick = {},
            onBackClick = {}
        )
    }
}

@Preview
@Composable
private fun AddPictureContentDarkPreview() {
    GLUiTheme(greenlightDarkColors()) {
        AddPictureScreen(
            state = AddPictureViewModel.UiState(
                pictureInfo = null,
                isUploading = false,
                showRemovePhotoButton = false,
                uiEvent = null
            ),
            onPictureChosen = {},
            onPictureConfirmed = {},
            onRemovePhotoClick = {},
            onBackClick = {}
        )
    }
}
