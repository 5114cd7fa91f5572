package com.solrebex.amazing.alarm.ringtones.adapters

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Load state for one ad slot. loadedTime is epoch millis of the last successful load, or null if
 * it never loaded. nativeAd is the last loaded ad, shown again on whichever holder binds the slot.
 */
data class Ad(
        var isLoaded: Boolean = false,
        var loadedTime: Long? = null,
        var nativeAd: NativeAd? = null
)
