/*
 * Room database holding the State table at schema version 3, handed out as one process-wide
 * instance built on first use. Any version change without a migration drops and rebuilds the
 * tables, losing stored rows.
 */
package com.briveno.alrarel.View.Utils.SQLDB;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import entity.State;

import java.util.concurrent.Executors;

import dao.StateDao;

@androidx.room.Database(entities = {State.class}, version = 3, exportSchema = false)
public abstract class Database extends RoomDatabase {
    public static Database instance;

    static {
        // The pool is created but not kept
        Executors.newFixedThreadPool(4);
    }

    // synchronized so two threads calling at once cannot each build a database.
    public static synchronized Database getInstance(Context context) {
        if (instance == null) {
            // Uses the application context so the singleton does not hold on to an Activity.
            instance = Room.databaseBuilder(context.getApplicationContext(), Database.class, "AlraRelDB")
                    .fallbackToDestructiveMigration().build();
        }
        return instance;
    }

    public abstract StateDao stateDao();
}
