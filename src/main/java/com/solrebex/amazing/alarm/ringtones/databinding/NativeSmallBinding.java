/*
 * Wraps native_small, whose root TemplateView is the only bound view. It is returned by getRoot()
 * and also held as smallTemplate, and both inflate overloads finish in bind.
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
 * Typed reference to the view of native_small. The root itself is the bound view.
 */
public final class NativeSmallBinding implements ViewBinding {
  @NonNull
  private final TemplateView rootView;

  /**
   * Refers to the same TemplateView as rootView.
   */
  @NonNull
  public final TemplateView smallTemplate;

  private NativeSmallBinding(@NonNull TemplateView rootView, @NonNull TemplateView smallTemplate) {
    this.rootView = rootView;
    this.smallTemplate = smallTemplate;
  }

  @Override
  @NonNull
  public TemplateView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the TemplateView with the parent's layout params, and attaching happens only
    // through addView. That needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.native_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeSmallBinding bind(@NonNull View rootView) {
    // The explicit check catches a null passed from Java despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a TemplateView throws ClassCastException.
    TemplateView smallTemplate = (TemplateView) rootView;
    return new NativeSmallBinding((TemplateView) rootView, smallTemplate);
  }
}
