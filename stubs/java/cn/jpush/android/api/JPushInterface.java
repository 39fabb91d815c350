// Stand-in for JPush (cn.jpush.android.api.JPushInterface): no push service here; setTags records the tags.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    private static volatile Set<String> sTags = Collections.emptySet();

    public static void setTags(Context context, int sequence, Set<String> tags) {
        sTags = Collections.unmodifiableSet(new HashSet<>(tags));
    }

    /** The tags last set. */
    public static Set<String> getTags() {
        return sTags;
    }
}
