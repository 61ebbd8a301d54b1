package app.network.context

import je.d0_2
import v5.g_2

internal class ResponseContext(response: d0_2): g_2.c_2 {
    private val response = withoutBodies(response)

    // Rebuilds the response without its body, doing the same for the responses it links to
    private fun withoutBodies(response: d0_2): d0_2 {
        val stripped = response.s0().apply {
            if (response.a() != null) b(null)
            // Recursion stops at null links.
            response.g()?.let { d(withoutBodies(it)) }
            response.q0()?.let { o(withoutBodies(it)) }
        }.c()

        return stripped
    }

    /**
     * Every instance returns the same companion object as its key.
     */
    override val key: g_2.d_2 = Key

    companion object Key: g_2.d_2 {
        @JvmField
        val KEY = Key
    }
}
