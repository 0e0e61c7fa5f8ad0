/*
 * Supplies sessions; each read of config builds a new SessionImpl.
 */
package ru.valnovia.apps.viju

class DefaultSessionFactory : SessionFactory {

  override val config: Session2
    get() = SessionImpl()
}
