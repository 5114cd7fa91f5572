// Stand-in for the Mobile Ads SDK's interstitial (see StandInAds): a filled ad's show() reports
// shown and then dismissed, or failed to show when a test sets StandInAds.showFails.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.StandInAds

class InterstitialAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) {
        val callback = fullScreenContentCallback
        if (StandInAds.showFails) {
            Handler(Looper.getMainLooper()).post { callback?.onAdFailedToShowFullScreenContent(AdError(0, "Ad failed to show", "com.google.android.gms.ads")) }
            return
        }
        StandInAds.interstitialsShown++
        Handler(Looper.getMainLooper()).post {
            callback?.onAdShowedFullScreenContent()
            callback?.onAdDismissedFullScreenContent()
        }
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            // adUnitId and request are ignored here. The result depends only on StandInAds.fill
            // and is posted to the main looper, unlike the SDK, which requests an ad from its
            // network.
            StandInAds.answer({ callback.onAdLoaded(InterstitialAd()) }, { callback.onAdFailedToLoad(it) })
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: InterstitialAd) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
