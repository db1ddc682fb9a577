/*
 * Groups constant strings per language as companion objects of nested interfaces, so each is read
 * as Texts.XX.NAME without an instance. Each language group holds a guide site URL, an activities
 * URL and the city name used in that language. CityTextsImpl joins ACTIVITIES_URL and CITY_NAME
 * with a slash to form an activities link.
 */
package com.braririo.app.commons.string_utils

interface Texts {

    interface EN{

        companion object{

            const val GUIDE_URL = "https://www.city-guide-en.example"
            const val ACTIVITIES_URL = "https://www.city-guide-en.example/activities"
            /**
             * Lowercase because it is used as a URL path segment.
             */
            const val CITY_NAME = "brussels"

        }

    }

    interface ES{

        companion object{

            const val GUIDE_URL = "https://www.city-guide-es.example"
            const val ACTIVITIES_URL = "https://www.city-guide-es.example/actividades"
            const val CITY_NAME = "bruselas"

        }

    }

    interface PT{

        companion object{

            const val GUIDE_URL = "https://www.city-guide-pt.example"
            const val ACTIVITIES_URL = "https://www.city-guide-pt.example/atividades"
            const val CITY_NAME = "bruxelas"

        }

    }

    interface FR{

        companion object{

            const val GUIDE_URL = "https://www.city-guide-fr.example"
            const val ACTIVITIES_URL = "https://www.city-guide-fr.example/activites"
            const val CITY_NAME = "bruxelles"

        }

    }

    interface IT{

        companion object{

            const val GUIDE_URL = "https://www.city-guide-it.example"
            const val ACTIVITIES_URL = "https://www.city-guide-it.example/attivita"
            const val CITY_NAME = "bruxelles"

        }

    }


    /**
     * Language-independent search terms, read by the default getters in CityTexts.
     */
    interface Default{

        companion object{

            const val CITY_NAME_SEARCH = "bruselas"
            const val COUNTRY_NAME_SEARCH = "belgica"

        }

    }

}
