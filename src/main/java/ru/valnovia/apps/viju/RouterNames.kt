package ru.valnovia.apps.viju

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment

/*
 * The router (VideoListView) under the navigator's names, as the parent navigator and some
 * screens call it. Each hands on to the router call that forwards to that navigator operation.
 */

fun VideoListView.exit() = onBack()

fun VideoListView.goBack() = showEmpty()

fun VideoListView.navigateTo(command: NavCommand) = playVideo(command)

fun VideoListView.executeCommand(command: NavCommand, requestCode: String) = showTitle(command, requestCode)

fun VideoListView.backWithResult(data: Bundle?) = saveState(data)

/**
 * Opens the payment flow in place of the current screen, as a new chain.
 */
fun VideoListView.showPaymentScreen(screen: NavCommand) = showVideo(screen)

/**
 * The router of the screens in this fragment (see getRouter).
 */
val Fragment.router: VideoListView
    @JvmName("routerProperty") get() = getRouter()

/**
 * The activity's router; the activity must implement RouterProvider.
 */
fun Activity.requireRouter(): VideoListView = (this as? RouterProvider ?: throw IllegalStateException(
    "$localClassName must implement the interface [RouterProvider]")).provideRouter()

/**
 * The router the provider hands out.
 */
val RouterProvider.router: VideoListView
    get() = provideRouter()

fun Fragment.router(): VideoListView = getRouter()

/**
 * The fragment's router, in the form the fragments call it with the fragment as argument.
 */
fun getRouter(fragment: Fragment): VideoListView = fragment.getRouter()

/**
 * The root activity's navigator, as its lazy holder.
 */
val ru.vellanix.apps.tv1000play.ui.RootActivity.companion: Lazy<NavigatorHandler>
    get() = lazyOf(navigator)
