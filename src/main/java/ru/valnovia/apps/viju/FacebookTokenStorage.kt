/*
 * Opens the Facebook SDK's access-token preferences file in private mode, using the application
 * context that FacebookSdk holds at construction time.
 */
package ru.valnovia.apps.viju

import android.content.Context
import android.content.SharedPreferences
import com.facebook.FacebookSdk

class FacebookTokenStorage {
    val prefs: SharedPreferences =
            FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
}
