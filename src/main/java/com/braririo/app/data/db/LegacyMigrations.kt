/*
 * Supplies the Room migration for each single version step, and only the step from version 1 to 2
 * does any work: it rewrites the stored JSON menu options of one general-information page per
 * language. buildLegacyMigration takes a starting version and returns a Migration for the step to
 * the next version. For version 1 it returns the shared MIGRATION_1_2, and for any other version
 * it builds a new Migration whose body is empty. MIGRATION_1_2 runs five UPDATE statements in a
 * fixed order on the SupportSQLiteDatabase it is handed, one each for en, es, fr, it and pt. The
 * only state kept is that one migration instance, held in the companion object.
 */
package com.braririo.app.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Calls the no-argument constructor of CustomMigrations and adds nothing else to it. The single
 * override below decides which Migration object is used for a given starting version.
 */
class LegacyMigrations : CustomMigrations() {

    /**
     * The migration is a private companion value, so one instance is created when the class is
     * first used. Every LegacyMigrations object and every call to buildLegacyMigration then reuses
     * that same instance.
     */
    companion object {
        // Replaces the general information menu options for each supported language.
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            // The five statements run one after another in the order written. Each one overwrites
            // the whole options value of the rows it matches instead of merging into it, so any
            // entry that was in a row before but is absent from the new array is gone afterwards.
            // A row is chosen by both slug and language, and the slug differs for each language. A
            // row whose slug or language differs in any way from these exact values is left
            // unchanged, and the UPDATE still completes without error. An exception thrown by
            // execSQL is not caught here, so it propagates out of migrate.
            override fun migrate(database: SupportSQLiteDatabase) {
                // apply makes database the receiver, so each bare execSQL call below goes to it.
                // The value that apply returns is discarded.
                database.apply {
                    // English menu, with nine entries and no entry for id 1322, which the es, fr,
                    // it and pt arrays all carry. The JSON array sits between SQL single quotes,
                    // so it must contain no ASCII apostrophe unless that apostrophe is doubled; a
                    // lone one would end the SQL literal early and make execSQL fail. trimIndent
                    // only strips the shared leading spaces and the blank first and last lines of
                    // the Kotlin string, so the indentation inside the JSON is stored exactly as
                    // written. The order values are JSON strings, not numbers, and the array is
                    // not sorted by them: 1277 with "300" comes after 1325 with "500", and a text
                    // comparison would rank "1900" before "50".
                    execSQL(
                        """
                        UPDATE menu_page SET options = '[
                              {
                                "id": "1323",
                                "order": "50",
                                "iconClass": "a-icon--passport",
                                "title": "Travel Advice",
                                "shortTitle": "Travel Advice",
                                "slug": "travel-advice",
                                "options": null
                              },
                              {
                                "id": "1328",
                                "order": "200",
                                "iconClass": "a-icon--wallet",
                                "title": "Prices",
                                "shortTitle": "Prices",
                                "slug": "prices",
                                "options": null
                              },
                              {
                                "id": "1326",
                                "order": "300",
                                "iconClass": "a-icon--lang",
                                "title": "Language",
                                "shortTitle": "Language",
                                "slug": "languages",
                                "options": null
                              },
                              {
                                "id": "1327",
                                "order": "300",
                                "iconClass": "a-icon--cloudy-sun",
                                "title": "Brussels Weather",
                                "shortTitle": "Brussels Weather",
                                "slug": "weather",
                                "options": null
                              },
                              {
                                "id": "1324",
                                "order": "400",
                                "iconClass": "a-icon--shop",
                                "title": "Opening Times",
                                "shortTitle": "Opening Times",
                                "slug": "opening-times",
                                "options": null
                              },
                              {
                                "id": "1325",
                                "order": "500",
                                "iconClass": "a-icon--date",
                                "title": "Public Holidays",
                                "shortTitle": "Public Holidays",
                                "slug": "public-holidays",
                                "options": null
                              },
                              {
                                "id": "1277",
                                "order": "300",
                                "iconClass": "a-icon--best",
                                "title": "History",
                                "shortTitle": "History",
                                "slug": "history",
                                "options": null
                              },
                              {
                                "id": "1281",
                                "order": "350",
                                "iconClass": "",
                                "title": "Brussels Card",
                                "shortTitle": "Brussels Card",
                                "slug": "brussels-card",
                                "options": null
                              },
                              {
                                "id": "1393",
                                "order": "1900",
                                "iconClass": "a-icon--camera",
                                "title": "Photos",
                                "shortTitle": "Photos",
                                "slug": "photos",
                                "options": null
                              }
                            ]' WHERE "slug"="general-information" AND "language"="en";
                    """.trimIndent()
                    )

                    // Spanish menu, with ten entries. It adds id 1322 with order "130", placed
                    // between 1323 ("50") and 1328 ("200"). The page slug in the WHERE clause,
                    // informacion-general, has no accent, and it must match the stored slug
                    // character for character for any row to change. The accented letters in
                    // titles such as Documentación and Días festivos become part of the stored
                    // text as they are. The ids and order values are the same as in the other
                    // languages, so only the titles and slugs differ for each entry.
                    execSQL(
                        """
                        UPDATE menu_page SET options = '[
                              {
                                "id": "1323",
                                "order": "50",
                                "iconClass": "a-icon--passport",
                                "title": "Documentación necesaria",
                                "shortTitle": "Documentación necesaria",
                                "slug": "documentacion-necesaria",
                                "options": null
                              },
                              {
                                "id": "1322",
                                "order": "130",
                                "iconClass": "a-icon--healt",
                                "title": "Seguro médico",
                                "shortTitle": "Seguro médico",
                                "slug": "seguro-medico",
                                "options": null
                              },
                              {
                                "id": "1328",
                                "order": "200",
                                "iconClass": "a-icon--wallet",
                                "title": "Precios",
                                "shortTitle": "Precios",
                                "slug": "precios",
                                "options": null
                              },
                              {
                                "id": "1326",
                                "order": "300",
                                "iconClass": "a-icon--lang",
                                "title": "Idioma",
                                "shortTitle": "Idioma",
                                "slug": "idioma",
                                "options": null
                              },
                              {
                                "id": "1327",
                                "order": "300",
                                "iconClass": "a-icon--cloudy-sun",
                                "title": "Tiempo",
                                "shortTitle": "Tiempo",
                                "slug": "tiempo",
                                "options": null
                              },
                              {
                                "id": "1324",
                                "order": "400",
                                "iconClass": "a-icon--shop",
                                "title": "Horario comercial",
                                "shortTitle": "Horario comercial",
                                "slug": "horario-comercial",
                                "options": null
                              },
                              {
                                "id": "1325",
                                "order": "500",
                                "iconClass": "a-icon--date",
                                "title": "Días festivos",
                                "shortTitle": "Días festivos",
                                "slug": "dias-festivos",
                                "options": null
                              },
                              {
                                "id": "1277",
                                "order": "300",
                                "iconClass": "a-icon--best",
                                "title": "Historia",
                                "shortTitle": "Historia",
                                "slug": "historia",
                                "options": null
                              },
                              {
                                "id": "1281",
                                "order": "350",
                                "iconClass": "",
                                "title": "Brussels Card",
                                "shortTitle": "Brussels Card",
                                "slug": "brussels-card",
                                "options": null
                              },
                              {
                                "id": "1393",
                                "order": "1900",
                                "iconClass": "a-icon--camera",
                                "title": "Fotos",
                                "shortTitle": "Fotos",
                                "slug": "fotos",
                                "options": null
                              }
                            ]' WHERE "slug"="informacion-general" AND "language"="es";
                    """.trimIndent()
                    )

                    // French menu, with nine entries, and the only array without id 1326. The
                    // title Horaires d’ouverture uses the typographic apostrophe ’, which is a
                    // different character from the ASCII single quote that delimits the SQL
                    // literal, so it does not end the string. If it were typed as an ASCII
                    // apostrophe, it would have to be written twice for the statement to parse.
                    // The WHERE clause targets the page with slug informations-pratiques, and the
                    // language is fr.
                    execSQL(
                        """
                        UPDATE menu_page SET options = '[
                              {
                                "id": "1323",
                                "order": "50",
                                "iconClass": "a-icon--passport",
                                "title": "Documentation nécessaire",
                                "shortTitle": "Documentation nécessaire",
                                "slug": "documentation-necessaire",
                                "options": null
                              },
                              {
                                "id": "1322",
                                "order": "130",
                                "iconClass": "a-icon--healt",
                                "title": "Assurance voyage",
                                "shortTitle": "Assurance voyage",
                                "slug": "assurance-voyage",
                                "options": null
                              },
                              {
                                "id": "1328",
                                "order": "200",
                                "iconClass": "a-icon--wallet",
                                "title": "Prix",
                                "shortTitle": "Prix",
                                "slug": "prix",
                                "options": null
                              },
                              {
                                "id": "1327",
                                "order": "300",
                                "iconClass": "a-icon--cloudy-sun",
                                "title": "Temps",
                                "shortTitle": "Temps",
                                "slug": "temps",
                                "options": null
                              },
                              {
                                "id": "1324",
                                "order": "400",
                                "iconClass": "a-icon--shop",
                                "title": "Horaires d’ouverture",
                                "shortTitle": "Horaires d’ouverture",
                                "slug": "horaires-commerces",
                                "options": null
                              },
                              {
                                "id": "1325",
                                "order": "500",
                                "iconClass": "a-icon--date",
                                "title": "Jours fériés",
                                "shortTitle": "Jours fériés",
                                "slug": "jours-feries",
                                "options": null
                              },
                              {
                                "id": "1277",
                                "order": "300",
                                "iconClass": "a-icon--best",
                                "title": "Histoire",
                                "shortTitle": "Histoire",
                                "slug": "histoire",
                                "options": null
                              },
                              {
                                "id": "1281",
                                "order": "350",
                                "iconClass": "",
                                "title": "Brussels Card",
                                "shortTitle": "Brussels Card",
                                "slug": "brussels-card",
                                "options": null
                              },
                              {
                                "id": "1393",
                                "order": "1900",
                                "iconClass": "a-icon--camera",
                                "title": "Photos ",
                                "shortTitle": "Photos ",
                                "slug": "photos",
                                "options": null
                              }
                            ]' WHERE "slug"="informations-pratiques" AND "language"="fr";
                    """.trimIndent()
                    )

                    // Italian menu, with ten entries. It carries the same ids and order values as
                    // the Spanish array: 1323, 1322, 1328, 1326, 1327, 1324, 1325, 1277, 1281 and
                    // 1393. In every array the slugs and titles of an entry are set independently
                    // of each other. For example, the entry titled Polizza sanitaria has the slug
                    // assicurazione-sanitaria, so the slug cannot be derived from the title. The
                    // target page slug is informazioni-generali with language it.
                    execSQL(
                        """
                        UPDATE menu_page SET options = '[
                              {
                                "id": "1323",
                                "order": "50",
                                "iconClass": "a-icon--passport",
                                "title": "Documentazione necessaria",
                                "shortTitle": "Documentazione necessaria",
                                "slug": "documentazione-necessaria",
                                "options": null
                              },
                              {
                                "id": "1322",
                                "order": "130",
                                "iconClass": "a-icon--healt",
                                "title": "Polizza sanitaria",
                                "shortTitle": "Polizza sanitaria",
                                "slug": "assicurazione-sanitaria",
                                "options": null
                              },
                              {
                                "id": "1328",
                                "order": "200",
                                "iconClass": "a-icon--wallet",
                                "title": "Prezzi",
                                "shortTitle": "Prezzi",
                                "slug": "prezzi",
                                "options": null
                              },
                              {
                                "id": "1326",
                                "order": "300",
                                "iconClass": "a-icon--lang",
                                "title": "Lingua",
                                "shortTitle": "Lingua",
                                "slug": "lingua",
                                "options": null
                              },
                              {
                                "id": "1327",
                                "order": "300",
                                "iconClass": "a-icon--cloudy-sun",
                                "title": "Tempo",
                                "shortTitle": "Tempo",
                                "slug": "tempo",
                                "options": null
                              },
                              {
                                "id": "1324",
                                "order": "400",
                                "iconClass": "a-icon--shop",
                                "title": "Orario commerciale",
                                "shortTitle": "Orario commerciale",
                                "slug": "orario-commerciale",
                                "options": null
                              },
                              {
                                "id": "1325",
                                "order": "500",
                                "iconClass": "a-icon--date",
                                "title": "Giorni festivi",
                                "shortTitle": "Giorni festivi",
                                "slug": "giorni-festivi",
                                "options": null
                              },
                              {
                                "id": "1277",
                                "order": "300",
                                "iconClass": "a-icon--best",
                                "title": "Storia",
                                "shortTitle": "Storia",
                                "slug": "storia",
                                "options": null
                              },
                              {
                                "id": "1281",
                                "order": "350",
                                "iconClass": "",
                                "title": "Brussels Card",
                                "shortTitle": "Brussels Card",
                                "slug": "brussels-card",
                                "options": null
                              },
                              {
                                "id": "1393",
                                "order": "1900",
                                "iconClass": "a-icon--camera",
                                "title": "Foto",
                                "shortTitle": "Foto",
                                "slug": "Foto",
                                "options": null
                              }
                            ]' WHERE "slug"="informazioni-generali" AND "language"="it";
                    """.trimIndent()
                    )

                    // Portuguese menu, with eleven entries, and the only array that includes id
                    // 1329 with order "170". That entry is written after 1325 ("500") even though
                    // its order value is lower, and it shares the iconClass a-icon--best with
                    // 1277. This is the last statement in the migration, so once it returns,
                    // migrate finishes. The target page slug is informacao-geral with language pt.
                    execSQL(
                        """
                        UPDATE menu_page SET options = '[
                              {
                                "id": "1323",
                                "order": "50",
                                "iconClass": "a-icon--passport",
                                "title": "Documentação necessária",
                                "shortTitle": "Documentação necessária",
                                "slug": "documentos",
                                "options": null
                              },
                              {
                                "id": "1322",
                                "order": "130",
                                "iconClass": "a-icon--healt",
                                "title": "Seguro de viagem",
                                "shortTitle": "Seguro de viagem",
                                "slug": "seguro-saude",
                                "options": null
                              },
                              {
                                "id": "1328",
                                "order": "200",
                                "iconClass": "a-icon--wallet",
                                "title": "Preços",
                                "shortTitle": "Preços",
                                "slug": "precos",
                                "options": null
                              },
                              {
                                "id": "1326",
                                "order": "300",
                                "iconClass": "a-icon--lang",
                                "title": "Idioma",
                                "shortTitle": "Idioma",
                                "slug": "idioma",
                                "options": null
                              },
                              {
                                "id": "1327",
                                "order": "300",
                                "iconClass": "a-icon--cloudy-sun",
                                "title": "Clima",
                                "shortTitle": "Clima",
                                "slug": "clima",
                                "options": null
                              },
                              {
                                "id": "1324",
                                "order": "400",
                                "iconClass": "a-icon--shop",
                                "title": "Horário comercial",
                                "shortTitle": "Horário comercial",
                                "slug": "horario-comercial",
                                "options": null
                              },
                              {
                                "id": "1325",
                                "order": "500",
                                "iconClass": "a-icon--date",
                                "title": "Feriados",
                                "shortTitle": "Feriados",
                                "slug": "feriados",
                                "options": null
                              },
                              {
                                "id": "1329",
                                "order": "170",
                                "iconClass": "a-icon--best",
                                "title": "Moeda",
                                "shortTitle": "Moeda",
                                "slug": "moeda",
                                "options": null
                              },
                              {
                                "id": "1277",
                                "order": "300",
                                "iconClass": "a-icon--best",
                                "title": "História",
                                "shortTitle": "História",
                                "slug": "historia",
                                "options": null
                              },
                              {
                                "id": "1281",
                                "order": "350",
                                "iconClass": "",
                                "title": "Brussels Card",
                                "shortTitle": "Brussels Card",
                                "slug": "brussels-card",
                                "options": null
                              },
                              {
                                "id": "1393",
                                "order": "1900",
                                "iconClass": "a-icon--camera",
                                "title": "Fotos",
                                "shortTitle": "Fotos",
                                "slug": "fotos",
                                "options": null
                              }
                            ]' WHERE "slug"="informacao-geral" AND "language"="pt";
                    """.trimIndent()
                    )
                }
            }
        }
    }

    /**
     * Returns the migration for the step from dbVersion to dbVersion + 1, and every result steps
     * up by exactly one version. For dbVersion 1 it returns MIGRATION_1_2. For any other value,
     * such as 0 or 7, it returns an empty Migration(0, 1) or Migration(7, 8). No input value makes
     * this method throw or return null.
     */
    override fun buildLegacyMigration(dbVersion: Int): Migration {
        // The subject of the when is the target version, not the starting one, so the branch label
        // 2 matches only dbVersion 1. For example, dbVersion 1 gives 1 + 1 = 2, which picks
        // MIGRATION_1_2, while dbVersion 2 gives 3 and falls into else. For Int.MAX_VALUE, the Int
        // addition wraps around to Int.MIN_VALUE, which also lands in else.
        return when (dbVersion + 1) {
            // Returns the shared instance. Its start and end versions, 1 and 2, are the same as
            // the step being asked for.
            2 -> MIGRATION_1_2
            else -> object : Migration(dbVersion, dbVersion + 1) {
                // The body is empty, so the step from dbVersion to dbVersion + 1 changes no tables
                // or rows. For example, dbVersion 3 yields a Migration(3, 4) that does nothing
                // when it runs. A new object is built on every call, so two calls with the same
                // version return different instances.
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }
        }
    }
}
