/*
 * Implements DataSourceModel with nullable name and id, and as a data class it compares by value.
 */
package com.zenvenor.selfservice.utils

data class BankModel(override val name: String?, override val id: String?) : DataSourceModel
