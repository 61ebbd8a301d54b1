/*
 * Holds records in an in-memory cache that sits in front of the next store in a chain, configured
 * from an EvictionPolicy. The init block passes to the builder only the policy values that are
 * non-null, then builds the cache once. read serves hits from the cache and loads misses from the
 * next store, while merge writes the resulting record back and reports which keys changed.
 */
package apollo.cache

import app.headers.CacheHeaders
import app.records.Record
import app.records.RecordStore
import com.nytimes.android.external.cache.Cache
import com.nytimes.android.external.cache.CacheBuilder
import com.nytimes.android.external.cache.Weigher
import java.nio.charset.Charset

class EvictionCache(evictionPolicy: EvictionPolicy) : RecordStore() {

    private val cache: Cache<String, Record>

    init {
        val builder = CacheBuilder.newBuilder()
        if (evictionPolicy.maximumWeight != null) {
            builder.t(evictionPolicy.maximumWeight)
                .weigher(RecordWeigher)
        }
        if (evictionPolicy.maximumSize != null) {
            builder.s(evictionPolicy.maximumSize)
        }
        // A duration requires its unit: a null expireAfterWriteUnit here, or a null
        // expireAfterAccessUnit below, throws a NullPointerException while the cache is
        // constructed.
        if (evictionPolicy.expireAfterWrite != null) {
            builder.d(
                evictionPolicy.expireAfterWrite,
                evictionPolicy.expireAfterWriteUnit!!
            )
        }
        if (evictionPolicy.expireAfterAccess != null) {
            builder.e(
                evictionPolicy.expireAfterAccess,
                evictionPolicy.expireAfterAccessUnit!!
            )
        }

        cache = builder.build()
    }

    override fun read(key: String, cacheHeaders: CacheHeaders): Record? {
        val record = try {
            // On a miss the record is loaded from the next store in the chain
            cache.get(key) {
                next()?.read(key, cacheHeaders)
            }
        } catch (e: Exception) {
            return null
        }
        if (cacheHeaders.contains("evict-after-read")) {
            cache.e(key)
        }
        return record
    }

    override fun merge(
        apolloRecord: Record,
        existing: Record?,
        cacheHeaders: CacheHeaders
    ): Set<String> {
        var rtn: Set<String>
        // With no existing record, the new record is cached as is and all of its changed keys are
        // reported; otherwise the keys reported by mergeWith are returned and the existing object
        // is stored under the incoming record's key.
        if (existing == null) {
            cache.put(apolloRecord.getKey(), apolloRecord)
            rtn = apolloRecord.changedKeys()
        } else {
            rtn = existing.mergeWith(apolloRecord)
            cache.put(apolloRecord.getKey(), existing)
        }
        return rtn
    }

    // Weighs an entry by the byte size of its key plus the size of its record
    private object RecordWeigher : Weigher<String, Record> {
        override fun weigh(key: String?, value: Record?): Int {
            val charset = Charset.defaultCharset()
            return key!!.toByteArray(charset).size + value!!.sizeInBytes()
        }
    }
}
