/*
 * Diagnostic test that prints results instead of asserting them. It resolves the manifest activity
 * for a browsable VIEW intent and runs it, then runs whatever screen that activity started. It
 * reports that screen's class, the page it loaded and its extras. It stops early with a message
 * when no activity handles the link or when the handler starts nothing.
 */
package com.braririo.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import com.airbnb.deeplinkdispatch.DeepLink
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app under Robolectric and opens the link given as -Dlink=... the way Android would:
 * through the activity that the manifest registers for it. Prints what opened.
 */
@RunWith(RobolectricTestRunner::class)
class OpenLink {

    @Test
    fun open() {
        // Without -Dlink a fixed sample link is used.
        val link = System.getProperty("link") ?: "https://www.guide-one.example/"
        val app = RuntimeEnvironment.getApplication()
        println("App: ${app.javaClass.name}")
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val linkActivity = app.packageManager.resolveActivity(view, 0)
        if (linkActivity == null) {
            println("No screen of the app handles $link")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val linkClass = Class.forName(linkActivity.activityInfo.name) as Class<Activity>
        // setup drives the activity through create, start and resume, and a trampoline starts its
        // target during onCreate.
        Robolectric.buildActivity(linkClass, view).setup()
        // Robolectric only records the started intent without launching it, so the screen is built
        // by hand below.
        val started = shadowOf(app).nextStartedActivity
        if (started == null) {
            println("$link opens nothing")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName(started.component!!.className) as Class<Activity>
        val screen = Robolectric.buildActivity(screenClass, started).setup().get()
        // The first child of the content frame is the view the screen passed to setContentView.
        val content = screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        // Falls back to the URI extra when the screen's content is not a WebView.
        val page = (content as? WebView)?.let { shadowOf(it).lastLoadedUrl } ?: started.getStringExtra(DeepLink.URI)
        // Sorted by key, and drops the two extras every deep link carries, so only the link's own
        // parameters remain, e.g. paramA=museums, paramB=magritte.
        val parameters = started.extras!!.keySet().sorted()
            .filter { it != DeepLink.URI && it != DeepLink.IS_DEEP_LINK }
            .joinToString { "$it=${started.getStringExtra(it)}" }
        println("Screen: ${screenClass.simpleName}")
        println("Page: $page")
        println("Parameters: ${parameters.ifEmpty { "none" }}")
    }
}
