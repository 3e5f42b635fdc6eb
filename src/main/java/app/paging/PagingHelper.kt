/*
 * Builds a PageAccumulator from a host's page size and start page, or passes the host delegate's
 * helper, cast to PageAccumulator, to a callback.
 */
@file:JvmName("PagingHelper")

package app.paging

import app.pagination.ListHost

fun <M> withAccumulator(host: ListHost<M>, consumer: (PageAccumulator<M>) -> Unit) {
    consumer((host.getListDelegate().helper as PageAccumulator<M>))
}

fun <M> createAccumulator(host: ListHost<M>): PageAccumulator<M> {
    return PageAccumulator(host, host.getPageSize(), host.getStartPage())
}
