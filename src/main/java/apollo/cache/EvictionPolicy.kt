/*
 * Holds optional cache limits and expiry settings that EvictionCache reads, where a null field
 * means that setting is not passed to the cache builder.
 */
package apollo.cache

import java.util.concurrent.TimeUnit

class EvictionPolicy(
    val maximumWeight: Long?,
    val maximumSize: Long?,
    val expireAfterWrite: Long?,
    val expireAfterWriteUnit: TimeUnit?,
    val expireAfterAccess: Long?,
    val expireAfterAccessUnit: TimeUnit?
) {

    companion object {
        fun builder(): Builder {
            return Builder()
        }

        @JvmField
        val DEFAULT: EvictionPolicy = builder().build()
    }

    class Builder {
        private var maximumWeight: Long? = null
        private var maximumSize: Long? = null
        private var expireAfterWrite: Long? = null
        /**
         * A write duration set without this unit makes EvictionCache throw.
         */
        private var expireAfterWriteUnit: TimeUnit? = null
        private var expireAfterAccess: Long? = null
        private var expireAfterAccessUnit: TimeUnit? = null

        fun build() = EvictionPolicy(
            maximumWeight,
            maximumSize,
            expireAfterWrite,
            expireAfterWriteUnit,
            expireAfterAccess,
            expireAfterAccessUnit
        )
    }
}
