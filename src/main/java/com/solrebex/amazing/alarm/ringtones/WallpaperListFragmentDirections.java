/*
 * Describes the navigation step from the wallpaper list to the detail screen together with the
 * Wallpaper it carries. The static factory creates an action holding a non-null Wallpaper in a
 * map. getArguments writes it into a Bundle under "WALLPAPER", the key that
 * WallpaperDetailFragmentArgs.fromBundle reads, and getActionId supplies the navigation action id.
 * Equality and hashing combine the Wallpaper with that id.
 */
package com.solrebex.amazing.alarm.ringtones;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.solrebex.amazing.alarm.ringtones.data.Wallpaper;

import java.io.Serializable;
import java.util.HashMap;

public class WallpaperListFragmentDirections {
  /**
   * The constructor is private because the class is only a holder for the static factory and the
   * nested action type.
   */
  private WallpaperListFragmentDirections() {
  }

  @NonNull
  public static ActionWallpaperListFragmentToWallpaperDetailFragment actionWallpaperListFragmentToWallpaperDetailFragment(
      @NonNull Wallpaper WALLPAPER) {
    return new ActionWallpaperListFragmentToWallpaperDetailFragment(WALLPAPER);
  }

  public static class ActionWallpaperListFragmentToWallpaperDetailFragment implements NavDirections {
    /**
     * Holds only the "WALLPAPER" key; the constructor and the setter both reject null before
     * storing it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionWallpaperListFragmentToWallpaperDetailFragment(@NonNull Wallpaper WALLPAPER) {
      // @NonNull is not checked at runtime, so null is refused here explicitly.
      if (WALLPAPER == null) {
        throw new IllegalArgumentException("Argument \"WALLPAPER\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("WALLPAPER", WALLPAPER);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionWallpaperListFragmentToWallpaperDetailFragment setWALLPAPER(
        @NonNull Wallpaper WALLPAPER) {
      if (WALLPAPER == null) {
        throw new IllegalArgumentException("Argument \"WALLPAPER\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("WALLPAPER", WALLPAPER);
      // Returns this so the argument can be replaced in a chained call before navigating.
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When the key is absent, an empty Bundle is returned; fromBundle on the receiving side
      // would then throw.
      if (arguments.containsKey("WALLPAPER")) {
        Wallpaper WALLPAPER = (Wallpaper) arguments.get("WALLPAPER");
        // The choice depends on the class, so every call takes the same branch, and Parcelable
        // wins if Wallpaper implements both types.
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

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public Wallpaper getWALLPAPER() {
      return (Wallpaper) arguments.get("WALLPAPER");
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
      ActionWallpaperListFragmentToWallpaperDetailFragment that = (ActionWallpaperListFragmentToWallpaperDetailFragment) object;
      // Key presence is compared before the values, matching the equality rule that the argument
      // class uses.
      if (arguments.containsKey("WALLPAPER") != that.arguments.containsKey("WALLPAPER")) {
        return false;
      }
      if (getWALLPAPER() != null ? !getWALLPAPER().equals(that.getWALLPAPER()) : that.getWALLPAPER() != null) {
        return false;
      }
      // The action id also takes part in equality, so two actions with equal wallpapers but
      // different ids are unequal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getWALLPAPER() != null ? getWALLPAPER().hashCode() : 0);
      // The action id is folded in after the wallpaper: with a wallpaper hash of 5, the result is
      // (31 + 5) * 31 + actionId, which is 1116 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionWallpaperListFragmentToWallpaperDetailFragment(actionId=" + getActionId() + "){"
          + "WALLPAPER=" + getWALLPAPER()
          + "}";
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // Returns a constant resource id for the navigation action, so every instance of this class
      // reports the same id.
      return R.id.action_wallpaperListFragment_to_wallpaperDetailFragment;
    }
  }
}
