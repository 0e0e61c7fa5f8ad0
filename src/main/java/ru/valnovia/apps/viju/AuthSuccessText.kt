package ru.valnovia.apps.viju

/**
 * Заголовок и описание окна успешной авторизации
 */
data class AuthSuccessText(val title: String, val description: String)
