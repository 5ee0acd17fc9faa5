/*
 * Binds the item_recom_picture layout, a RelativeLayout with a rounded thumbnail image and a title
 * TextView. inflate creates the tree, and bind resolves gameThumbnail and then title by id. bind
 * builds the holder only when both exist; otherwise a NullPointerException names the first id not
 * found.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 游戏图片
 *
 */
public final class ItemRecomPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView gameThumbnail;

  @NonNull
  public final TextView title;

  private ItemRecomPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView gameThumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.gameThumbnail = gameThumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecomPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only lets the root take matching layout params, and the inflater leaves
    // it unattached. addView attaches it when attachToParent is true, and then the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_recom_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecomPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.gameThumbnail;
      RoundedImageView gameThumbnail = rootView.findViewById(id);
      if (gameThumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemRecomPictureBinding((RelativeLayout) rootView, gameThumbnail, title);
    }
    // Example: a layout missing only title gets past the thumbnail lookup and leaves with id set
    // to R.id.title, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
