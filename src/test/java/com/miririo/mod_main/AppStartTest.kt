/*
 * Launches MainActivity under Robolectric with no signed-in user and checks the Mine tab's login
 * prompt, default avatar and VIP image. It then renders the view tree under the refresh layout as
 * indented text, printing it and writing it to a file. dump walks the tree depth-first, two spaces
 * per level, and writes each view's class, id entry name, and text or drawable resource.
 */
package com.miririo.mod_main

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start: the launcher shows the Mine tab, signed out. Also the README's start command, which
 * prints the screen and saves it to target/start-screen.txt.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherShowsSignedOutMineTab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.findViewById<View>(R.id.refresh)

        assertEquals(activity.getString(R.string.mine_click_login), activity.findViewById<TextView>(R.id.tv_nickname).text)
        assertEquals(R.drawable.avatar_default, drawableId(activity.findViewById(R.id.iv_avatar)))
        assertEquals(R.drawable.mine_vip_open, drawableId(activity.findViewById(R.id.ivVipOpen)))

        val screen = dump(root, "")
        println(screen)
        // The path is relative to the working directory, and the target folder must already exist
        // or writeText throws.
        File("target/start-screen.txt").writeText(screen)
    }

    /**
     * The resource id the shown drawable was created from, read through its shadow.
     */
    private fun drawableId(view: ImageView) = shadowOf(view.drawable).createdFromResId

    private fun dump(view: View, indent: String): String {
        // A view without an id gets no name; otherwise its resource entry name follows a "#".
        val name = if (view.id == View.NO_ID) "" else " #" + view.resources.getResourceEntryName(view.id)
        // A TextView adds its text in quotes, and an ImageView with a drawable adds that
        // drawable's resource entry name in brackets; an ImageView without one adds nothing.
        val content = when (view) {
            is TextView -> " \"${view.text}\""
            is ImageView -> view.drawable?.let { " [" + view.resources.getResourceEntryName(drawableId(view)) + "]" } ?: ""
            else -> ""
        }
        // Children are dumped recursively with two more spaces of indent and joined in order, so
        // the root at indent "" puts its child TextView on a line starting with two spaces. A
        // non-group view contributes no children.
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).joinToString("") { dump(group.getChildAt(it), "$indent  ") } } ?: ""
        return "$indent${view.javaClass.simpleName}$name$content\n$children"
    }
}
