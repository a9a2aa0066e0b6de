/*
 * Room DAO that caches inbox and message payloads, looked up by alias, and by guid plus alias for
 * messages. Inserts use REPLACE, so a row that collides on the entity's key is overwritten.
 */
package com.obvora.internal.data.room.inbox

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obvora.internal.features.feed.feed.data.room.models.PulsateInboxDBO
import com.obvora.internal.features.feed.feed.data.room.models.PulsateMessagesDBO
import io.reactivex.rxjava3.core.Single

@Dao
interface PulsateInboxDao {

    /**
     * When nothing is stored for the alias, Room's Single fails with EmptyResultSetException
     * instead of emitting a value.
     */
    @Query("SELECT * FROM inbox WHERE alias = :alias")
    fun getInbox(alias: String): Single<PulsateInboxDBO>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInbox(inbox: PulsateInboxDBO)

    /**
     * Both guid and alias must match, so the same guid stored under another alias is not returned.
     */
    @Query("SELECT * FROM messages WHERE guid = :guid AND alias = :alias")
    fun getMessages(guid: String, alias: String): Single<PulsateMessagesDBO>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessages(messages: PulsateMessagesDBO)
}
