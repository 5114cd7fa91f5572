/*
 * Wraps fragment_wallpaper_detail, whose root ImageView is the single bound view. getRoot()
 * returns it and wallpaperImage holds it too, and bind builds the holder from whatever inflate
 * produced.
 */
package com.solrebex.amazing.alarm.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrebex.amazing.alarm.ringtones.R;

/**
 * Typed reference to the view of fragment_wallpaper_detail. The root itself is the bound view.
 */
public final class FragmentWallpaperDetailBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same ImageView as rootView.
   */
  @NonNull
  public final ImageView wallpaperImage;

  private FragmentWallpaperDetailBinding(@NonNull ImageView rootView, @NonNull ImageView wallpaperImage) {
    this.rootView = rootView;
    this.wallpaperImage = wallpaperImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the result is the ImageView itself with the
    // parent's layout params. It is added to parent only when attachToParent is true, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_wallpaper_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperDetailBinding bind(@NonNull View rootView) {
    // Rejects null even though the parameter is annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException unless the view is an ImageView.
    ImageView wallpaperImage = (ImageView) rootView;
    return new FragmentWallpaperDetailBinding((ImageView) rootView, wallpaperImage);
  }
}
