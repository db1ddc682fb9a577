/*
 * Resolves city texts by lowercasing the language code and picking the matching Texts constant
 * group. English serves as the fallback for every other code.
 */
package com.braririo.app.commons.string_utils

class CityTextsImpl: CityTexts {
    override fun getUrlCity(language: String): String {

        // Only exact two-letter codes match: "ES" becomes "es" and gives Spanish, while "en_US" or
        // "de" fall to EN.
        return  when(language.toLowerCase()){

            "es" -> Texts.ES.GUIDE_URL
            "pt" -> Texts.PT.GUIDE_URL
            "fr" -> Texts.FR.GUIDE_URL
            "it" -> Texts.IT.GUIDE_URL
            else -> Texts.EN.GUIDE_URL

        }
    }

    override fun getUrlActivities(language: String): String {

        // Joins the activities URL and the city name with a slash, so "pt" gives the PT activities
        // URL followed by "/bruxelas".
        return  when(language.toLowerCase()){

            "es" -> "${Texts.ES.ACTIVITIES_URL}/${Texts.ES.CITY_NAME}"
            "pt" -> "${Texts.PT.ACTIVITIES_URL}/${Texts.PT.CITY_NAME}"
            "fr" -> "${Texts.FR.ACTIVITIES_URL}/${Texts.FR.CITY_NAME}"
            "it" -> "${Texts.IT.ACTIVITIES_URL}/${Texts.IT.CITY_NAME}"
            else -> "${Texts.EN.ACTIVITIES_URL}/${Texts.EN.CITY_NAME}"

        }
    }

    override fun getCityName(language: String): String {

        // Same fallback as above, so an unknown code yields "brussels".
        return  when(language.toLowerCase()){

            "es" -> Texts.ES.CITY_NAME
            "pt" -> Texts.PT.CITY_NAME
            "fr" -> Texts.FR.CITY_NAME
            "it" -> Texts.IT.CITY_NAME
            else -> Texts.EN.CITY_NAME

        }
    }
}
