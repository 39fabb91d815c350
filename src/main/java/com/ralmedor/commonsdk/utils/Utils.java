/*
 * Reads the current theme's colorPrimary and opens an ARouter route by its path from a given
 * context.
 */
package com.ralmedor.commonsdk.utils;

import android.content.Context;
import android.util.TypedValue;

import com.alibaba.android.arouter.launcher.ARouter;

public class Utils {

    /** The theme's colorPrimary. */
    public static int getThemeColorPramary(Context context) {
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so typedValue.data holds the final color rather than a
        // resource reference.
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    public static void navigation(Context context, String path) {
        ARouter.getInstance().build(path).navigation(context);
    }
}
