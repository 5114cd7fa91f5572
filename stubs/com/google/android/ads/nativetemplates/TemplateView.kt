// Stand-in for the native-ad template views (not served by any registry here): a view that shows
// the headline of the NativeAd it is given, and a plain "Ad" label until then.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd

class TemplateView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    init {
        if (text.isNullOrEmpty()) text = "Ad"
    }

    /**
     * Ignores the styles, unlike the real template.
     */
    fun setStyles(styles: NativeTemplateStyle) {}

    fun setNativeAd(nativeAd: NativeAd) {
        text = nativeAd.headline
    }
}

class NativeTemplateStyle private constructor() {
    class Builder {
        fun build() = NativeTemplateStyle()
    }
}
