/*
 * Binds fragment_game_play, whose root is a RelativeLayout holding one required RecyclerView found
 * by R.id.rebateRv. inflate produces the tree and bind wraps it. bind can also be called directly
 * on an existing view with the same structure.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;

public final class GamePlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rebateList;

  private GamePlayBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rebateList) {
    this.rootView = rootView;
    this.rebateList = rebateList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachment, if requested, happens through
    // addView so that bind receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_game_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If rebateRv is missing, the break leaves id set to it, and the message below names
      // rebateRv.
      id = R.id.rebateRv;
      RecyclerView rebateList = rootView.findViewById(id);
      if (rebateList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new GamePlayBinding((RelativeLayout) rootView, rebateList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
