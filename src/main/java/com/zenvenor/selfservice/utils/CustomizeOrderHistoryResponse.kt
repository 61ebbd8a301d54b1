/*
 * Mutable holder that sorts order history into pending orders and three yearly lists, each year
 * paired with its own display name.
 */
package com.zenvenor.selfservice.utils

/**
 * A fresh instance has every list null and isEmptyHistory false, so callers set the flag
 * themselves.
 */
data class CustomizeOrderHistoryResponse (
        var currentYearName: String? = null,
        var lastYearName: String? = null,
        var lastTwoYearName: String? = null,
        var isEmptyHistory: Boolean = false,
        var listPendingOrders: List<OrderHistoryResponse> ? = null,
        var listCurrentYearOrders: List<OrderHistoryResponse> ? = null,
        var listLastYearOrders: List<OrderHistoryResponse> ? = null,
        var listLastTwoYearOrders: List<OrderHistoryResponse> ? = null
        )
