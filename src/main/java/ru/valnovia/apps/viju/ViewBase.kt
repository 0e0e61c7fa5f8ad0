/*
 * Abstract base that joins the ExceptionHandler and Marker types and declares no members of its
 * own.
 */
package ru.valnovia.apps.viju

abstract class ViewBase : ExceptionHandler, Marker
