/*
 * Builds a toolbar from an inflated layout and offers setters for its title area, a home-as-up
 * button, a second home-as-up slot and a row of action views keyed by string tags. The
 * constructors inflate the layout and cache its children once, and every setter works on those
 * cached views; many of them do nothing when a view was not found. The title area switches between
 * the default title block and a custom container, with one shown and the other gone. Actions are
 * added, replaced in place and removed by tag, and show and hide toggle visibility, optionally
 * sliding the bar along y first.
 */
package com.obverex.commonlibrary.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obverex.commonlibrary.R;
import com.obverex.commonlibrary.utils.DensityUtils;

/**
 * Toolbar whose title, back button and action items come from a layout inflated and looked up in
 * the constructor.
 */
public class NavigationBar extends Toolbar {
    private ImageButton homeAsUp;
    private ImageButton subHomeAsUp;
    private LinearLayout actionMenuContainer;
    private LinearLayout titleContainer;
    private FrameLayout customTitleContainer;
    private LinearLayout homeAsUpContainer;
    private TextView titleView;
    private TextView subTitleView;
    /**
     * Holds only the latest animator; each animated show or hide call replaces it.
     */
    private ObjectAnimator objectAnimator;

    public NavigationBar(Context context) {
        super(context);
        init(context);
    }

