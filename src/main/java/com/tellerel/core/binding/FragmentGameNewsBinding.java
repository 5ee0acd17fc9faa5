/*
 * Binds the fragment_game_news layout, a LinearLayout root holding a SmartRefreshLayout and a
 * RecyclerView. inflate builds the tree, and bind resolves both children by id, the refresh layout
 * first. bind builds the holder only if both are found; otherwise it throws a NullPointerException
 * naming the missing id.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGameNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView tingRv;

  private FragmentGameNewsBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView tingRv) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.tingRv = tingRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The refresh layout is looked up under the id root. The field name refreshLayout does not
      // come from this id, so a change to that id in the layout must be matched here.
      id = R.id.root;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tingRv;
      RecyclerView tingRv = rootView.findViewById(id);
      if (tingRv == null) {
        break missingId;
      }

      // tingRv is searched for in the whole tree under the root, so in the layout it may sit
      // inside the refresh layout or beside it. The root itself must be a LinearLayout for the
      // cast.
      return new FragmentGameNewsBinding((LinearLayout) rootView, refreshLayout, tingRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
