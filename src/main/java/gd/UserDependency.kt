package gd

/**
 * A dependency that BaseComposeFragment takes from Koin; nothing reads a member of it.
 */
class UserDependency
