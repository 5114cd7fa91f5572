/*
 * Wraps native_medium, whose root is a native-ad TemplateView. getRoot() returns it and
 * mediumTemplate holds it too, and the inflate overloads pass the new root to bind.
 */
package com.solrebex.amazing.alarm.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.ads.nativetemplates.TemplateView;
import com.solrebex.amazing.alarm.ringtones.R;

/**
 * Typed reference to the view of native_medium. The root itself is the bound view.
 */
public final class NativeMediumBinding implements ViewBinding {
  @NonNull
  private final TemplateView rootView;

  /**
   * The same TemplateView as rootView.
   */
  @NonNull
  public final TemplateView mediumTemplate;

  private NativeMediumBinding(@NonNull TemplateView rootView, @NonNull TemplateView mediumTemplate) {
    this.rootView = rootView;
    this.mediumTemplate = mediumTemplate;
  }

  @Override
  @NonNull
  public TemplateView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view keeps the parent's layout params but is added only by the explicit
    // addView. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.native_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeMediumBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly, as @NonNull does not enforce anything for Java callers.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view is not a TemplateView.
    TemplateView mediumTemplate = (TemplateView) rootView;
    return new NativeMediumBinding((TemplateView) rootView, mediumTemplate);
  }
}
