/*
 * Binds fragment_game_play_two, whose RelativeLayout root holds a RecyclerView, two CardViews and
 * a text view. inflate builds the tree and passes it to bind. bind checks the four child IDs one
 * after another and only then builds the instance, so the constructor never receives a null view.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;

/**
 * A view binding for {@link RelativeLayout} instances inflated from
 * {@link R.layout fragment_game_play_two}.
 */
public final class FragmentGamePlayTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the layout ID activityRv.
   */
  @NonNull
  public final RecyclerView activityRecyclerView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  /**
   * Found under the layout ID gameFl; the Text suffix exists only in the field name.
   */
  @NonNull
  public final TextView gameFlText;

  private FragmentGamePlayTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView activityRecyclerView, @NonNull CardView cardView,
      @NonNull CardView cardView2, @NonNull TextView gameFlText) {
    this.rootView = rootView;
    this.activityRecyclerView = activityRecyclerView;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.gameFlText = gameFlText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamePlayTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamePlayTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, so the inflater returns the layout root
    // itself. Attaching is left to addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_game_play_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamePlayTwoBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a missing view can be reported by name.
    int id;
    // Lookups run in the order activityRv, cardView, cardView2, gameFl. If cardView2 is absent,
    // the two earlier lookups succeed, gameFl is never checked, and the message names cardView2.
    missingId: {
      id = R.id.activityRv;
      RecyclerView activityRecyclerView = rootView.findViewById(id);
      if (activityRecyclerView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.gameFl;
      TextView gameFlText = rootView.findViewById(id);
      if (gameFlText == null) {
        break missingId;
      }

      return new FragmentGamePlayTwoBinding((RelativeLayout) rootView, activityRecyclerView,
          cardView, cardView2, gameFlText);
    }
    // The numeric ID is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
