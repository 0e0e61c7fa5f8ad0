package ru.valnovia.apps.viju

import androidx.viewbinding.ViewBinding

/**
 * The row's binding, under the getter name the row delegates call.
 */
fun <T, VB : ViewBinding> BaseBindingAdapter.BaseListHolder<T, VB>.getBinding(): VB = binding

/**
 * The row's binding; the delegates of one binding class know its type.
 */
fun <VB : ViewBinding> BaseBindingAdapter.BaseListHolder<*, out VB>.requireBinding(): VB = binding
