/*
 * Keeps the API base URL as one mutable process-wide value that tests swap and restore.
 */
package com.braririo.app.commons

import com.braririo.app.BuildConfig

object urlUtils {

    /**
     * Base URL of the API.
     */
    var apiUrl: String = BuildConfig.URL_CDN
}
