package repository

import session.UserSession

/**
 * Registered with the service module over the user's session; nothing calls it yet.
 */
class SessionRepository(val session: UserSession)
