package app.pagination

/** Paging position a list model reports (see [PageStateUpdater], [PagedDataSource.enableNotFixedSizePage]). */
data class PageState(val pageIndex: Int, val hasMore: Boolean)
