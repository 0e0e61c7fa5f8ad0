package ru.valnovia.apps.viju

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy as fragmentViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

/**
 * createViewModelLazy in the form the screens call it: the view model store and the factory the
 * view model is built with (fragment-ktx's own form takes the creation extras before the
 * factory).
 */
fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: () -> ViewModelProvider.Factory,
): Lazy<VM> = fragmentViewModelLazy(
    viewModelClass,
    storeProducer,
    { defaultViewModelCreationExtras },
    factoryProducer,
)
