/*
 * Popup base that inflates a subclass layout, binds optional up and down arrow views, and shows as
 * a transparent, focusable, wrap-content window. showAutoOrientation asks PopupWindowUtil whether
 * to show up and where, applies the offsets, shows at that spot, and after the first layout shows
 * only the matching arrow. The theme name comes from SkinManager at construction. setTheme then
 * passes a new name through themeChange to setViewResource, which subclasses override to restyle
 * their views.
 */
package com.obverex.dlexchange.view.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.utils.PopupWindowUtil;
import com.obverex.dlexchange.utils.skin.SkinManager;

/**
 * @Description 自定义PopupWindow
 */
public class BasePopupWindow extends PopupWindow {
    /**
     * The inflated layout from getLayoutResourse, set as this window's content.
     */
    public View mContentView;
    public Context mContext;
    /**
     * The current skin suffix, first read from SkinManager in init.
     */
    private String themeName;
    /**
     * Optional: the lookup leaves it null when the layout has no such id, and autoAdjustArrowPos
     * checks for that.
     */
    @Nullable
    @BindView(R.id.tv_arrow_up)
    TextView tvArrowUp;
    @Nullable
    @BindView(R.id.tv_arrow_down)
    TextView tvArrowDown;

    public BasePopupWindow(Context context) {
        super(context);
        mContext = context;
        // init runs inside the constructor, so overrides of getLayoutResourse and setViewResource
        // run before the subclass's own fields are set. They must not rely on those fields.
        init();
    }

    /**
     * Subclasses override this to return their layout id. The content view is inflated from
     * whatever value it returns.
     */
    public int getLayoutResourse() {
        return 0;
    }

    public void init() {
        themeName = SkinManager.getInstance().getSuffix();
        mContentView = View.inflate(mContext, getLayoutResourse(), null);
        // Binds the arrow fields against the inflated content, so they exist only if the subclass
        // layout has those ids.
        ButterKnife.bind(this, mContentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A ColorDrawable of 0 is fully transparent. A background is set so that outside touches
        // can dismiss the window.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(mContentView);
        // Applies the starting theme to the new views once everything is bound.
        setViewResource(getThemeName());
    }

    public void showAutoOrientation(View anchorView, int xOff, int yOff) {
        // The .first value of the result says whether the popup should show up. It decides both
        // the arrow and the sign of yOff.
        final boolean isNeedShowUp = (boolean) PopupWindowUtil.calculatePopWindowPos(anchorView, mContentView).first;
        // The arrow is fixed only once the content has been laid out. The listener then removes
        // itself, so it runs once per show.
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        autoAdjustArrowPos(isNeedShowUp);
                        mContentView.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                    }
                });

        // The .second value holds the x, y window position. For example, (100, 500) with xOff 10
        // and yOff 20 becomes (90, 520) when isNeedShowUp is true and (90, 480) when it is false.
        int[] windowPos = PopupWindowUtil.calculatePopWindowPos(anchorView, mContentView).second;
        windowPos[0] -= xOff;
        if (isNeedShowUp) {
            windowPos[1] += yOff;
        } else {
            windowPos[1] -= yOff;
        }
        showAtLocation(anchorView, Gravity.TOP | Gravity.START, windowPos[0], windowPos[1]);
    }

    /**
     * Shows the down arrow when isNeedShowUp is true and the up arrow otherwise. It uses INVISIBLE
     * so the hidden arrow keeps its space. It does nothing unless both arrows exist.
     */
    private void autoAdjustArrowPos(boolean isNeedShowUp) {
        if (tvArrowUp != null && tvArrowDown != null) {
            tvArrowUp.setVisibility(isNeedShowUp ? View.INVISIBLE : View.VISIBLE);
            tvArrowDown.setVisibility(isNeedShowUp ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Stores the name so getThemeName reflects it, then restyles through themeChange.
     */
    public void setTheme(String themeName) {
        this.themeName = themeName;
        themeChange(themeName);
    }

    public String getThemeName() {
        return themeName;
    }

    /**
     * 若有换肤的view,需要重写该方法
     *
     * @param themeName
     */
    public void themeChange(String themeName) {
        setViewResource(themeName);
    }

    /**
     * Empty by default. Subclasses apply skin resources for the given theme name here.
     */
    public void setViewResource(String themeName) {
    }
}
