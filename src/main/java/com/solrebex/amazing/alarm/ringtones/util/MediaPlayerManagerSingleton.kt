package com.solrebex.amazing.alarm.ringtones.util

import android.content.Context
import android.media.MediaPlayer

/**
 * The one MediaPlayerManager of the app; the activity hands it the application context at start.
 */
object MediaPlayerManagerSingleton {
    /**
     * Reading this before MainActivity.onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaPlayerManager: MediaPlayerManager
}

/**
 * Plays one raw resource at a time.
 */
class MediaPlayerManager(private val context: Context) {
    var mediaPlayer: MediaPlayer? = null
        private set

    fun startPlayback(rawResourceId: Int) {
        // The previous player is stopped and released first, so at most one plays at a time.
        stopPlayback()
        // MediaPlayer.create returns null when the resource cannot be prepared; mediaPlayer then
        // stays null.
        mediaPlayer = MediaPlayer.create(context, rawResourceId)?.apply { start() }
    }

    fun stopPlayback() {
        mediaPlayer?.apply {
            stop()
            release()
        }
        // Cleared after release so a released player is never reached again.
        mediaPlayer = null
    }
}
