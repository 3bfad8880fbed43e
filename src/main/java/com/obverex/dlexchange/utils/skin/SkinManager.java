/*
 * The singleton shares one suffix, one set of weakly held view roots and one listener list among
 * all callers. init should run first, so the saved suffix is loaded and later changes can be
 * saved. changeSkin then persists the new suffix, reapplies it through apply and applyAttr to
 * every live root, and finally notifies the listeners.
 */
package com.obverex.dlexchange.utils.skin;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obverex.commonlibrary.utils.PreferencesUtils;
import com.obverex.dlexchange.utils.skin.callback.SkinChangedListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 换肤管理：当前皮肤用后缀表示（"day" 日间、"night" 夜间），保存在 SharedPreferences 中。
 * A view that follows the skin carries the tag "skin:resName:attr" (attr is background, textColor
 * or src); injectSkin applies the resource "resName_suffix" to it, and changeSkin applies the new
 * suffix to every injected view tree and tells the listeners.
 */
public class SkinManager {
    private static final String KEY_SKIN_SUFFIX = "skin_suffix";
    private static final String DEFAULT_SUFFIX = "day";
    private static final String TAG_PREFIX = "skin:";

    private static final SkinManager INSTANCE = new SkinManager();

    private Context mContext;
    /**
     * Stays day until init finds a saved suffix.
     */
    private String mSuffix = DEFAULT_SUFFIX;
    private final List<SkinChangedListener> mListeners = new ArrayList<>();
    private final List<WeakReference<View>> mSkinRoots = new ArrayList<>();

    private SkinManager() {
    }

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context is kept so the singleton holds no activity.
        mContext = context.getApplicationContext();
        String suffix = PreferencesUtils.getString(mContext, KEY_SKIN_SUFFIX);
        if (suffix != null) {
            mSuffix = suffix;
        }
    }

    public String getSuffix() {
        return mSuffix;
    }

    /**
     * 给这棵 View 树换上当前皮肤，之后换肤时也会跟着换
     */
    public void injectSkin(View root) {
        if (root == null) {
            return;
        }
        // A weak reference lets a finished screen be collected; changeSkin removes cleared
        // entries.
        mSkinRoots.add(new WeakReference<>(root));
        apply(root);
    }

    public void changeSkin(String suffix) {
        // A null suffix or the current suffix changes nothing, and no listener is called.
        if (suffix == null || suffix.equals(mSuffix)) {
            return;
        }
        mSuffix = suffix;
        // Before init there is no context, so the change applies to views but is not saved.
        if (mContext != null) {
            PreferencesUtils.putString(mContext, KEY_SKIN_SUFFIX, suffix);
        }
        Iterator<WeakReference<View>> iterator = mSkinRoots.iterator();
        while (iterator.hasNext()) {
            View root = iterator.next().get();
            if (root == null) {
                iterator.remove();
            } else {
                apply(root);
            }
        }
        // Listeners are called on a copy, so one can remove itself during the callback.
        for (SkinChangedListener listener : new ArrayList<>(mListeners)) {
            listener.onSkinChanged(suffix);
        }
    }

    public void addSkinChangedListener(SkinChangedListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeSkinChangedListener(SkinChangedListener listener) {
        mListeners.remove(listener);
    }

    private void apply(View view) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith(TAG_PREFIX)) {
            // Example: tag skin:bg_main:background with suffix night becomes resource
            // bg_main_night applied as background. A tag that does not split into exactly three
            // parts is skipped.
            String[] parts = ((String) tag).split(":");
            if (parts.length == 3) {
                applyAttr(view, parts[1] + "_" + mSuffix, parts[2]);
            }
        }
        // Children are visited even when the group itself has no skin tag.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i));
            }
        }
    }

    private void applyAttr(View view, String resName, String attr) {
        Resources resources = view.getResources();
        String packageName = view.getContext().getPackageName();
        switch (attr) {
            case "background": {
                int id = resources.getIdentifier(resName, "drawable", packageName);
                // getIdentifier returns 0 when no resource has that name, so a drawable is tried
                // before a color. With neither found, the view keeps its old background.
                if (id == 0) {
                    id = resources.getIdentifier(resName, "color", packageName);
                }
                if (id != 0) {
                    view.setBackgroundResource(id);
                }
                break;
            }
            case "textColor": {
                int id = resources.getIdentifier(resName, "color", packageName);
                // getColorStateList also accepts selector colors, and non-text views are left
                // alone.
                if (id != 0 && view instanceof TextView) {
                    ((TextView) view).setTextColor(resources.getColorStateList(id));
                }
                break;
            }
            case "src": {
                int id = resources.getIdentifier(resName, "drawable", packageName);
                if (id != 0 && view instanceof ImageView) {
                    ((ImageView) view).setImageResource(id);
                }
                break;
            }
            // Unknown attribute names are ignored.
            default:
                break;
        }
    }
}
