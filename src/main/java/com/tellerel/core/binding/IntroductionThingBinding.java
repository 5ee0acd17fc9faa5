/*
 * Binds item_introduction_thing, a CardView root with one ImageView and two TextViews. inflate
 * creates the tree and passes it to bind. bind finds the three children in a fixed order and
 * throws, naming the first one that is absent.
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

public final class IntroductionThingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView gameImage;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final TextView subtitle;

  private IntroductionThingBinding(@NonNull CardView rootView, @NonNull ImageView gameImage,
      @NonNull TextView gameTitle, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.gameImage = gameImage;
    this.gameTitle = gameTitle;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroductionThingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroductionThingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the card itself; addView then attaches
    // it only when requested, and a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_introduction_thing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroductionThingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run image, title, then subtitle; a missing gameImg is reported even if the others
      // are also absent.
      id = R.id.gameImg;
      ImageView gameImage = rootView.findViewById(id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.gameTitle;
      TextView gameTitle = rootView.findViewById(id);
      if (gameTitle == null) {
        break missingId;
      }

      // The subtitle field comes from R.id.tv1, an id name also used by dialog_account_content.
      // findViewById searches only under this root, so it returns the view in this card.
      id = R.id.tv1;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast requires the root element to be a CardView.
      return new IntroductionThingBinding((CardView) rootView, gameImage, gameTitle, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
