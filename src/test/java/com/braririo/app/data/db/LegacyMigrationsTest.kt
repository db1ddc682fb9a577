/*
 * Writes a version 1 database file by hand and lets the Hilt-provided AppDatabase open it. It then
 * checks that the English and Spanish menu rows gained new entries and the French row kept its
 * value. Finally it applies the last migration of buildMigrations(3) directly and checks those
 * rows again.
 */
package com.braririo.app.data.db

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import dagger.hilt.android.testing.HiltAndroidRule
import dagger.hilt.android.testing.HiltAndroidTest
import dagger.hilt.android.testing.HiltTestApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import javax.inject.Inject

@HiltAndroidTest
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class LegacyMigrationsTest {

    @get:Rule
    val hiltRule = HiltAndroidRule(this)

    @Inject
    lateinit var database: AppDatabase

    /**
     * The row must exist, because the cursor is read right after moveToFirst.
     */
    private fun options(db: SupportSQLiteDatabase, id: Long): String {
        db.query("SELECT options FROM menu_page WHERE id = ?", arrayOf(id)).use {
            it.moveToFirst()
            return it.getString(0)
        }
    }

    @Test
    fun versionOneDatabaseGetsTheNewMenus() {
        // Same name that DatabaseModule gives Room, so the injected database opens this hand-made
        // file.
        val file = RuntimeEnvironment.getApplication().getDatabasePath(AppDatabase.NAME)
        // Creates the databases directory, which may not exist yet in the sandbox.
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL(
                "CREATE TABLE `menu_page` (`id` INTEGER NOT NULL, `slug` TEXT NOT NULL, " +
                    "`language` TEXT NOT NULL, `options` TEXT, PRIMARY KEY(`id`))"
            )
            val rows = listOf(
                arrayOf<Any>(1, "general-information", "en", "[]"),
                arrayOf<Any>(2, "informacion-general", "es", "[]"),
                arrayOf<Any>(3, "general-information", "fr", "[\"kept\"]")
            )
            rows.forEach { old.execSQL("INSERT INTO menu_page VALUES (?, ?, ?, ?)", it) }
            // Version 1 marks the file as needing migration when Room opens it at version 2.
            old.version = 1
        }

        hiltRule.inject()
        // Room opens the file lazily, on this first access, which is when the migrations run.
        val db = database.openHelper.writableDatabase

        assertEquals(2, db.version)
        assertTrue(options(db, 1).contains("\"title\": \"Travel Advice\""))
        assertTrue(options(db, 2).contains("\"title\": \"Documentación necesaria\""))
        // The French row keeps its original value.
        assertEquals("[\"kept\"]", options(db, 3))

        // migrate is called directly on the open connection, and this call does not change the
        // stored version.
        LegacyMigrations().buildMigrations(3).last().migrate(db)
        assertTrue(options(db, 1).contains("\"title\": \"Travel Advice\""))
        assertEquals("[\"kept\"]", options(db, 3))
    }
}
