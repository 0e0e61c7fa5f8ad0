/*
 * Thread event loop bound to the thread passed in at construction.
 */
package ru.valnovia.apps.viju

class ThreadDispatcher(
    override val thread: Thread
): ThreadEventLoop()
