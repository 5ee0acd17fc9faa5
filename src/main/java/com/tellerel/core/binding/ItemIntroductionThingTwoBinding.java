/*
 * Binds item_introduction_thing_two, whose CardView root holds an image view and two text views.
 * Callers get an instance from inflate, which builds the tree, or from bind on an existing tree.
 * bind requires gameImg, gameTitle and tv1, and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;

/**
 * A view binding for {@link CardView} instances inflated from
 * {@link R.layout item_introduction_thing_two}.
 */
public final class ItemIntroductionThingTwoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView gameImg;

  @NonNull
  public final TextView gameTitle;

  /**
   * Found under the layout ID tv1, not subtitle.
   */
  @NonNull
  public final TextView subtitle;

  private ItemIntroductionThingTwoBinding(@NonNull CardView rootView, @NonNull ImageView gameImg,
      @NonNull TextView gameTitle, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.gameImg = gameImg;
    this.gameTitle = gameTitle;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroductionThingTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroductionThingTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, so the inflater returns the CardView root.
    // addView attaches it when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_introduction_thing_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroductionThingTwoBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a missing view can be reported by name.
    int id;
    // If gameImg is found but gameTitle is not, id stays at gameTitle, tv1 is never looked up, and
    // the message names gameTitle.
    missingId: {
      id = R.id.gameImg;
      ImageView gameImg = rootView.findViewById(id);
      if (gameImg == null) {
        break missingId;
      }

      id = R.id.gameTitle;
      TextView gameTitle = rootView.findViewById(id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // The root cast to CardView comes after the three lookups; any other root type throws
      // ClassCastException.
      return new ItemIntroductionThingTwoBinding((CardView) rootView, gameImg, gameTitle, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
