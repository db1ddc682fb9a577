/*
 * Room database with the single menu_page table; its version sets how far DatabaseModule's
 * migration chain has to reach.
 */
package com.braririo.app.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [MenuPage::class], version = AppDatabase.VERSION, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    companion object {
        /**
         * Raising this means an older file on disk needs one more migration step.
         */
        const val VERSION = 2
        const val NAME = "app_database"
    }
}
