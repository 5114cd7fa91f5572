package com.solrebex.amazing.alarm.ringtones.model

import androidx.lifecycle.ViewModel

/**
 * Activity-scoped click counter that decides when an interstitial is due.
 */
class SharedViewModel : ViewModel() {
    private var counter = 0

    fun incrementCounter() {
        counter++
    }

    /**
     * True whenever counter is a multiple of 3, including 0 before any click: 3, 6 and 9 are due,
     * 4 is not.
     */
    fun shouldShowInterstitial(): Boolean = counter % CLICKS_PER_INTERSTITIAL == 0

    companion object {
        const val CLICKS_PER_INTERSTITIAL = 3
    }
}
