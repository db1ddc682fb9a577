/*
 * Sets up the shared core API manager with a fixed client identifier string. It builds API
 * interfaces against the URL from urlUtils and the device user id.
 */
package com.braririo.app.data.api

import com.braririo.app.commons.urlUtils
import com.braririo.old_core.app.data.api.CoreApiApp
import com.braririo.old_core.app.data.api.impl.CoreApiManagerImpl

@Deprecated(message = "Remove")
class ApiManagerImpl(val deviceUserId: String, val appPackageName: String) : CoreApiManagerImpl(
    false,
    "example-android-app/5.4.7-build.1407/com.example.citytravel",
    deviceUserId,
    appPackageName
) {

    /**
     * Reified Q lets callers write getInstance<SomeApi>() instead of passing a class.
     */
    inline fun <reified Q> getInstance(): Q {
        return getInstance(Q::class.java, urlUtils.apiUrl, deviceUserId)
    }

    /**
     * Computed on each read, using whatever urlUtils.apiUrl holds at that moment.
     */
    override val apiEndPoint: CoreApiApp
        get() = getInstance(CoreApiApp::class.java, urlUtils.apiUrl, deviceUserId)
}
