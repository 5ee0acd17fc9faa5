/*
 * Binds activity_play_game_five, exposing a LinearLayout root with two Buttons, an ImageView and
 * four TextViews as typed fields. inflate builds the tree and passes its root to bind. bind looks
 * up the seven children in a fixed order and constructs the binding only once every lookup has
 * returned a view. The first child not found ends binding with an exception naming its resource.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;

public final class PlayGameFiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button answerButton;

  /**
   * Bound from R.id.backImg, an id spelled differently from the field.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView questionAnswer;

  /**
   * Bound from R.id.question_number_text_view; this field, questionText and titleText all drop the
   * text_view suffix of their ids.
   */
  @NonNull
  public final TextView questionNumberText;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind reaches this constructor, with all seven children already found and non-null.
   */
  private PlayGameFiveBinding(@NonNull LinearLayout rootView, @NonNull Button answerButton,
      @NonNull ImageView backImage, @NonNull Button nextButton, @NonNull TextView questionAnswer,
      @NonNull TextView questionNumberText, @NonNull TextView questionText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.answerButton = answerButton;
    this.backImage = backImage;
    this.nextButton = nextButton;
    this.questionAnswer = questionAnswer;
    this.questionNumberText = questionNumberText;
    this.questionText = questionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayGameFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayGameFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated LinearLayout, not parent, is what bind receives;
    // attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.activity_play_game_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayGameFiveBinding bind(@NonNull View rootView) {
    int id;
    // For example, with R.id.next_button missing, answer_button and backImg are found first. The
    // break then leaves id at next_button, and the remaining four lookups are skipped.
    missingId: {
      id = R.id.answer_button;
      Button answerButton = rootView.findViewById(id);
      if (answerButton == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.question_answer;
      TextView questionAnswer = rootView.findViewById(id);
      if (questionAnswer == null) {
        break missingId;
      }

      id = R.id.question_number_text_view;
      TextView questionNumberText = rootView.findViewById(id);
      if (questionNumberText == null) {
        break missingId;
      }

      id = R.id.question_text_view;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new PlayGameFiveBinding((LinearLayout) rootView, answerButton, backImage, nextButton,
          questionAnswer, questionNumberText, questionText, titleText);
    }
    // Only the first missing id is reported, converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
