/*
 * Room DAO over app_info_table. insert uses Room's default abort strategy, so a duplicate primary
 * key fails. update and delete match rows by primary key.
 */
package app.model;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface AppInfoDao {
  @Query("SELECT * FROM app_info_table")
  List<AppInfoEntity> getAll();

  @Insert
  void insert(AppInfoEntity entity);

  @Update
  void update(AppInfoEntity entity);

  @Delete
  void delete(AppInfoEntity entity);
}
