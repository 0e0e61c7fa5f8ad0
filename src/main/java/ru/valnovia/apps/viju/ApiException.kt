package ru.valnovia.apps.viju

/**
 * A failed call to the backend: Retrofit's HttpException, whose status the callers read as `code`
 * (403, 422, ...).
 */
typealias ApiException = retrofit2.HttpException
