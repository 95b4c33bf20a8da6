/*
 * Robolectric tests of MainActivity: each builds the activity through its full start, lets the
 * Compose screen settle through Screen and reads private fields such as tradPlusUtil, showAds,
 * showDialog and mPlayer by reflection. They cover ad SDK start-up, tabs kept in step with pages,
 * the settings tap, the reward hiding ads and release on destroy. TradPlusSdk's init flag is
 * static, so the test that depends on it resets it itself rather than relying on test order.
 */
package com.caldatra.wildtool.noisefx

import android.media.MediaPlayer
import android.os.Looper
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.caldatra.wildtool.noisefx.ui.MainActivity
import com.tradplus.ads.open.TradPlusSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import util.TradPlusUtil

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val tabs = listOf("Pet", "Beast", "Livestock", "Poultry", "Bird")

    /**
     * Reads a private field by its exact name; the cast is unchecked, so a wrong T fails only
     * where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> MainActivity.read(name: String): T =
        MainActivity::class.java.getDeclaredField(name).also { it.isAccessible = true }.get(this) as T

    // Compose's main dispatcher lives as long as the JVM: work it posted must run before Robolectric
    // drops the looper's queue, or it stays scheduled for good and later tests never recompose.
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * Counts TradPlusLog entries with exactly this message; the test expects none for the first
     * activity and one for the second.
     */
    private fun alreadyInitialisedLogs() =
        ShadowLog.getLogsForTag("TradPlusLog").count { it.msg == "\u5df2\u6709sdk\uff0c\u76f4\u63a5\u521d\u59cb\u5316" }

    private fun assertLoaded(util: TradPlusUtil) {
        assertNotNull(util.interstitial)
        assertNotNull(util.reward)
        // The banner must have been added into a FrameLayout.
        assertTrue(util.banner!!.parent is FrameLayout)
    }

    @Test
    fun firstActivityInitialisesTheSdkAndALaterOneLoadsTheUnitsItself() {
        // Clears the static flag so this activity takes the first-start path whatever ran before.
        TradPlusSdk::class.java.getDeclaredField("isInit").also { it.isAccessible = true }.setBoolean(null, false)
        val first = start().get()
        val firstUtil = first.read<TradPlusUtil>("tradPlusUtil")
        assertTrue(TradPlusSdk.getIsInit())
        assertEquals(0, alreadyInitialisedLogs())
        assertLoaded(firstUtil)

        val second = start().get().read<TradPlusUtil>("tradPlusUtil")
        assertEquals(1, alreadyInitialisedLogs())
        assertLoaded(second)
    }

    @Test
    fun screenShowsTabsOverPagesOfTwoColumnGrids() {
        val activity = start().get()
        val screen = Screen(activity).settle()
        // Nodes with a Selected property are tabs; the other text nodes are grid cells.
        val (tabNodes, cells) = screen.nodes().filter { screen.text(it) != null }
            .partition { it.config.getOrNull(SemanticsProperties.Selected) != null }
        assertEquals(tabs, tabNodes.map(screen::text))
        assertEquals(tabs, cells.map(screen::text))
        val middle = activity.window.decorView.width / 2f
        // Cells alternate either side of the window's midline, as a two-column grid puts Pet,
        // Livestock and Bird on the left.
        assertEquals(listOf(true, false, true, false, true), cells.map { it.boundsInRoot.center.x < middle })
        assertEquals(1, (activity.read<TradPlusUtil>("tradPlusUtil").banner!!.parent as FrameLayout).childCount)
    }

    @Test
    fun tabsAndPagesMoveTogether() {
        val activity = start().get()
        val screen = Screen(activity).settle()
        fun tab(name: String) = screen.nodes().first { screen.text(it) == name && it.config.getOrNull(SemanticsProperties.Selected) != null }
        fun pager() = screen.nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null && it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }
        // Current page from the scroll range: with five pages the end is index 4, so a value at
        // three quarters of maxValue gives 3.
        fun page() = pager().config[SemanticsProperties.HorizontalScrollAxisRange].let { it.value() / it.maxValue() * 4 }

        tab("Poultry").config[SemanticsActions.OnClick].action!!()
        screen.settle()
        assertEquals(3f, page(), 0.01f)
        assertTrue(tab("Poultry").config[SemanticsProperties.Selected])

        // Scrolling the pager must carry the selection back to the tabs: Beast selected, Poultry
        // no longer.
        pager().config[SemanticsActions.ScrollToIndex].action!!(1)
        screen.settle()
        assertEquals(1f, page(), 0.01f)
        assertTrue(tab("Beast").config[SemanticsProperties.Selected])
        assertFalse(tab("Poultry").config[SemanticsProperties.Selected])
    }

    @Test
    fun settingsTapSetsShowDialog() {
        val activity = start().get()
        val screen = Screen(activity).settle()
        // The settings control is found by its empty content description.
        screen.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }
            .config[SemanticsActions.OnClick].action!!()
        assertTrue(activity.read<MutableState<Boolean>>("showDialog").value)
    }

    @Test
    fun rewardHidesAds() {
        val activity = start().get()
        val showAds = activity.read<MutableState<Boolean>>("showAds")
        showAds.value = true
        // Fires the reward through the listener TradPlusUtil installed, which runs rewardCallback;
        // showAds must turn false.
        activity.read<TradPlusUtil>("tradPlusUtil").reward!!.adListener!!.onAdReward()
        assertFalse(showAds.value)
    }

    @Test
    fun destroyReleasesThePlayerAndEachLoadedUnit() {
        val controller = start()
        val util = controller.get().read<TradPlusUtil>("tradPlusUtil")
        val player = controller.get().read<MediaPlayer>("mPlayer")
        val unlinked = util.interstitial!!
        // Unlinking the interstitial shows destroy releases only the units still held in
        // tradPlusUtil: its listener survives while those of reward and banner are cleared.
        util.interstitial = null
        controller.destroy()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        assertNotNull(unlinked.adListener)
        assertNull(util.reward!!.adListener)
        assertNull(util.banner!!.adListener)
    }
}
