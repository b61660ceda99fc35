/*
 * Binds the blitz lobby view tree: R.layout.activity_blitz_lobby is inflated, or an existing root
 * is passed to bind, which finds six child views by id and keeps them in final fields. If any one
 * is missing, no instance is created and the exception names the first absent id in lookup order.
 */
package com.ObsaTec.mathchallenge.n.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ObsaTec.mathchallenge.n.R;

/**
 * A view binding class for the layout activity_blitz_lobby.xml.
 */
public final class ActivityBlitzLobbyBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lobbyIcon;

  @NonNull
  public final TextView lobbyTimerTextView;

  @NonNull
  public final TextView lobbyTitle;

  @NonNull
  public final TextView prizeInfo;

  @NonNull
  public final Button startBlitzBtn;

  @NonNull
  public final TextView statusTextView;

  /**
   * Reached only from bind once all six views are found, so none of the fields can hold null.
   */
  private ActivityBlitzLobbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lobbyIcon, @NonNull TextView lobbyTimerTextView,
      @NonNull TextView lobbyTitle, @NonNull TextView prizeInfo, @NonNull Button startBlitzBtn,
      @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.lobbyIcon = lobbyIcon;
    this.lobbyTimerTextView = lobbyTimerTextView;
    this.lobbyTitle = lobbyTitle;
    this.prizeInfo = prizeInfo;
    this.startBlitzBtn = startBlitzBtn;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlitzLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlitzLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters that fit parent;
    // addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_blitz_lobby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlitzLobbyBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so that a break leaves it pointing at the missing view.
    int id;
    // Lookups run from lobbyIcon down to statusTextView. If only startBlitzBtn is absent, the four
    // earlier lookups pass and the exception names startBlitzBtn.
    missingId: {
      id = R.id.lobbyIcon;
      ImageView lobbyIcon = ViewBindings.findChildViewById(rootView, id);
      if (lobbyIcon == null) {
        break missingId;
      }

      id = R.id.lobbyTimerTextView;
      TextView lobbyTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (lobbyTimerTextView == null) {
        break missingId;
      }

      id = R.id.lobbyTitle;
      TextView lobbyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lobbyTitle == null) {
        break missingId;
      }

      id = R.id.prizeInfo;
      TextView prizeInfo = ViewBindings.findChildViewById(rootView, id);
      if (prizeInfo == null) {
        break missingId;
      }

      id = R.id.startBlitzBtn;
      Button startBlitzBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBlitzBtn == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // Casting the root here means a root of another type fails with a ClassCastException only
      // after every child lookup succeeds.
      return new ActivityBlitzLobbyBinding((ConstraintLayout) rootView, lobbyIcon,
          lobbyTimerTextView, lobbyTitle, prizeInfo, startBlitzBtn, statusTextView);
    }
    // Reached only through a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
