/*
 * Binds the parent first-time-experience layout: a ConstraintLayout root with close and action
 * buttons, a Lottie banner, a logo, a title, a data container and four image/text pairs (brain,
 * coins, party, pig). Both inflate overloads end in bind, which resolves all fifteen children by
 * ID in a fixed order and passes them to the private constructor. After that the instance only
 * holds final references, and no further lookups take place.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import me.greenlight.learn.R;

public final class FragmentParentFirstTimeExpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final AppCompatButton buttonSampleLesson;

  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final ImageView imageViewBrain;

  @NonNull
  public final ImageView imageViewCoins;

  /**
   * This field is a LottieAnimationView; if the view under its ID has some other type, the
   * assignment in bind throws ClassCastException instead of taking the missing-ID path.
   */
  @NonNull
  public final LottieAnimationView imageViewLottieBanner;

  @NonNull
  public final ImageView imageViewParty;

  @NonNull
  public final ImageView imageViewPig;

  @NonNull
  public final ImageView levelUpLogo;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextView textViewBrain;

  @NonNull
  public final TextView textViewCoins;

  @NonNull
  public final TextView textViewParty;

  @NonNull
  public final TextView textViewPig;

  @NonNull
  public final TextView title;

  @NonNull
  public static FragmentParentFirstTimeExpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to build layout parameters
    // from, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentFirstTimeExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView below needs it to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_parent_first_time_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is ever
   * null.
   */
  private FragmentParentFirstTimeExpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonClose, @NonNull AppCompatButton buttonSampleLesson,
      @NonNull ConstraintLayout dataContainer, @NonNull ImageView imageViewBrain,
      @NonNull ImageView imageViewCoins, @NonNull LottieAnimationView imageViewLottieBanner,
      @NonNull ImageView imageViewParty, @NonNull ImageView imageViewPig,
      @NonNull ImageView levelUpLogo, @NonNull AppCompatButton submitButton,
      @NonNull TextView textViewBrain, @NonNull TextView textViewCoins,
      @NonNull TextView textViewParty, @NonNull TextView textViewPig, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonSampleLesson = buttonSampleLesson;
    this.dataContainer = dataContainer;
    this.imageViewBrain = imageViewBrain;
    this.imageViewCoins = imageViewCoins;
    this.imageViewLottieBanner = imageViewLottieBanner;
    this.imageViewParty = imageViewParty;
    this.imageViewPig = imageViewPig;
    this.levelUpLogo = levelUpLogo;
    this.submitButton = submitButton;
    this.textViewBrain = textViewBrain;
    this.textViewCoins = textViewCoins;
    this.textViewParty = textViewParty;
    this.textViewPig = textViewPig;
    this.title = title;
  }

  @NonNull
  public static FragmentParentFirstTimeExpBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding exactly the ID that came
    // back null.
    missingId: {
      // Lookups run in this fixed order, and only the first failure is reported: if both
      // button_close and title are absent, the message names button_close and title is never
      // searched for.
      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonSampleLesson;
      AppCompatButton buttonSampleLesson = ViewBindings.findChildViewById(rootView, id);
      if (buttonSampleLesson == null) {
        break missingId;
      }

      id = R.id.data_container;
      ConstraintLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.imageView_brain;
      ImageView imageViewBrain = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBrain == null) {
        break missingId;
      }

      id = R.id.imageView_coins;
      ImageView imageViewCoins = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCoins == null) {
        break missingId;
      }

      id = R.id.imageView_lottieBanner;
      LottieAnimationView imageViewLottieBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLottieBanner == null) {
        break missingId;
      }

      id = R.id.imageView_party;
      ImageView imageViewParty = ViewBindings.findChildViewById(rootView, id);
      if (imageViewParty == null) {
        break missingId;
      }

      id = R.id.imageView_pig;
      ImageView imageViewPig = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPig == null) {
        break missingId;
      }

      id = R.id.level_up_logo;
      ImageView levelUpLogo = ViewBindings.findChildViewById(rootView, id);
      if (levelUpLogo == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textView_brain;
      TextView textViewBrain = ViewBindings.findChildViewById(rootView, id);
      if (textViewBrain == null) {
        break missingId;
      }

      id = R.id.textView_coins;
      TextView textViewCoins = ViewBindings.findChildViewById(rootView, id);
      if (textViewCoins == null) {
        break missingId;
      }

      id = R.id.textView_party;
      TextView textViewParty = ViewBindings.findChildViewById(rootView, id);
      if (textViewParty == null) {
        break missingId;
      }

      id = R.id.textView_pig;
      TextView textViewPig = ViewBindings.findChildViewById(rootView, id);
      if (textViewPig == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all fifteen children are found, so a missing child is reported
      // ahead of a root of the wrong type, which fails here with ClassCastException.
      return new FragmentParentFirstTimeExpBinding((ConstraintLayout) rootView, buttonClose,
          buttonSampleLesson, dataContainer, imageViewBrain, imageViewCoins, imageViewLottieBanner,
          imageViewParty, imageViewPig, levelUpLogo, submitButton, textViewBrain, textViewCoins,
          textViewParty, textViewPig, title);
    }
    // Example: if the first nine lookups succeed and submit_button is absent, id still equals
    // R.id.submit_button, and getResourceName turns it into the full package:type/entry name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
