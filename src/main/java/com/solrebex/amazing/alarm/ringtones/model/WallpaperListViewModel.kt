/*
 * Reads the wallpaper list once, from WallpaperProvider with the application, when the view model
 * is created, and keeps it for the view model's lifetime.
 */
package com.solrebex.amazing.alarm.ringtones.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.solrebex.amazing.alarm.ringtones.data.Wallpaper
import com.solrebex.amazing.alarm.ringtones.data.WallpaperProvider

class WallpaperListViewModel(application: Application) : AndroidViewModel(application) {
    val wallpaperList: List<Wallpaper> = WallpaperProvider.getWallpaperList(application)
}
