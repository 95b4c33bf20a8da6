/*
 * Finds the Compose root in the activity's view tree, runs pending main-looper work and layout,
 * and flattens the semantics tree for reading. Call settle after any change before reading nodes;
 * each call searches the view tree anew.
 */
package com.caldatra.wildtool.noisefx

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

// Reads what the activity's Compose screen shows, after letting pending work and layout run.
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
class Screen(private val activity: Activity) {
    /**
     * Depth first, the first RootForTest wins; callers use !!, so a screen without Compose throws.
     */
    private fun find(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }

    fun settle(): Screen {
        // Five rounds of 500 ms, 2.5 s in all, let posted and clock-driven work run between
        // layouts.
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            find(activity.window.decorView)!!.measureAndLayoutForTest()
        }
        return this
    }

    fun nodes(): List<SemanticsNode> {
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        // Pre-order walk: a parent precedes its children, so list order follows the tree.
        walk(find(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
        return all
    }

    /**
     * Joins several Text entries with a space and gives null when the node has none.
     */
    fun text(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")

    fun texts(): List<String> = nodes().mapNotNull(::text)
}
