/*
 * Collects twenty typed child views of the fragment_learn_outro layout, whose root is a
 * ConstraintLayout. The children include a close image, coin and XP containers with icons, labels
 * and values, a ComposeView, plain and Lottie banners, a heart image, a score badge, a
 * quest-progress container with a seek bar and two texts, a CustomRatingBar and a submit button.
 * The inflate overloads inflate the layout and pass the root to bind. bind checks all twenty IDs
 * in field order and builds the object only if each one resolves. A missing child raises a
 * NullPointerException naming its ID, and a root of another class raises ClassCastException.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import me.greenlight.learn.R;
import me.greenlight.learn.ui.view.components.CustomRatingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLearnOutroBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot with its ConstraintLayout type so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ConstraintLayout coinsContainer;

  /**
   * Bound from R.id.composeView_modal, whose spelling differs from the field name and from the
   * R.id.composeViewModal that the home and intro bindings use. Renaming the layout ID means
   * changing the lookup in bind to match.
   */
  @NonNull
  public final ComposeView composeViewModal;

  @NonNull
  public final ImageView imageViewBanner;

  /**
   * Bound from R.id.imageView_coinIcon, singular, whereas FragmentLearnIntroBinding uses
   * R.id.imageView_coinsIcon; the two IDs are distinct and not interchangeable.
   */
  @NonNull
  public final ImageView imageViewCoinIcon;

  @NonNull
  public final ImageView imageViewHeart;

  @NonNull
  public final LottieAnimationView imageViewLottieBanner;

  @NonNull
  public final ImageView imageViewXpIcon;

  @NonNull
  public final TextView newScoreBadge;

  @NonNull
  public final ConstraintLayout questProgressContainer;

  /**
   * A CustomRatingBar from the app's own components, found by the same plain ID lookup as the
   * framework views. The view under ratingBar_rating must be that class or a subclass, or the
   * implicit cast fails.
   */
  @NonNull
  public final CustomRatingBar ratingBarRating;

  @NonNull
  public final AppCompatSeekBar seekBarQuestProgress;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * textViewCoins and textViewCoinsData sit under separate IDs and both are required, as are
   * textViewXp and textViewXpData.
   */
  @NonNull
  public final TextView textViewCoins;

  @NonNull
  public final TextView textViewCoinsData;

  @NonNull
  public final TextView textViewQuestProgress;

  @NonNull
  public final TextView textViewQuestTitle;

  @NonNull
  public final TextView textViewXp;

  @NonNull
  public final TextView textViewXpData;

  @NonNull
  public final ConstraintLayout xpContainer;

  /**
   * Receives the root and all twenty children in the order bind looks them up. Neighbouring
   * parameters of the same type, such as the TextViews from textViewCoins to textViewXpData, would
   * still compile if swapped.
   */
  private FragmentLearnOutroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonClose, @NonNull ConstraintLayout coinsContainer,
      @NonNull ComposeView composeViewModal, @NonNull ImageView imageViewBanner,
      @NonNull ImageView imageViewCoinIcon, @NonNull ImageView imageViewHeart,
      @NonNull LottieAnimationView imageViewLottieBanner, @NonNull ImageView imageViewXpIcon,
      @NonNull TextView newScoreBadge, @NonNull ConstraintLayout questProgressContainer,
      @NonNull CustomRatingBar ratingBarRating, @NonNull AppCompatSeekBar seekBarQuestProgress,
      @NonNull AppCompatButton submitButton, @NonNull TextView textViewCoins,
      @NonNull TextView textViewCoinsData, @NonNull TextView textViewQuestProgress,
      @NonNull TextView textViewQuestTitle, @NonNull TextView textViewXp,
      @NonNull TextView textViewXpData, @NonNull ConstraintLayout xpContainer) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.coinsContainer = coinsContainer;
    this.composeViewModal = composeViewModal;
    this.imageViewBanner = imageViewBanner;
    this.imageViewCoinIcon = imageViewCoinIcon;
    this.imageViewHeart = imageViewHeart;
    this.imageViewLottieBanner = imageViewLottieBanner;
    this.imageViewXpIcon = imageViewXpIcon;
    this.newScoreBadge = newScoreBadge;
    this.questProgressContainer = questProgressContainer;
    this.ratingBarRating = ratingBarRating;
    this.seekBarQuestProgress = seekBarQuestProgress;
    this.submitButton = submitButton;
    this.textViewCoins = textViewCoins;
    this.textViewCoinsData = textViewCoinsData;
    this.textViewQuestProgress = textViewQuestProgress;
    this.textViewQuestTitle = textViewQuestTitle;
    this.textViewXp = textViewXp;
    this.textViewXpData = textViewXpData;
    this.xpContainer = xpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnOutroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params; the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnOutroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so bind always gets the layout's root and not the
    // parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_learn_outro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnOutroBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is updated before each lookup, so after a break it holds the first missing ID. For
    // example, if ratingBar_rating is absent, id equals R.id.ratingBar_rating, and
    // seekBar_questProgress through xpContainer are never searched.
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.coinsContainer;
      ConstraintLayout coinsContainer = ViewBindings.findChildViewById(rootView, id);
      if (coinsContainer == null) {
        break missingId;
      }

      id = R.id.composeView_modal;
      ComposeView composeViewModal = ViewBindings.findChildViewById(rootView, id);
      if (composeViewModal == null) {
        break missingId;
      }

      id = R.id.imageView_banner;
      ImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.imageView_coinIcon;
      ImageView imageViewCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCoinIcon == null) {
        break missingId;
      }

      id = R.id.imageView_heart;
      ImageView imageViewHeart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeart == null) {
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

      id = R.id.newScoreBadge;
      TextView newScoreBadge = ViewBindings.findChildViewById(rootView, id);
      if (newScoreBadge == null) {
        break missingId;
      }

      id = R.id.questProgressContainer;
      ConstraintLayout questProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (questProgressContainer == null) {
        break missingId;
      }

      id = R.id.ratingBar_rating;
      CustomRatingBar ratingBarRating = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarRating == null) {
        break missingId;
      }

      id = R.id.seekBar_questProgress;
      AppCompatSeekBar seekBarQuestProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekBarQuestProgress == null) {
        break missingId;
      }

      id = R.id.submitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textView_coins;
      TextView textViewCoins = ViewBindings.findChildViewById(rootView, id);
      if (textViewCoins == null) {
        break missingId;
      }

      id = R.id.textView_coinsData;
      TextView textViewCoinsData = ViewBindings.findChildViewById(rootView, id);
      if (textViewCoinsData == null) {
        break missingId;
      }

      id = R.id.textView_questProgress;
      TextView textViewQuestProgress = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestProgress == null) {
        break missingId;
      }

      id = R.id.textView_questTitle;
      TextView textViewQuestTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestTitle == null) {
        break missingId;
      }

      id = R.id.textView_xp;
      TextView textViewXp = ViewBindings.findChildViewById(rootView, id);
      if (textViewXp == null) {
        break missingId;
      }

      id = R.id.textView_xpData;
      TextView textViewXpData = ViewBindings.findChildViewById(rootView, id);
      if (textViewXpData == null) {
        break missingId;
      }

      id = R.id.xpContainer;
      ConstraintLayout xpContainer = ViewBindings.findChildViewById(rootView, id);
      if (xpContainer == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views, so every field of the new object is
      // non-null. The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new FragmentLearnOutroBinding((ConstraintLayout) rootView, buttonClose, coinsContainer,
          composeViewModal, imageViewBanner, imageViewCoinIcon, imageViewHeart, imageViewLottieBanner,
          imageViewXpIcon, newScoreBadge, questProgressContainer, ratingBarRating,
          seekBarQuestProgress, submitButton, textViewCoins, textViewCoinsData, textViewQuestProgress,
          textViewQuestTitle, textViewXp, textViewXpData, xpContainer);
    }
    // getResourceName maps the numeric id back to its resource name, so the exception names the
    // missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
