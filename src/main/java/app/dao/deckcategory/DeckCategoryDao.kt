package app.dao.deckcategory

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.dao.BaseDao
import com.zalrenix.base.entity.DeckCategory2

@Dao
abstract class DeckCategoryDao: BaseDao<DeckCategory2> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(deckCategory: DeckCategory2): Long

    @Query ("update _groups set pos = :order where groupId = :groupId")
    /**
     * The order argument is written into the pos column.
     */
    abstract fun setOrder(groupId: Int, order: Int)

    @Query ("delete from _groups where groupId = :groupId")
    abstract fun deleteGroup(groupId: Int)

    /**
     * The categoryId argument is matched against the deckId column.
     */
    @Query ("select * from _groups where deckId = :categoryId order by pos")
    abstract fun getGroups(categoryId: Int): List<DeckCategory2>

    @Query ("update _groups set pos = pos + :range where deckId = :categoryId AND pos > :pos")
    /**
     * Adds range to pos of every row after pos in the same deckId. Example: pos 3, range 1 moves
     * 4, 5 to 5, 6.
     */
    abstract fun setGroupRange(categoryId: Int, pos: Int, range: Int)
}
