/*
 * Binds the activity_play_game_next_da layout, which has the same children as the non-da variant:
 * a CardView, a question text, a RecyclerView and a start button under a LinearLayout root.
 * Callers get an instance from inflate or from bind. bind resolves each child by ID, and a missing
 * one ends in a NullPointerException that names it, so no instance carries a null view.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;

/**
 * A view binding for {@link LinearLayout} instances inflated from
 * {@link R.layout activity_play_game_next_da}.
 */
public final class ActivityPlayGameNextDaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button startButton;

  private ActivityPlayGameNextDaBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull TextView questionText, @NonNull RecyclerView recyclerView,
      @NonNull Button startButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.questionText = questionText;
    this.recyclerView = recyclerView;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayGameNextDaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayGameNextDaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, not the parent. The optional
    // attach happens through addView below, so bind's argument is always the layout root.
    View root = inflater.inflate(R.layout.activity_play_game_next_da, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayGameNextDaBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump to the shared error path below, with id
    // holding the last ID tried. If recyclerView is absent after the card and the question were
    // found, that is the ID reported.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.startButton;
      Button startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, and this happens
      // only after all four children were found.
      return new ActivityPlayGameNextDaBinding((LinearLayout) rootView, cardView, questionText,
          recyclerView, startButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
