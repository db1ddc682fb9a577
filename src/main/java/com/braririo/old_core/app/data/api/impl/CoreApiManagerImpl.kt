/*
 * Builds Retrofit services for the core API. Each getInstance call creates a fresh OkHttp client
 * that stamps identity headers on every request and logs bodies only in debug. Responses are
 * converted from JSON with Gson.
 */
package com.braririo.old_core.app.data.api.impl

import com.braririo.old_core.app.data.api.CoreApiApp
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class CoreApiManagerImpl(
    private val debug: Boolean,
    private val userAgent: String,
    deviceUserId: String,
    private val appPackageName: String
) {

    abstract val apiEndPoint: CoreApiApp

    /**
     * Builds a Retrofit service on [url] whose requests carry the user agent, the device user id
     * and the package name, and whose traffic is logged only in debug.
     */
    fun <Q> getInstance(service: Class<Q>, url: String, deviceUserId: String): Q {
        // This interceptor is added first, so the logging interceptor added after it sees requests
        // with the headers already set; header replaces any earlier value with the same name.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("User-Agent", userAgent)
                    .header(HEADER_DEVICE_USER_ID, deviceUserId)
                    .header(HEADER_APP_PACKAGE_NAME, appPackageName)
                    .build()
            )
        }
        if (debug) {
            client.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        // Retrofit rejects a base URL without a trailing slash; relative paths resolve under it,
        // so /v1/ plus pages gives /v1/pages.
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }

    /**
     * Header names the server reads; the API test checks requests by these names.
     */
    companion object {
        const val HEADER_DEVICE_USER_ID = "Device-User-Id"
        const val HEADER_APP_PACKAGE_NAME = "App-Package-Name"
    }
}
