// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): no analytics service here; page events are dropped.
package com.umeng.analytics;

public class MobclickAgent {
    public static void onPageStart(String viewName) {
    }

    public static void onPageEnd(String viewName) {
    }
}
