/*
 * Gives typed access to the dialog_bind_phone layout: a FrameLayout root with one EditText and two
 * TextViews. Both inflate overloads funnel into bind, which resolves each child and throws if any
 * is absent, so a returned binding has all three fields set.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class DialogBindPhoneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final EditText codeInput;

  private DialogBindPhoneBinding(@NonNull FrameLayout rootView, @NonNull TextView addText,
      @NonNull TextView cancelText, @NonNull EditText codeInput) {
    this.rootView = rootView;
    this.addText = addText;
    this.cancelText = cancelText;
    this.codeInput = codeInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only as a source of layout params; attach stays false so attaching is
    // controlled by the flag below.
    View root = inflater.inflate(R.layout.dialog_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in id.
    int id;
    missingId: {
      // The input with id et_code is checked before the two text labels, so it is the one named
      // when it and a label are both missing.
      id = R.id.et_code;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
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

      // Reached only when all three lookups return non-null views; the cast also needs the layout
      // root to be a FrameLayout.
      return new DialogBindPhoneBinding((FrameLayout) rootView, addText, cancelText, codeInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
