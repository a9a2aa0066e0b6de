/*
 * Holds composable lambdas that each call ChildNotePicture with a fixed message and image URL: one
 * with an empty imageUrl, one with a blank message, and two with real text and a URL.
 */
package me.greenlight.movemoney.v3.requestreview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ChildPictureNoteLambdas {
  // 4 previews with all the permutations a picture note version of the composable could need to
  // handle
  val noteWithoutPicture =
    @Composable {
      ChildNotePicture(
        Modifier,
        message = "Need new shoes 👟",
        imageUrl = "",
      )
    }
  /**
   * The message is a single space rather than an empty string, so this case has a whitespace-only
   * note with a picture URL.
   */
  val pictureWithBlankNote =
    @Composable {
      ChildNotePicture(
        Modifier,
        message = " ",
        imageUrl = "https://someurl.com",
      )
    }
  val noteWithPicture =
    @Composable {
      ChildNotePicture(
        Modifier,
        message = "Need new shoes 👟",
        imageUrl = "https://someurl.com",
      )
    }
  /**
   * This uses the same URL as noteWithPicture, so only the length and mix of characters in the
   * message differ between the two.
   */
  val longNoteWithPicture =
    @Composable {
      ChildNotePicture(
        Modifier,
        message =
          "Hey mom, I got some bad news: The Kat Wagon is running on empty 🚗💨 Need gas $$$ ASAP. Thank you for saving the day yet again! You’re the best 🙏 #GasEmergency",
        imageUrl = "https://someurl.com",
      )
    }
}
