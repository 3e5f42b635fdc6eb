/*
 * Room database with the single AppInfoEntity table at schema version 1; appInfoDao returns its
 * generated accessor, and no schema file is exported.
 */
package com.zennerel.force.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.model.AppInfoDao;
import app.model.AppInfoEntity;

@Database(entities = {AppInfoEntity.class}, version = 1, exportSchema = false)
public abstract class ForceDatabase extends RoomDatabase {
  public abstract AppInfoDao appInfoDao();
}
