// Stand-in for the Mobile Ads SDK (not served by any registry here): there is no ad network, so
// every load answers on the main thread as failed, unless a test's own call sets fill.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

object StandInAds {
    /** Only tests set this; the app never does. */
    @JvmField
    var fill = false

    /** Only tests set this: an interstitial's show() then reports that it failed to show. */
    @JvmField
    var showFails = false

    /** How many interstitials were shown, for tests to read. */
    @JvmField
    var interstitialsShown = 0

    internal fun answer(onFilled: () -> Unit, onFailed: (LoadAdError) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            // 3 matches the SDK's ERROR_CODE_NO_FILL.
            if (fill) onFilled() else onFailed(LoadAdError(3, "No fill: no ad network here", "com.google.android.gms.ads"))
        }
    }
}
