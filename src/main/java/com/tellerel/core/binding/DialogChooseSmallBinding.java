/*
 * Binds dialog_choose_small, a RelativeLayout root holding a close icon, an OK control and a
 * RecyclerView. inflate produces the view tree and passes it to bind. bind resolves the three
 * children by ID and either constructs the binding or throws, naming the first child it could not
 * find.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;

/**
 * A view binding for {@link RelativeLayout} instances inflated from
 * {@link R.layout dialog_choose_small}.
 */
public final class DialogChooseSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Although named as a button, this field is typed TextView and is found under the layout ID
   * okBtn.
   */
  @NonNull
  public final TextView okButton;

  /**
   * Found under the layout ID smallRv.
   */
  @NonNull
  public final RecyclerView smallRecyclerView;

  private DialogChooseSmallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView okButton, @NonNull RecyclerView smallRecyclerView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.okButton = okButton;
    this.smallRecyclerView = smallRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSmallBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Field names and layout IDs differ in this class. Renaming an ID in the layout means
      // editing this lookup, while the public field name can stay the same.
      id = R.id.okBtn;
      TextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.smallRv;
      RecyclerView smallRecyclerView = rootView.findViewById(id);
      if (smallRecyclerView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other type throws
      // ClassCastException after all three children were found.
      return new DialogChooseSmallBinding((RelativeLayout) rootView, ivClose, okButton,
          smallRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
