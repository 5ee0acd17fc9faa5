/*
 * Binds item_comment, a LinearLayout root holding thirteen required child views: text fields, a
 * nested RecyclerView, a RoundedImageView, a ScaleRatingBar and a ShineButton. inflate builds the
 * tree and passes its root to bind, which looks up each child in turn and constructs the binding
 * only once all thirteen are found. A missing child stops the lookups at that point and throws
 * with the child's resource name, so views later in the order are not checked.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;
import com.tellerel.core.ratingbar.ScaleRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sackcentury.shinebuttonlib.ShineButton;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comTime;

  @NonNull
  public final TextView gameGrade;

  @NonNull
  public final LinearLayout huifuLayout;

  @NonNull
  public final TextView huifuNum;

  /**
   * Nothing here sets an adapter or layout manager on this RecyclerView, so the caller must supply
   * both before it shows any rows.
   */
  @NonNull
  public final RecyclerView huifuRecycler;

  /**
   * Bound from R.id.ivIcon; the field name differs from the id, so search the layout for ivIcon
   * when editing this view.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView pinglunNum;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout zanLayout;

  @NonNull
  public final TextView zanNum;

  /**
   * Bound from R.id.zan_user_on; as with avatarImage, the field name does not follow the id.
   */
  @NonNull
  public final ShineButton likeButton;

  /**
   * Parameter order must match the argument order in bind. All fields are final, so a binding
   * never changes which views it holds.
   */
  private CommentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView comTime,
      @NonNull TextView gameGrade, @NonNull LinearLayout huifuLayout, @NonNull TextView huifuNum,
      @NonNull RecyclerView huifuRecycler, @NonNull RoundedImageView avatarImage,
      @NonNull TextView pinglunNum, @NonNull ScaleRatingBar ratingBar, @NonNull TextView summary,
      @NonNull TextView userName, @NonNull LinearLayout zanLayout, @NonNull TextView zanNum,
      @NonNull ShineButton likeButton) {
    this.rootView = rootView;
    this.comTime = comTime;
    this.gameGrade = gameGrade;
    this.huifuLayout = huifuLayout;
    this.huifuNum = huifuNum;
    this.huifuRecycler = huifuRecycler;
    this.avatarImage = avatarImage;
    this.pinglunNum = pinglunNum;
    this.ratingBar = ratingBar;
    this.summary = summary;
    this.userName = userName;
    this.zanLayout = zanLayout;
    this.zanNum = zanNum;
    this.likeButton = likeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row root itself. Because a parent is still
    // passed, that root receives layout params from it.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the listed order. For example, if both R.id.summary and R.id.zan_num
    // were missing, only summary would be named, since the break happens at the first null.
    missingId: {
      id = R.id.com_time;
      TextView comTime = rootView.findViewById(id);
      if (comTime == null) {
        break missingId;
      }

      id = R.id.game_grade;
      TextView gameGrade = rootView.findViewById(id);
      if (gameGrade == null) {
        break missingId;
      }

      id = R.id.huifu_lin;
      LinearLayout huifuLayout = rootView.findViewById(id);
      if (huifuLayout == null) {
        break missingId;
      }

      id = R.id.huifu_num;
      TextView huifuNum = rootView.findViewById(id);
      if (huifuNum == null) {
        break missingId;
      }

      id = R.id.huifu_recycler;
      RecyclerView huifuRecycler = rootView.findViewById(id);
      if (huifuRecycler == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.pinglun_num;
      TextView pinglunNum = rootView.findViewById(id);
      if (pinglunNum == null) {
        break missingId;
      }

      id = R.id.ratBar;
      ScaleRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.zan_lin;
      LinearLayout zanLayout = rootView.findViewById(id);
      if (zanLayout == null) {
        break missingId;
      }

      id = R.id.zan_num;
      TextView zanNum = rootView.findViewById(id);
      if (zanNum == null) {
        break missingId;
      }

      id = R.id.zan_user_on;
      ShineButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. Children are typed through findViewById's generic
      // return, so a view of another class under a matching id throws ClassCastException at its
      // own lookup.
      return new CommentItemBinding((LinearLayout) rootView, comTime, gameGrade, huifuLayout,
          huifuNum, huifuRecycler, avatarImage, pinglunNum, ratingBar, summary, userName, zanLayout,
          zanNum, likeButton);
    }
    // Reached only by a break; id is the missing view's id, resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
