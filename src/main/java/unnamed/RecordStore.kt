/*
 * Keeps StoredItem records either in a private in-memory list (kind 0) or in a database (kind 1),
 * and the constructor used sets which. Each public method checks kind first and then works on the
 * list directly. Otherwise it builds a task object from the dao and passes it to sl1.P or sl1.O
 * along with dao.database. Lookups rebuild a StoredItem from its stored entity, tag names and
 * groups.
 */
package unnamed

import java.util.UUID

// kind 0 keeps the items in an in-memory list, kind 1 reads and writes them through the DAO
class RecordStore private constructor(
    val kind: Byte,
    val backing: Any
) {

    constructor() : this(0, ArrayList<StoredItem>())

    constructor(db: DbContext) : this(1, db)

    /**
     * These unchecked casts hold only because each constructor pairs the kind with the matching
     * backing type.
     */
    private fun all(): ArrayList<StoredItem> = backing as ArrayList<StoredItem>

    private fun db(): DbContext = backing as DbContext

    suspend fun delete(item: StoredItem) {
        if (kind.toInt() == 0) {
            all().remove(item)
            return
        }

        val dao = db()
        // The row is read again by the item's id, and its stored entity, not the passed item, goes
        // to DbAction.
        val stored = sl1.P(dao.database, true, true, ItemIdTask(item.id, dao, 0)) as ItemWithTags
        sl1.P(dao.database, false, true, DbAction(dao, stored.item))
    }

    suspend fun getAll(): Any? {
        // A copy is returned, so callers cannot change the backing list through it.
        if (kind.toInt() == 0) return all().toList()

        val dao = db()
        val mapper = ItemMapper(this, null, 3)
        val rows = sl1.P(dao.database, true, true, DbAction(dao, 12)) as List<*>
        // Each row is mapped by an ItemMapper that wraps a second ItemMapper built with this
        // store.
        return ItemLists.mapEach(rows, ItemMapper(mapper, null, 2))
    }

    suspend fun findById(id: Int): StoredItem? {
        if (kind.toInt() == 0) return all().firstOrNull { it.id == id }

        val dao = db()
        // A missing row ends in a NullPointerException, which is reported as "not found"
        return try {
            val stored = sl1.P(dao.database, true, true, ItemIdTask(id, dao, 0)) as ItemWithTags?
            val rows = sl1.P(dao.database, true, true, ItemIdTask(id, dao, 1))
            val groups = ItemLists.toGroupList(rows as List<*>)
            // If the first lookup gave null, this throws the NullPointerException that the catch
            // below turns into null.
            val entity = stored!!.item
            val meta = ItemMeta(
                entity.name,
                stored.tags.map { it.name },
                ItemType.fromCode(entity.typeCode)
            )
            StoredItem(id, entity.uuid, meta, groups)
        } catch (e: NullPointerException) {
            null
        }
    }

    suspend fun findByUuid(uuid: UUID): StoredItem? {
        if (kind.toInt() == 0) return all().firstOrNull { it.uuid == uuid }

        val dao = db()
        // A missing row ends in a NullPointerException, which is reported as "not found"
        return try {
            // Unlike findById, a missing row returns null here without throwing.
            val stored = sl1.P(dao.database, true, true, DbTask(uuid, dao, 22)) as ItemWithTags?
                ?: return null
            val rows = sl1.P(dao.database, true, true, ItemIdTask(stored.item.id, dao, 1))
            val groups = ItemLists.toGroupList(rows as List<*>)
            val entity = stored.item
            val meta = ItemMeta(
                entity.name,
                stored.tags.map { it.name },
                ItemType.fromCode(entity.typeCode)
            )
            StoredItem(entity.id, entity.uuid, meta, groups)
        } catch (e: NullPointerException) {
            null
        }
    }

    suspend fun addGroup(group: EntryGroup, itemId: Int): Int {
        // In list mode, adding a group throws NotImplementedError.
        if (kind.toInt() == 0) TODO("Not yet implemented")

        val dao = db()
        // A group with no uuid gets a random one, and the id returned by the insert becomes the
        // group id of every entry row.
        val groupRow = GroupEntity(group.uuid ?: UUID.randomUUID(), itemId, 1)
        val groupId = (sl1.P(dao.database, false, true, DbTask(dao, groupRow, 24)) as Number).toLong().toInt()
        val entries = group.entries.map { EntryEntity(groupId, it.key, it.value, 1, 0) }
        sl1.P(dao.database, false, true, EntriesTask(dao, entries, 0))
        return groupId
    }

    suspend fun add(item: StoredItem): Any? {
        if (kind.toInt() == 0) {
            val items = all()
            items.add(item)
            // Returns the new item's index, not its id. For example, the first add to an empty
            // store returns 0.
            return items.size - 1
        }

        val dao = db()
        val meta = item.meta
        val entity = ItemEntity(item.id, item.uuid ?: UUID.randomUUID(), meta.name, meta.type.code)
        // Tag and entry rows are built with 0 ids; only SaveItemTask receives the entity they
        // belong to.
        val tags = meta.tags.map { TagEntity(0, 0, it) }
        val entries = item.groups.map { group ->
            group.entries.map { EntryEntity(0, it.key, it.value, 3, 0) }
        }
        return sl1.O(dao.database, SaveItemTask(dao, entity, tags, entries, null))
    }
}
