/*
 * Wraps a CallbackTarget as a two-parameter lambda with no behaviour of its own here.
 */
package ru.valnovia.apps.viju

class ErrorCallbackLambda(val context: CallbackTarget) : LambdaBase(2)
