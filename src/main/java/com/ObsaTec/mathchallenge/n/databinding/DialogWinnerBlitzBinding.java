/*
 * Binds the dialog_winner_blitz layout's button and message text into typed fields by the same
 * inflate-then-bind path: bind looks up both children by ID and builds an instance only when both
 * exist, otherwise it throws naming the missing one.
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

public final class DialogWinnerBlitzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCollect;

  @NonNull
  public final TextView winnerMessage;

  private DialogWinnerBlitzBinding(@NonNull LinearLayout rootView, @NonNull Button btnCollect,
      @NonNull TextView winnerMessage) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.winnerMessage = winnerMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWinnerBlitzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWinnerBlitzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; attachment is
    // handled separately by addView.
    View root = inflater.inflate(R.layout.dialog_winner_blitz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWinnerBlitzBinding bind(@NonNull View rootView) {
    int id;
    // btnCollect is checked first, so when both views are missing the message names btnCollect.
    missingId: {
      id = R.id.btnCollect;
      Button btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.winnerMessage;
      TextView winnerMessage = ViewBindings.findChildViewById(rootView, id);
      if (winnerMessage == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout, or the cast throws
      // ClassCastException.
      return new DialogWinnerBlitzBinding((LinearLayout) rootView, btnCollect, winnerMessage);
    }
    // id still holds the ID whose lookup failed when control breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
