// Stand-in for the Mobile Ads SDK's banner view and its size (see StandInAds): a filled banner
// shows a plain "Ad" label.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView

class AdSize private constructor() {
    companion object {
        @JvmField
        val BANNER = AdSize()
    }
}

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null

    /**
     * Ignores the size; the SDK requires one.
     */
    fun setAdSize(size: AdSize) {}

    fun loadAd(request: AdRequest) {
        StandInAds.answer({ addView(TextView(context).apply { text = "Ad" }) }, {})
    }
}
