// Stand-in for MagicIndicator's IPagerNavigator: what a MagicIndicator forwards the pager's moves to.
package net.lucode.hackware.magicindicator;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
