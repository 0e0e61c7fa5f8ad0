/*
 * Marks a screen contract that adds nothing to BaseContract.
 */
package ru.valnovia.apps.viju

interface ScreenContract2 : BaseContract
