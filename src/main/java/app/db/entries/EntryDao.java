/*
 * Room DAO over the TrackEvent table used as an upload queue. Events are inserted, read a batch at
 * a time in id order, and deleted by id or as a list.
 */
package app.db.entries;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/** The queue of events waiting for upload, oldest first. */
@Dao
public interface EntryDao {
    @Insert
    void insert(TrackEvent event);

    @Query("DELETE FROM TrackEvent WHERE id = :id")
    void deleteById(long id);

    /**
     * Returns the number of rows removed; Room matches the given entities by primary key.
     */
    @Delete
    int deleteAll(List<TrackEvent> values);

    /**
     * Smallest ids come first, and limit caps the batch: 50 returns at most 50 rows.
     */
    @Query("SELECT * FROM TrackEvent ORDER BY id LIMIT :limit")
    List<TrackEvent> take(int limit);

    @Query("SELECT COUNT(*) FROM TrackEvent")
    int count();
}
