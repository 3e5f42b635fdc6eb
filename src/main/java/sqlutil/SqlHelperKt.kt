/*
 * Extensions on SupportSQLiteDatabase: execSql throws UnsupportedOperationException for any
 * arguments, and isTransactionActive always reads false.
 */
package sqlutil

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteDatabase

fun SupportSQLiteDatabase.execSql(
    sql: String,
    @SuppressLint("ArrayReturn") args: Array<Any>?
): Unit { throw UnsupportedOperationException() }

val SupportSQLiteDatabase.isTransactionActive: Boolean
    get() = false
