/*
 * Binds the fragment_game_list layout: a LinearLayout root with a title TextView and three
 * ImageViews. inflate produces the root and passes it to bind. bind looks up the four children in
 * the order dengCai, naoCai, title_text_view, ziCai and stops at the first miss. A successful bind
 * returns a holder that keeps references to those views and never looks them up again.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;

public final class FragmentGameListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dengCai;

  @NonNull
  public final ImageView naoCai;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView ziCai;

  private FragmentGameListBinding(@NonNull LinearLayout rootView, @NonNull ImageView dengCai,
      @NonNull ImageView naoCai, @NonNull TextView titleTextView, @NonNull ImageView ziCai) {
    this.rootView = rootView;
    this.dengCai = dengCai;
    this.naoCai = naoCai;
    this.titleTextView = titleTextView;
    this.ziCai = ziCai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params of the inflated root, and the root is not attached
    // by the inflater. If attachToParent is true, addView attaches it next, and that call requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dengCai;
      ImageView dengCai = rootView.findViewById(id);
      if (dengCai == null) {
        break missingId;
      }

      id = R.id.naoCai;
      ImageView naoCai = rootView.findViewById(id);
      if (naoCai == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.ziCai;
      ImageView ziCai = rootView.findViewById(id);
      if (ziCai == null) {
        break missingId;
      }

      // This line is reached only after all four lookups returned non-null. The root must be a
      // LinearLayout for the cast to succeed.
      return new FragmentGameListBinding((LinearLayout) rootView, dengCai, naoCai, titleTextView,
          ziCai);
    }
    // Example: with dengCai and naoCai present but title_text_view absent, the block is left with
    // id set to R.id.title_text_view, and ziCai is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
