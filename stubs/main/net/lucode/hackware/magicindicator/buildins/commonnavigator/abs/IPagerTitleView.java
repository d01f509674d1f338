// Stand-in for MagicIndicator: a small working replacement written from its callers in this app.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title View of the navigator, told when its page becomes or stops being the selected one.
 */
public interface IPagerTitleView {

    /**
     * The library's title views take the index and page count here, and also get scroll callbacks.
     */
    void onSelected();

    void onDeselected();
}
