// Stand-in for MagicIndicator's IPagerIndicator: a mark drawn under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageSelected(int position, List<View> titles);
}
