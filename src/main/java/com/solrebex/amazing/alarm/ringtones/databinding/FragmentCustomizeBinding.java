/*
 * Gives typed references to the views of the customize screen's layout, whose root is a
 * NestedScrollView. inflate loads the layout without attaching it, optionally adds it to the
 * parent, and calls bind. bind looks up eighteen child views by id in a fixed order, stops at the
 * first one missing and throws a NullPointerException naming it, and otherwise builds the binding
 * with every view. nestedContent is not looked up; it is the root itself, cast and stored
 * alongside rootView.
 */
package com.solrebex.amazing.alarm.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrebex.amazing.alarm.ringtones.R;

public final class FragmentCustomizeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView alarmImage;

  @NonNull
  public final ImageView contactImage;

  /**
   * Guidelines are View subclasses, so they are found by id like any other child even though they
   * are not drawn.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ImageView imageLarge;

  @NonNull
  public final ImageView imageSmall;

  @NonNull
  public final ConstraintLayout llAlarm;

  @NonNull
  public final ConstraintLayout llAll;

  @NonNull
  public final ConstraintLayout llContact;

  @NonNull
  public final ConstraintLayout llDefaultRingtone;

  /**
   * Unlike the other ll views, this one is declared as a LinearLayout; if the layout used another
   * type, bind would fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout llMoreApps;

  @NonNull
  public final ConstraintLayout llNotification;

  @NonNull
  public final ConstraintLayout llSet;

  /**
   * Set from the root, not from a lookup, so it is the same object that getRoot returns.
   */
  @NonNull
  public final NestedScrollView nestedContent;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView textAlarm;

  @NonNull
  public final TextView textContact;

  @NonNull
  public final TextView textDefault;

  @NonNull
  public final TextView textNotification;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it has already
   * ensured every view is non-null.
   */
  private FragmentCustomizeBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView alarmImage, @NonNull ImageView contactImage,
      @NonNull Guideline horizontalGuideline, @NonNull ImageView imageLarge,
      @NonNull ImageView imageSmall, @NonNull ConstraintLayout llAlarm,
      @NonNull ConstraintLayout llAll, @NonNull ConstraintLayout llContact,
      @NonNull ConstraintLayout llDefaultRingtone, @NonNull LinearLayout llMoreApps,
      @NonNull ConstraintLayout llNotification, @NonNull ConstraintLayout llSet,
      @NonNull NestedScrollView nestedContent, @NonNull ImageView notificationImage,
      @NonNull TextView textAlarm, @NonNull TextView textContact, @NonNull TextView textDefault,
      @NonNull TextView textNotification, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.alarmImage = alarmImage;
    this.contactImage = contactImage;
    this.horizontalGuideline = horizontalGuideline;
    this.imageLarge = imageLarge;
    this.imageSmall = imageSmall;
    this.llAlarm = llAlarm;
    this.llAll = llAll;
    this.llContact = llContact;
    this.llDefaultRingtone = llDefaultRingtone;
    this.llMoreApps = llMoreApps;
    this.llNotification = llNotification;
    this.llSet = llSet;
    this.nestedContent = nestedContent;
    this.notificationImage = notificationImage;
    this.textAlarm = textAlarm;
    this.textContact = textContact;
    this.textDefault = textDefault;
    this.textNotification = textNotification;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout root; if it were true, inflate
    // would return the parent, which bind could not use.
    View root = inflater.inflate(R.layout.fragment_customize, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and parent must be non-null when attachToParent is
      // true.
      parent.addView(root);
    }
    // bind gets the freshly inflated root whether or not it has just been added to a parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // A labelled block: a failed lookup breaks out past the return, leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.alarm_image;
      // The lookup returns a generic View type, so the assignment casts it; a wrong type in the
      // layout throws ClassCastException here, not the missing-view error.
      ImageView alarmImage = ViewBindings.findChildViewById(rootView, id);
      if (alarmImage == null) {
        break missingId;
      }

      id = R.id.contact_image;
      ImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.image_large;
      ImageView imageLarge = ViewBindings.findChildViewById(rootView, id);
      if (imageLarge == null) {
        break missingId;
      }

      id = R.id.image_small;
      ImageView imageSmall = ViewBindings.findChildViewById(rootView, id);
      if (imageSmall == null) {
        break missingId;
      }

      id = R.id.llAlarm;
      ConstraintLayout llAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.llAll;
      ConstraintLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llContact;
      ConstraintLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.llDefaultRingtone;
      ConstraintLayout llDefaultRingtone = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultRingtone == null) {
        break missingId;
      }

      id = R.id.llMoreApps;
      LinearLayout llMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (llMoreApps == null) {
        break missingId;
      }

      id = R.id.llNotification;
      ConstraintLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.llSet;
      ConstraintLayout llSet = ViewBindings.findChildViewById(rootView, id);
      if (llSet == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups; a root that is not a NestedScrollView
      // throws ClassCastException at this point, after the earlier lookups have succeeded.
      NestedScrollView nestedContent = (NestedScrollView) rootView;

      id = R.id.notification_image;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.text_alarm;
      TextView textAlarm = ViewBindings.findChildViewById(rootView, id);
      if (textAlarm == null) {
        break missingId;
      }

      id = R.id.text_contact;
      TextView textContact = ViewBindings.findChildViewById(rootView, id);
      if (textContact == null) {
        break missingId;
      }

      id = R.id.text_default;
      TextView textDefault = ViewBindings.findChildViewById(rootView, id);
      if (textDefault == null) {
        break missingId;
      }

      id = R.id.text_notification;
      TextView textNotification = ViewBindings.findChildViewById(rootView, id);
      if (textNotification == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all eighteen views were found.
      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; it is the same object as nestedContent.
      return new FragmentCustomizeBinding((NestedScrollView) rootView, alarmImage, contactImage,
          horizontalGuideline, imageLarge, imageSmall, llAlarm, llAll, llContact,
          llDefaultRingtone, llMoreApps, llNotification, llSet, nestedContent, notificationImage,
          textAlarm, textContact, textDefault, textNotification, verticalGuideline);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; if several are absent, they show up
    // one at a time as each is added to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
