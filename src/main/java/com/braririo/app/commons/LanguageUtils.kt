/*
 * Chooses the language for texts by checking the default locale's language code against the
 * supported list and falling back to the default language.
 */
package com.braririo.app.commons

import com.braririo.app.commons.language_utils.SupportedLanguagesImpl
import java.util.Locale

object languageUtils {

    /**
     * The device's language when it is supported, else the default one. Read anew on every call.
     */
    val currentLanguage: String
        get() {
            val supportedLanguages = SupportedLanguagesImpl()
            val language = Locale.getDefault().language
            // A de_DE locale gives "de", which is not in the list, so the result is "en"; es_ES
            // gives "es".
            return if (language in supportedLanguages.supportedLanguages) language
            else supportedLanguages.defaultLanguage
        }
}
