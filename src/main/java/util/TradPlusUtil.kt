/*
 * Creates the interstitial, reward and banner ad units, starts each loading and keeps it in a
 * field for other code to show or release. mContext is lateinit, so it must be set before any load
 * call. Each unit gets a listener that logs under TradPlusLog when it loads, and the reward
 * listener also runs rewardCallback.
 */
package util

import android.content.Context
import android.util.Log

import com.tradplus.ads.open.AdListener
import com.tradplus.ads.open.TPBanner
import com.tradplus.ads.open.TPInterstitial
import com.tradplus.ads.open.TPReward

class TradPlusUtil {
    lateinit var mContext: Context
    var interstitial: TPInterstitial? = null
    var reward: TPReward? = null
    var banner: TPBanner? = null
    var rewardCallback: (() -> Unit)? = null

    fun loadInterstitial() {
        val unit = TPInterstitial(mContext, "YOUR_TRADPLUS_INTERSTITIAL_ID")
        unit.adListener = LogListener("interstitial")
        unit.loadAd()
        interstitial = unit
    }

    fun loadReward() {
        val unit = TPReward(mContext, "YOUR_TRADPLUS_REWARD_ID")
        unit.adListener = object : LogListener("reward") {
            override fun onAdReward() {
                // Read when the reward arrives, so a callback set after loading still runs; when
                // it is null nothing happens.
                rewardCallback?.invoke()
            }
        }
        unit.loadAd()
        reward = unit
    }

    fun loadBanner() {
        val unit = TPBanner(mContext)
        unit.adListener = LogListener("banner")
        unit.loadAd("YOUR_TRADPLUS_BANNER_ID")
        banner = unit
    }

    private open class LogListener(private val unit: String) : AdListener() {
        override fun onAdLoaded() {
            Log.i("TradPlusLog", "$unit loaded")
        }
    }
}
