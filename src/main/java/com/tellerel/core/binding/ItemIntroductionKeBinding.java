/*
 * Binds the item_introduction_ke layout, a RelativeLayout root with four TextViews and a
 * RoundedImageView, into one holder. inflate builds the tree and passes its root to bind. bind
 * resolves createTime, gameContent, gameImg, gameName and gameTitle in that order and stops at the
 * first id that is absent. The holder is created only once all five are found, so every public
 * field is non-null.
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

public final class ItemIntroductionKeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView gameContent;

  @NonNull
  public final RoundedImageView gameImg;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameTitle;

  private ItemIntroductionKeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView createTime, @NonNull TextView gameContent,
      @NonNull RoundedImageView gameImg, @NonNull TextView gameName,
      @NonNull TextView gameTitle) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.gameContent = gameContent;
    this.gameImg = gameImg;
    this.gameName = gameName;
    this.gameTitle = gameTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroductionKeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroductionKeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets the kind of layout params the root gets, while attachToRoot false keeps the
    // inflater from adding it. addView below adds it when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_introduction_ke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroductionKeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.createTime;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.gameContent;
      TextView gameContent = rootView.findViewById(id);
      if (gameContent == null) {
        break missingId;
      }

      id = R.id.gameImg;
      // The view with this id must be a RoundedImageView. findViewById returns it cast to that
      // type, so a plain ImageView with this id fails with ClassCastException rather than the
      // missing-view error.
      RoundedImageView gameImg = rootView.findViewById(id);
      if (gameImg == null) {
        break missingId;
      }

      id = R.id.gameName;
      TextView gameName = rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.gameTitle;
      TextView gameTitle = rootView.findViewById(id);
      if (gameTitle == null) {
        break missingId;
      }

      return new ItemIntroductionKeBinding((RelativeLayout) rootView, createTime, gameContent,
          gameImg, gameName, gameTitle);
    }
    // Example: with createTime and gameContent found but gameImg absent, id is R.id.gameImg, and
    // gameName and gameTitle are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
