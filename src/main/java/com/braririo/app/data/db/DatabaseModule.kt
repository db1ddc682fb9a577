/*
 * Hilt module that builds the one app-wide Room database and registers the legacy migrations, so
 * an older database file on disk is upgraded to AppDatabase.VERSION when it is opened.
 */
package com.braririo.app.data.db

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * Singleton scope keeps one database instance for the whole application component.
     */
    @Singleton
    @Provides
    fun providesAppDatabase(@ApplicationContext context: Context): AppDatabase {
        // The spread operator passes the migration array to addMigrations as separate arguments.
        return Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.NAME)
            .addMigrations(*LegacyMigrations().buildMigrations(AppDatabase.VERSION))
            .build()
    }
}
