/*
 * Holds typed references to the twelve views of activity_main, among them an AdView, so a screen
 * can use them without lookups of its own. inflate builds the layout and passes its root to bind.
 * bind resolves each view by ID and constructs the binding only once every one of them is found.
 * Otherwise it throws a NullPointerException naming the first ID it could not find. The layout
 * root must be a LinearLayout, since bind casts it.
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

import com.google.android.gms.ads.AdView;

/**
 * A view binding class for the layout activity_main.xml.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout root, handed back by getRoot for setContentView or for adding to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Google Mobile Ads AdView; bind treats it as required like every other view, so a layout
   * without it fails to bind.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView bestScoreTextView;

  @NonNull
  public final Button blitzBtn;

  @NonNull
  public final Button buttonTips;

  @NonNull
  public final Button chaBtn;

  @NonNull
  public final TextView creditsMainTextView;

  /**
   * Held as a LinearLayout, so the layout must declare this ID on that type or the assignment in
   * bind fails.
   */
  @NonNull
  public final LinearLayout lastWinnerBanner;

  @NonNull
  public final TextView lastWinnerMarquee;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final Button luckioBtn;

  @NonNull
  public final TextView nicknameMainTextView;

  @NonNull
  public final Button praBtn;

  /**
   * Private: instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull TextView bestScoreTextView, @NonNull Button blitzBtn, @NonNull Button buttonTips,
      @NonNull Button chaBtn, @NonNull TextView creditsMainTextView,
      @NonNull LinearLayout lastWinnerBanner, @NonNull TextView lastWinnerMarquee,
      @NonNull Button logoutBtn, @NonNull Button luckioBtn, @NonNull TextView nicknameMainTextView,
      @NonNull Button praBtn) {
    this.rootView = rootView;
    this.adView = adView;
    this.bestScoreTextView = bestScoreTextView;
    this.blitzBtn = blitzBtn;
    this.buttonTips = buttonTips;
    this.chaBtn = chaBtn;
    this.creditsMainTextView = creditsMainTextView;
    this.lastWinnerBanner = lastWinnerBanner;
    this.lastWinnerMarquee = lastWinnerMarquee;
    this.logoutBtn = logoutBtn;
    this.luckioBtn = luckioBtn;
    this.nicknameMainTextView = nicknameMainTextView;
    this.praBtn = praBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, the XML root's layout params have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView does it afterwards, so the returned binding
    // wraps the layout root, not parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of ID name, so with several views missing the error names
    // the first in that order, e.g. adView before praBtn.
    missingId: {
      id = R.id.adView;
      // findChildViewById looks only among the root's descendants; the root view itself is never
      // matched.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bestScoreTextView;
      TextView bestScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (bestScoreTextView == null) {
        break missingId;
      }

      id = R.id.blitzBtn;
      Button blitzBtn = ViewBindings.findChildViewById(rootView, id);
      if (blitzBtn == null) {
        break missingId;
      }

      id = R.id.buttonTips;
      Button buttonTips = ViewBindings.findChildViewById(rootView, id);
      if (buttonTips == null) {
        break missingId;
      }

      id = R.id.chaBtn;
      Button chaBtn = ViewBindings.findChildViewById(rootView, id);
      if (chaBtn == null) {
        break missingId;
      }

      id = R.id.creditsMainTextView;
      TextView creditsMainTextView = ViewBindings.findChildViewById(rootView, id);
      if (creditsMainTextView == null) {
        break missingId;
      }

      id = R.id.lastWinnerBanner;
      LinearLayout lastWinnerBanner = ViewBindings.findChildViewById(rootView, id);
      if (lastWinnerBanner == null) {
        break missingId;
      }

      id = R.id.lastWinnerMarquee;
      TextView lastWinnerMarquee = ViewBindings.findChildViewById(rootView, id);
      if (lastWinnerMarquee == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      Button logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.luckioBtn;
      Button luckioBtn = ViewBindings.findChildViewById(rootView, id);
      if (luckioBtn == null) {
        break missingId;
      }

      id = R.id.nicknameMainTextView;
      TextView nicknameMainTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameMainTextView == null) {
        break missingId;
      }

      id = R.id.praBtn;
      Button praBtn = ViewBindings.findChildViewById(rootView, id);
      if (praBtn == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, adView, bestScoreTextView, blitzBtn,
          buttonTips, chaBtn, creditsMainTextView, lastWinnerBanner, lastWinnerMarquee, logoutBtn,
          luckioBtn, nicknameMainTextView, praBtn);
    }
    // id still holds the lookup that failed; getResourceName turns it into package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
