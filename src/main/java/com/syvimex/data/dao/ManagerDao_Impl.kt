/*
 * Writes manager rows to the ManagerEntity table through a Room insert adapter. insertAll runs the
 * adapter's insert-or-replace statement inside a write transaction and returns the row id of each
 * entity, in list order.
 */
package com.syvimex.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.syvimex.data.entity.ManagerEntity
import kotlin.reflect.KClass

public class ManagerDao_Impl(
  private val db: RoomDatabase,
) : ManagerDao {
  private val insertAdapterOfManagerEntity: EntityInsertAdapter<ManagerEntity> = object :
      EntityInsertAdapter<ManagerEntity>() {
    // nullif sends an id of 0 as NULL so the database can generate the key, while a nonzero id
    // replaces any row already holding it.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ManagerEntity` (`id`,`clubId`,`name`,`isUser`) VALUES (nullif(?, 0),?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ManagerEntity) {
      statement.bindLong(1, entity.id)
      val _tmpClubId: Long? = entity.clubId
      if (_tmpClubId == null) {
        statement.bindNull(2)
      } else {
        statement.bindLong(2, _tmpClubId)
      }
      statement.bindText(3, entity.name)
      val _tmp: Int = if (entity.isUser) 1 else 0
      statement.bindLong(4, _tmp.toLong())
    }
  }

  public override suspend fun insertAll(managers: List<ManagerEntity>): List<Long> =
      performSuspending(db, false, true) { _connection ->
    insertAdapterOfManagerEntity.insertAndReturnIdsList(_connection, managers)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
