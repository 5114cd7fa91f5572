/*
 * Gives typed references to the views of the main activity layout. inflate loads the layout
 * without attaching it, adds it to the parent if asked, and then calls bind. bind looks up each
 * required child by id in a fixed order, stops at the first one it cannot find and throws a
 * NullPointerException naming it; otherwise it passes all the views to the private constructor.
 * The root itself must be a DrawerLayout, and that same object is exposed both through getRoot and
 * through the drawerLayout field.
 */
package com.solrebex.amazing.alarm.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrebex.amazing.alarm.ringtones.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as drawerLayout, because bind passes the cast
   * root for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout adContainerView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final LinearLayout instagramDrawer;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final NestedScrollView nestedDrawerContent;

  @NonNull
  public final LinearLayout privacyPolicyDrawer;

  @NonNull
  public final LinearLayout rateUsDrawer;

  @NonNull
  public final LinearLayout ringtonesDrawer;

  @NonNull
  public final LinearLayout shareAppDrawer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout wallpapersDrawer;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout adContainerView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ShapeableImageView image,
      @NonNull LinearLayout instagramDrawer, @NonNull CoordinatorLayout mainContent,
      @NonNull NestedScrollView nestedDrawerContent, @NonNull LinearLayout privacyPolicyDrawer,
      @NonNull LinearLayout rateUsDrawer, @NonNull LinearLayout ringtonesDrawer,
      @NonNull LinearLayout shareAppDrawer, @NonNull Toolbar toolbar,
      @NonNull LinearLayout wallpapersDrawer) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.constraintLayout2 = constraintLayout2;
    this.drawerLayout = drawerLayout;
    this.fragmentContainerView = fragmentContainerView;
    this.image = image;
    this.instagramDrawer = instagramDrawer;
    this.mainContent = mainContent;
    this.nestedDrawerContent = nestedDrawerContent;
    this.privacyPolicyDrawer = privacyPolicyDrawer;
    this.rateUsDrawer = rateUsDrawer;
    this.ringtonesDrawer = ringtonesDrawer;
    this.shareAppDrawer = shareAppDrawer;
    this.toolbar = toolbar;
    this.wallpapersDrawer = wallpapersDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for attach so that inflate returns the layout root rather than the parent,
    // while the parent can still supply layout params; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // A labelled block: any failed lookup breaks out to the code after it, which reports the id
    // that was assigned last.
    missingId: {
      id = R.id.adContainerView;
      // The view is searched for among the root's descendants; a view whose type does not match
      // the declared type fails with ClassCastException, not through the missing-id path.
      FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // No lookup is done here: drawerLayout is the root itself, and a root of any other type
      // fails with ClassCastException instead of the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.instagram_drawer;
      LinearLayout instagramDrawer = ViewBindings.findChildViewById(rootView, id);
      if (instagramDrawer == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.nested_drawer_content;
      NestedScrollView nestedDrawerContent = ViewBindings.findChildViewById(rootView, id);
      if (nestedDrawerContent == null) {
        break missingId;
      }

      id = R.id.privacy_policy_drawer;
      LinearLayout privacyPolicyDrawer = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyDrawer == null) {
        break missingId;
      }

      id = R.id.rate_us_drawer;
      LinearLayout rateUsDrawer = ViewBindings.findChildViewById(rootView, id);
      if (rateUsDrawer == null) {
        break missingId;
      }

      id = R.id.ringtones_drawer;
      LinearLayout ringtonesDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ringtonesDrawer == null) {
        break missingId;
      }

      id = R.id.share_app_drawer;
      LinearLayout shareAppDrawer = ViewBindings.findChildViewById(rootView, id);
      if (shareAppDrawer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wallpapers_drawer;
      LinearLayout wallpapersDrawer = ViewBindings.findChildViewById(rootView, id);
      if (wallpapersDrawer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view, so every field of the binding is
      // non-null.
      return new ActivityMainBinding((DrawerLayout) rootView, adContainerView, constraintLayout2,
          drawerLayout, fragmentContainerView, image, instagramDrawer, mainContent,
          nestedDrawerContent, privacyPolicyDrawer, rateUsDrawer, ringtonesDrawer, shareAppDrawer,
          toolbar, wallpapersDrawer);
    }
    // getResourceName gives the full package:type/entry name of the first missing id; any later
    // missing views go unreported until this one exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
