/*
 * An empty interface that declares no constants.
 */
package com.ralmedor.commonbusiness.app;

public interface CommonBusinessConstants {
}
