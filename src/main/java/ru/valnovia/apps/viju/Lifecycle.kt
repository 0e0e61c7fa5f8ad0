/*
 * Declares Lifecycle as a member-less extension of BaseContract.
 */
package ru.valnovia.apps.viju

interface Lifecycle : BaseContract
