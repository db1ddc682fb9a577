/*
 * Checks deep-link routing end to end under Robolectric. A browsable VIEW intent must resolve to
 * DeepLinkActivity, which finishes at once. It then either starts DeepLinkManager with the path
 * segments as extras or starts nothing.
 */
package com.braririo.app.presentation.deep_links

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import com.airbnb.deeplinkdispatch.DeepLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {

    /**
     * Returns the intent DeepLinkActivity started, or null when it started none; it fails if the
     * manifest routes the link to another activity.
     */
    private fun open(link: String): Intent? {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val app = RuntimeEnvironment.getApplication()
        val linkActivity = app.packageManager.resolveActivity(view, 0)!!.activityInfo.name
        assertEquals(DeepLinkActivity::class.java.name, linkActivity)
        // setup runs onCreate, where the activity starts its target and calls finish.
        val controller = Robolectric.buildActivity(DeepLinkActivity::class.java, view).setup()
        // isFinishing is true because finish was called in onCreate on both paths.
        assertTrue(controller.get().isFinishing)
        // Takes the next recorded start from Robolectric's queue; null when nothing was started.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun guideLinkOpensItsPage() {
        val link = "https://www.guide-three.example/museums/magritte"
        val started = open(link)!!

        assertEquals(DeepLinkManager::class.java.name, started.component!!.className)
        // For /museums/magritte the first segment lands in paramA and the second in paramB.
        assertEquals("museums", started.getStringExtra("paramA"))
        assertEquals("magritte", started.getStringExtra("paramB"))
        assertTrue(started.getBooleanExtra(DeepLink.IS_DEEP_LINK, false))
        // Starting DeepLinkManager with this same intent checks that it loads the original link
        // from the URI extra.
        val page = Robolectric.buildActivity(DeepLinkManager::class.java, started).setup().get()
        val webView = page.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!
            .getChildAt(0) as WebView
        assertEquals(link, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun unmatchedLinkOpensNothing() {
        // This three-segment link on guide-one matches no entry, so nothing starts.
        assertNull(open("https://www.guide-one.example/a/b/c"))
    }
}
