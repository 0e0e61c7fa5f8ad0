/*
 * Holds keyed tag lists read from a JSON object and keeps every parsed entry in one shared set.
 * Each getter returns null instead of a value when CrashReporter ignores the instance, and it also
 * returns null after reporting anything thrown while reading.
 */
package ru.valnovia.apps.viju

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArraySet

internal class KeyedStringList private constructor(
    		private val key: String, 
    		private val tags: List<String>, 
    		private val value: String
	) {

	fun getTags(): List<String>? {
		if (CrashReporter.isIgnored(this)) {
			return null
		}
		try {
			// Copying means callers can change the returned list without touching the stored tags.
			return ArrayList(tags)
		} catch (th: Throwable) {
			CrashReporter.reportCrash(th, this)
			return null
		}
	}

	fun getKey(): String? {
		if (CrashReporter.isIgnored(this)) {
			return null
		}
		try {
			return key
		} catch (th: Throwable) {
			CrashReporter.reportCrash(th, this)
			return null
		}
	}

	companion object {

		private val EMPTY_INSTANCE: KeyedStringList? = null

		/**
		 * Entries are not data classes, so equality is identity, and each parse adds new entries
		 * even when a key repeats.
		 */
		private val instanceSet = CopyOnWriteArraySet<KeyedStringList>()

		@JvmStatic
		val instances: MutableSet<KeyedStringList>?
			get() {
				if (CrashReporter.isIgnored(KeyedStringList::class.java)) {
					return null
				}
				return try {
					instanceSet
				} catch (th: Throwable) {
					CrashReporter.reportCrash(th, KeyedStringList::class.java)
					null
				}
			}

		// Each entry maps a key to an object with comma-separated tags under "k" and a value under "v"
		@JvmStatic
		fun parseInstances(json: JsonObject2) {
			val keys = json.keys()
			while (keys.hasNext()) {
				val key = keys.next()
				val optJSONObject = json.optJSONObject(key)
				if (optJSONObject != null) {
					val tags = optJSONObject.optString("k")
					val value = optJSONObject.optString("v")
					// An entry with an empty "k" is skipped, as is any key whose value is not an
					// object.
					if (tags.isEmpty()) {
						continue
					} else {
						// Kotlin's split keeps empty parts, so "a,b" gives [a, b] and "a," gives
						// [a, ""].
						val asList = tags.split(",")
						// This assumes the class is not ignored by CrashReporter, because a null
						// set makes the !! throw.
						instances!!.add(KeyedStringList(key, asList, value))
					}
				}
			}
		}
	}
}
