/*
 * Collects seventeen typed child views of the fragment_learn_intro layout, whose root is a
 * ConstraintLayout. The children include a close image, a ComposeView, plain and Lottie banners,
 * coin and XP icons with their text values, title and subtitle texts, a badge, a RatingBar, a
 * submit button, a loading ConstraintLayout and a ProgressBar. The inflate overloads produce the
 * layout and delegate to bind. bind checks every ID in the same order the fields are declared and
 * constructs the object only when all are present. Fields are public and final, so callers read
 * them directly after binding and cannot replace them.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import me.greenlight.learn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLearnIntroBinding implements ViewBinding {
  /**
   * Root of the layout, typed as ConstraintLayout because bind casts the passed view to that class
   * before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ComposeView composeViewModal;

  @NonNull
  public final LinearLayout iconsContainer;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final ImageView imageViewCoinsIcon;

  /**
   * The Lottie banner has its own ID, separate from imageView_banner, and bind requires both
   * views, so the layout must contain each of them.
   */
  @NonNull
  public final LottieAnimationView imageViewLottieBanner;

  @NonNull
  public final ImageView imageViewXpIcon;

  @NonNull
  public final TextView introSubtitle;

  @NonNull
  public final TextView introTitle;

  /**
   * The lookup's result is implicitly cast to ConstraintLayout. If the layout holds another class
   * under R.id.loading, binding fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * A framework RatingBar, unlike the CustomRatingBar that FragmentLearnOutroBinding finds under
   * R.id.ratingBar_rating.
   */
  @NonNull
  public final RatingBar rating;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextView textViewCoinsData;

  /**
   * An AppCompatTextView, while the other text fields here are plain TextView. The view under
   * textView_questBadge must be that class or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView textViewQuestBadge;

  @NonNull
  public final TextView textViewXpData;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Takes the root plus all seventeen children in the order bind finds them. Several neighbouring
   * parameters share a type, such as the three ImageViews after imageViewBanner, so a swapped
   * argument would still compile and bind the wrong view.
   */
  private FragmentLearnIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonClose, @NonNull ComposeView composeViewModal,
      @NonNull LinearLayout iconsContainer, @NonNull ImageView imageViewBanner,
      @NonNull ImageView imageViewCoinsIcon,
      @NonNull LottieAnimationView imageViewLottieBanner, @NonNull ImageView imageViewXpIcon,
      @NonNull TextView introSubtitle, @NonNull TextView introTitle,
      @NonNull ConstraintLayout loading, @NonNull ProgressBar loadingProgress,
      @NonNull RatingBar rating, @NonNull AppCompatButton submitButton,
      @NonNull TextView textViewCoinsData, @NonNull AppCompatTextView textViewQuestBadge,
      @NonNull TextView textViewXpData, @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.composeViewModal = composeViewModal;
    this.iconsContainer = iconsContainer;
    this.imageViewBanner = imageViewBanner;
    this.imageViewCoinsIcon = imageViewCoinsIcon;
    this.imageViewLottieBanner = imageViewLottieBanner;
    this.imageViewXpIcon = imageViewXpIcon;
    this.introSubtitle = introSubtitle;
    this.introTitle = introTitle;
    this.loading = loading;
    this.loadingProgress = loadingProgress;
    this.rating = rating;
    this.submitButton = submitButton;
    this.textViewCoinsData = textViewCoinsData;
    this.textViewQuestBadge = textViewQuestBadge;
    this.textViewXpData = textViewXpData;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and adding via addView afterwards means bind always receives
    // the layout root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_learn_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnIntroBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step assigns id before its lookup, so a break carries the failing ID out of the block.
    // For example, if every view up to intro_title exists but loading is missing, id ends as
    // R.id.loading, and loading_progress through topContainer are never searched.
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.composeViewModal;
      ComposeView composeViewModal = ViewBindings.findChildViewById(rootView, id);
      if (composeViewModal == null) {
        break missingId;
      }

      id = R.id.iconsContainer;
      LinearLayout iconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconsContainer == null) {
        break missingId;
      }

      id = R.id.imageView_banner;
      ImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.imageView_coinsIcon;
      ImageView imageViewCoinsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCoinsIcon == null) {
        break missingId;
      }

      id = R.id.imageView_lottieBanner;
      LottieAnimationView imageViewLottieBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLottieBanner == null) {
        break missingId;
      }

      id = R.id.imageView_xpIcon;
      ImageView imageViewXpIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewXpIcon == null) {
        break missingId;
      }

      id = R.id.intro_subtitle;
      TextView introSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (introSubtitle == null) {
        break missingId;
      }

      id = R.id.intro_title;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.submitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textView_coinsData;
      TextView textViewCoinsData = ViewBindings.findChildViewById(rootView, id);
      if (textViewCoinsData == null) {
        break missingId;
      }

      id = R.id.textView_questBadge;
      AppCompatTextView textViewQuestBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestBadge == null) {
        break missingId;
      }

      id = R.id.textView_xpData;
      TextView textViewXpData = ViewBindings.findChildViewById(rootView, id);
      if (textViewXpData == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The root is cast only here, after every child check, so a missing child is reported before
      // a wrong root class would be.
      return new FragmentLearnIntroBinding((ConstraintLayout) rootView, buttonClose, composeViewModal,
          iconsContainer, imageViewBanner, imageViewCoinsIcon, imageViewLottieBanner, imageViewXpIcon,
          introSubtitle, introTitle, loading, loadingProgress, rating, submitButton,
          textViewCoinsData, textViewQuestBadge, textViewXpData, topContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
