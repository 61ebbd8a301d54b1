/*
 * Pairs a nullable name and id to satisfy the DataSourceModel contract.
 */
package com.zenvenor.selfservice.utils

data class ReferralModel(override val name: String?, override val id: String?) : DataSourceModel
