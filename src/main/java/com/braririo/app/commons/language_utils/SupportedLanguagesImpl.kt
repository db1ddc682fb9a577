/*
 * Fixed language settings read by languageUtils; every instance holds the same constant values, so
 * a new one can be created per call.
 */
package com.braririo.app.commons.language_utils

class SupportedLanguagesImpl {

    /**
     * The language every text falls back to.
     */
    val defaultLanguage: String = "en"

    /**
     * The languages the city texts are written in.
     */
    val supportedLanguages: List<String> = listOf("en", "es", "fr", "it", "pt")
}
