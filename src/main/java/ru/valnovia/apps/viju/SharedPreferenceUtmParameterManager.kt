/*
 * Supplies UTM request parameters as a string map, kept in memory and stored in preferences as
 * JSON. The params property reads the memory copy first, then the stored JSON, which it decodes
 * and caches. clear() loads the map once through LoadUtmParamsCoroutine.
 */
package ru.valnovia.apps.viju

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.flow.channelFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SharedPreferenceUtmParameterManager(
    private val context: Context,
    private val prefs: PreferencesManager,
) : RequestParamsProvider {


    internal val referrerClient by lazy { InstallReferrerClient.newBuilder(context).build() }


    private var utmParams: Map<String, String>? = null


    /**
     * The empty-map fallback is not cached, so each read checks preferences again until a result
     * is stored.
     */
    override val params: Map<String, String>
        get() = utmParams ?: if (prefs.contains("PREF_UTM_PARAMS")) {
            Json.decodeFromString<Map<String, String>>(prefs.getString("PREF_UTM_PARAMS")).also { utmParams = it }
        } else {
            emptyMap()
        }


    override fun clear() {
        if (!prefs.getBoolean("PREF_UTM_PARAMS_FLAG")) {
            channelFlow(LoadUtmParamsCoroutine(this, null)).subscribe(context.appComponent) {
                prefs.putString("PREF_UTM_PARAMS", Json.encodeToString(it))
                // The flag is set only after the map is written; once it is set, clear() no longer
                // starts a load.
                prefs.putBoolean("PREF_UTM_PARAMS_FLAG", value = true)
                utmParams = it
            }
        }
    }
}
