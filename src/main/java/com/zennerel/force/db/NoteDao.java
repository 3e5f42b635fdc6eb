/*
 * Room accessor for NoteBean rows: insert, update and delete take a whole entity, and getAllNotes
 * returns every row of notes in no guaranteed order.
 */
package com.zennerel.force.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import app.model.NoteBean;

@Dao
public interface NoteDao {
  @Insert
  void insert(NoteBean note);

  @Update
  void update(NoteBean note);

  @Delete
  void delete(NoteBean note);

  @Query("SELECT * FROM notes")
  List<NoteBean> getAllNotes();
}
