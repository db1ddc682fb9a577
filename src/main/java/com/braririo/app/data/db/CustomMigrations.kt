/*
 * Base for a chain of single-step Room migrations: subclasses supply each step, and
 * buildMigrations collects the steps that lead up to a given version.
 */
package com.braririo.app.data.db

import androidx.room.migration.Migration

abstract class CustomMigrations {

    /**
     * The migration from dbVersion to dbVersion + 1.
     */
    abstract fun buildLegacyMigration(dbVersion: Int): Migration

    /**
     * One migration a step, from version 1 up to [databaseVersion].
     */
    fun buildMigrations(databaseVersion: Int): Array<Migration> {
        // For version 3 the steps start at 1 and 2; for version 1 or less the range is empty, and
        // so is the array.
        return (1 until databaseVersion).map { buildLegacyMigration(it) }.toTypedArray()
    }
}
