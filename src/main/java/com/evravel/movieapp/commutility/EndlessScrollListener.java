package com.evravel.movieapp.commutility;

import android.widget.AbsListView;

/**
 * Asks for the next page when the user scrolls within visibleThreshold items of the end, once
 * the page asked for before has arrived. Pages are numbered 1, 2, ... after the first (0), which
 * the screen loads itself.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {

    private final int visibleThreshold;
    private int currentPage = 0;
    private int previousTotal = 0;
    private boolean loading = true;

    public EndlessScrollListener(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
            currentPage++;
        }
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            loading = true;
            onLoadMore(currentPage, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public abstract void onLoadMore(int page, int totalItemCount);
}
