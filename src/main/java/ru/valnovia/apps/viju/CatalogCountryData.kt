package ru.valnovia.apps.viju

/** A country of the catalog's filters, as the country flows map it (code and title). */
typealias CountryData = CodeTitle
