package app.dialog

/**
 * Created with each BaseComposeFragment; nothing calls a member of it.
 */
class ActionHelper
