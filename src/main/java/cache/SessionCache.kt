package cache

import session.SessionManager

/** The session kept for the screens that outlive a login step; null once the session ends. */
object SessionCache {
    @Volatile
    private var session: SessionManager? = null

    @JvmStatic
    fun get(): SessionManager? = session

    @JvmStatic
    fun set(session: SessionManager?) {
        this.session = session
    }
}
