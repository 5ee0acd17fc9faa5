/*
 * Binds item_comment_user, a LinearLayout root holding a RoundedImageView, five TextViews, a
 * nested LinearLayout and a ShineButton from an external library. inflate creates the tree and
 * passes it to bind, which looks up all eight children by ID. The private constructor runs only
 * after every lookup has succeeded, so each public field is non-null.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sackcentury.shinebuttonlib.ShineButton;

/**
 * A view binding for {@link LinearLayout} instances inflated from
 * {@link R.layout item_comment_user}.
 */
public final class ItemCommentUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Several layout IDs here are snake_case while the fields are camelCase. This one is com_time,
   * and zan_lin maps to zanLayout.
   */
  @NonNull
  public final TextView comTime;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final TextView pinglunNum;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView tvName;

  /**
   * Found under the layout ID zan_lin.
   */
  @NonNull
  public final LinearLayout zanLayout;

  @NonNull
  public final TextView zanNum;

  @NonNull
  public final ShineButton zanUserOn;

  private ItemCommentUserBinding(@NonNull LinearLayout rootView, @NonNull TextView comTime,
      @NonNull RoundedImageView ivIcon, @NonNull TextView pinglunNum, @NonNull TextView summary,
      @NonNull TextView tvName, @NonNull LinearLayout zanLayout, @NonNull TextView zanNum,
      @NonNull ShineButton zanUserOn) {
    this.rootView = rootView;
    this.comTime = comTime;
    this.ivIcon = ivIcon;
    this.pinglunNum = pinglunNum;
    this.summary = summary;
    this.tvName = tvName;
    this.zanLayout = zanLayout;
    this.zanNum = zanNum;
    this.zanUserOn = zanUserOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but returns the row's own root.
    // attachToParent true adds it through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentUserBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a missing view can be reported by name.
    int id;
    // The eight lookups run top to bottom and stop at the first null. For example, if zan_num is
    // missing, the six lookups before it succeed, zan_user_on is never tried, and the message
    // names zan_num.
    missingId: {
      id = R.id.com_time;
      TextView comTime = rootView.findViewById(id);
      if (comTime == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      RoundedImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.pinglun_num;
      TextView pinglunNum = rootView.findViewById(id);
      if (pinglunNum == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.zan_lin;
      LinearLayout zanLayout = rootView.findViewById(id);
      if (zanLayout == null) {
        break missingId;
      }

      id = R.id.zan_num;
      TextView zanNum = rootView.findViewById(id);
      if (zanNum == null) {
        break missingId;
      }

      id = R.id.zan_user_on;
      // findViewById casts its result to the declared type. A view under zan_user_on that is not a
      // ShineButton throws ClassCastException here rather than being reported as missing.
      ShineButton zanUserOn = rootView.findViewById(id);
      if (zanUserOn == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last, after all children were found.
      return new ItemCommentUserBinding((LinearLayout) rootView, comTime, ivIcon, pinglunNum,
          summary, tvName, zanLayout, zanNum, zanUserOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
