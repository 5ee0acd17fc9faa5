/*
 * Binds item_introduction_thing_three, a CardView root holding two text views and a RadiuImageView
 * from the app's utils package. inflate builds the tree and hands it to bind. bind looks up
 * createTime, gameImg and gameTitle in that order and returns a binding only when all three exist;
 * otherwise it throws, naming the first ID it could not find.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;
import com.tellerel.core.utils.RadiuImageView;

/**
 * A view binding for {@link CardView} instances inflated from
 * {@link R.layout item_introduction_thing_three}.
 */
public final class ItemIntroductionThingThreeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView createTime;

  /**
   * The view under gameImg must be a RadiuImageView; any other type fails with ClassCastException
   * at the lookup in bind instead of the missing-view message.
   */
  @NonNull
  public final RadiuImageView gameImg;

  @NonNull
  public final TextView gameTitle;

  private ItemIntroductionThingThreeBinding(@NonNull CardView rootView,
      @NonNull TextView createTime, @NonNull RadiuImageView gameImg,
      @NonNull TextView gameTitle) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.gameImg = gameImg;
    this.gameTitle = gameTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroductionThingThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroductionThingThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the CardView root, not the parent, so bind's cast to CardView
    // holds. The optional attach goes through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_introduction_thing_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroductionThingThreeBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.createTime;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.gameImg;
      RadiuImageView gameImg = rootView.findViewById(id);
      if (gameImg == null) {
        break missingId;
      }

      id = R.id.gameTitle;
      TextView gameTitle = rootView.findViewById(id);
      if (gameTitle == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here.
      return new ItemIntroductionThingThreeBinding((CardView) rootView, createTime, gameImg,
          gameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
