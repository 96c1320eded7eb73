/*
 * Room schema with one table, user, keyed by userId; version 1, with no schema export.
 */
package com.miririo.lib_repository

import androidx.room.Database
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.RoomDatabase

/**
 * The user whose database this is.
 */
@Entity(tableName = "user")
class UserEntity(@PrimaryKey val userId: Long)

@Database(entities = [UserEntity::class], version = 1, exportSchema = false)
abstract class AppDataBase : RoomDatabase()
