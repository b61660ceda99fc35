/*
 * Binds the views of the activity_tips layout into typed fields so callers can reach them without
 * repeated lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each required child by ID and builds an instance only when all ten are found. A missing
 * view stops binding with an exception naming that view's resource, so a layout edit that drops or
 * renames an ID fails at bind time.
 */
package com.ObsaTec.mathchallenge.n.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ObsaTec.mathchallenge.n.R;

/**
 * Holds the root layout and ten child views, each set once in the constructor and non-null once
 * bind has succeeded.
 */
public final class ActivityTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDivisao;

  @NonNull
  public final ImageButton buttonExitTips;

  @NonNull
  public final Button buttonMultiplicacao;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonPrevious;

  @NonNull
  public final Button buttonSoma;

  @NonNull
  public final Button buttonSubtracao;

  @NonNull
  public final ImageSwitcher imageSwitcher;

  @NonNull
  public final LinearLayout navigationButtonsLayout;

  @NonNull
  public final LinearLayout operationButtonsLayout;

  /**
   * Private so instances come only from bind, which has already checked every argument against the
   * layout.
   */
  private ActivityTipsBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonDivisao,
      @NonNull ImageButton buttonExitTips, @NonNull Button buttonMultiplicacao,
      @NonNull Button buttonNext, @NonNull Button buttonPrevious, @NonNull Button buttonSoma,
      @NonNull Button buttonSubtracao, @NonNull ImageSwitcher imageSwitcher,
      @NonNull LinearLayout navigationButtonsLayout, @NonNull LinearLayout operationButtonsLayout) {
    this.rootView = rootView;
    this.buttonDivisao = buttonDivisao;
    this.buttonExitTips = buttonExitTips;
    this.buttonMultiplicacao = buttonMultiplicacao;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.buttonSoma = buttonSoma;
    this.buttonSubtracao = buttonSubtracao;
    this.imageSwitcher = imageSwitcher;
    this.navigationButtonsLayout = navigationButtonsLayout;
    this.operationButtonsLayout = operationButtonsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means nothing is attached and the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the inflated root itself, not the parent;
    // attaching is done by addView when requested, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the null check, so a break leaves id holding the first
    // missing view's ID; e.g. if buttonDivisao is found but buttonExitTips is not, the exception
    // names buttonExitTips and later views are never looked up.
    missingId: {
      id = R.id.buttonDivisao;
      Button buttonDivisao = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivisao == null) {
        break missingId;
      }

      id = R.id.buttonExitTips;
      ImageButton buttonExitTips = ViewBindings.findChildViewById(rootView, id);
      if (buttonExitTips == null) {
        break missingId;
      }

      id = R.id.buttonMultiplicacao;
      Button buttonMultiplicacao = ViewBindings.findChildViewById(rootView, id);
      if (buttonMultiplicacao == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonPrevious;
      Button buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.buttonSoma;
      Button buttonSoma = ViewBindings.findChildViewById(rootView, id);
      if (buttonSoma == null) {
        break missingId;
      }

      id = R.id.buttonSubtracao;
      Button buttonSubtracao = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubtracao == null) {
        break missingId;
      }

      id = R.id.imageSwitcher;
      ImageSwitcher imageSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitcher == null) {
        break missingId;
      }

      id = R.id.navigationButtonsLayout;
      LinearLayout navigationButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtonsLayout == null) {
        break missingId;
      }

      id = R.id.operationButtonsLayout;
      LinearLayout operationButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationButtonsLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityTipsBinding((ConstraintLayout) rootView, buttonDivisao, buttonExitTips,
          buttonMultiplicacao, buttonNext, buttonPrevious, buttonSoma, buttonSubtracao,
          imageSwitcher, navigationButtonsLayout, operationButtonsLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
