/*
 * Wraps the activity_downl layout so callers reach its root LinearLayout, three buttons, a
 * progress bar and a status text through typed fields instead of repeated lookups. Callers either
 * inflate, which builds the view tree and then hands it to bind, or call bind on a tree they
 * already have. Both paths end in the private constructor, so an instance exists only when all
 * five child views were found.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;

/**
 * A view binding for {@link LinearLayout} instances inflated from
 * {@link R.layout activity_downl}.
 */
public final class ActivityDownlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button pauseButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button resumeButton;

  @NonNull
  public final Button startButton;

  @NonNull
  public final TextView statusText;

  private ActivityDownlBinding(@NonNull LinearLayout rootView, @NonNull Button pauseButton,
      @NonNull ProgressBar progressBar, @NonNull Button resumeButton, @NonNull Button startButton,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.pauseButton = pauseButton;
    this.progressBar = progressBar;
    this.resumeButton = resumeButton;
    this.startButton = startButton;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout parameters but returns the
    // inflated layout root rather than the parent. Attaching is done separately below, so bind
    // always receives that root. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_downl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownlBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null jumps past the return with id still set.
    // For example, if pauseButton is found but progressBar is not, the error names progressBar and
    // the last three IDs are never checked.
    missingId: {
      id = R.id.pauseButton;
      Button pauseButton = rootView.findViewById(id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resumeButton;
      Button resumeButton = rootView.findViewById(id);
      if (resumeButton == null) {
        break missingId;
      }

      id = R.id.startButton;
      Button startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a missing child is reported before a
      // root of the wrong type, which would throw ClassCastException here.
      return new ActivityDownlBinding((LinearLayout) rootView, pauseButton, progressBar,
          resumeButton, startButton, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
