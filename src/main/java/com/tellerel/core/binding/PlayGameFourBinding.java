/*
 * Binds activity_play_game_four, a LinearLayout root holding a GridLayout and three TextViews.
 * inflate builds the tree and passes it to bind, which looks up the children by id.
 * containerLayout is not looked up by id but is the root itself, so containerLayout and getRoot
 * return the same object.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;

public final class PlayGameFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView timeText;

  private PlayGameFourBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull GridLayout gridLayout,
      @NonNull TextView countdownText, @NonNull TextView levelText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.gridLayout = gridLayout;
    this.countdownText = countdownText;
    this.levelText = levelText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayGameFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayGameFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout root; the caller's parent, if any,
    // only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.activity_play_game_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayGameFourBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      LinearLayout containerLayout = (LinearLayout) rootView;

      // The first null among the three lookups breaks out with id set to that child. For example,
      // with tvLevel absent, gridLayout and tvCountdown are found and the message names tvLevel.
      id = R.id.gridLayout;
      GridLayout gridLayout = rootView.findViewById(id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView countdownText = rootView.findViewById(id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // rootView and containerLayout are passed as the same view, cast twice.
      return new PlayGameFourBinding((LinearLayout) rootView, containerLayout, gridLayout,
          countdownText, levelText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
