/*
 * Gives typed access to the agreement dialog layout, whose CardView root holds a top image, a
 * NestedScrollView, a FontTextView and three MediumBoldTextViews. inflate creates the view tree
 * and may add it to a parent before handing it to bind; bind resolves all six children in turn and
 * builds the binding only when every one is present. The fields are final, so each binding keeps
 * the views it was built with, and getRoot returns the CardView.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.lib_core.widget.FontTextView;
import com.miririo.mod_base.widgets.MediumBoldTextView;
import com.miririo.mod_main.R;

public final class DialogAgreeBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MediumBoldTextView agreeTv;

  @NonNull
  public final MediumBoldTextView noticeTitleTv;

  @NonNull
  public final MediumBoldTextView unAgreeTv;

  @NonNull
  public final FontTextView noticeContentTv;

  @NonNull
  public final NestedScrollView noticeScroll;

  @NonNull
  public final ImageView topImage;

  private DialogAgreeBinding(@NonNull CardView rootView, @NonNull MediumBoldTextView agreeTv,
      @NonNull MediumBoldTextView noticeTitleTv, @NonNull MediumBoldTextView unAgreeTv,
      @NonNull FontTextView noticeContentTv, @NonNull NestedScrollView noticeScroll,
      @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.noticeTitleTv = noticeTitleTv;
    this.unAgreeTv = unAgreeTv;
    this.noticeContentTv = noticeContentTv;
    this.noticeScroll = noticeScroll;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout width and height attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_agree, parent, false);
    // Needs a non-null parent when attachToParent is true; addView runs after inflation, so the
    // root is attached at most once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in id.
    int id;
    missingId: {
      // Lookups run in id order, ivTop first and tvUnAgree last, which is not field order; with
      // several views missing, the first in this sequence is the one reported.
      id = R.id.ivTop;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.svNoticeContent;
      NestedScrollView noticeScroll = ViewBindings.findChildViewById(rootView, id);
      if (noticeScroll == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      MediumBoldTextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.tvNoticeContent;
      FontTextView noticeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeContentTv == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      MediumBoldTextView noticeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitleTv == null) {
        break missingId;
      }

      id = R.id.tvUnAgree;
      MediumBoldTextView unAgreeTv = ViewBindings.findChildViewById(rootView, id);
      if (unAgreeTv == null) {
        break missingId;
      }

      // The cast requires a CardView root; the constructor takes the views in field order, not
      // lookup order.
      return new DialogAgreeBinding((CardView) rootView, agreeTv, noticeTitleTv, unAgreeTv,
          noticeContentTv, noticeScroll, topImage);
    }
    // Turns the int id into its resource name, so the message for a missing tvAgree ends in
    // id/tvAgree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
