/*
 * Carries the one required Wallpaper argument into the detail screen and converts it between a
 * Bundle or SavedStateHandle and a typed object. fromBundle and fromSavedStateHandle read the
 * "WALLPAPER" key, throw IllegalArgumentException when it is missing or null, and store the value
 * in a private map. toBundle and toSavedStateHandle write it back under the same key, so a value
 * round-trips through either container. Builder starts from an existing instance or from a
 * non-null Wallpaper, and build hands its map to the private constructor, which copies it.
 * Equality and hashing depend only on the stored Wallpaper.
 */
package com.solrebex.amazing.alarm.ringtones;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.solrebex.amazing.alarm.ringtones.data.Wallpaper;

import java.io.Serializable;
import java.util.HashMap;

public class WallpaperDetailFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "WALLPAPER" is the only key used, and every public way of
   * creating an instance leaves a non-null Wallpaper under it.
   */
  private final HashMap arguments = new HashMap();

  private WallpaperDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private WallpaperDetailFragmentArgs(HashMap argumentsMap) {
    // Entries are copied, so calling setWALLPAPER on the Builder later does not change an instance
    // that was already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WallpaperDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WallpaperDetailFragmentArgs __result = new WallpaperDetailFragmentArgs();
    // The loader is set before any read so that the parcelled Wallpaper can be resolved against
    // the app's own classes when the bundle unpacks it.
    bundle.setClassLoader(WallpaperDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("WALLPAPER")) {
      // Both tests look at the class, not the value, so the result is the same on every call; if
      // Wallpaper were neither type, the else branch would throw even though a value is present.
      if (Parcelable.class.isAssignableFrom(Wallpaper.class) || Serializable.class.isAssignableFrom(Wallpaper.class)) {
        // The cast is unchecked until it runs, so a value of another type under this key fails
        // here with ClassCastException rather than with the IllegalArgumentException below.
        Wallpaper WALLPAPER = (Wallpaper) bundle.get("WALLPAPER");
        // A key that is present but mapped to null is rejected just like a missing key, only with
        // a different message.
        if (WALLPAPER == null) {
          throw new IllegalArgumentException("Argument \"WALLPAPER\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("WALLPAPER", WALLPAPER);
      } else {
        throw new UnsupportedOperationException(Wallpaper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"WALLPAPER\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WallpaperDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    WallpaperDetailFragmentArgs __result = new WallpaperDetailFragmentArgs();
    // Unlike fromBundle, this sets no class loader and makes no Parcelable or Serializable check;
    // the handle already holds the object itself.
    if (savedStateHandle.contains("WALLPAPER")) {
      Wallpaper WALLPAPER = (Wallpaper) savedStateHandle.get("WALLPAPER");
      if (WALLPAPER == null) {
        throw new IllegalArgumentException("Argument \"WALLPAPER\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("WALLPAPER", WALLPAPER);
    } else {
      throw new IllegalArgumentException("Required argument \"WALLPAPER\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  @NonNull
  public Wallpaper getWALLPAPER() {
    // This is non-null in practice because the factories and the Builder never store the key
    // without a non-null value.
    return (Wallpaper) arguments.get("WALLPAPER");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // When the key is absent, an empty Bundle is returned, and passing it to fromBundle would
    // throw.
    if (arguments.containsKey("WALLPAPER")) {
      Wallpaper WALLPAPER = (Wallpaper) arguments.get("WALLPAPER");
      // Parcelable is chosen first if Wallpaper implements both types; a null value also takes
      // this branch, since casting null succeeds, and is stored as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(Wallpaper.class) || WALLPAPER == null) {
        __result.putParcelable("WALLPAPER", (Parcelable) Parcelable.class.cast(WALLPAPER));
      } else if (Serializable.class.isAssignableFrom(Wallpaper.class)) {
        __result.putSerializable("WALLPAPER", (Serializable) Serializable.class.cast(WALLPAPER));
      } else {
        throw new UnsupportedOperationException(Wallpaper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // This mirrors toBundle and writes the same key, so fromSavedStateHandle can read the value
    // back.
    if (arguments.containsKey("WALLPAPER")) {
      Wallpaper WALLPAPER = (Wallpaper) arguments.get("WALLPAPER");
      if (Parcelable.class.isAssignableFrom(Wallpaper.class) || WALLPAPER == null) {
        __result.set("WALLPAPER", (Parcelable) Parcelable.class.cast(WALLPAPER));
      } else if (Serializable.class.isAssignableFrom(Wallpaper.class)) {
        __result.set("WALLPAPER", (Serializable) Serializable.class.cast(WALLPAPER));
      } else {
        throw new UnsupportedOperationException(Wallpaper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WallpaperDetailFragmentArgs that = (WallpaperDetailFragmentArgs) object;
    // Key presence is compared first, so an instance with the key mapped to null is unequal to one
    // with no key, although getWALLPAPER returns null for both.
    if (arguments.containsKey("WALLPAPER") != that.arguments.containsKey("WALLPAPER")) {
      return false;
    }
    if (getWALLPAPER() != null ? !getWALLPAPER().equals(that.getWALLPAPER()) : that.getWALLPAPER() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Starting at 1 and multiplying by 31 gives 31 plus the wallpaper's hash; a hash of 5 yields
    // 36, and a null wallpaper yields 31.
    result = 31 * result + (getWALLPAPER() != null ? getWALLPAPER().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "WallpaperDetailFragmentArgs{"
        + "WALLPAPER=" + getWALLPAPER()
        + "}";
  }

  /**
   * Mutable builder over the same argument map, used to create a new instance or a modified copy
   * of one.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull WallpaperDetailFragmentArgs original) {
      // The map is copied, so edits made through this builder never reach the original instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Wallpaper WALLPAPER) {
      // The explicit check is needed because @NonNull is only an annotation and is not enforced at
      // runtime.
      if (WALLPAPER == null) {
        throw new IllegalArgumentException("Argument \"WALLPAPER\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("WALLPAPER", WALLPAPER);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public WallpaperDetailFragmentArgs build() {
      // The constructor copies the map, so the builder can keep being changed and built again, and
      // each build gives an independent instance.
      WallpaperDetailFragmentArgs result = new WallpaperDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setWALLPAPER(@NonNull Wallpaper WALLPAPER) {
      if (WALLPAPER == null) {
        throw new IllegalArgumentException("Argument \"WALLPAPER\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("WALLPAPER", WALLPAPER);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public Wallpaper getWALLPAPER() {
      return (Wallpaper) arguments.get("WALLPAPER");
    }
  }
}
