/*
 * Checks the named configuration values that the app's Hilt graph provides, by injecting them into
 * this test's fields under a Hilt test application.
 */
package com.braririo.app.commons

import dagger.hilt.android.testing.HiltAndroidRule
import dagger.hilt.android.testing.HiltAndroidTest
import dagger.hilt.android.testing.HiltTestApplication
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

@HiltAndroidTest
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class CommonModuleTest {

    /**
     * The rule sets up the test's component and must exist before inject is called.
     */
    @get:Rule
    val hiltRule = HiltAndroidRule(this)

    @Inject @field:Named("sentryKey")
    lateinit var sentryKey: String

    @Inject @field:Named("locale")
    lateinit var locale: String

    @Inject @field:Named("versionCode")
    @JvmField var versionCode: Int = 0

    @Inject @field:Named("versionName")
    lateinit var versionName: String

    @Test
    fun appGraphHandsOutConfiguration() {
        // Set before injection so that the injected locale can show pt_BR, as the assertion below
        // expects.
        Locale.setDefault(Locale("pt", "BR"))
        hiltRule.inject()

        assertEquals("https://public-key@sentry.example/1", sentryKey)
        assertEquals("pt_BR", locale)
        assertEquals(1407, versionCode)
        // versionName embeds versionCode, giving 5.4.7-build.1407.
        assertEquals("5.4.7-build.$versionCode", versionName)
    }
}
