/*
 * Supplies the concrete Room database: it builds the open helper whose delegate creates, drops,
 * validates and opens the schema at version 1, sets up an invalidation tracker with no shadow or
 * view tables, and hands out one shared EntryDao. Room calls createOpenHelper and
 * createInvalidationTracker while initializing the database, and the delegate's onOpen then stores
 * the opened connection in mDatabase and starts the tracker. DAO work and clearAllTables depend on
 * that setup. Every SQL text, table name and schema hash comes from StringDecoder.decode at the
 * point of use.
 */
package cn.solroto.api.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import text.StringDecoder;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.entries.EntryDao;
import app.db.entries.EntryDao_Impl;

public  final class TrackEventStubDB_Impl extends TrackEventStubDB {
    /**
     * Written once under the lock in getTrackEventStubDao; volatile lets the unlocked fast-path
     * read see a fully published instance.
     */
    public volatile EntryDao daoInstance;

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the configuration allows main-thread
        // queries, because clearing blocks on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            // The statement runs inside a Room transaction, so endTransaction rolls it back unless
            // setTransactionSuccessful was reached.
            super.beginTransaction();
            database.execSQL(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is closed even when execSQL throws; the query
            // that follows returns a cursor that is closed at once, so only its execution matters.
            super.endTransaction();
            database.query(StringDecoder.decode(new byte[]{},
                    new byte[]{})).close();
            // When a caller's outer transaction is still active, ending this nested one leaves
            // inTransaction true and this last statement is skipped.
            if (!database.inTransaction()) {
                database.execSQL(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, meaning no shadow tables and no views, so the tracker watches only
        // the table name passed as the final argument.
        Map<String, String> tableNamesMap = new HashMap<>(0);
        Map<String, Set<String>> tableNamesRelations = new HashMap<>(0);
        return new InvalidationTracker(this,tableNamesMap,tableNamesRelations
        ,StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper receives this delegate plus two decoded strings, the identity hash and
        // legacy hash it compares with what the stored database recorded.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(1) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase database) {
                        // Called on a fresh database only; the three statements run in this order,
                        // and a failure in any one propagates out of table creation.
                        database.execSQL(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        database.execSQL(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        database.execSQL(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase database) {
                        database.execSQL(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        // Callbacks registered on the builder are told after the drop, in
                        // registration order; a null list means none were added.
                        if (TrackEventStubDB_Impl.this.mCallbacks != null) {
                            int _size = TrackEventStubDB_Impl.this.mCallbacks.size();
                            for (int _i = 0, count = _size; _i < count; _i++) {
                                TrackEventStubDB_Impl.this.mCallbacks.get(_i).onDestructiveMigration(database);
                            }
                        }
                    }

                    @Override
                    public void onCreate(SupportSQLiteDatabase database) {
                        if (TrackEventStubDB_Impl.this.mCallbacks != null) {
                            int _size = TrackEventStubDB_Impl.this.mCallbacks.size();
                            for (int _i = 0, count = _size; _i < count; _i++) {
                                TrackEventStubDB_Impl.this.mCallbacks.get(_i).onCreate(database);
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase database) {
                        // Stored before the tracker is initialized and before callbacks run, so
                        // anything they trigger through this database already sees the open
                        // connection.
                        TrackEventStubDB_Impl.this.mDatabase = database;
                        TrackEventStubDB_Impl.this.internalInitInvalidationTracker(database);
                        if (TrackEventStubDB_Impl.this.mCallbacks != null) {
                            int _size = TrackEventStubDB_Impl.this.mCallbacks.size();
                            for (int _i = 0,count = _size; _i < count; _i++) {
                                TrackEventStubDB_Impl.this.mCallbacks.get(_i).onOpen(database);
                            }
                        }
                    }

                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase database) {
                        // Removes Room's FTS sync triggers before any migration step runs.
                        DBUtil.dropFtsSyncTriggers(database);
                    }

                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase database) {

                    }

                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                        // Six columns are expected, matching the initial capacity; if two decoded
                        // names were equal, the later put would replace the earlier entry and the
                        // expected table would hold five.
                        Map<String, TableInfo.Column> _columns = new HashMap<>(6);
                        // This column is NOT NULL and at position 1 of the primary key; the other
                        // five are nullable and outside the key.
                        _columns.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                new TableInfo.Column(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                        StringDecoder.decode(new byte[]{},
                                new byte[]{}),true,1,null,1));
                        _columns.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}),new TableInfo.Column(StringDecoder.decode(new byte[]{},
                                new byte[]{}),StringDecoder.decode(new byte[]{},
                                new byte[]{}),false,0,null,1));
                        _columns.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), new TableInfo.Column(StringDecoder.decode(new byte[]{},
                                new byte[]{}),StringDecoder.decode(new byte[]{},
                                new byte[]{}),false,0,null,1));
                        _columns.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}),new TableInfo.Column(StringDecoder.decode(new byte[]{},
                                new byte[]{}),StringDecoder.decode(new byte[]{},
                                new byte[]{}),false,0,null,1));
                        _columns.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}),new TableInfo.Column(StringDecoder.decode(new byte[]{},
                                new byte[]{}),StringDecoder.decode(new byte[]{},
                                new byte[]{}),false,0,null,1));
                        _columns.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}),new TableInfo.Column(StringDecoder.decode(new byte[]{},
                                new byte[]{}),StringDecoder.decode(new byte[]{},
                                new byte[]{}),false,0,null,1));
                        // No foreign keys or indexes are expected, so an index present on disk
                        // makes the comparison fail.
                        HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<>(0);
                        HashSet<TableInfo.Index> _indexes = new HashSet<>(0);
                        TableInfo _info = new TableInfo(StringDecoder.decode(new byte[]{},
                                new byte[]{}),_columns,
                                        _foreignKeys,_indexes);

                        // Reads the live table's columns, keys and indexes from the opened
                        // database for a structural comparison with the expected TableInfo.
                        final TableInfo _existing = TableInfo.read(database,StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        if (!_info.equals(_existing)) {
                            // The message joins the expected and found descriptions;
                            // RoomOpenHelper treats a false result as a schema mismatch when
                            // opening.
                            return new RoomOpenHelper.ValidationResult(false,StringDecoder.decode(new byte[]{},
                                    new byte[]{})
                                    + _info + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + _existing);
                        }
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                },StringDecoder.decode(new byte[]{},
                new byte[]{}),StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Copies context and file name from Room's configuration and attaches the callback, so the
        // helper the factory builds drives the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(callback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // EntryDao needs no type converters; the empty list still gives Room's converter check an
        // entry for the DAO.
        _typeConvertersMap.put(EntryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required, so Room has nothing to supply in the map passed to
        // getAutoMigrations.
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Returns an empty list, so version changes rely solely on manually added migrations.
        return Arrays.asList();
    }

    @Override
    public EntryDao getTrackEventStubDao() {
        // Double-checked locking: a fast unlocked read, then a recheck under the lock so
        // concurrent first calls build exactly one EntryDao_Impl.
        if (daoInstance != null) {
            return daoInstance;
        } else {
            synchronized(this) {
                if(daoInstance == null) {
                    daoInstance = new EntryDao_Impl(this);
                }
                return daoInstance;
            }
        }
    }
}
