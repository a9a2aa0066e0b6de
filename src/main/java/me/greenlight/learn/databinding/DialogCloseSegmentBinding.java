/*
 * Gives typed access to the dialog_close_segment layout: a LinearLayoutCompat root containing two
 * buttons, an image, a subtitle and a title. inflate builds the tree detached, adds it to a parent
 * only when asked, and passes it to bind. bind resolves all five children by ID and throws if any
 * is missing, so every public field is non-null once construction succeeds.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import me.greenlight.learn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCloseSegmentBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final Button buttonKeepGoing;

  public final Button buttonLeave;

  public final AppCompatImageView image;

  public final TextView subtitle;

  public final TextView title;

  private DialogCloseSegmentBinding(LinearLayoutCompat rootView,
      Button buttonKeepGoing, Button buttonLeave,
      AppCompatImageView image, TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.buttonKeepGoing = buttonKeepGoing;
    this.buttonLeave = buttonLeave;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static DialogCloseSegmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCloseSegmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout root. With attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_close_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCloseSegmentBinding bind(View rootView) {
    int id;
    // Lookup order is button_keep_going, button_leave, image, subtitle, title. A null at any step
    // exits the block with id naming that view, and the views after it are not searched.
    missingId: {
      id = R.id.button_keep_going;
      Button buttonKeepGoing = ViewBindings.findChildViewById(rootView, id);
      if (buttonKeepGoing == null) {
        break missingId;
      }

      id = R.id.button_leave;
      Button buttonLeave = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeave == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new DialogCloseSegmentBinding((LinearLayoutCompat) rootView, buttonKeepGoing,
          buttonLeave, image, subtitle, title);
    }
    // If the subtitle is the first absent view, the message is "Missing required view with ID: "
    // followed by a full name ending in id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
