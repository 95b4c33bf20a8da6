package util

import com.tradplus.ads.open.TradPlusSdk

// Loads the ad units once the TradPlus SDK reports that it is initialised.
class SdkInitListener(private val util: TradPlusUtil) : TradPlusSdk.TradPlusInitListener {
    override fun onInitSuccess() {
        util.loadInterstitial()
        util.loadReward()
        util.loadBanner()
    }
}
