/*
 * Binds item_comment_child, a LinearLayout root holding one required TextView found by
 * R.id.user_name. inflate creates the tree and hands it to bind, and bind also accepts a view
 * inflated elsewhere.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;

public final class CommentChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userNameText;

  private CommentChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so the returned root, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.item_comment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentChildItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If user_name is absent, id still holds it, and the block exits to the exception below,
      // which names that resource.
      id = R.id.user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new CommentChildItemBinding((LinearLayout) rootView, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
