package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.feature.mobile.mycollection.databinding.MyCollectionToolbarLayoutBinding

/** The title in the my collection toolbar (R.id.title_view). */
val MyCollectionToolbarLayoutBinding.titleView: ToolbarTitleView
    get() = toolbar.findViewById(R.id.title_view)
