package ru.valnovia.apps.viju

/**
 * The empty marker super-interface of the contracts, under the name ScreenContract uses.
 */
typealias ContractBase = BaseContract
