/*
 * Gives typed access to the dialog_get_free_minute layout: a LinearLayout root containing a second
 * LinearLayout, an ImageView and a FontTextView. Both inflate overloads end in bind, which
 * resolves these three children by id and builds the binding only when all are present. rootView
 * and contentLayout are separate fields, the first taken from the argument and the second from the
 * id lookup.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.lib_core.widget.FontTextView;
import com.miririo.mod_main.R;

public final class DialogGetFreeMinuteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final FontTextView minuteText;

  private DialogGetFreeMinuteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView closeImage,
      @NonNull FontTextView minuteText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeImage = closeImage;
    this.minuteText = minuteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetFreeMinuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetFreeMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attach stays false so the inflater
    // returns the layout root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.dialog_get_free_minute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetFreeMinuteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in id.
    int id;
    missingId: {
      // iv_close is looked up before llContent, unlike the field order, so it is the one reported
      // if both are missing.
      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      FontTextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      // The cast needs the layout root itself to be a LinearLayout, apart from the content
      // LinearLayout found by id.
      return new DialogGetFreeMinuteBinding((LinearLayout) rootView, contentLayout, closeImage,
          minuteText);
    }
    // A missing tv_minute, for example, gives a message ending with id/tv_minute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
