/*
 * Inflates item_wallpaper_rectangle, or wraps a view of it, holding the root FrameLayout twice, as
 * rootView and lytParent, plus the child ImageView wallpaper_image. bind casts the root and then
 * looks up the image below it. If the image is missing, bind throws NullPointerException with the
 * missing id's resource name.
 */
package com.solrebex.amazing.alarm.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrebex.amazing.alarm.ringtones.R;

/**
 * Typed references to the views of item_wallpaper_rectangle. The root is the FrameLayout
 * lyt_parent.
 */
public final class ItemWallpaperRectangleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself, not a child, so it is the same object as rootView.
   */
  @NonNull
  public final FrameLayout lytParent;

  @NonNull
  public final ImageView wallpaperImage;

  private ItemWallpaperRectangleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout lytParent, @NonNull ImageView wallpaperImage) {
    this.rootView = rootView;
    this.lytParent = lytParent;
    this.wallpaperImage = wallpaperImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout comes back with the parent's layout params.
    // addView attaches it when asked and fails on a null parent.
    View root = inflater.inflate(R.layout.item_wallpaper_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperRectangleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends in one of two ways: a failed lookup breaks out to the error code
    // below, and success returns from inside.
    missingId: {
      // Throws ClassCastException if the root is not a FrameLayout.
      FrameLayout lytParent = (FrameLayout) rootView;

      id = R.id.wallpaper_image;
      // findChildViewById searches the views below the root and returns null if none has this id.
      ImageView wallpaperImage = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperImage == null) {
        break missingId;
      }

      return new ItemWallpaperRectangleBinding((FrameLayout) rootView, lytParent, wallpaperImage);
    }
    // getResourceName turns the id into its full name, package:id/entry, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
