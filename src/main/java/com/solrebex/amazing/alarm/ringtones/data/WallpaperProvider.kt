/*
 * Lists the image files in the wallpapers assets folder and turns each .png or .jpg into a
 * Wallpaper whose title is built from the file name.
 */
package com.solrebex.amazing.alarm.ringtones.data

import android.content.Context
import android.util.Log

object WallpaperProvider {
    fun getWallpaperList(context: Context): List<Wallpaper> {
        val wallpaperList = mutableListOf<Wallpaper>()
        try {
            val assetManager = context.assets
            // list can return null, which the safe call below treats as no files.
            val wallpapers = assetManager.list("wallpapers")
            var index = 0
            wallpapers?.forEach { fileName ->
                Log.d("WallpaperProvider", "Trying to add file: $fileName")
                // The extension check is case-sensitive, so a name ending in .JPG is skipped.
                if (fileName.endsWith(".png") || fileName.endsWith(".jpg")) {
                    val wallpaper = Wallpaper(
                        id = index,
                        resourceName = fileName,
                        title = fileName.substringBeforeLast(".")
                            .replace("_", " ")
                            .split(" ")
                            .joinToString(" ") {
                                it.replaceFirstChar { char ->
                                    if (char.isLowerCase()) char.titlecase() else char.toString()
                                }
                            }
                    )
                    wallpaperList.add(wallpaper)
                }
                // index advances for skipped files too, so ids can have gaps: a.png, notes.txt,
                // b.jpg give ids 0 and 2.
                index++
            }
        } catch (e: Exception) {
            // Any failure is printed, and the wallpapers gathered so far are still returned.
            e.printStackTrace()
        }
        return wallpaperList
    }
}
