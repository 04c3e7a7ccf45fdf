/*
 * Keeps favourite songs and videos in two SQLite tables of the same shape. Each table reads back
 * as a list of typed items, lowest id first. delete takes the table name, so callers pass SONG or
 * VIDEO.
 */
package com.elviza.yegs.bean

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * 收藏数据库：歌曲与视频各一张表
 */
class FacoritesDbHelper(context: Context) : SQLiteOpenHelper(context, "facorites.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        for (table in arrayOf(SONG, VIDEO)) {
            // name and url are NOT NULL, so getString in readAll never yields null for the
            // non-null String parameters.
            db.execSQL("CREATE TABLE $table (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, url TEXT NOT NULL)")
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun songs() = readAll(SONG, ::MySongFacoritesSave)

    fun videos() = readAll(VIDEO, ::MyVideoFacoritesSave)

    fun delete(table: String, id: Long) {
        // use closes the database after the call, and SQLiteOpenHelper reopens it on the next
        // access. The id is bound as text, and the INTEGER column's affinity makes the comparison
        // numeric.
        writableDatabase.use { it.delete(table, "id = ?", arrayOf(id.toString())) }
    }

    private fun <T> readAll(table: String, row: (Long, String, String) -> T): MutableList<T> {
        val items = mutableListOf<T>()
        readableDatabase.use { db ->
            db.query(table, arrayOf("id", "name", "url"), null, null, null, null, "id").use {
                while (it.moveToNext()) {
                    items.add(row(it.getLong(0), it.getString(1), it.getString(2)))
                }
            }
        }
        return items
    }

    companion object {
        const val SONG = "song"
        const val VIDEO = "video"
    }
}
