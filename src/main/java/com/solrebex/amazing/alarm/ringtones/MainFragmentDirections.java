/*
 * Builds the navigation requests that leave the main screen: one to the wallpaper list with no
 * arguments, and one to the customize screen that carries a required Ringtone. The customize
 * request stores the ringtone under the same "RINGTONE" key that CustomizeFragmentArgs reads, and
 * getArguments packs it into a Bundle in the form CustomizeFragmentArgs.fromBundle expects. Each
 * request is tied to a fixed action id from R.
 */
package com.solrebex.amazing.alarm.ringtones;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.solrebex.amazing.alarm.ringtones.data.Ringtone;

import java.io.Serializable;
import java.util.HashMap;

public class MainFragmentDirections {
    /**
     * Private because the class offers only static factories.
     */
    private MainFragmentDirections() {
    }

    public static NavDirections actionMainFragmentToWallpaperListFragment() {
        // No arguments travel with this move, so the library's argument-free
        // ActionOnlyNavDirections is enough.
        return new ActionOnlyNavDirections(R.id.action_mainFragment_to_wallpaperListFragment);
    }

    public static ActionMainFragmentToCustomizeFragment actionMainFragmentToCustomizeFragment(Ringtone ringtone) {
        return new ActionMainFragmentToCustomizeFragment(ringtone);
    }

    public static class ActionMainFragmentToCustomizeFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Private so callers go through the static factory; a null ringtone throws at once, so a
         * request can never exist without one.
         */
        private ActionMainFragmentToCustomizeFragment(Ringtone ringtone) {
            if (ringtone != null) {
                this.arguments.put("RINGTONE", ringtone);
                return;
            }
            throw new IllegalArgumentException("Argument \"RINGTONE\" is marked as non-null but was passed a null value.");
        }

        /**
         * Lets the caller replace the ringtone after creation and returns this for chaining; a
         * null throws before put, so the old value is kept.
         */
        public ActionMainFragmentToCustomizeFragment setRINGTONE(Ringtone ringtone) {
            if (ringtone != null) {
                this.arguments.put("RINGTONE", ringtone);
                return this;
            }
            throw new IllegalArgumentException("Argument \"RINGTONE\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("RINGTONE")) {
                Ringtone ringtone = (Ringtone) this.arguments.get("RINGTONE");
                // Same class-based rule as CustomizeFragmentArgs.toBundle, so the Bundle built
                // here is readable by its fromBundle.
                if (Parcelable.class.isAssignableFrom(Ringtone.class) || ringtone == null) {
                    bundle.putParcelable("RINGTONE", (Parcelable) Parcelable.class.cast(ringtone));
                } else if (Serializable.class.isAssignableFrom(Ringtone.class)) {
                    bundle.putSerializable("RINGTONE", (Serializable) Serializable.class.cast(ringtone));
                } else {
                    throw new UnsupportedOperationException(Ringtone.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        public Ringtone getRINGTONE() {
            return (Ringtone) this.arguments.get("RINGTONE");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionMainFragmentToCustomizeFragment actionMainFragmentToCustomizeFragment = (ActionMainFragmentToCustomizeFragment) obj;
            if (this.arguments.containsKey("RINGTONE") != actionMainFragmentToCustomizeFragment.arguments.containsKey("RINGTONE")) {
                return false;
            }
            if (getRINGTONE() != null ? !getRINGTONE().equals(actionMainFragmentToCustomizeFragment.getRINGTONE())
                    : actionMainFragmentToCustomizeFragment.getRINGTONE() != null) {
                return false;
            }
            // The action id is compared as well, matching its place in the hashCode formula below.
            return getActionId() == actionMainFragmentToCustomizeFragment.getActionId();
        }

        @Override
        public int hashCode() {
            // Example: a ringtone hash of 5 and action id A give (31 + 5) * 31 + A = 1116 + A.
            return ((31 + (getRINGTONE() != null ? getRINGTONE().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActionMainFragmentToCustomizeFragment");
            sb.append("(actionId=");
            sb.append(getActionId());
            sb.append("){RINGTONE=");
            sb.append(getRINGTONE());
            sb.append("}");
            return sb.toString();
        }

        @Override
        public int getActionId() {
            // Fixed id naming the main-to-customize action, which the navigation controller uses
            // to find the destination.
            return R.id.action_mainFragment_to_customizeFragment;
        }
    }
}
