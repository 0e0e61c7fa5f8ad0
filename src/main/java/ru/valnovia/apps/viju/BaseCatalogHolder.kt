/*
 * Abstract catalog holder that declares no members beyond those of JobNode.
 */
package ru.valnovia.apps.viju

abstract class BaseCatalogHolder: JobNode()
