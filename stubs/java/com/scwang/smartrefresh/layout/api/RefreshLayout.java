// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the type the app's refresh and load-more listeners are handed.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
