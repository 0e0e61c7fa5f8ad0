/*
 * Reindexes a key only when its content has changed. It hashes the key's UTF-8 bytes with MD5,
 * compares the hex hash with the indexer's stored lastHash, and on a mismatch builds an item and
 * passes the item and hash to updateIndex. CrashReporter can switch off the task or the indexer
 * class, and it receives every throwable.
 */
package ru.valnovia.apps.viju

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class AppIndexingTask(val indexer: AppIndexer, val key: String) : Runnable {

    override fun run() {
        if (CrashReporter.isIgnored(this)) return
        try {
            val bytes = key.toByteArray(Charsets.UTF_8)
            var hash: String? = null

            // Without MD5 the hash stays null, so the comparison is skipped and updateIndex always
            // runs with a null hash.
            val digest = try {
                MessageDigest.getInstance("MD5")
            } catch (e: NoSuchAlgorithmException) {
                null
            }
            digest?.let {
                it.update(bytes)
                val digestBytes: ByteArray = it.digest()
                val hexString = StringBuilder()
                for (b in digestBytes) {
                    // Each byte gives two lowercase hex digits, high nibble first. Masking with
                    // 0xf removes the sign extension, so byte -93 (0xA3) gives "a3".
                    hexString.append(Integer.toHexString((b.toInt() shr 4) and 0xf))
                    hexString.append(Integer.toHexString((b.toInt() shr 0) and 0xf))
                }
                hash = hexString.toString()
            }

            val appContext = ContextHolder.instance.appContext()
            if (hash != null) {
                // the stored hash is read under the crash guard of the indexer class
                var lastHash: String? = null
                if (!CrashReporter.isIgnored(AppIndexer::class.java)) {
                    try {
                        lastHash = indexer.lastHash
                    } catch (t: Throwable) {
                        CrashReporter.reportCrash(t, AppIndexer::class.java)
                    }
                }
                if (hash == lastHash) {
                    return
                }
            }

            val index = AppIndexer.createItem(key, appContext, SdkConfig.getApplicationId(), "app_indexing")
            indexer.updateIndex(index, hash)
        } catch (t: Throwable) {
            CrashReporter.reportCrash(t, this)
        }

    }

}
