// Stand-in for the Mobile Ads SDK's AdRequest (see StandInAds).
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
