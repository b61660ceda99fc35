/*
 * Gives NicknameActivity typed access to the two buttons and three text fields of
 * activity_nickname. inflate builds the layout and passes its root to bind. bind resolves the five
 * views in alphabetical order of ID and returns a binding only when all of them exist. Otherwise
 * it throws a NullPointerException carrying the missing view's resource name.
 */
package com.ObsaTec.mathchallenge.n.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ObsaTec.mathchallenge.n.R;

/**
 * A view binding class for the layout activity_nickname.xml.
 */
public final class ActivityNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText emailEditText;

  /**
   * Read only by the register button; the login path never looks at it.
   */
  @NonNull
  public final EditText nicknameEditText;

  /**
   * Both buttons read this text without trimming it.
   */
  @NonNull
  public final EditText passwordEditText;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ActivityNicknameBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnRegister, @NonNull EditText emailEditText,
      @NonNull EditText nicknameEditText, @NonNull EditText passwordEditText) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.emailEditText = emailEditText;
    this.nicknameEditText = nicknameEditText;
    this.passwordEditText = passwordEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the return is always the layout root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicknameBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to it, leading straight to the
    // error below.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      // The EditText type is checked when the found view is assigned, so the same ID on another
      // view class throws ClassCastException rather than hitting the null check.
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.nicknameEditText;
      EditText nicknameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEditText == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      // Only reached when all five lookups returned a view; the root is cast to LinearLayout here.
      return new ActivityNicknameBinding((LinearLayout) rootView, btnLogin, btnRegister,
          emailEditText, nicknameEditText, passwordEditText);
    }
    // The message carries the full resource name, e.g. package:id/emailEditText, not the bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
