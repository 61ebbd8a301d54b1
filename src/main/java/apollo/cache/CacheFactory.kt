/*
 * Supplies the record store for this package: each createRecordStore call returns a new
 * EvictionCache built with the policy given to the constructor.
 */
package apollo.cache

import app.records.RecordJsonCodec
import app.records.RecordStoreFactory

class CacheFactory(private val evictionPolicy: EvictionPolicy) :
    RecordStoreFactory() {
    override fun createRecordStore(recordFieldAdapter: RecordJsonCodec): EvictionCache {
        return EvictionCache(evictionPolicy)
    }
}
