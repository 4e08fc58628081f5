/*
 * Declares the contract of a refreshable message page: set its load listener, show or hide the
 * refresh state and empty view, and start a refresh.
 */
package com.zenrinex.whome.mvp.ui.fragment;

public interface PageView {
    void setListener(MessageListCallback listener);

    void setRefreshing(final boolean refreshing);

    void showEmptyView();

    void hideEmptyView();

    void onRefresh();
}
