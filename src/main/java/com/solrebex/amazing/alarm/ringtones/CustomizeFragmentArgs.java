/*
 * Carries the one required Ringtone argument for the customize screen between a navigation Bundle
 * or SavedStateHandle and typed code. The static fromBundle and fromSavedStateHandle readers and
 * the Builder each reject a missing or null ringtone, so every instance made through them holds a
 * non-null RINGTONE entry. toBundle and toSavedStateHandle write that entry back out, choosing
 * Parcelable storage when Ringtone implements it and Serializable otherwise. equals and hashCode
 * look only at that entry, so two instances wrapping equal ringtones are interchangeable.
 */
package com.solrebex.amazing.alarm.ringtones;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.solrebex.amazing.alarm.ringtones.data.Ringtone;

import java.io.Serializable;
import java.util.HashMap;

public class CustomizeFragmentArgs implements NavArgs {
    /**
     * Keyed by the string "RINGTONE", and the same key is used for reading, writing and comparing,
     * so changing it in one place breaks the round trip through Bundle and SavedStateHandle.
     */
    private final HashMap arguments = new HashMap();

    private CustomizeFragmentArgs() {
    }

    /**
     * Used only by Builder.build; copying the builder's map means later setRINGTONE calls on the
     * builder do not change an instance already built.
     */
    private CustomizeFragmentArgs(HashMap map) {
        this.arguments.putAll(map);
    }

    public static CustomizeFragmentArgs fromBundle(Bundle bundle) {
        CustomizeFragmentArgs customizeFragmentArgs = new CustomizeFragmentArgs();
        // The class loader is set before get so that the app's own Ringtone class can be resolved
        // when the value is unmarshalled.
        bundle.setClassLoader(CustomizeFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("RINGTONE")) {
            throw new IllegalArgumentException("Required argument \"RINGTONE\" is missing and does not have an android:defaultValue");
        }
        // This checks the Ringtone class itself, not the stored value, so if Ringtone were neither
        // Parcelable nor Serializable every bundle would fail here the same way.
        if (!Parcelable.class.isAssignableFrom(Ringtone.class) && !Serializable.class.isAssignableFrom(Ringtone.class)) {
            throw new UnsupportedOperationException(Ringtone.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A key present with a null value passes the containsKey check above, so a null is
        // rejected separately here.
        Ringtone ringtone = (Ringtone) bundle.get("RINGTONE");
        if (ringtone == null) {
            throw new IllegalArgumentException("Argument \"RINGTONE\" is marked as non-null but was passed a null value.");
        }
        customizeFragmentArgs.arguments.put("RINGTONE", ringtone);
        return customizeFragmentArgs;
    }

    public static CustomizeFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        CustomizeFragmentArgs customizeFragmentArgs = new CustomizeFragmentArgs();
        String str = "RINGTONE";
        // Same two failures as fromBundle and in the same order, absent key first and null value
        // second, but with no class-loader or type check.
        if (savedStateHandle.contains(str)) {
            Ringtone ringtone = (Ringtone) savedStateHandle.get(str);
            if (ringtone != null) {
                customizeFragmentArgs.arguments.put(str, ringtone);
            } else {
                throw new IllegalArgumentException("Argument \"RINGTONE\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"RINGTONE\" is missing and does not have an android:defaultValue");
        }
        return customizeFragmentArgs;
    }

    public Ringtone getRINGTONE() {
        return (Ringtone) this.arguments.get("RINGTONE");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("RINGTONE")) {
            Ringtone ringtone = (Ringtone) this.arguments.get("RINGTONE");
            // The form is picked from the Ringtone class, not the instance; since every reader and
            // Builder path rejects null, the value here is non-null in practice.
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

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("RINGTONE")) {
            Ringtone ringtone = (Ringtone) this.arguments.get("RINGTONE");
            // Uses the same storage rule as toBundle, so fromSavedStateHandle can read back what
            // is written here.
            if (Parcelable.class.isAssignableFrom(Ringtone.class) || ringtone == null) {
                savedStateHandle.set("RINGTONE", (Parcelable) Parcelable.class.cast(ringtone));
            } else if (Serializable.class.isAssignableFrom(Ringtone.class)) {
                savedStateHandle.set("RINGTONE", (Serializable) Serializable.class.cast(ringtone));
            } else {
                throw new UnsupportedOperationException(Ringtone.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CustomizeFragmentArgs customizeFragmentArgs = (CustomizeFragmentArgs) obj;
        // Presence is compared first, so an instance without the entry never equals one that has
        // it.
        if (this.arguments.containsKey("RINGTONE") != customizeFragmentArgs.arguments.containsKey("RINGTONE")) {
            return false;
        }
        if (getRINGTONE() != null) {
            return getRINGTONE().equals(customizeFragmentArgs.getRINGTONE());
        }
        if (customizeFragmentArgs.getRINGTONE() == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: a ringtone whose hashCode is 5 gives 31 + 5 = 36, and an absent ringtone gives
        // 31, which agrees with equals treating two absent entries as equal.
        return 31 + (getRINGTONE() != null ? getRINGTONE().hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CustomizeFragmentArgs");
        sb.append("{RINGTONE=");
        sb.append(getRINGTONE());
        sb.append("}");
        return sb.toString();
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the source's map, so the new builder can change values without touching the
         * instance it came from.
         */
        public Builder(CustomizeFragmentArgs customizeFragmentArgs) {
            this.arguments.putAll(customizeFragmentArgs.arguments);
        }

        public Builder(Ringtone ringtone) {
            if (ringtone != null) {
                this.arguments.put("RINGTONE", ringtone);
                return;
            }
            throw new IllegalArgumentException("Argument \"RINGTONE\" is marked as non-null but was passed a null value.");
        }

        public CustomizeFragmentArgs build() {
            return new CustomizeFragmentArgs(this.arguments);
        }

        /**
         * Returns this for chaining; a null throws before put, so the earlier value stays in
         * place.
         */
        public Builder setRINGTONE(Ringtone ringtone) {
            if (ringtone != null) {
                this.arguments.put("RINGTONE", ringtone);
                return this;
            }
            throw new IllegalArgumentException("Argument \"RINGTONE\" is marked as non-null but was passed a null value.");
        }

        public Ringtone getRINGTONE() {
            return (Ringtone) this.arguments.get("RINGTONE");
        }
    }
}
