/*
 * Contract for items that expose a nullable id and name.
 */
package com.zenvenor.selfservice.utils

interface DataSourceModel {
    val id: String?
    val name: String?
}
