/*
 * Adapts a Room SupportSQLiteStatement to StatementExecutor by forwarding every bind and execute
 * call unchanged to the delegate, so bind indices start at 1, as in SQLite.
 */
package ru.valnovia.apps.viju

import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Hands a statement compiled by Room's open helper on as a [StatementExecutor].
 */
class SupportStatementExecutor(val delegate: SupportSQLiteStatement) : StatementExecutor {

    override fun bindNull(index: Int) = delegate.bindNull(index)

    override fun bindLong(index: Int, value: Long) = delegate.bindLong(index, value)

    override fun bindDouble(index: Int, value: Double) = delegate.bindDouble(index, value)

    override fun bindString(index: Int, value: String) = delegate.bindString(index, value)

    override fun bindBlob(index: Int, value: ByteArray) = delegate.bindBlob(index, value)

    /**
     * Returns the number of rows the UPDATE or DELETE changed.
     */
    override fun executeUpdateDelete(): Int = delegate.executeUpdateDelete()

    /**
     * Returns the new row's id, or -1 if the insert failed.
     */
    override fun executeInsert(): Long = delegate.executeInsert()

    override fun execute() = delegate.execute()
}
