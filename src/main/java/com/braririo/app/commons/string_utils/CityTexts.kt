/*
 * Describes per-language city texts: implementers map a language code to a guide URL, an
 * activities URL and a city name. The default getters apply those maps to the current language
 * from languageUtils, or to the default language.
 */
package com.braririo.app.commons.string_utils

import com.braririo.app.commons.languageUtils
import com.braririo.app.commons.language_utils.SupportedLanguagesImpl

interface CityTexts {

    val currentUrlCity: String
        get() {
            return getUrlCity(languageUtils.currentLanguage)
        }

    val currentUrlActivities: String
        get() {
            return getUrlActivities(languageUtils.currentLanguage)
        }

    val defaultUrlActivities: String
        get() {
            // A new SupportedLanguagesImpl is created on each read just to get its default
            // language.
            return getUrlActivities(SupportedLanguagesImpl().defaultLanguage)
        }

    val currentCityName: String
        get() {
            return getCityName(languageUtils.currentLanguage)
        }

    /**
     * Search defaults ignore language and come straight from Texts.Default.
     */
    val defaultCityNameSearch: String
        get() {
            return Texts.Default.CITY_NAME_SEARCH
        }

    val defaultCountryNameSearch: String
        get() {
            return Texts.Default.COUNTRY_NAME_SEARCH
        }



    fun getUrlCity(language: String): String

    fun getUrlActivities(language: String): String

    fun getCityName(language: String): String

}
