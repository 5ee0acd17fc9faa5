/*
 * Binds the eleven child views of the item_account_list_hw layout, a LinearLayout root, to public
 * final fields. They are six TextViews, two LinearLayouts, two RecyclerViews and one ImageView.
 * Both inflate overloads build the tree and delegate to bind, which checks each id in turn and
 * throws a NullPointerException naming the first one absent. Callers then reach the views through
 * the fields without further lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;

public final class ItemAccountListHwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adminName;

  @NonNull
  public final RecyclerView bqRv;

  @NonNull
  public final TextView copy1;

  @NonNull
  public final TextView copy2;

  @NonNull
  public final LinearLayout copyUrl;

  @NonNull
  public final LinearLayout gameDetail;

  /**
   * This field is filled from the id gamename, while gameNameText below comes from game_name. The
   * two ids differ only by an underscore, so they are easy to swap when editing the layout.
   */
  @NonNull
  public final TextView gameNameLabel;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final RecyclerView giftRv;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView msg;

  private ItemAccountListHwBinding(@NonNull LinearLayout rootView, @NonNull TextView adminName,
      @NonNull RecyclerView bqRv, @NonNull TextView copy1, @NonNull TextView copy2,
      @NonNull LinearLayout copyUrl, @NonNull LinearLayout gameDetail,
      @NonNull TextView gameNameLabel, @NonNull TextView gameNameText,
      @NonNull RecyclerView giftRv, @NonNull ImageView iconImg, @NonNull TextView msg) {
    this.rootView = rootView;
    this.adminName = adminName;
    this.bqRv = bqRv;
    this.copy1 = copy1;
    this.copy2 = copy2;
    this.copyUrl = copyUrl;
    this.gameDetail = gameDetail;
    this.gameNameLabel = gameNameLabel;
    this.gameNameText = gameNameText;
    this.giftRv = giftRv;
    this.iconImg = iconImg;
    this.msg = msg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountListHwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountListHwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params that suit the parent
    // without attaching it. Attaching is left to addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_account_list_hw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountListHwBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.adminname;
      TextView adminName = rootView.findViewById(id);
      if (adminName == null) {
        break missingId;
      }

      id = R.id.bqRv;
      RecyclerView bqRv = rootView.findViewById(id);
      if (bqRv == null) {
        break missingId;
      }

      id = R.id.copy1;
      TextView copy1 = rootView.findViewById(id);
      if (copy1 == null) {
        break missingId;
      }

      id = R.id.copy2;
      TextView copy2 = rootView.findViewById(id);
      if (copy2 == null) {
        break missingId;
      }

      id = R.id.copyurl;
      LinearLayout copyUrl = rootView.findViewById(id);
      if (copyUrl == null) {
        break missingId;
      }

      id = R.id.gameDetail;
      LinearLayout gameDetail = rootView.findViewById(id);
      if (gameDetail == null) {
        break missingId;
      }

      // game_name is looked up before gamename, although the constructor takes gameNameLabel
      // first. The lookup order only decides which id the error names when several are missing.
      id = R.id.game_name;
      TextView gameNameText = rootView.findViewById(id);
      if (gameNameText == null) {
        break missingId;
      }

      id = R.id.gamename;
      TextView gameNameLabel = rootView.findViewById(id);
      if (gameNameLabel == null) {
        break missingId;
      }

      id = R.id.giftRv;
      RecyclerView giftRv = rootView.findViewById(id);
      if (giftRv == null) {
        break missingId;
      }

      id = R.id.icon_img;
      ImageView iconImg = rootView.findViewById(id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      // The arguments follow the constructor order, not the lookup order, so gameNameLabel comes
      // before gameNameText here. The root must be a LinearLayout.
      return new ItemAccountListHwBinding((LinearLayout) rootView, adminName, bqRv, copy1, copy2,
          copyUrl, gameDetail, gameNameLabel, gameNameText, giftRv, iconImg, msg);
    }
    // Example: if adminname and bqRv are found but copy1 is missing, id is R.id.copy1, and the
    // eight lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
