/*
 * View binding for fragment_mine. bind looks up each required child by id in a fixed order. It
 * either builds the binding from all of them or throws naming the first id it could not find.
 * inflate inflates the layout, optionally adds it to a parent and hands the root to bind, and
 * getRoot returns that root.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the mine page under a SmartRefreshLayout root. refreshLayout is the root itself.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  /**
   * ivAvatar and tvNickname come from the ids iv_avatar and tv_nickname; the other fields match
   * their ids.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVipOpen;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private, so instances come only from bind, which has checked that every view exists.
   */
  private FragmentMineBinding(@NonNull SmartRefreshLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivVipOpen, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llSetting, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivVipOpen = ivVipOpen;
    this.llFeedback = llFeedback;
    this.llLogin = llLogin;
    this.llMessage = llMessage;
    this.llSetting = llSetting;
    this.refreshLayout = refreshLayout;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so a parent
    // that adds it later uses its own defaults.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the root still gets LayoutParams
    // from parent. Passing true would make inflate return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing id in the order iv_avatar, ivVipOpen, llFeedback, llLogin, llMessage,
   * llSetting, tv_nickname is reported. rootView must be a SmartRefreshLayout.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in id.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivVipOpen;
      ImageView ivVipOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivVipOpen == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llLogin;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      // No lookup here: a root that is not a SmartRefreshLayout throws ClassCastException at this
      // cast, not the missing-id exception.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new FragmentMineBinding((SmartRefreshLayout) rootView, ivAvatar, ivVipOpen,
          llFeedback, llLogin, llMessage, llSetting, refreshLayout, tvNickname);
    }
    // getResourceName gives the full package:id/name form, such as ...:id/llLogin when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
