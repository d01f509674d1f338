// Stand-in for MagicIndicator: a small working replacement written from its callers in this app.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/**
 * A View drawn over the titles that marks the selected one.
 */
public interface IPagerIndicator {

    /**
     * Given the title View to mark; the library's indicator is given page positions and scroll
     * offsets instead.
     */
    void onSelected(View titleView);
}
