// Stand-in for the SmartRefreshLayout 1.x library: the refresh layout interface handed to refresh listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    boolean autoRefresh();

    void finishRefresh();

    void finishRefresh(int delayed);
}
