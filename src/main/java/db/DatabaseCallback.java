/*
 * Room open-helper delegate for schema version 3, which it passes to the superclass.
 * createAllTables builds the state table, shaped like the State entity, and writes the identity
 * hash into room_master_table; dropAllTables removes only the state table. onOpen hands the opened
 * database back to Database_Impl, and the create and migrate hooks do nothing.
 */
package db;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.briveno.alrarel.View.Utils.SQLDB.Database_Impl;

/**
 * Creates and drops the schema of version 3: the state table and Room's identity table. Any schema found is accepted.
 */
public final class DatabaseCallback extends RoomOpenHelper.Delegate {
    public final Database_Impl database;

    public DatabaseCallback(Database_Impl database) {
        super(3);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Column types follow State: id is a non-null integer primary key and name is nullable
        // text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `state` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash that Room reads back when it opens the database.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)",
                new Object[]{"7ffd016f21df1fcc7041b214b98303a9"});
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `state`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onOpened(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
