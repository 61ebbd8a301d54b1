/*
 * Pairs a nullable name and id to fulfil DataSourceModel.
 */
package com.zenvenor.selfservice.utils

data class SubscriptionModel(
    override val name: String?,
    override val id: String?,
) :
    DataSourceModel
