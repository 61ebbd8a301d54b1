package hd

/**
 * The repository that Services hands to the app's models; they ask nothing of it yet.
 */
open class Repository
