/*
 * Serves a paged video feed: a data source factory feeds LivePagedListBuilder, which loads pages
 * on a five-thread pool. pageLoadState follows the network state of whichever VideoFeedDataSource
 * is current. refresh keeps the factory and replaces only its source, while reload builds a new
 * factory and new LiveData objects.
 */
package com.privetec.android.speakerswire.ui.home.videofeed

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.privetec.android.speakerswire.ui.home.model.VideoUIModel
import com.privetec.android.speakerswire.ui.home.feed.VideoFeedDataSource
import com.privetec.android.speakerswire.ui.home.paging.HomeDataSourceFactory
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class FeedViewModel : ViewModel() {
    private val executor: Executor = Executors.newFixedThreadPool(5)
    private lateinit var feedDataFactory: HomeDataSourceFactory

    var pageLoadState: LiveData<VideoFeedDataSource.LoadState>
        private set

    var pagedList: LiveData<PagedList<VideoUIModel>>
        private set


    /**
     * Kotlin cannot see the assignments inside rebuildFeed, so the properties get placeholder
     * LiveData here and are replaced right away.
     */
    init {
        pageLoadState = MutableLiveData()
        pagedList = MutableLiveData()
        rebuildFeed()
    }

    private fun rebuildFeed() {
        feedDataFactory = HomeDataSourceFactory()
        // Each new data source the factory emits, for example after invalidate, switches
        // pageLoadState over to that source's networkState.
        pageLoadState = Transformations.switchMap(feedDataFactory.dataSourceLiveData, PageLoadResultMapper)
        // Requests 10 items for the first load and 10 for each later page, with no null
        // placeholders for unloaded rows.
        val config = PagedList.Config.Builder().setEnablePlaceholders(false)
                .setInitialLoadSizeHint(10)
                .setPageSize(10)
                .build()
        pagedList = LivePagedListBuilder(feedDataFactory, config)
                .setFetchExecutor(executor)
                .build()
    }

    /**
     * Invalidating makes the LivePagedListBuilder get a fresh source from the same factory; if no
     * source has been created yet, nothing happens.
     */
    fun refresh() {
        (feedDataFactory.dataSourceLiveData.value)?.invalidate()
    }

    /**
     * Creates new LiveData instances, so observers must read pagedList and pageLoadState again to
     * see the rebuilt feed.
     */
    fun reload(){
        rebuildFeed()
    }

    private object PageLoadResultMapper : Function<VideoFeedDataSource, LiveData<VideoFeedDataSource.LoadState>>{
        override fun apply(input: VideoFeedDataSource): MutableLiveData<VideoFeedDataSource.LoadState> {
            return input.networkState
        }

    }

}
