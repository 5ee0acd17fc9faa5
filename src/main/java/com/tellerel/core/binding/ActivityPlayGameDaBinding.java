/*
 * Binds the four child views of the activity_play_game_da layout, whose root is a LinearLayout, to
 * final fields so callers never repeat the lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child by id in a fixed order and builds the holder
 * only when every lookup succeeds. The first id that is not found ends the lookups with a
 * NullPointerException naming that resource, so the layout file and these ids must stay in step.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;

public final class ActivityPlayGameDaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout parentLayout;

  private ActivityPlayGameDaBinding(@NonNull LinearLayout rootView, @NonNull Button addButton,
      @NonNull CardView cardView, @NonNull Button confirmButton,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.cardView = cardView;
    this.confirmButton = confirmButton;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayGameDaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayGameDaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params that suit it. attachToRoot
    // stays false because attaching, when asked for, is done by addView below. With attachToParent
    // true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_play_game_da, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayGameDaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.add_button;
      Button addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      // The cast assumes the given root is a LinearLayout. A root of any other type throws
      // ClassCastException here, even when all four children were found.
      return new ActivityPlayGameDaBinding((LinearLayout) rootView, addButton, cardView,
          confirmButton, parentLayout);
    }
    // Example: if add_button is found but cardView is not, id still holds R.id.cardView, and the
    // message ends with a name in the form package:id/cardView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
