/*
 * Binds item_serach_history, whose root view is itself an ArcButton from an external UI library,
 * so there are no child lookups. bind casts the root into both rootView and searchButton, which
 * makes the two fields the same object.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gushenge.atools.ui.ArcButton;
import com.tellerel.core.R;

/**
 * A view binding for {@link ArcButton} instances inflated from
 * {@link R.layout item_serach_history}.
 */
public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ArcButton rootView;

  @NonNull
  public final ArcButton searchButton;

  private ItemSearchHistoryBinding(@NonNull ArcButton rootView,
      @NonNull ArcButton searchButton) {
    this.rootView = rootView;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public ArcButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_serach_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // With no findViewById call that could fail, this explicit check is the only guard, and it
    // throws a NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException at this cast.
    ArcButton searchButton = (ArcButton) rootView;

    return new ItemSearchHistoryBinding((ArcButton) rootView, searchButton);
  }
}
