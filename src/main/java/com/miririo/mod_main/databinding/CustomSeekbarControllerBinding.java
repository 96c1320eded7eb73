/*
 * Gives typed access to the seek bar controller layout: a LinearLayout root with a SeekBar and two
 * MediumBoldTextView labels. inflate builds the view tree, attaches it to a parent when asked,
 * then passes it to bind, which finds the three children and fails fast if one is absent.
 * Instances exist only through bind, and their final fields hold the views found.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.MediumBoldTextView;
import com.miririo.mod_main.R;

public final class CustomSeekbarControllerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView leftText;

  @NonNull
  public final MediumBoldTextView rightText;

  @NonNull
  public final SeekBar seekBar;

  private CustomSeekbarControllerBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView leftText, @NonNull MediumBoldTextView rightText,
      @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.rightText = rightText;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSeekbarControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSeekbarControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout params and the inflater returns the
    // root itself; adding to the parent is left to the check below.
    View root = inflater.inflate(R.layout.custom_seekbar_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSeekbarControllerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in id.
    int id;
    missingId: {
      // The seek bar is checked before both labels, so if the seek bar and a label are both
      // missing, the error names seekbar.
      id = R.id.seekbar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvLeftText;
      MediumBoldTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.tvRightText;
      MediumBoldTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, else ClassCastException follows
      // even though all three children were found.
      return new CustomSeekbarControllerBinding((LinearLayout) rootView, leftText, rightText,
          seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
