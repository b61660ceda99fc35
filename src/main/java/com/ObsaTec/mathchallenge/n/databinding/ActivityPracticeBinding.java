/*
 * Gives typed access to the nine views of activity_practice: six TextView or EditText views, an
 * ImageView, an AdView and a Button. inflate builds the layout and passes its root to bind. bind
 * looks each view up by ID in alphabetical order of name, and builds the binding only when every
 * lookup succeeds. The first view not found ends binding with a NullPointerException that names
 * its resource. The root is cast to LinearLayout, so the layout must use one.
 */
package com.ObsaTec.mathchallenge.n.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ObsaTec.mathchallenge.n.R;

import com.google.android.gms.ads.AdView;

/**
 * A view binding class for the layout activity_practice.xml.
 */
public final class ActivityPracticeBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type fixes what the layout's top element must be.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acertosTextView;

  /**
   * A Google Mobile Ads AdView, required here like every other view, so the layout must contain
   * one with this ID.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView errosTextView;

  @NonNull
  public final ImageView logoOperacoes;

  @NonNull
  public final TextView numero1TextView;

  @NonNull
  public final TextView numero2TextView;

  @NonNull
  public final TextView operadorTextView;

  /**
   * The only editable view; declared as EditText so callers get its editing methods without a
   * cast.
   */
  @NonNull
  public final EditText respostaEditText;

  @NonNull
  public final Button voltarBtn;

  /**
   * Private: only bind creates instances, after finding all nine views.
   */
  private ActivityPracticeBinding(@NonNull LinearLayout rootView, @NonNull TextView acertosTextView,
      @NonNull AdView adView, @NonNull TextView errosTextView, @NonNull ImageView logoOperacoes,
      @NonNull TextView numero1TextView, @NonNull TextView numero2TextView,
      @NonNull TextView operadorTextView, @NonNull EditText respostaEditText,
      @NonNull Button voltarBtn) {
    this.rootView = rootView;
    this.acertosTextView = acertosTextView;
    this.adView = adView;
    this.errosTextView = errosTextView;
    this.logoOperacoes = logoOperacoes;
    this.numero1TextView = numero1TextView;
    this.numero2TextView = numero2TextView;
    this.operadorTextView = operadorTextView;
    this.respostaEditText = respostaEditText;
    this.voltarBtn = voltarBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; if attachToParent is true the root is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks out of this labeled block, leaving id set to that view
    // for the error message.
    missingId: {
      id = R.id.acertosTextView;
      // findChildViewById searches below the root only, so an ID placed on the root itself is not
      // found.
      TextView acertosTextView = ViewBindings.findChildViewById(rootView, id);
      if (acertosTextView == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.errosTextView;
      TextView errosTextView = ViewBindings.findChildViewById(rootView, id);
      if (errosTextView == null) {
        break missingId;
      }

      id = R.id.logoOperacoes;
      // A view with this ID but another class passes the null check and then fails with
      // ClassCastException at this assignment.
      ImageView logoOperacoes = ViewBindings.findChildViewById(rootView, id);
      if (logoOperacoes == null) {
        break missingId;
      }

      id = R.id.numero1TextView;
      TextView numero1TextView = ViewBindings.findChildViewById(rootView, id);
      if (numero1TextView == null) {
        break missingId;
      }

      id = R.id.numero2TextView;
      TextView numero2TextView = ViewBindings.findChildViewById(rootView, id);
      if (numero2TextView == null) {
        break missingId;
      }

      id = R.id.operadorTextView;
      TextView operadorTextView = ViewBindings.findChildViewById(rootView, id);
      if (operadorTextView == null) {
        break missingId;
      }

      id = R.id.respostaEditText;
      EditText respostaEditText = ViewBindings.findChildViewById(rootView, id);
      if (respostaEditText == null) {
        break missingId;
      }

      id = R.id.voltarBtn;
      Button voltarBtn = ViewBindings.findChildViewById(rootView, id);
      if (voltarBtn == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the LinearLayout cast fails if the root is
      // another ViewGroup.
      return new ActivityPracticeBinding((LinearLayout) rootView, acertosTextView, adView,
          errosTextView, logoOperacoes, numero1TextView, numero2TextView, operadorTextView,
          respostaEditText, voltarBtn);
    }
    // getResourceName maps the failing numeric ID to package:id/name so the message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
