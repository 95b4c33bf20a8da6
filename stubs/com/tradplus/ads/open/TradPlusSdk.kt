// Stand-in for the TradPlus ad SDK, which no registry serves: no ads are fetched or shown. The SDK
// initialises at once, units load at once and keep their listener, and the banner is a plain view.
package com.tradplus.ads.open

import android.content.Context
import android.widget.FrameLayout

object TradPlusSdk {
    private var isInit = false
    private var initListener: TradPlusInitListener? = null

    fun interface TradPlusInitListener {
        fun onInitSuccess()
    }

    @JvmStatic
    fun getIsInit(): Boolean = isInit

    @JvmStatic
    fun setTradPlusInitListener(listener: TradPlusInitListener) {
        initListener = listener
    }

    @JvmStatic
    fun initSdk(context: Context, appId: String) {
        isInit = true
        initListener?.onInitSuccess()
    }
}

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdReward() {}
}

open class TPInterstitial(context: Context, adUnitId: String) {
    var adListener: AdListener? = null

    fun loadAd() {
        adListener?.onAdLoaded()
    }

    fun onDestroy() {
        adListener = null
    }
}

class TPReward(context: Context, adUnitId: String) : TPInterstitial(context, adUnitId)

class TPBanner(context: Context) : FrameLayout(context) {
    var adListener: AdListener? = null

    fun loadAd(adUnitId: String) {
        adListener?.onAdLoaded()
    }

    fun onDestroy() {
        adListener = null
    }
}
