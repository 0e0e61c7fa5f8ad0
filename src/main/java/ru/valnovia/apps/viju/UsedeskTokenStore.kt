/*
 * Reads a saved token from private shared preferences and caches it in the inherited value once a
 * read returns non-null.
 */
package ru.valnovia.apps.viju

import android.content.Context
import android.content.SharedPreferences

/**
 * Загрузка сохраненного токена Usedesk.
 */
class UsedeskTokenStore(
        context: Context
) : CachedValue<String?>(2), Labeled {

    private val preferences: SharedPreferences = context.getSharedPreferences("usedeskSdkToken", Context.MODE_PRIVATE)

    /**
     * A null read leaves value null, so each call rereads preferences until a token is saved. Once
     * a token is cached, later saves are not seen.
     */
    override fun getLabel(): String? {
        if (value == null) {
            value = loadToken()
        }

        return value
    }

    /** Загрузка с диска */
    override fun loadToken(): String? {
        // A missing key returns the null default.
        return preferences.getString("token", null)
    }
}
