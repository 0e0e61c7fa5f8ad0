package ru.valnovia.apps.viju

import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData that starts out holding [initialValue].
 */
class ValueLiveData<T>(initialValue: T) : MutableLiveData<T>(initialValue)
