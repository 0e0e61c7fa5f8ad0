package androidx.recyclerview.widget

/**
 * The snap helper under its shrunk name: snaps the list one item at a time (PagerSnapHelper);
 * [a] attaches it to a list.
 */
class o : PagerSnapHelper() {
    fun a(recyclerView: RecyclerView?) = attachToRecyclerView(recyclerView)
}
