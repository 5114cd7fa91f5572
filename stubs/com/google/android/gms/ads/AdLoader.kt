// Stand-in for the Mobile Ads SDK's native AdLoader (see StandInAds).
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdLoader private constructor(
    private val onLoaded: NativeAd.OnNativeAdLoadedListener?,
    private val listener: AdListener?
) {
    fun loadAd(request: AdRequest) {
        StandInAds.answer(
            { onLoaded?.onNativeAdLoaded(NativeAd("Test ad")) },
            { listener?.onAdFailedToLoad(it) })
    }

    class Builder(context: Context, adUnitId: String) {
        private var onLoaded: NativeAd.OnNativeAdLoadedListener? = null
        private var listener: AdListener? = null

        fun forNativeAd(onLoaded: NativeAd.OnNativeAdLoadedListener) = apply { this.onLoaded = onLoaded }
        fun withAdListener(listener: AdListener) = apply { this.listener = listener }
        /**
         * Options are ignored here, unlike the SDK, which applies them to the native ads it loads.
         */
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun build() = AdLoader(onLoaded, listener)
    }
}
