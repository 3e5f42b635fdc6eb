/*
 * Room database of NoteBean rows at version 1; DateConverter is registered so Date fields are
 * stored as Long milliseconds, and getNoteDao exposes the queries.
 */
package com.zennerel.force.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.model.NoteBean;

@Database(entities = {NoteBean.class}, version = 1, exportSchema = false)
@TypeConverters(DateConverter.class)
public abstract class NoteDatabase extends RoomDatabase {
  public abstract NoteDao getNoteDao();
}
