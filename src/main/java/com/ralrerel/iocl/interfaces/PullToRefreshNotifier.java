package com.ralrerel.iocl.interfaces;

/**
 * Implemented by screens that reload their data on a pull-to-refresh gesture.
 */
public interface PullToRefreshNotifier {
    /**
     * Pull to refresh.
     */
    void pullToRefresh();
}
