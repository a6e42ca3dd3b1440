package com.privetec.android.speakerswire.callbacks

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Calls onLoadMore once the last visible position gets within visibleThreshold of the item count.
 * Nothing fires until setEnabled(true) is called.
 */
abstract class EndlessScrollListener(layoutManager:LinearLayoutManager): RecyclerView.OnScrollListener() {
    private var startingPageIndex = 0
    private var currentPage = 0
    private var previousTotalItemCount = 0
    private var enabled = false
    private var loading = true
    private val layoutManager: RecyclerView.LayoutManager
    private var reverseLayout: Boolean

    private var visibleThreshold = 5

    init {
        this.layoutManager = layoutManager
        reverseLayout = layoutManager.reverseLayout
    }

    /**
     * Returns the largest entry, or 0 for an empty array.
     */
    private fun findMaxValue (values: IntArray ): Int{
        var max = 0
        for (i in values.indices) {
            if (i == 0){
                max = values[i]
            }else{
                if (values[i] > max){
                    max = values[i]
                }
            }

        }
        return max
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        // Only scrolling toward the end of the list counts, which is upward when reverseLayout is
        // set. A vertical dy of 0 also runs the check.
        if (layoutManager.canScrollVertically() && (!reverseLayout && dy >= 0 || reverseLayout && dy <= 0)) {
            checkForMore(view)
        } else if (layoutManager.canScrollHorizontally() && (!reverseLayout && dx > 0 || reverseLayout && dx < 0)) {
            checkForMore(view)
        } else if(reverseLayout && dy < 0){
            checkForMore(view)
        }
    }

    private fun checkForMore(view:RecyclerView){
        val totalItemCount = layoutManager.itemCount

        var lastVisibleItemPosition = 0
        if(layoutManager is StaggeredGridLayoutManager){
            val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)
            lastVisibleItemPosition = findMaxValue(lastVisibleItemPositions)
        }else if(layoutManager is GridLayoutManager){
            lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        }else {
            if(layoutManager is LinearLayoutManager)
            lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        }

        // If the total item count dropped below the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex
            this.previousTotalItemCount = totalItemCount
            // An empty list stays in the loading state, so the first batch of items clears it in
            // the next check.
            if (totalItemCount == 0) {
                this.loading = true
            }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // If it is enabled and isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        // threshold should reflect how many total columns there are too
        if (enabled && (!loading) && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            // This stays true until the item count grows, so the same page is not requested twice.
            loading = true
        }
    }

    // Resets the list state back to the first page
    fun reset() {
        currentPage = startingPageIndex
        previousTotalItemCount = 0
        loading = true
    }

    /**
     * Passing false also moves currentPage back by one, so the next onLoadMore asks for the same
     * page number again. Each call with false steps back once more.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading

        if (!loading){
            this.currentPage = this.currentPage - 1
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    // Defines the process for actually loading more data based on page
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

}
