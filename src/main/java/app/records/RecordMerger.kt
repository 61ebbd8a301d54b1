/*
 * Gathers Apollo cache records by key. A new key is stored as given, while a repeated key is
 * merged into the stored record and its changed field keys are returned.
 */
package app.records

import com.apollographql.apollo.cache.normalized.Record

internal class RecordMerger {

    private val recordMap: MutableMap<String, Record> = mutableMapOf()

    /**
     * Returns a copied list, so later merges do not change it.
     */
    val records: Collection<Record>
        get() = recordMap.values.toList()

    fun merge(apolloRecord: Record): Set<String> {
        return when (val collision = recordMap[apolloRecord.key]) {
            null -> {
                recordMap[apolloRecord.key] = apolloRecord
                setOf()
            }
            else -> {
                collision.mergeWith(apolloRecord)
            }
        }
    }
}
