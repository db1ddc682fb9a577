package com.braririo.app.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A menu page in one language; options holds its menu entries as a JSON array.
 */
@Entity(tableName = "menu_page")
data class MenuPage(
    @PrimaryKey val id: Long,
    val slug: String,
    val language: String,
    val options: String?
)
