/*
 * Supplies a stable visitor id. The first call generates one and saves it in preferences, and
 * later calls return the stored value.
 */
package ru.valnovia.apps.viju

class VisitorIdProvider2(preferencesManager: PreferencesManager, deviceIdGenerator: DeviceIdGenerator) :
    VisitorIdProvider {
    private final val deviceIdGenerator: DeviceIdGenerator
    private final val preferencesManager: PreferencesManager

    init {
        this.preferencesManager = preferencesManager
        this.deviceIdGenerator = deviceIdGenerator
    }

    override fun getVisitorId(): String {
        var visitorId: String = preferencesManager.getString("PREF_VISITOR_ID")
        // An empty stored value means no id yet: the new id is persisted right away, so later
        // calls and restarts get the same one.
        if (visitorId.length == 0) {
            visitorId = deviceIdGenerator.generate()
            preferencesManager.putString("PREF_VISITOR_ID", visitorId)
        }
        return visitorId
    }
}
