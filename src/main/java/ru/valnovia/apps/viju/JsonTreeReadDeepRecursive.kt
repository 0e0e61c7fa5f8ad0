/*
 * Chooses how to read the next JSON element from its first token, within a deep-recursive scope.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.json.JsonElement

/**
 * Strings and other scalars become values, braces and brackets start containers, and any other
 * token fails.
 */
internal suspend fun DeepRecursiveScope<Unit, JsonElement>.readElementDeep(reader: JsonTreeReader): JsonElement {
    return when (reader.lexer.peekNextToken()) {
        TC_STRING -> reader.readValue(isString = true)
        TC_OTHER -> reader.readValue(isString = false)
        TC_BEGIN_OBJ -> with(reader) { readObject() }
        TC_BEGIN_LIST -> reader.readArray()
        else -> reader.lexer.fail("Can't begin reading element, unexpected token")
    }
}
