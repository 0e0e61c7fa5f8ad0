package ru.valnovia.apps.viju.compat

import ru.valnovia.apps.viju.VideoListView

/**
 * The base of a screen's navigator, built over the router it navigates with (the playlist page's
 * navigator names it BaseContract, as the screen contracts' marker interface is also named).
 */
abstract class RouterContract(router: VideoListView)
