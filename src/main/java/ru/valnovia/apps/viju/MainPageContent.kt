package ru.valnovia.apps.viju

/** Content a main page block is built from (a playlist). */
interface MainPageContent
