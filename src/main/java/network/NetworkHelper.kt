package network

/**
 * Registered with the network module; nothing asks anything of it yet.
 */
class NetworkHelper
