/*
 * Renders circular user avatars in five fixed sizes, showing a remote image when a URL is given
 * and otherwise a single initial or a profile icon. Each public size entry point builds an
 * optional debug modifier and passes its size constant to nameFallbackUrlAvatar. That function
 * either draws initialsAvatar directly or starts a Coil request, and the painter state then picks
 * the loading spinner, the initials fallback or the cropped image. The fullName overloads first
 * break the name into two words with splitNames.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import me.greenlight.ui.element.internal.componentDebug
import me.greenlight.ui.token.GLUiTheme

/**
 * avatarLoading and initialsText compare sizes by Dp equality, so a size not listed here matches
 * no branch there and draws no spinner, icon or initial.
 */
internal val AvatarSizeXs = 24.dp
internal val AvatarSizeSm = 32.dp
internal val AvatarSizeMd = 48.dp
internal val AvatarSizeLg = 64.dp
internal val AvatarSizeXL = 88.dp
internal val AvatarShape = CircleShape

/**
 * Large 64.dp avatar taking separate names; the default contentDescription is built from those
 * parameters, so it reads "Avatar for Unknown" when both are null or blank.
 */
@Composable
public fun Element.Avatar.Lg(
  modifier: Modifier = Modifier,
  url: String? = null,
  firstName: String? = null,
  lastName: String? = null,
  contentDescription: String = avatarContentDescription(firstName, lastName)
) {
  // In debug mode, frame 0 of a new Throwable is this function, and split("-")[0] keeps its method
  // name up to the first hyphen, so "Lg-abc" contributes "Lg". The result is only a remember key,
  // and the remembered block just calls drawContent, so the avatar draws the same in both modes.
  val debugName = this::class.java.simpleName
  val debugModifier = if (componentDebug.current) {
    val methodName = Throwable("Debug").stackTrace[0].methodName
    val debug = debugName + methodName.split("-")[0]
    modifier.drawWithContent(remember<ContentDrawScope.() -> Unit>(debug) { { drawContent() } })
  } else {
    modifier
  }
  return nameFallbackUrlAvatar(AvatarSizeLg, debugModifier, url, firstName, lastName, contentDescription)
}

@Composable
public fun Element.Avatar.Md(
  modifier: Modifier = Modifier,
  url: String? = null,
  firstName: String? = null,
  lastName: String? = null,
  contentDescription: String = avatarContentDescription(firstName, lastName)
) {
  val debugName = this::class.java.simpleName
  val debugModifier = if (componentDebug.current) {
    val methodName = Throwable("Debug").stackTrace[0].methodName
    val debug = debugName + methodName.split("-")[0]
    modifier.drawWithContent(remember<ContentDrawScope.() -> Unit>(debug) { { drawContent() } })
  } else {
    modifier
  }
  return nameFallbackUrlAvatar(AvatarSizeMd, debugModifier, url, firstName, lastName, contentDescription)
}

@Composable
public fun Element.Avatar.Sm(
  modifier: Modifier = Modifier,
  url: String? = null,
  firstName: String? = null,
  lastName: String? = null,
  contentDescription: String = avatarContentDescription(firstName, lastName)
) {
  val debugName = this::class.java.simpleName
  val debugModifier = if (componentDebug.current) {
    val methodName = Throwable("Debug").stackTrace[0].methodName
    val debug = debugName + methodName.split("-")[0]
    modifier.drawWithContent(remember<ContentDrawScope.() -> Unit>(debug) { { drawContent() } })
  } else {
    modifier
  }
  return nameFallbackUrlAvatar(AvatarSizeSm, debugModifier, url, firstName, lastName, contentDescription)
}

@Composable
public fun Element.Avatar.XL(
  modifier: Modifier = Modifier,
  url: String? = null,
  firstName: String? = null,
  lastName: String? = null,
  contentDescription: String = avatarContentDescription(firstName, lastName)
) {
  val debugName = this::class.java.simpleName
  val debugModifier = if (componentDebug.current) {
    val methodName = Throwable("Debug").stackTrace[0].methodName
    val debug = debugName + methodName.split("-")[0]
    modifier.drawWithContent(remember<ContentDrawScope.() -> Unit>(debug) { { drawContent() } })
  } else {
    modifier
  }
  return nameFallbackUrlAvatar(AvatarSizeXL, debugModifier, url, firstName, lastName, contentDescription)
}

