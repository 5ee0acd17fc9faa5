/*
 * Wraps the dialog_account_content layout so callers reach its eleven child views through typed
 * final fields instead of repeated lookups. inflate builds the view tree and hands its root to
 * bind, which finds every required child under that root and passes them to the private
 * constructor. bind can also be called alone on a tree that already exists. The root must be a
 * ConstraintLayout, and a missing child ends binding with an exception naming that child's
 * resource.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gushenge.atools.ui.AutoHeightImage;
import com.tellerel.core.R;

public final class AccountContentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adminName;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final AutoHeightImage image;

  @NonNull
  public final LinearLayout msgLayout;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView pwdNameText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Bound from R.id.tv3 but typed as LinearLayout, so it is a container and not a text view like
   * firstText and secondText.
   */
  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final TextView signText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is
   * null.
   */
  private AccountContentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adminName, @NonNull TextView copyText, @NonNull AutoHeightImage image,
      @NonNull LinearLayout msgLayout, @NonNull TextView msgText, @NonNull TextView pwdNameText,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull LinearLayout thirdLayout, @NonNull LinearLayout fourthLayout,
      @NonNull TextView signText) {
    this.rootView = rootView;
    this.adminName = adminName;
    this.copyText = copyText;
    this.image = image;
    this.msgLayout = msgLayout;
    this.msgText = msgText;
    this.pwdNameText = pwdNameText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.signText = signText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachment is wanted, because LayoutInflater would
    // otherwise return the parent, and bind would then search the wrong view. Passing parent still
    // lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.dialog_account_content, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountContentDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this labeled block leaves id holding the
    // first view not found. With both R.id.msg and R.id.tvSign absent, only msg is reported.
    missingId: {
      id = R.id.adminname;
      TextView adminName = rootView.findViewById(id);
      if (adminName == null) {
        break missingId;
      }

      id = R.id.fuzhi1;
      TextView copyText = rootView.findViewById(id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.iv1;
      AutoHeightImage image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linMsg;
      LinearLayout msgLayout = rootView.findViewById(id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msgText = rootView.findViewById(id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.pwdname;
      TextView pwdNameText = rootView.findViewById(id);
      if (pwdNameText == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv3;
      LinearLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.tv4;
      LinearLayout fourthLayout = rootView.findViewById(id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView signText = rootView.findViewById(id);
      if (signText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AccountContentDialogBinding((ConstraintLayout) rootView, adminName, copyText,
          image, msgLayout, msgText, pwdNameText, firstText, secondText, thirdLayout, fourthLayout,
          signText);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
