package app.loadmore

enum class LoadMoreStatus {
    Complete,
    Loading,
    Fail,
    End
}
