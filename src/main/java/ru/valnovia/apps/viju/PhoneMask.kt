package ru.valnovia.apps.viju

/**
 * Внутреннее представление маски телефона
 *
 * @param mask маска
 * @param allowedCodes цифровой код страны
 */
data class PhoneMask(
    val mask: String,
    val allowedCodes: List<String>
)
