/*
 * Abstract Room database exposing the event-queue DAO. Only the nested Queue carries @Database, so
 * Room builds Queue's implementation while the outer class stays its base.
 */
package cn.solroto.api.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.db.entries.EntryDao;
import app.db.entries.TrackEvent;

/**
 * The event queue's database. The hand-made TrackEventStubDB_Impl and EntryDaoImpl carry their SQL as stripped hidden
 * strings, so they cannot run: the app opens Queue, whose implementation Room's processor builds.
 */
public abstract class TrackEventStubDB extends RoomDatabase {
    /**
     * Queue inherits this accessor, so callers get the EntryDao the same way from either type.
     */
    public abstract EntryDao getTrackEventStubDao();

    /** Room generates TrackEventStubDB_Queue_Impl for it, so its name does not clash with the hand-made one. */
    @Database(entities = {TrackEvent.class}, version = 1, exportSchema = false)
    public abstract static class Queue extends TrackEventStubDB {
    }
}
