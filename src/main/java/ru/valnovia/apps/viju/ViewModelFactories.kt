package ru.valnovia.apps.viju

/**
 * The screens' name for the factory that hands their component's view model to the
 * ViewModelProvider.
 */
typealias ViewModelFactory = ViewModelInstanceFactory

/*
 * The same factory under the other names the screens use.
 */
typealias InstanceViewModelFactory = ViewModelInstanceFactory
typealias SingleViewModelFactory = ViewModelInstanceFactory
typealias ComponentViewModelFactory = ViewModelInstanceFactory
typealias ViewModelCreatorFactory = ViewModelInstanceFactory
typealias ProviderViewModelFactory = ViewModelInstanceFactory
typealias CreatorViewModelFactory = ViewModelInstanceFactory
typealias ComponentFactoryInvoker = ViewModelInstanceFactory
typealias ViewModelFactoryAdapter = ViewModelInstanceFactory
