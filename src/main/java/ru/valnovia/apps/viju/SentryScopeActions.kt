package ru.valnovia.apps.viju

import io.sentry.ITransaction
import io.sentry.Scope
import io.sentry.SentryTracer
import io.sentry.android.core.ActivityLifecycleIntegration

/**
 * The scope updates of the crash reporter's tracing: a finished transaction leaves the scope, an
 * activity's transaction is bound to a scope that has none.
 */
object SentryScopeActions {
    /** Clears the scope's transaction if it is [tracer] itself. */
    @JvmStatic
    fun clearIfCurrent(tracer: SentryTracer, scope: Scope, transaction: ITransaction?) {
        if (transaction === tracer) {
            scope.clearTransaction()
        }
    }

    /** Binds [transaction] to [scope] unless the scope already has one. */
    @JvmStatic
    fun applyScope(integration: ActivityLifecycleIntegration, transaction: ITransaction, scope: Scope) {
        scope.withTransaction { current ->
            if (current == null) {
                scope.transaction = transaction
            }
        }
    }
}
