/*
 * Binds the banner_dialog layout, whose root is itself a BannerViewPager, so the single exposed
 * view and the root are the same object. inflate builds the tree and passes it to bind, which
 * performs no child lookup.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;
import com.zhpan.bannerview.BannerViewPager;

public final class BannerDialogBinding implements ViewBinding {
  @NonNull
  private final BannerViewPager rootView;

  @NonNull
  public final BannerViewPager bannerViewPager;

  private BannerDialogBinding(@NonNull BannerViewPager rootView,
      @NonNull BannerViewPager bannerViewPager) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
  }

  @Override
  @NonNull
  public BannerViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerDialogBinding bind(@NonNull View rootView) {
    // The explicit check reports a null root by name before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed here. The inflated root must itself be a BannerViewPager, or this
    // cast throws ClassCastException.
    BannerViewPager bannerViewPager = (BannerViewPager) rootView;

    return new BannerDialogBinding((BannerViewPager) rootView, bannerViewPager);
  }
}
