/*
 * Runs a Retrofit service from ApiManagerImpl against a local MockWebServer. It checks the base
 * URL, the JSON parsing and the identity headers on the request. The shared apiUrl points at the
 * server during the test and is restored afterwards.
 */
package com.braririo.app.data.api

import com.braririo.app.commons.urlUtils
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.http.GET
import java.lang.reflect.Proxy

class ApiManagerImplTest {

    data class Page(val slug: String, val order: Int)

    interface PagesApi {
        @GET("pages")
        fun pages(): Call<List<Page>>
    }

    private val server = MockWebServer()
    /**
     * Saved before any change, because urlUtils is one process-wide object.
     */
    private val cdnUrl = urlUtils.apiUrl

    @After
    fun stopServer() {
        // Restoring the URL keeps later tests from reaching a server that is already shut down.
        urlUtils.apiUrl = cdnUrl
        server.shutdown()
    }

    @Suppress("DEPRECATION")
    @Test
    fun serviceReachesApiUrlWithTheAppHeaders() {
        // Queued responses are served in order, and this one answers the single request made.
        server.enqueue(MockResponse().setBody("""[{"slug": "prices", "order": 200}]"""))
        server.start()
        // Set before ApiManagerImpl is created and before any call goes out.
        urlUtils.apiUrl = server.url("/v1/").toString()
        val apiManager = ApiManagerImpl("device-1", "some.package")

        // execute runs synchronously on this thread, and body holds the list Gson parsed.
        val pages = apiManager.getInstance<PagesApi>().pages().execute().body()

        assertEquals(listOf(Page("prices", 200)), pages)
        val request = server.takeRequest()
        // The relative path pages resolves under /v1/, which is why the base URL keeps its
        // trailing slash.
        assertEquals("/v1/pages", request.path)
        assertEquals("example-android-app/5.4.7-build.1407/com.example.citytravel", request.getHeader("User-Agent"))
        assertEquals("device-1", request.getHeader("Device-User-Id"))
        assertEquals("some.package", request.getHeader("App-Package-Name"))
        // Retrofit services are JDK dynamic proxies, which isProxyClass confirms for apiEndPoint.
        assertTrue(Proxy.isProxyClass(apiManager.apiEndPoint.javaClass))
    }
}
