package com.zenvenor.selfservice.data

import android.content.Context
import com.apollographql.apollo.ApolloClient
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Content (GraphQL) endpoint of the content space. The system property contentful.url replaces it,
 * e.g. with a local server; the environment name is appended to either.
 */
private const val CONTENTFUL_URL = "https://graphql.contentful.example/content/v1/spaces/CONTENTFUL_SPACE_ID"

/**
 * One Apollo client per content environment, all built the same way: OkHttp with body logging and
 * no normalized cache, since the results are kept in the session store.
 */
internal fun contentFulApolloClient(environment: String): ApolloClient {
    val logInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    val okHttpClient = OkHttpClient.Builder().addInterceptor(logInterceptor).build()
    return ApolloClient.builder()
        .serverUrl(System.getProperty("contentful.url", CONTENTFUL_URL) + "/environments/" + environment)
        .okHttpClient(okHttpClient)
        .build()
}

class NetworkContentFulApp {

    fun setApolloClient(context: Context, environment: String) {
        apolloClient = contentFulApolloClient(environment)
    }

    companion object {
        @JvmStatic
        lateinit var apolloClient: ApolloClient
    }
}
