package ru.valnovia.apps.viju

/** An item that a main page block lists (a playlist, a moment). */
interface MainPageItem
