/*
 * Room entity for the state table, whose integer id is the primary key and must not be null.
 */
package entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the local state table.
 */
@Entity(tableName = "state")
public class State {
    @PrimaryKey
    @NonNull
    public Integer id;

    public String name;
}
