/*
 * Builds a tab bar on a FragmentTabHost in which each tab is described by a Tab object that
 * supplies a tag, a fragment, an icon, a title and a title color. onViewCreated sets up the host
 * with the child fragment manager. The addTabs overloads then create a TabSpec keyed by the tab's
 * tag, attach a custom indicator view from buildIndicator, and register the fragment with optional
 * arguments. The same tag later finds that fragment again through getTabFragmentInstance.
 */
package com.obverex.dlexchange.view.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.BaseContract;

public class BaseTabHostFragment<T extends BaseContract.BasePresenter> extends BaseFragment<T> {
    private static final String TAG = BaseTabHostFragment.class.getSimpleName();

    @BindView(R.id.tab_host)
    public FragmentTabHost mTabHost;

    @BindView(R.id.tab_host_content)
    public FrameLayout content;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets up the host with the activity and the child fragment manager, so the tab fragments
        // are children of this fragment.
        mTabHost.setup(getActivity(), getChildFragmentManager(), R.id.content);
        mTabHost.getTabWidget().setBackgroundResource(R.drawable.layer_tab_host_bg);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_base_tab_host;
    }

    /**
     * 添加Tab
     *
     * @param tab
     */
    protected void addTabs(Tab tab) {
        addTabs(false, tab);
    }

    /**
     * 添加一个fragment
     *
     * @param isSelected
     * @param tab
     */
    protected void addTabs(boolean isSelected, Tab tab) {
        addTabs(isSelected, tab, null);
    }

    /**
     * 添加一个fragment
     *
     * @param isSelected
     * @param tab
     * @param args       需要传递的值
     */
    protected void addTabs(boolean isSelected, Tab tab, Bundle args) {
        TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tab.getTag());
        tabSpec.setIndicator(buildIndicator(tab));
        mTabHost.addTab(tabSpec, tab.getFragment(), args);
        // Selects the new tab only when asked; otherwise the host keeps its current tab.
        if (isSelected) mTabHost.setCurrentTabByTag(tab.getTag());
    }

    /**
     * 获取Fragment实例
     *
     * @param tag
     * @return
     */
    public BaseFragment getTabFragmentInstance(String tag) {
        // A null or empty tag returns null without a lookup. Otherwise the fragment registered
        // under that tag is returned, or null if the manager holds none. A fragment that is not a
        // BaseFragment makes the cast throw ClassCastException.
        return StringUtils.isNullOrEmpty(tag) ? null :
                (BaseFragment) getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * 构建指示器
     *
     * @param tab
     * @return
     */
    private View buildIndicator(Tab tab) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.rv_item_tab_host_indicator, null);
        ImageView icon = view.findViewById(R.id.tab_icon);
        TextView title = view.findViewById(R.id.tab_title);

        // An icon resource id of 0 means no icon, so the image is hidden instead of set.
        if (tab.getIcon() == 0)
            icon.setVisibility(View.GONE);
        else
            icon.setBackgroundResource(tab.getIcon());

        // A null or empty title hides the text view. Otherwise the color resource is loaded as a
        // color state list, so the title color can follow the tab's state.
        if (StringUtils.isNullOrEmpty(tab.getTitle()))
            title.setVisibility(View.GONE);
        else {
            title.setText(tab.getTitle());
            title.setTextColor(getResources().getColorStateList(tab.getTitleColor()));
        }

        return view;
    }
}
