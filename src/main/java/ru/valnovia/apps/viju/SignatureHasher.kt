/*
 * Builds a string from the app's signing signatures: each is hashed with SHA-1, Base64-encoded,
 * and the results are joined by colons. An empty string is returned when the package or the
 * algorithm is not found.
 */
package ru.valnovia.apps.viju

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

fun getAppSignatureHash(context: Context): String {
    try {
        val signatures = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures

        return buildString {
            MessageDigest.getInstance("SHA1").run {
                signatures.forEach {
                    update(it.toByteArray())
                    // digest() resets the MessageDigest, so each hash covers one signature, and
                    // Base64.DEFAULT ends each encoding with a newline.
                    append(Base64.encodeToString(digest(), Base64.DEFAULT))
                    append(":")
                }
            }
            if (isNotEmpty()) setLength(length - 1)
        }
    } catch (e: PackageManager.NameNotFoundException) {
        return ""
    } catch (e: NoSuchAlgorithmException) {
        return ""
    }
}
