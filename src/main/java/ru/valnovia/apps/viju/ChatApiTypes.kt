package ru.valnovia.apps.viju

/**
 * Bodies of the support chat's HTTP API (ChatApi): JSON objects read and written through Gson.
 */

typealias ChatResponse = com.google.gson.JsonObject

typealias ChatFields = com.google.gson.JsonObject