/**
 * Extra-small 24.dp variant, the only size with no fullName overload.
 */
@Composable
public fun Element.Avatar.Xs(
  modifier: Modifier = Modifier,
  url: String? = null,
  firstName: String? = null,
  lastName: String? = null,
  contentDescription: String = avatarContentDescription(firstName, lastName)
) {
  val debugName = this::class.java.simpleName
  val debugModifier = if (componentDebug.current) {
    val methodName = Throwable("Debug").stackTrace[0].methodName
    val debug = debugName + methodName.split("-")[0]
    modifier.drawWithContent(remember<ContentDrawScope.() -> Unit>(debug) { { drawContent() } })
  } else {
    modifier
  }
  return nameFallbackUrlAvatar(AvatarSizeXs, debugModifier, url, firstName, lastName, contentDescription)
}

/**
 * Null names become empty strings joined by one space, so firstName "Ana" with lastName null gives
 * "Ana ", which the trim below turns into "Avatar for Ana".
 */
private fun avatarContentDescription(
  firstName: String? = null,
  lastName: String? = null,
) = avatarContentDescription("${firstName.orEmpty()} ${lastName.orEmpty()}")

/**
 * Trims before the emptiness check, so a name of only spaces, including the single space left by
 * two null names, yields "Avatar for Unknown".
 */
private fun avatarContentDescription(
  fullName: String
) = "Avatar for ${fullName.trim().ifEmpty { "Unknown" }}"

/**
 * Only the first two space-separated words reach the initials logic, but the default
 * contentDescription uses the whole string, so "Ana Maria Lopez" is described in full.
 */
@Composable
public fun Element.Avatar.Lg(
  modifier: Modifier = Modifier,
  url: String? = null,
  fullName: String,
  contentDescription: String = avatarContentDescription(fullName)
) {
  val debugName = this::class.java.simpleName
  val debugModifier = if (componentDebug.current) {
    val methodName = Throwable("Debug").stackTrace[0].methodName
    val debug = debugName + methodName.split("-")[0]
    modifier.drawWithContent(remember<ContentDrawScope.() -> Unit>(debug) { { drawContent() } })
  } else {
    modifier
  }
  // A leading space gives an empty firstName, which initialsText skips in favour of the last name.
  val (firstName, lastName) = splitNames(fullName)
  return nameFallbackUrlAvatar(AvatarSizeLg, debugModifier, url, firstName, lastName, contentDescription)
}

@Composable
public fun Element.Avatar.Md(
  modifier: Modifier = Modifier,
  url: String? = null,
  fullName: String,
  contentDescription: String = avatarContentDescription(fullName)
) {
  val debugName = this::class.java.simpleName
  val debugModifier = if (componentDebug.current) {
    val methodName = Throwable("Debug").stackTrace[0].methodName
    val debug = debugName + methodName.split("-")[0]
    modifier.drawWithContent(remember<ContentDrawScope.() -> Unit>(debug) { { drawContent() } })
  } else {
    modifier
  }
  val (firstName, lastName) = splitNames(fullName)
  return nameFallbackUrlAvatar(AvatarSizeMd, debugModifier, url, firstName, lastName, contentDescription)
}

@Composable
public fun Element.Avatar.Sm(
  modifier: Modifier = Modifier,
  url: String? = null,
  fullName: String,
  contentDescription: String = avatarContentDescription(fullName)
) {
  val debugName = this::class.java.simpleName
  val debugModifier = if (componentDebug.current) {
    val methodName = Throwable("Debug").stackTrace[0].methodName
    val debug = debugName + methodName.split("-")[0]
    modifier.drawWithContent(remember<ContentDrawScope.() -> Unit>(debug) { { drawContent() } })
  } else {
    modifier
  }
  val (firstName, lastName) = splitNames(fullName)
  return nameFallbackUrlAvatar(AvatarSizeSm, debugModifier, url, firstName, lastName, contentDescription)
}

