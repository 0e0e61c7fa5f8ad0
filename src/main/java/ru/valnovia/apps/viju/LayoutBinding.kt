/*
 * Lets this package refer to AndroidX's ViewBinding as LayoutBinding.
 */
package ru.valnovia.apps.viju

import androidx.viewbinding.ViewBinding

typealias LayoutBinding = ViewBinding
