/*
 * Holds a link and an applink flag; toString gives "Applink(x)" for link "x" and true, or
 * "Unclassified" for null and false.
 */
package ru.valnovia.apps.viju

class ApplinkClassification internal constructor(val link: String?, val isApplink: Boolean) {
    override fun toString(): String = buildString {
        append(if (isApplink) "Applink" else "Unclassified")
        if (link != null) append("($link)")
    }
}
