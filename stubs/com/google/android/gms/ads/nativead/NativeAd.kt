// Stand-in for the Mobile Ads SDK's native ad and its options (see StandInAds).
package com.google.android.gms.ads.nativead

class NativeAd(val headline: String) {
    /** The SDK releases the ad's assets here; this stand-in holds none. */
    fun destroy() {}

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

class NativeAdOptions private constructor() {
    class Builder {
        fun build() = NativeAdOptions()
    }
}
