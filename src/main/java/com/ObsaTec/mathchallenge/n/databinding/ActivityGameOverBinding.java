/*
 * Holds typed references to the views of activity_game_over so GameOverActivity reaches them
 * without lookups of its own. inflate builds the layout and passes its root to bind. bind finds
 * each required child by ID in turn and builds the binding only when all six are present. The
 * first one missing raises a NullPointerException that names its resource.
 */
package com.ObsaTec.mathchallenge.n.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ObsaTec.mathchallenge.n.R;

/**
 * A view binding class for the layout activity_game_over.xml.
 */
public final class ActivityGameOverBinding implements ViewBinding {
  /**
   * getRoot returns this; bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView finalScoreTextView;

  @NonNull
  public final TextView gameOverTitle;

  /**
   * GameOverActivity adds a TextView here for each ranking line at run time.
   */
  @NonNull
  public final LinearLayout rankingContainer;

  @NonNull
  public final Button retryBtn;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final Button voltarBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityGameOverBinding(@NonNull LinearLayout rootView,
      @NonNull TextView finalScoreTextView, @NonNull TextView gameOverTitle,
      @NonNull LinearLayout rankingContainer, @NonNull Button retryBtn, @NonNull Button shareBtn,
      @NonNull Button voltarBtn) {
    this.rootView = rootView;
    this.finalScoreTextView = finalScoreTextView;
    this.gameOverTitle = gameOverTitle;
    this.rankingContainer = rankingContainer;
    this.retryBtn = retryBtn;
    this.shareBtn = shareBtn;
    this.voltarBtn = voltarBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameOverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so the return is the layout root
    // rather than parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameOverBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, which the error path below reports.
    missingId: {
      id = R.id.finalScoreTextView;
      // findChildViewById searches the root's descendants, not the root view itself.
      TextView finalScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (finalScoreTextView == null) {
        break missingId;
      }

      id = R.id.gameOverTitle;
      TextView gameOverTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameOverTitle == null) {
        break missingId;
      }

      id = R.id.rankingContainer;
      LinearLayout rankingContainer = ViewBindings.findChildViewById(rootView, id);
      if (rankingContainer == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      Button shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.voltarBtn;
      Button voltarBtn = ViewBindings.findChildViewById(rootView, id);
      if (voltarBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityGameOverBinding((LinearLayout) rootView, finalScoreTextView, gameOverTitle,
          rankingContainer, retryBtn, shareBtn, voltarBtn);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
