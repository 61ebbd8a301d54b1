package cache

import java.util.concurrent.ConcurrentHashMap

/**
 * The app's in-memory store of loaded data, kept while the process lives. Every name that callers
 * use for it (cache, storage, store, memory, data) reads and writes the same entries.
 */
class CacheStore {
    val cache: MutableMap<String, Any> get() = entries
    val storage: MutableMap<String, Any> get() = entries
    val store: MutableMap<String, Any> get() = entries

    fun cache() = entries

    fun storage() = entries

    fun memory() = entries

    fun data() = entries

    fun put(key: String, value: Any) {
        entries[key] = value
    }

    fun remove(key: String) {
        entries.remove(key)
    }

    fun clear() = entries.clear()

    companion object {
        private val entries = ConcurrentHashMap<String, Any>()
        private val instance = CacheStore()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun get() = instance
    }
}
