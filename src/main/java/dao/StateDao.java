/*
 * Keeps only the RoomDatabase it is built with and defines no queries.
 */
package dao;

import androidx.room.RoomDatabase;

/**
 * Data access for the state table; the app reads nothing through it yet.
 */
public final class StateDao {
    public final RoomDatabase database;

    public StateDao(RoomDatabase database) {
        this.database = database;
    }
}
