// Stand-in for Pgyer's PgyUpdateManager (com.pgyersdk.update): no Pgyer service here.
package com.pgyersdk.update;

public class PgyUpdateManager {
    public static void unregister() {
    }
}
