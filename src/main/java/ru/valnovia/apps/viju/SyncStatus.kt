package ru.valnovia.apps.viju

/**
 * Account situation the mock auth service plays back: which contact the signed-in user has, whether
 * it is new, existing, added or changed, and the subscription state.
 */
enum class SyncStatus {
    NONE,
    NEW_VALID_EMAIL,
    NEW_VALID_PHONE,
    EXIST_VALID_EMAIL,
    EXIST_VALID_PHONE,
    WITH_ACTIVE_SUBSCRIPTION_EMAIL,
    WITH_INACTIVE_SUBSCRIPTION_EMAIL,
    NEW_ADDED_EMAIL,
    NEW_CHANGED_EMAIL,
    NEW_ADDED_PHONE,
    NEW_CHANGED_PHONE
}
