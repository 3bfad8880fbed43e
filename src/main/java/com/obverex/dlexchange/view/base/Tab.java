package com.obverex.dlexchange.view.base;

import com.obverex.dlexchange.R;

/**
 * One tab of BaseTabHostFragment: title, tag (the key of its fragment), icon (0 for none) and the
 * fragment class the tab host creates.
 */
public class Tab {
    /**
     * A Tab has no setters, so its values do not change after construction.
     */
    private String title;
    private String tag;
    private int icon;
    /**
     * The class the tab host creates for this tab, so it must be a fragment class.
     */
    private Class fragment;
    /**
     * Always mainTextColor, because no constructor argument or setter changes it.
     */
    private int titleColor = R.color.mainTextColor;

    public Tab(String title, String tag, int icon, Class fragment) {
        this.title = title;
        this.tag = tag;
        this.icon = icon;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public int getIcon() {
        return icon;
    }

    public Class getFragment() {
        return fragment;
    }

    public int getTitleColor() {
        return titleColor;
    }
}
