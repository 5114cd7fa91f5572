package com.solrebex.amazing.alarm.ringtones.adapters

/**
 * Load state for one ad slot. loadedTime is epoch millis of the last successful load, or null if
 * it never loaded.
 */
data class Ad(
        var isLoaded: Boolean = false,
        var loadedTime: Long? = null
)
