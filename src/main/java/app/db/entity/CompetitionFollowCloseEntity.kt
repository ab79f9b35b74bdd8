/*
 * Room row keyed by match id, stamped by default with its construction time in epoch milliseconds.
 */
package app.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "CompetitionFollowCloseEntity")
data class CompetitionFollowCloseEntity(
    @PrimaryKey val matchId: Long,
    val timestamp: Long = System.currentTimeMillis()
)
