/*
 * Wraps the item_introduction_newsx layout, a RelativeLayout holding one RoundedImageView, so
 * callers reach the image through gameImg. inflate builds the tree, and bind looks up the single
 * id. bind builds the holder when the image is found; otherwise it throws a NullPointerException
 * that names the gameImg id.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemIntroductionNewsxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView gameImg;

  private ItemIntroductionNewsxBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView gameImg) {
    this.rootView = rootView;
    this.gameImg = gameImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroductionNewsxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroductionNewsxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params but not attached to it here.
    // When attachToParent is true, addView attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_introduction_newsx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroductionNewsxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.gameImg;
      RoundedImageView gameImg = rootView.findViewById(id);
      if (gameImg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemIntroductionNewsxBinding((RelativeLayout) rootView, gameImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