@Composable
public fun Element.Avatar.XL(
  modifier: Modifier = Modifier,
  url: String? = null,
  fullName: String,
  contentDescription: String = avatarContentDescription(fullName)
) {
  val debugName = this::class.java.simpleName
  val debugModifier = if (componentDebug.current) {
    val methodName = Throwable("Debug").stackTrace[0].methodName
    val debug = debugName + methodName.split("-")[0]
    modifier.drawWithContent(remember<ContentDrawScope.() -> Unit>(debug) { { drawContent() } })
  } else {
    modifier
  }
  val (firstName, lastName) = splitNames(fullName)
  return nameFallbackUrlAvatar(AvatarSizeXL, debugModifier, url, firstName, lastName, contentDescription)
}

/**
 * Placeholder shown while Coil loads; it uses the same background, circle and Image semantics as
 * initialsAvatar, so the slot keeps its look and accessibility label until the image resolves.
 */
@Composable
private fun avatarLoading(
  size: Dp,
  contentDescription: String,
  modifier: Modifier = Modifier
) {
  Surface(
    color = initialsBackgroundColor(),
    modifier = modifier.size(size).semantics {
      this.contentDescription = contentDescription
      role = Role.Image
    },
    shape = AvatarShape,
  ) {
    Box(contentAlignment = Alignment.Center) {
      // Xs and Sm share the extra-small spinner, and Lg and XL share the medium one.
      when (size) {
        AvatarSizeXs -> Element.LoadingSpinner.Xs()
        AvatarSizeSm -> Element.LoadingSpinner.Xs()
        AvatarSizeMd -> Element.LoadingSpinner.Sm()
        AvatarSizeLg -> Element.LoadingSpinner.Md()
        AvatarSizeXL -> Element.LoadingSpinner.Md()
      }
    }
  }
}

/**
 * The Loading state is drawn through avatarLoading directly, because the public entry points show
 * the spinner only while a live request is loading; other states go through the matching
 * firstName/lastName entry point.
 */
@Preview(showBackground = true)
@Composable
internal fun AvatarPreview(
  @PreviewParameter(AvatarPreviewDataProvider::class) previewData: AvatarPreviewData
) {
  if (previewData.state == State.Loading) {
    val size = when (previewData.size) {
      Size.Xs -> AvatarSizeXs
      Size.Sm -> AvatarSizeSm
      Size.Md -> AvatarSizeMd
      Size.Lg -> AvatarSizeLg
      Size.XL -> AvatarSizeXL
    }
    avatarLoading(size, "Loading Avatar")
  } else {
    when (previewData.size) {
      Size.Xs -> Element.Avatar.Xs(url = previewData.url, firstName = previewData.firstName, lastName = previewData.lastName, contentDescription = "Xs Avatar")
      Size.Sm -> Element.Avatar.Sm(url = previewData.url, firstName = previewData.firstName, lastName = previewData.lastName, contentDescription = "Sm Avatar")
      Size.Md -> Element.Avatar.Md(url = previewData.url, firstName = previewData.firstName, lastName = previewData.lastName, contentDescription = "Md Avatar")
      Size.Lg -> Element.Avatar.Lg(url = previewData.url, firstName = previewData.firstName, lastName = previewData.lastName, contentDescription = "Lg Avatar")
      Size.XL -> Element.Avatar.XL(url = previewData.url, firstName = previewData.firstName, lastName = previewData.lastName, contentDescription = "XL Avatar")
    }
  }
}

/**
 * Fallback used when the url is null or the image fails; the Surface carries the label and
 * Role.Image, so the whole circle reads as one image.
 */
@Composable
private fun initialsAvatar(
  size: Dp,
  modifier: Modifier = Modifier,
  firstName: String? = null,
  lastName: String? = null,
  contentDescription: String
) {
  Surface(
    color = initialsBackgroundColor(),
    modifier = modifier.size(size).semantics {
      this.contentDescription = contentDescription
      role = Role.Image
    },
    shape = AvatarShape,
  ) {
    Box(contentAlignment = Alignment.Center) {
      initialsText(size, firstName, lastName)
    }
  }
}

