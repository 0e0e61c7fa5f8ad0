package ru.valnovia.apps.viju

import okhttp3.Authenticator

/** The authenticator the backend's client answers its 401s with (ModuleFactory type 0). */
interface DnsProvider : Authenticator
