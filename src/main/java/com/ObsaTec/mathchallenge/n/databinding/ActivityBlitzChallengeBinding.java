/*
 * Wraps an inflated blitz-challenge view tree and exposes its ten required child views as final
 * fields, so callers reach them without repeated lookups. Either inflate overload loads
 * R.layout.activity_blitz_challenge and hands the root to bind, or a caller passes an already
 * inflated root straight to bind. bind looks up each child by id in a fixed order and builds an
 * instance through the private constructor only when every lookup succeeds.
 */
package com.ObsaTec.mathchallenge.n.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ObsaTec.mathchallenge.n.R;

/**
 * A view binding class for the layout activity_blitz_challenge.xml.
 */
public final class ActivityBlitzChallengeBinding implements ViewBinding {
  /**
   * Root of the bound tree; it has no public field and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acertosTextView;

  @NonNull
  public final LinearLayout blitzEndOverlay;

  @NonNull
  public final TextView blitzTimerTextView;

  @NonNull
  public final TextView errosTextView;

  @NonNull
  public final ImageView logoOperacoes;

  @NonNull
  public final TextView numero1TextView;

  @NonNull
  public final TextView numero2TextView;

  @NonNull
  public final ConstraintLayout operacoesLayout;

  @NonNull
  public final TextView operadorTextView;

  @NonNull
  public final EditText respostaEditText;

  /**
   * Only bind calls this, and only after all ten views were found, which keeps every NonNull field
   * from holding null.
   */
  private ActivityBlitzChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acertosTextView, @NonNull LinearLayout blitzEndOverlay,
      @NonNull TextView blitzTimerTextView, @NonNull TextView errosTextView,
      @NonNull ImageView logoOperacoes, @NonNull TextView numero1TextView,
      @NonNull TextView numero2TextView, @NonNull ConstraintLayout operacoesLayout,
      @NonNull TextView operadorTextView, @NonNull EditText respostaEditText) {
    this.rootView = rootView;
    this.acertosTextView = acertosTextView;
    this.blitzEndOverlay = blitzEndOverlay;
    this.blitzTimerTextView = blitzTimerTextView;
    this.errosTextView = errosTextView;
    this.logoOperacoes = logoOperacoes;
    this.numero1TextView = numero1TextView;
    this.numero2TextView = numero2TextView;
    this.operacoesLayout = operacoesLayout;
    this.operadorTextView = operadorTextView;
    this.respostaEditText = respostaEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlitzChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlitzChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that suit it, while false defers
    // attaching; the root is added by hand below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_blitz_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlitzChallengeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block and skips construction. The checks run in
    // the listed order, so if both numero1TextView and respostaEditText are absent, the error
    // names numero1TextView because it is looked up first.
    missingId: {
      id = R.id.acertosTextView;
      TextView acertosTextView = ViewBindings.findChildViewById(rootView, id);
      if (acertosTextView == null) {
        break missingId;
      }

      id = R.id.blitzEndOverlay;
      LinearLayout blitzEndOverlay = ViewBindings.findChildViewById(rootView, id);
      if (blitzEndOverlay == null) {
        break missingId;
      }

      id = R.id.blitzTimerTextView;
      TextView blitzTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (blitzTimerTextView == null) {
        break missingId;
      }

      id = R.id.errosTextView;
      TextView errosTextView = ViewBindings.findChildViewById(rootView, id);
      if (errosTextView == null) {
        break missingId;
      }

      id = R.id.logoOperacoes;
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

      id = R.id.operacoesLayout;
      ConstraintLayout operacoesLayout = ViewBindings.findChildViewById(rootView, id);
      if (operacoesLayout == null) {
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

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException, after all ten lookups have passed.
      return new ActivityBlitzChallengeBinding((ConstraintLayout) rootView, acertosTextView,
          blitzEndOverlay, blitzTimerTextView, errosTextView, logoOperacoes, numero1TextView,
          numero2TextView, operacoesLayout, operadorTextView, respostaEditText);
    }
    // Reached only through a break; the resource name of the missing id becomes the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
