// Stand-in for MagicIndicator's ColorTransitionPagerTitleView: it blends the two colours only while a page is
// dragged, which this stand-in does not follow, so it switches colours as a SimplePagerTitleView does.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
