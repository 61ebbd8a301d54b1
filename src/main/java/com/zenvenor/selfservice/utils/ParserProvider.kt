/*
 * Shares one lazily built Jackson ObjectMapper that matches property names in any case, serializes
 * property-less classes without failing and reads a lone value as a one-element list.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.MapperFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature

object ParserProvider {

    val instance: ObjectMapper by lazy {
        val objectMapper = ObjectMapper()
            .configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true)
            .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
            .enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY)

        objectMapper
    }

}

/**
 * Reified T fills an anonymous TypeReference, so generic targets such as List<OrderLines> keep
 * their element type.
 */
inline fun <reified T> parseJson(json: String): T = ParserProvider.instance.readValue<T>(json, object : TypeReference<T>() {})
