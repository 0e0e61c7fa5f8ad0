/*
 * Returns a persisted device ID. When the stored value is empty, it generates one and saves it
 * under PREF_DEVICE_ID, so later calls reuse it.
 */
package ru.valnovia.apps.viju

class DeviceIdProviderImpl(
  private val deviceIdStorage: PreferenceStorage,
  private val deviceIdGenerator: DeviceIdGenerator
) : DeviceIdProvider {

  override fun getTitle(): String {
    return deviceIdStorage.getString("PREF_DEVICE_ID").ifEmpty {
      deviceIdGenerator.generate().also { deviceIdStorage.putString("PREF_DEVICE_ID", it) }
    }
  }

}
