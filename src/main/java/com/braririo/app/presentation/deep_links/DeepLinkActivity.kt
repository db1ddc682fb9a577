/*
 * Trampoline activity that turns an incoming link into an explicit intent for the matched screen.
 * The link's parameters become extras, and two markers let the target tell that it was opened from
 * a link.
 */
package com.braririo.app.presentation.deep_links

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.airbnb.deeplinkdispatch.DeepLink

/**
 * Receives the guide links, starts the screen that the loader names for them, and finishes.
 * A link that matches no entry opens nothing.
 */
class DeepLinkActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.dataString
        // A missing data URI skips parsing and leaves entry null.
        val entry = uri?.let { DeepLinkActivityDetailsModuleLoader().parseUri(it) }
        if (entry != null) {
            val target = Intent(this, entry.activityClass)
            // Each parameter taken from the URI becomes a string extra under its own key, such as
            // paramA and paramB for a two-segment path.
            entry.getParameters(uri).forEach { (key, value) -> target.putExtra(key, value) }
            target.putExtra(DeepLink.IS_DEEP_LINK, true)
            target.putExtra(DeepLink.URI, uri)
            startActivity(target)
        }
        // finish runs on both paths, so this activity never stays on screen.
        finish()
    }
}
