/*
 * Shows a Compose screen of five animal noise categories as tabs over a swipeable pager, with a
 * banner ad strip along the bottom. On creation it builds a TradPlusUtil and either starts the
 * TradPlus SDK with a listener wrapping that util or, if the SDK is already up, loads the
 * interstitial, reward and banner units at once. Two LaunchedEffects keep the selected tab and the
 * pager's current page in step. The util's banner view is attached inside an AndroidView
 * container. onDestroy releases the MediaPlayer and destroys the three ad objects.
 */
package com.caldatra.wildtool.noisefx.ui

import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.caldatra.wildtool.noisefx.R
import com.tradplus.ads.open.TradPlusSdk

import model.NoiseBean
import model.NoiseType

import util.PageBackground
import util.SdkInitListener
import util.TopBarBackground
import util.TradPlusUtil

class MainActivity : ComponentActivity() {
    /**
     * Assigned near the top of onCreate, before setContent, so the composables and onDestroy can
     * read it directly.
     */
    private lateinit var tradPlusUtil: TradPlusUtil
    /**
     * Created at the end of onCreate; onDestroy checks isInitialized before touching it.
     */
    private lateinit var mPlayer: MediaPlayer
    private var selectedNoise: NoiseBean? = null

    /**
     * These flags live on the activity rather than in remember, so they outlast recomposition and
     * any composable reading them recomposes when they change.
     */
    private val isPlaying = mutableStateOf(false)

    /**
     * Set back to false by the reward callback assigned in onCreate.
     */
    private val showAds = mutableStateOf(false)
    /**
     * Set to true by the settings icon in the top bar.
     */
    private val showDialog = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val util = TradPlusUtil()
        tradPlusUtil = util
        // initSdk below is passed util.mContext, so this assignment has to come first.
        util.mContext = this
        if (!TradPlusSdk.getIsInit()) {
            // The listener is registered before initSdk is called, so it is already in place when
            // initialisation finishes.
            TradPlusSdk.setTradPlusInitListener(SdkInitListener(util))
            TradPlusSdk.initSdk(util.mContext, "YOUR_TRADPLUS_APP_ID")
        } else {
            // SDK already initialised: load the ad units right away
            Log.i("TradPlusLog", "\u5df2\u6709sdk\uff0c\u76f4\u63a5\u521d\u59cb\u5316")
            util.loadInterstitial()
            util.loadReward()
            util.loadBanner()
        }
        // Whenever the util invokes this callback, showAds becomes false.
        tradPlusUtil.rewardCallback = { showAds.value = false }
        setContent { showContainer() }
        mPlayer = MediaPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading a lateinit property before it is assigned throws
        // UninitializedPropertyAccessException, so the player is only stopped and released once it
        // exists.
        if (::mPlayer.isInitialized) {
            mPlayer.stop()
            mPlayer.release()
        }
        // The ?. calls skip any ad object that is still null.
        tradPlusUtil.interstitial?.onDestroy()
        tradPlusUtil.reward?.onDestroy()
        tradPlusUtil.banner?.onDestroy()
    }

    @Composable
    fun showContainer() {
        Surface(modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()) {
            showMainContent()
        }
    }

    @Composable
    fun showMainContent() {
        // remember keeps the index across recompositions, and it starts on the first tab, Pet.
        val selectedTab = remember { mutableIntStateOf(0) }
        // This order fixes both tab and page indices, so for example index 4 is Bird.
        val noiseTypes = arrayListOf(NoiseType.Pet, NoiseType.Beast, NoiseType.Livestock, NoiseType.Poultry, NoiseType.Bird)
        // pageCount reads noiseTypes.size, which gives one page per tab.
        val pagerState = rememberPagerState(pageCount = { noiseTypes.size })

        // Scroll the pager to the tab that was selected
        LaunchedEffect(selectedTab.intValue) {
            // The effect relaunches on each tab change, and that cancels an unfinished
            // animateScrollToPage.
            pagerState.animateScrollToPage(selectedTab.intValue)
        }
        // Keep the selected tab in sync with the page swiped to
        LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
            // Writing back only once scrolling stops avoids feeding intermediate pages into
            // selectedTab. For example, jumping from tab 0 to tab 3 passes pages 1 and 2, and
            // setting selectedTab there would relaunch the scroll toward page 1.
            if (!pagerState.isScrollInProgress) {
                selectedTab.intValue = pagerState.currentPage
            }
        }

        Column(modifier = Modifier.fillMaxWidth().statusBarsPadding().navigationBarsPadding().background(PageBackground)) {
            Row(modifier = Modifier.background(TopBarBackground), verticalAlignment = Alignment.CenterVertically) {
                // A 50 dp square settings button; tapping it only sets showDialog.
                Box(
                    modifier = Modifier.width(50.dp).height(50.dp).clickable { showDialog.value = true },
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Image(painter = painterResource(id = R.mipmap.ic_setting), contentDescription = "")
                }
                // Scrollable tabs let the five labels overflow sideways instead of being squeezed.
                ScrollableTabRow(
                    selectedTabIndex = selectedTab.intValue,
                    modifier = Modifier.fillMaxWidth().height(50.dp),
                    containerColor = Color.White
                ) {
                    // Each tab label is the enum constant's name, for example Livestock.
                    noiseTypes.forEachIndexed { index, noiseType ->
                        Tab(
                            selected = selectedTab.intValue == index,
                            onClick = { selectedTab.intValue = index },
                            text = { Text(text = noiseType.name) }
                        )
                    }
                }
            }

            // The 50 dp bottom padding matches the banner strip's height. Every page renders the
            // same grid and is not passed the page index.
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth().padding(bottom = 50.dp)) {
                showNoiseGrid(noiseTypes)
            }

            // Banner ad area
            Box(modifier = Modifier.fillMaxWidth().height(50.dp).background(Color.Gray, RectangleShape)) {
                // factory creates one empty FrameLayout, and update places the banner inside it.
                AndroidView(
                    factory = { context -> FrameLayout(context) },
                    modifier = Modifier.graphicsLayer { clip = true },
                    update = { container ->
                        tradPlusUtil.banner?.let { banner ->
                            if (banner.parent == null) {
                                // The parent check matters because adding a view that already has
                                // a parent throws IllegalStateException.
                                container.addView(banner)
                            }
                        }
                    }
                )
            }
        }
    }

    @Composable
    fun showNoiseGrid(noiseTypes: ArrayList<NoiseType>) {
        // Two columns across the screen, minus the outer padding
        val itemWidth = (LocalConfiguration.current.screenWidthDp - 20) / 2.0f
        // Two fixed columns, with 10 dp of outer padding and 10 dp gaps between cells.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier,
            contentPadding = PaddingValues(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // One cell per category, so five names fill three rows.
            items(noiseTypes.size) { index ->
                val noiseType = noiseTypes[index]
                // On a 400 dp wide screen, itemWidth is (400 − 20) / 2 = 190 dp.
                Box(modifier = Modifier.width(itemWidth.dp), contentAlignment = Alignment.Center) {
                    Text(text = noiseType.name)
                }
            }
        }
    }
}
