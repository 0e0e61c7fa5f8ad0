package ru.valnovia.apps.viju

/**
 * Who made a moment: the service (ADMIN) or a user (UGC). Analytics reports them as "admin" and
 * "ugc", in this order.
 */
enum class OwnerType {
    ADMIN,
    UGC,
}