@Composable
private fun initialsText(size: Dp, firstName: String? = null, lastName: String? = null) {
  // Only one initial is shown: the first name's, or else the last name's. A blank first name makes
  // initials return null, so the elvis falls through; firstName "  " with lastName "Lopez" shows
  // "L".
  val initials = firstName?.let { initials(it) } ?: lastName?.let { initials(it) }
  // When neither name yields a character the profile icon appears instead, for example when both
  // are null or fullName is "".
  if (initials == null) {
    when (size) {
      AvatarSizeXs -> Icon.ProfileCircle.Xs()
      AvatarSizeSm -> Icon.ProfileCircle.Xs()
      AvatarSizeMd -> Icon.ProfileCircle.Sm()
      AvatarSizeLg -> Icon.ProfileCircle.Md()
      AvatarSizeXL -> Icon.ProfileCircle.Md()
    }
  } else {
    // clearAndSetSemantics hides the letter from accessibility, so screen readers announce only
    // the Surface's contentDescription.
    when (size) {
      AvatarSizeXs -> Element.Text.Caption(
        text = initials, modifier = Modifier.clearAndSetSemantics { }
      )
      AvatarSizeSm -> Element.Text.Title5(
        text = initials, modifier = Modifier.clearAndSetSemantics { }
      )
      AvatarSizeMd -> Element.Text.Display3(
        text = initials, modifier = Modifier.clearAndSetSemantics { }
      )
      AvatarSizeLg -> Element.Text.Display2(
        text = initials, modifier = Modifier.clearAndSetSemantics { }
      )
      AvatarSizeXL -> Element.Text.Display1(
        text = initials, modifier = Modifier.clearAndSetSemantics { }
      )
    }
  }
}

/**
 * Only a null url skips the image request; any other url goes to Coil, and a failed load falls
 * back to initials.
 */
@Composable
private fun nameFallbackUrlAvatar(size: Dp, modifier: Modifier = Modifier, url: String? = null, firstName: String? = null, lastName: String? = null, contentDescription: String) {
  return if (url == null) {
    initialsAvatar(size, modifier, firstName, lastName, contentDescription)
  } else {
    // Converts the avatar size to whole pixels so Coil decodes at display size; 48.dp at density
    // 2.0 gives 96, and toInt drops any fraction.
    val sizePx = with(LocalDensity.current) { size.toPx().toInt() }
    val imageRequest = ImageRequest.Builder(LocalContext.current)
      .data(url)
      .size(sizePx)
      .build()

    // The size and clip applied here frame the loading, error and success content in the same
    // circle, which is why the error branch calls initialsAvatar without the caller's modifier.
    SubcomposeAsyncImage(
      model = imageRequest,
      contentDescription = contentDescription,
      modifier = modifier.size(size).clip(AvatarShape),
    ) {
      // Every state other than Loading and Error, success included, draws the image with Crop so
      // non-square photos fill the circle.
      when (painter.state) {
        is AsyncImagePainter.State.Loading -> avatarLoading(size, contentDescription)
        is AsyncImagePainter.State.Error -> initialsAvatar(size, firstName = firstName, lastName = lastName, contentDescription = contentDescription)
        else -> SubcomposeAsyncImageContent(contentScale = ContentScale.Crop)
      }
    }
  }
}

/**
 * Splits on single spaces and keeps at most two parts, so "Ana Maria Lopez" gives ("Ana", "Maria")
 * and "Ana" gives ("Ana", null); consecutive spaces produce empty parts.
 */
private fun splitNames(name: String): Pair<String?, String?> {
  val nameParts = name.split(' ')
  return when (nameParts.size) {
    0 -> null to null
    1 -> nameParts[0] to null
    else -> nameParts[0] to nameParts[1]
  }
}

/**
 * Trims, then takes the first character without changing its case, so "  bo" gives "b" and a blank
 * or empty name gives null.
 */
private fun initials(name: CharSequence): String? = name.trim().firstOrNull()?.toString()

/**
 * Shared by avatarLoading and initialsAvatar, so the placeholder and the fallback use the same
 * theme color.
 */
@Composable
private fun initialsBackgroundColor(): Color = GLUiTheme.colors.primaryVariant
