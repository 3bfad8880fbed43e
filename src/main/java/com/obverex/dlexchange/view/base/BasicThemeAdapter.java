/*
 * Adds a theme name to BasicAdapter. The name is read from SkinManager's suffix when the adapter
 * is built, and setThemeName stores a new name and rebinds every row.
 */
package com.obverex.dlexchange.view.base;

import android.support.v7.widget.RecyclerView;

import com.obverex.dlexchange.utils.skin.SkinManager;

public abstract class BasicThemeAdapter<T, VH extends RecyclerView.ViewHolder> extends BasicAdapter<T, VH> {
    private String themeName = SkinManager.getInstance().getSuffix();

    public void setThemeName(String themeName) {
        this.themeName = themeName;
        notifyDataSetChanged();
    }

    @Override
    public void bindData(VH holder, T data, int position) {
        // themeName must be non-null here, because equals is called on it.
        if (getThemeName().equals("day")) {
            if (position % 2 == 0)
                ;
        } else {
            if (position % 2 == 0)
                ;
        }
    }

    public String getThemeName() {
        return themeName;
    }
}
