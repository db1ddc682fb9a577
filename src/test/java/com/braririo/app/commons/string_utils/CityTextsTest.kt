/*
 * Checks that city texts follow the default locale: current texts switch to the device language
 * when it is supported and fall back to English otherwise, while default texts stay English.
 */
package com.braririo.app.commons.string_utils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class CityTextsTest {

    /**
     * Captured when the test instance is built, so the After method can undo locale changes before
     * they leak into other tests.
     */
    private val deviceLocale = Locale.getDefault()
    private val cityTexts: CityTexts = CityTextsImpl()

    @After
    fun restoreLocale() {
        Locale.setDefault(deviceLocale)
    }

    @Test
    fun textsFollowTheDeviceLanguage() {
        Locale.setDefault(Locale("es", "ES"))
        assertEquals("https://www.city-guide-es.example/actividades/bruselas", cityTexts.currentUrlActivities)
        assertEquals("bruselas", cityTexts.currentCityName)
        assertEquals("https://www.city-guide-en.example/activities/brussels", cityTexts.defaultUrlActivities)

        // German is not among the supported languages, and the expected current texts are the
        // English ones.
        Locale.setDefault(Locale.GERMANY)
        assertEquals("https://www.city-guide-en.example/activities/brussels", cityTexts.currentUrlActivities)
        assertEquals("brussels", cityTexts.currentCityName)

        // A language code in upper case still maps to the Spanish name.
        assertEquals("bruselas", cityTexts.getCityName("ES"))
    }
}
