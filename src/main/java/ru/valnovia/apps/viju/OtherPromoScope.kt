/*
 * Declares a contract type that adds no members to BaseContract.
 */
package ru.valnovia.apps.viju

interface OtherPromoScope : BaseContract
