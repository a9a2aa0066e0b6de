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
        title = "Need new shoes 👟",
        link = "",
      )
    }
  val pictureWithBlankNote =
    @Composable {
      ChildNotePicture(
        Modifier,
        title = " ",
        link = "https://someurl.com",
      )
    }
  val noteWithPicture =
    @Composable {
      ChildNotePicture(
        Modifier,
        title = "Need new shoes 👟",
        link = "https://someurl.com",
      )
    }
  val longNoteWithPicture =
    @Composable {
      ChildNotePicture(
        Modifier,
        title =
          "Hey mom, I got some bad news: The Kat Wagon is running on empty 🚗💨 Need gas $$$ ASAP. Thank you for saving the day yet again! You’re the best 🙏 #GasEmergency",
        link = "https://someurl.com",
      )
    }
}
