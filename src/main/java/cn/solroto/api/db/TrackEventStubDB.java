package cn.solroto.api.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.db.entries.EntryDao;
import app.db.entries.TrackEvent;

/**
 * The event queue's database. Room's processor builds its implementation: the hand-made TrackEventStubDB_Impl and
 * EntryDaoImpl carry their SQL as stripped hidden strings, so they cannot run and stay out of the build.
 */
@Database(entities = {TrackEvent.class}, version = 1, exportSchema = false)
public abstract class TrackEventStubDB extends RoomDatabase {
    public abstract EntryDao getTrackEventStubDao();
}
