/*
 * Holds one shared BracketedString built from the name RESUME_TOKEN.
 */
package ru.valnovia.apps.viju

object ResumeTokens {
    val resumeToken: BracketedString = BracketedString("RESUME_TOKEN")
}
