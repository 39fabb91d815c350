// Stand-in for RxErrorHandler's ResponseErrorListener (me.jessyan.rxerrorhandler.handler.listener).
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/**
 * The library's interface also declares an EMPTY listener that does nothing; this stub has none.
 */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
