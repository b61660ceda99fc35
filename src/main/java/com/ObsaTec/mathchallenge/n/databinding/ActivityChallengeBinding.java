/*
 * Binds the challenge-screen view tree, which holds the question views, score and timer texts, an
 * ad banner, a game-over overlay and two Guidelines, into seventeen final fields plus the private
 * root. inflate loads R.layout.activity_challenge and passes the root to bind; bind can also take
 * a root inflated elsewhere. bind finds sixteen of the fields by id in a fixed order, takes main
 * from the root itself, and calls the private constructor only when every lookup succeeds. A
 * missing view aborts binding with an exception naming the first absent id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ObsaTec.mathchallenge.n.R;
import com.google.android.gms.ads.AdView;

/**
 * A view binding class for the layout activity_challenge.xml.
 */
public final class ActivityChallengeBinding implements ViewBinding {
  /**
   * Same object as main; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acertosTextView;

  /**
   * A Google Mobile Ads banner view; like the other fields, bind will not produce an instance
   * without it.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView errosTextView;

  @NonNull
  public final LinearLayout gameOverOverlay;

  /**
   * Guideline views are looked up like any other child, so removing either one from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView logoOperacoes;

  /**
   * Not a child: bind fills this from the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView nivelTextView;

  @NonNull
  public final TextView numero1TextView;

  @NonNull
  public final TextView numero2TextView;

  @NonNull
  public final ConstraintLayout operacoesLayout;

  @NonNull
  public final TextView operadorTextView;

  @NonNull
  public final TextView questionTimerTextView;

  @NonNull
  public final EditText respostaEditText;

  @NonNull
  public final TextView titlePractice;

  @NonNull
  public final TextView totalTimeTextView;

  /**
   * Only bind calls this, and only once every looked-up view is non-null.
   */
  private ActivityChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acertosTextView, @NonNull AdView adView, @NonNull TextView errosTextView,
      @NonNull LinearLayout gameOverOverlay, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView logoOperacoes,
      @NonNull ConstraintLayout main, @NonNull TextView nivelTextView,
      @NonNull TextView numero1TextView, @NonNull TextView numero2TextView,
      @NonNull ConstraintLayout operacoesLayout, @NonNull TextView operadorTextView,
      @NonNull TextView questionTimerTextView, @NonNull EditText respostaEditText,
      @NonNull TextView titlePractice, @NonNull TextView totalTimeTextView) {
    this.rootView = rootView;
    this.acertosTextView = acertosTextView;
    this.adView = adView;
    this.errosTextView = errosTextView;
    this.gameOverOverlay = gameOverOverlay;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.logoOperacoes = logoOperacoes;
    this.main = main;
    this.nivelTextView = nivelTextView;
    this.numero1TextView = numero1TextView;
    this.numero2TextView = numero2TextView;
    this.operacoesLayout = operacoesLayout;
    this.operadorTextView = operadorTextView;
    this.questionTimerTextView = questionTimerTextView;
    this.respostaEditText = respostaEditText;
    this.titlePractice = titlePractice;
    this.totalTimeTextView = totalTimeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters that fit it;
    // addView below does the attaching, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the missing view, which
    // the exception reports.
    int id;
    // Each failed lookup breaks out of this labeled block. The order decides which id is reported:
    // if both adView and totalTimeTextView are absent, the exception names adView because it is
    // checked second and totalTimeTextView last.
    missingId: {
      id = R.id.acertosTextView;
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

      id = R.id.gameOverOverlay;
      LinearLayout gameOverOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gameOverOverlay == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.logoOperacoes;
      ImageView logoOperacoes = ViewBindings.findChildViewById(rootView, id);
      if (logoOperacoes == null) {
        break missingId;
      }

      // main is the root itself, so no id check applies. The cast sits between lookups, so a root
      // of another type throws a ClassCastException before nivelTextView and the later ids are
      // checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nivelTextView;
      TextView nivelTextView = ViewBindings.findChildViewById(rootView, id);
      if (nivelTextView == null) {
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

      id = R.id.questionTimerTextView;
      TextView questionTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTimerTextView == null) {
        break missingId;
      }

      id = R.id.respostaEditText;
      EditText respostaEditText = ViewBindings.findChildViewById(rootView, id);
      if (respostaEditText == null) {
        break missingId;
      }

      id = R.id.titlePractice;
      TextView titlePractice = ViewBindings.findChildViewById(rootView, id);
      if (titlePractice == null) {
        break missingId;
      }

      id = R.id.totalTimeTextView;
      TextView totalTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTextView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as main, so getRoot() and the main field refer
      // to one object.
      return new ActivityChallengeBinding((ConstraintLayout) rootView, acertosTextView, adView,
          errosTextView, gameOverOverlay, guidelineLeft, guidelineRight, logoOperacoes, main,
          nivelTextView, numero1TextView, numero2TextView, operacoesLayout, operadorTextView,
          questionTimerTextView, respostaEditText, titlePractice, totalTimeTextView);
    }
    // Reached only through a break; the resource name of the missing id becomes the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