    public NavigationBar(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    private void init(Context context) {
        // Looked up right after inflating, so bars built in code get their child fields too
        // (onFinishInflate runs only for bars inflated from XML).
        inflate(context, R.layout.layout_navigation_bar, this);
        // A field stays null when the layout lacks its id, which is the case the null checks in
        // the setters below cover.
        titleContainer = (LinearLayout) findViewById(R.id.ds_title_container);
        customTitleContainer = (FrameLayout) findViewById(R.id.ds_custom_title);
        homeAsUpContainer = (LinearLayout) findViewById(R.id.ds_home_as_up_container);
        actionMenuContainer = (LinearLayout) findViewById(R.id.ds_action_bar_menu);
        titleView = (TextView) findViewById(R.id.ds_title);
        subTitleView = (TextView) findViewById(R.id.ds_subtitle);
        homeAsUp = (ImageButton) findViewById(R.id.ds_home_as_up);
        subHomeAsUp = (ImageButton) findViewById(R.id.ds_home_sub_as_up);
    }

    public void setCustomerTitle(CharSequence title) {
        if (titleView != null) titleView.setText(title);
    }

    /**
     * 设置右侧drawable
     *
     * @param drawable
     */
    public void setCustomerTitleDrawable(int drawable) {
        if (titleView != null) {
            Drawable drawableRight = getResources().getDrawable(drawable);
            // Bounds are set to the drawable's minimum size because setCompoundDrawables, unlike
            // its WithIntrinsicBounds variant, uses the bounds the drawable already has.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            // Passing null for the other three sides removes any left, top or bottom drawable the
            // title had.
            titleView.setCompoundDrawables(null, null, drawableRight, null);// 设置右侧
        }
    }

    public void removeSearchView(View view) {
        // The view is only checked for null; its identity is not used, and the effect is the same
        // swap back to the default title as setDisplayDefaultTitle.
        if (customTitleContainer != null && view != null) {
            customTitleContainer.setVisibility(GONE);
            titleContainer.setVisibility(VISIBLE);
        }
    }

    public void setCustomerTitleOnClickListener(OnClickListener onClickListener) {
        if (titleView != null) {
            titleView.setOnClickListener(onClickListener);
            // Clickable follows the listener, so passing null also stops the title from reacting
            // to taps.
            titleView.setClickable(onClickListener != null);
        }
    }

    public TextView getCustomerTitleView() {
        return titleView;
    }

    public void setCustomerSubTitle(CharSequence title) {
        if (subTitleView != null) {
            // Null or empty text hides the subtitle and keeps its old text; any other text is set
            // and shown.
            if (!TextUtils.isEmpty(title)) {
                subTitleView.setText(title);
                subTitleView.setVisibility(VISIBLE);
            } else {
                subTitleView.setVisibility(GONE);
            }
        }
    }

    public void setCustomerSubTitleBackground(int resid) {
        if (subTitleView != null) {
            // Only a positive resource id applies a background and shows the subtitle; zero or
            // less hides it and leaves the old background in place.
            if (resid > 0) {
                subTitleView.setBackgroundResource(resid);
                subTitleView.setVisibility(VISIBLE);
            } else {
                subTitleView.setVisibility(GONE);
            }
        }
    }

    public void setDisplayHomeAsUpEnabled(boolean show) {
        if (homeAsUpContainer != null) {
            // INVISIBLE hides the container while keeping its space in the layout.
            homeAsUpContainer.setVisibility(show ? VISIBLE : View.INVISIBLE);
        }
    }

    public void setHomeAsUpListener(OnClickListener onClickListener) {
        if (homeAsUp != null) {
            homeAsUp.setOnClickListener(onClickListener);
            homeAsUp.setClickable(onClickListener != null);
        }
    }

    public void setHomeAsUpPaddingLeft(int left) {
        // Converts dp to pixels but goes through setHomeAsUpPadding with zeros, so top, right and
        // bottom are cleared, while the other three single-side setters keep the remaining sides;
        // at density 2, setHomeAsUpPaddingLeft(10) gives 20px left and 0 elsewhere.
        setHomeAsUpPadding(DensityUtils.dip2px(getContext(), left), 0, 0, 0);
    }

    public void setHomeAsUpPaddingTop(int top) {
        homeAsUp.setPadding(homeAsUp.getPaddingLeft(), DensityUtils.dip2px(getContext(), top), homeAsUp.getPaddingRight(), homeAsUp.getPaddingBottom());
    }

    public void setHomeAsUpPaddingRight(int right) {
        homeAsUp.setPadding(homeAsUp.getPaddingLeft(), homeAsUp.getPaddingTop(), DensityUtils.dip2px(getContext(), right), homeAsUp.getPaddingBottom());
    }

    public void setHomeAsUpPaddingBottom(int bottom) {
        homeAsUp.setPadding(homeAsUp.getPaddingLeft(), homeAsUp.getPaddingTop(), homeAsUp.getPaddingRight(), DensityUtils.dip2px(getContext(), bottom));
    }

    /**
     * Raw pixels, no dp conversion.
     */
    public void setHomeAsUpPadding(int left, int top, int right, int bottom) {
        homeAsUp.setPadding(left, top, right, bottom);
    }

    public void setHomeAsUpResource(int resid) {
        if (homeAsUp != null) {
            homeAsUp.setImageDrawable(getResources().getDrawable(resid));
        }
    }

    public void setSubHomeAsUpListener(OnClickListener onClickListener) {
        if (subHomeAsUp != null) {
            subHomeAsUp.setOnClickListener(onClickListener);
            subHomeAsUp.setClickable(onClickListener != null);
        }
    }

    public void setSubHomeAsUpResource(int resid) {
        if (subHomeAsUp != null) {
            subHomeAsUp.setImageDrawable(getResources().getDrawable(resid));
        }
    }

    public void setHomeAsUpText(String title, OnClickListener onClickListener){
        // Builds a 16sp text button in the title colour with 15dp left padding, and it replaces
        // everything in the home-as-up container.
        TextView homeAsUpView = new TextView(getContext());
        homeAsUpView.setText(title);
        homeAsUpView.setTextColor(getResources().getColor(R.color.navigationBarTitleColor));
        homeAsUpView.setPadding(DensityUtils.dip2px(getContext(), 15),0,0,0);
        homeAsUpView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        setCustomHomeAsUpView(homeAsUpView, onClickListener);
    }

    public void setSubHomeAsUpText(String title, OnClickListener onClickListener){
        // Same styling as setHomeAsUpText, but the view is appended to the container next to
        // whatever it already holds.
        TextView subHomeAsUpView = new TextView(getContext());
        subHomeAsUpView.setText(title);
        subHomeAsUpView.setTextColor(getResources().getColor(R.color.navigationBarTitleColor));
        subHomeAsUpView.setPadding(DensityUtils.dip2px(getContext(), 15),0,0,0);
        subHomeAsUpView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        setSubCustomHomeAsUpView(subHomeAsUpView,onClickListener);
    }

    public void setCustomHomeAsUpView(View view, OnClickListener onClickListener) {
        if (homeAsUpContainer != null) {
            // Clearing first means each call leaves exactly one view in the container.
            homeAsUpContainer.removeAllViews();
            view.setOnClickListener(onClickListener);
            view.setClickable(onClickListener != null);
            homeAsUpContainer.addView(view);
        }
    }

    public void setSubCustomHomeAsUpView(View view, OnClickListener onClickListener){
        view.setOnClickListener(onClickListener);
        view.setClickable(onClickListener != null);
        // Nothing is removed here, so repeated calls keep adding views to the same container.
        homeAsUpContainer.addView(view);
    }

    public void setCustomTitleView(View view) {
        // Replaces the custom content and swaps visibility so only the custom container shows;
        // setDisplayDefaultTitle and removeSearchView swap back without removing the custom view.
        customTitleContainer.removeAllViews();
        customTitleContainer.addView(view);
        customTitleContainer.setVisibility(VISIBLE);
        titleContainer.setVisibility(GONE);
    }

    public void setDisplayDefaultTitle() {
        customTitleContainer.setVisibility(GONE);
        titleContainer.setVisibility(VISIBLE);
    }

    public View setCustomTitleView(int layoutResId) {
        // Inflating against the container with attachToRoot false gives the view layout params
        // from that container and leaves the adding to setCustomTitleView.
        View view = LayoutInflater.from(getContext()).inflate(layoutResId, customTitleContainer, false);
        setCustomTitleView(view);
        return view;
    }

    public ImageButton addAction(int resid, String tag, OnClickListener onClickListener) {
        ImageButton menuItem = new ImageButton(getContext());
        // Icon actions get a transparent background and 10dp top and bottom and 20dp right
        // padding; text actions below get 20dp right padding and 16sp text.
        menuItem.setBackgroundResource(android.R.color.transparent);
        menuItem.setPadding(0,DensityUtils.dip2px(getContext(), 10),DensityUtils.dip2px(getContext(), 20),DensityUtils.dip2px(getContext(), 10));
        menuItem.setImageDrawable(getResources().getDrawable(resid));
        addAction(menuItem, tag, onClickListener);
        return menuItem;
    }

    public TextView addAction(String title, String tag, OnClickListener onClickListener) {
        TextView textView = new TextView(getContext());
        textView.setText(title);
        textView.setTextColor(getResources().getColor(R.color.navigationBarTitleColor));
        textView.setPadding(0,0,DensityUtils.dip2px(getContext(), 20),0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        addAction(textView, tag, onClickListener);
        return textView;
    }

    public TextView addAction(String title, String tag, int textColor, OnClickListener onClickListener) {
        TextView textView = new TextView(getContext());
        textView.setText(title);
        textView.setTextColor(textColor);
        textView.setPadding(0, 0, DensityUtils.dip2px(getContext(), 20), 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addAction(textView, tag, onClickListener);
        return textView;
    }

    public View addAction(View view, String tag, OnClickListener onClickListener) {
        if (view == null || actionMenuContainer == null)
            return view;

        // A tag is required because it is the only key findAction and removeAction use; a null or
        // empty one throws, but only after the early return for a null view or missing container.
        if (TextUtils.isEmpty(tag))
            throw new IllegalArgumentException("tag can not be null or empty");

        // Only views that already carry LinearLayout params are centred vertically; views built by
        // the overloads above have no params yet, so this step skips them.
        if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) view.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
        }

        view.setOnClickListener(onClickListener);
        view.setClickable(onClickListener != null);
        view.setTag(tag);

        // The tag is set before the lookup, but the new view is not yet a child, so a match is the
        // old action, which is replaced at its own index; otherwise the view is appended. With
        // actions a, b, c, adding another b removes the old one at index 1 and inserts the new one
        // at index 1, keeping the order a, b, c.
        View existView = findAction(tag);
        int index;
        if (existView != null) {
            index = actionMenuContainer.indexOfChild(existView);
            actionMenuContainer.removeView(existView);
        } else {
            index = actionMenuContainer.getChildCount();
        }
        actionMenuContainer.addView(view, index);
        return view;
    }

    public View findAction(String tag) {
        // Scans left to right and returns the first child whose tag equals the key; it returns
        // null for an empty key, a missing container or no match.
        if (TextUtils.isEmpty(tag))
            return null;
        if (actionMenuContainer != null) {
            for (int i = 0; i < actionMenuContainer.getChildCount(); i++) {
                View view = actionMenuContainer.getChildAt(i);
                if (tag.equals(view.getTag())) {
                    return view;
                }
            }
        }
        return null;
    }

    public void removeAction(String tag) {
        // Unknown or empty tags do nothing.
        View view = findAction(tag);
        if (view != null) {
            actionMenuContainer.removeView(view);
        }
    }

    public void removeAllAction() {
        if (actionMenuContainer != null) {
            actionMenuContainer.removeAllViews();
        }
    }

    public final void show() {
        show(false);
    }

    /**
     * The public show() always takes the instant path. The animated path slides y to 0 over 400ms
     * and sets VISIBLE after 100ms, so the slide starts while the bar may still be hidden.
     */
    final void show(boolean withAnim) {
        if (!withAnim) {
            setVisibility(VISIBLE);
        } else {
            objectAnimator = ObjectAnimator.ofFloat(this, "y", new float[]{0f});
            objectAnimator.setDuration(400);
            objectAnimator.start();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setVisibility(VISIBLE);
                }
            }, 100);
        }
    }

    public final void hide() {
        hide(false);
    }

    final void hide(boolean withAnim) {
        if (!withAnim) {
            setVisibility(GONE);
        } else {
            // Slides up by the bar's own height over 400ms; GONE is set at 350ms, which is 50ms
            // before the slide finishes.
            objectAnimator = ObjectAnimator.ofFloat(this, "y", new float[]{-getHeight()});
            objectAnimator.setDuration(400);
            objectAnimator.start();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setVisibility(GONE);
                }
            }, 350);
        }
    }
}
