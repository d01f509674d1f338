// Stand-in for MagicIndicator: a small working replacement written from its callers in this app.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * Same as SimplePagerTitleView here: the colour changes when the selection changes.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    /**
     * No blending here, unlike the library, which fades between the two colours while the pager
     * scrolls.
     */
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
