/*
 * Works like NetworkContentFulApp but keeps its own static client; setApolloClient replaces it,
 * and reading it earlier throws.
 */
package com.zenvenor.selfservice.data

import android.content.Context
import com.apollographql.apollo.ApolloClient

class NetworkContentFulTest {

    fun setApolloClient(context: Context, environment: String) {
        apolloClient = contentFulApolloClient(environment)
    }

    companion object {
        @JvmStatic
        lateinit var apolloClient: ApolloClient
    }
}
