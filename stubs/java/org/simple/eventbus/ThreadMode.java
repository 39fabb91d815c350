// Stand-in for AndroidEventBus' ThreadMode (org.simple.eventbus): where a subscriber method runs.
package org.simple.eventbus;

public enum ThreadMode {
    MAIN
}
