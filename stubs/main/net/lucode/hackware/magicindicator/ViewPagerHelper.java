// Stand-in for MagicIndicator: a small working replacement written from its callers in this app.
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

public class ViewPagerHelper {

    /** Makes the indicator follow the pager's selected page. */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the selection is passed on; the library's bind also forwards scroll offsets
                // and scroll state.
                magicIndicator.onPageSelected(position);
            }
        });
    }
}
