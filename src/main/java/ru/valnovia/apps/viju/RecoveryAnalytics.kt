package ru.valnovia.apps.viju

/**
 * The password recovery's analytics events.
 */
object RecoveryAnalytics {
    /**
     * A recovery code checked for a login type; type is the login events' code (AnalyticsEvent5).
     */
    class CodeCheck(loginType: LoginType, type: Int) : BaseEvent(
        AnalyticsEvent5.loginName(type),
        AnalyticsEvent5.loginScreen(type),
        AnalyticsEvent5.loginParams(loginType, type),
    )
}
