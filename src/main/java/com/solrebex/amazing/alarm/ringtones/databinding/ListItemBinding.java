/*
 * Inflates list_item, or wraps such a view, and gives typed fields for the play/pause ImageButton
 * and the toneName TextView. The root ConstraintLayout is held as both rootView and fullItem. bind
 * looks up btn_play_pause first and toneName second. Because id always holds the id of the latest
 * lookup, the exception after the labelled block names the first view that was not found.
 */
package com.solrebex.amazing.alarm.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrebex.amazing.alarm.ringtones.R;

/**
 * Typed references to the views of list_item. The root is the ConstraintLayout full_item.
 */
public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnPlayPause;

  @NonNull
  public final ConstraintLayout fullItem;

  @NonNull
  public final TextView toneName;

  private ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnPlayPause,
      @NonNull ConstraintLayout fullItem, @NonNull TextView toneName) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.fullItem = fullItem;
    this.toneName = toneName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item, parent, false);
    // The parent only lends layout params to inflate; it gets the row through addView when
    // attachToParent is true, and it must not be null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both children are missing, the message names btn_play_pause, since it is looked up
      // first.
      id = R.id.btn_play_pause;
      ImageButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      // full_item is the root itself and is cast without a lookup; a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout fullItem = (ConstraintLayout) rootView;

      id = R.id.toneName;
      TextView toneName = ViewBindings.findChildViewById(rootView, id);
      if (toneName == null) {
        break missingId;
      }

      return new ListItemBinding((ConstraintLayout) rootView, btnPlayPause, fullItem, toneName);
    }
    // Reached only through a break, after a lookup returned null; id then holds the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
