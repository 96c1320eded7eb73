/*
 * Gives typed access to the dialog_edit_remark layout: a FrameLayout root with an EditText, an
 * ImageView named ivClear and two TextViews. Both inflate overloads end in bind, which resolves
 * the four children and refuses to build a binding if any is missing; the private constructor is
 * only called from there.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class DialogEditRemarkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView ivClear;

  private DialogEditRemarkBinding(@NonNull FrameLayout rootView, @NonNull TextView addText,
      @NonNull TextView cancelText, @NonNull EditText codeInput, @NonNull ImageView ivClear) {
    this.rootView = rootView;
    this.addText = addText;
    this.cancelText = cancelText;
    this.codeInput = codeInput;
    this.ivClear = ivClear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater uses the parent only for layout params and returns the root;
    // the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_edit_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditRemarkBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in id.
    int id;
    missingId: {
      // Lookups go et_code, ivClear, tv_add, tv_cancel, which differs from the constructor's
      // argument order; the first missing view in this sequence is the one reported.
      id = R.id.et_code;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // Arguments are passed in field order, so addText comes first although it was found third;
      // the cast requires a FrameLayout root.
      return new DialogEditRemarkBinding((FrameLayout) rootView, addText, cancelText, codeInput,
          ivClear);
    }
    // A missing ivClear, for instance, produces a NullPointerException whose message ends with
    // id/ivClear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
