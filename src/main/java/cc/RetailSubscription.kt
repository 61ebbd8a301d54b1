package cc

/**
 * A subscription from the retail query, as RetailSubscriptions holds it; nothing reads a member of it.
 */
class RetailSubscription
