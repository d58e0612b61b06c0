/*
 * Concrete Room database for the single "state" table: it builds the SQLite open helper around a
 * RoomOpenHelper, tracks changes to "state", empties the table on request and hands out one lazily
 * created StateDao. onOpened stores the opened connection and starts change tracking. No
 * auto-migrations, migration specs or type converters are registered.
 */
package com.briveno.alrarel.View.Utils.SQLDB;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import db.DatabaseCallback;

import dao.StateDao;

public final class Database_Impl extends Database {

    public volatile StateDao dao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only the "state" table is observed; the empty maps mean no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "state");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The two fixed strings go to RoomOpenHelper along with the callback; they must stay in
        // step with the schema an existing database file was created with.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new DatabaseCallback(this), "7ffd016f21df1fcc7041b214b98303a9", "4479409ab2a2724925515ec0bc4e5328");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        // The configured factory creates the real helper under the configured database name, with
        // RoomOpenHelper receiving the open and create events.
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    /**
     * Called by the open-helper delegate once the database is open.
     */
    public final void onOpened(SupportSQLiteDatabase db) {
        // Stores the connection and starts the invalidation tracker; change notifications for
        // "state" are not delivered before this runs.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return Arrays.asList();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        typeConvertersMap.put(StateDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, since the delete and VACUUM can block for long.
        assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction, so an interrupted clear leaves the table
            // unchanged.
            beginTransaction();
            writableDatabase.execSQL("DELETE FROM `state`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The checkpoint copies the write-ahead log into the main file; VACUUM then shrinks
            // the file, and it runs only outside a transaction because SQLite rejects VACUUM
            // inside one.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final StateDao stateDao() {
        StateDao stateDao;
        // Double-checked locking on the volatile field: the common case returns without locking,
        // and the lock only guards the first creation, so each database instance gets a single
        // StateDao.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new StateDao(this);
            }
            stateDao = this.dao;
        }
        return stateDao;
    }
}
