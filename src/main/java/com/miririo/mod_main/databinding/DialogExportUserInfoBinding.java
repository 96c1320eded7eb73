/*
 * Gives typed access to the dialog_export_user_info layout, a LinearLayout root with an EditText,
 * an ImageView and a TextView. inflate creates the view tree, attaches it to a parent when asked,
 * and passes it to bind; bind looks up the three children and throws if one is absent, so callers
 * either get every view or no binding.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class DialogExportUserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView confirmText;

  private DialogExportUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contentInput, @NonNull ImageView closeImage,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.contentInput = contentInput;
    this.closeImage = closeImage;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_export_user_info, parent, false);
    // attachToParent true with a null parent reaches this call and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in id.
    int id;
    missingId: {
      // et_content is checked first, then iv_close and tv_confirm, matching the field order.
      id = R.id.et_content;
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogExportUserInfoBinding((LinearLayout) rootView, contentInput, closeImage,
          confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
