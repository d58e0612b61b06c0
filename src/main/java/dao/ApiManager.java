package dao;

import androidx.room.RoomDatabase;

/**
 * Data access for the state table; the app reads nothing through it yet.
 */
public final class ApiManager {
    public final RoomDatabase database;

    public ApiManager(RoomDatabase database) {
        this.database = database;
    }
}
