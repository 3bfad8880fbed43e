/*
 * Hosts the main tabs in one container. Each tab's fragment is kept once built, and tabs are
 * switched by hide and show so each fragment keeps its state. Fragments are tagged by index, which
 * lets init pick up fragments restored after recreation, and the current index is saved and
 * restored with the instance state. Tabs that need a login go through the presenter's login check;
 * when logged out, LoginActivity starts with the tab index as request code, and onActivityResult
 * shows that tab on success. Login events on the event bus update the stored login state and the
 * user's character.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import com.obverex.commonlibrary.utils.PreferencesUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.MainContract;
import com.obverex.dlexchange.model.UserModel;
import com.obverex.dlexchange.presenter.MainPresenter;
import com.obverex.dlexchange.utils.eventbus.EventCode;
import com.obverex.dlexchange.utils.eventbus.annotation.BindEventBus;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.view.base.BaseFragment;
import com.obverex.dlexchange.view.fragment.BrokerDepotTabFragment;
import com.obverex.dlexchange.view.fragment.DalTradeFragment;
import com.obverex.dlexchange.view.fragment.HomeFragment;
import com.obverex.dlexchange.view.fragment.InformationFragment;
import com.obverex.dlexchange.view.fragment.InstrumentFragment;
import com.obverex.dlexchange.view.fragment.TraderDepotTabFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 主页面: five tabs (home, instruments, trade, information, settlement) shown by hiding and
 * showing their fragments. Trade and settlement need a login; the settlement tab is the broker's
 * task tabs for brokers (character "2" or "4") and the trader's settlement tabs for everyone else.
 */
@BindEventBus
public class MainActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View {

    public static final int TAB_HOME = 0;
    public static final int TAB_INSTRUMENT = 1;
    public static final int TAB_TRADE = 2;
    public static final int TAB_INFORMATION = 3;
    public static final int TAB_SETTLEMENT = 4;

    /**
     * The saved tab index, read back in init.
     */
    private static final String STATE_CURRENT_TAB = "state_current_tab";
    /**
     * A fragment's tag is this prefix plus its index, for example main_tab_4 for settlement, which
     * is how init finds restored fragments.
     */
    private static final String TAG_TAB = "main_tab_";

    @BindViews({R.id.tv_tab_home, R.id.tv_tab_instrument, R.id.tv_tab_trade, R.id.tv_tab_information,
            R.id.tv_tab_settlement})
    List<TextView> tabViews;

    /**
     * One slot per tab, indexed by the TAB constants; a slot stays null until its tab is first
     * shown.
     */
    private final BaseFragment[] mFragments = new BaseFragment[5];
    /**
     * -1 means no tab has been shown yet, so the first showTab hides nothing.
     */
    private int mCurrentTab = -1;
    /**
     * The user's character; it picks the settlement tab's fragment.
     */
    private String mCharacter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new MainPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Read once at start; the login event replaces it afterwards.
        mCharacter = PreferencesUtils.getString(this, "userType");
        // Fragments restored by the framework are picked up again, so none is added twice.
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (int i = 0; i < mFragments.length; i++) {
            mFragments[i] = (BaseFragment) fragmentManager.findFragmentByTag(TAG_TAB + i);
        }
        // A new start opens home; a recreation returns to the saved tab.
        showTab(savedInstanceState == null ? TAB_HOME : savedInstanceState.getInt(STATE_CURRENT_TAB));
        mPresenter.start();
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_instrument, R.id.tv_tab_trade, R.id.tv_tab_information,
            R.id.tv_tab_settlement})
    public void onTabClicked(View view) {
        // The index follows the order of the bound ids, which matches the TAB constants.
        int nextTab = tabViews.indexOf(view);
        if (nextTab == TAB_TRADE || nextTab == TAB_SETTLEMENT) {
            // The presenter gets both the current and the wanted tab; its answer comes back
            // through isLogin.
            mPresenter.getLoginState(mCurrentTab, nextTab);
        } else {
            showTab(nextTab);
        }
    }

    /**
     * Logged out, login opens with the wanted tab as request code; a successful login shows it.
     */
    @Override
    public void isLogin(boolean isLogin, int responseCode, int requestCode) {
        if (isLogin) {
            showTab(requestCode);
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class), requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes that are tab indexes, 0 to 4, are handled. For example, a login
        // started for trade returns code 2 with RESULT_OK and shows the trade tab.
        if (resultCode == RESULT_OK && requestCode >= 0 && requestCode < mFragments.length) {
            mPresenter.setLoginState(true);
            showTab(requestCode);
        }
    }

    @Override
    public void logoutSucceed() {
        mPresenter.setLoginState(false);
        // Home is shown after logout because trade and settlement need a login.
        showTab(TAB_HOME);
    }

    /**
     * Another screen logged the user out.
     */
    @Override
    public void logout() {
        super.logout();
        mPresenter.setLoginState(false);
    }

    @Subscribe
    public void handleMessage(EventMessage eventMessage) {
        // Sent after a login and after the start-up check found a logged-in user.
        if (eventMessage.getCode() == EventCode.LOGIN_CODE) {
            mPresenter.setLoginState(true);
            // Updating the character lets the next switch to settlement rebuild a fragment made
            // for the old role.
            mCharacter = ((UserModel) eventMessage.getData()).character;
        }
    }

    public void jumpToTradeFragment() {
        showTab(TAB_TRADE);
    }

    public void jumpToInformationFragment() {
        showTab(TAB_INFORMATION);
        // The pager gets its pages in the fragment's init, which the pending transaction runs.
        getSupportFragmentManager().executePendingTransactions();
        ((InformationFragment) mFragments[TAB_INFORMATION]).jumpToCollect();
    }

    public void jumpToSettlementFragment() {
        showTab(TAB_SETTLEMENT);
    }

    public void jumpToInstrumentFragment() {
        showTab(TAB_INSTRUMENT);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The previous tab is hidden only when it differs, so tapping the shown tab leaves it
        // visible.
        if (mCurrentTab >= 0 && mCurrentTab != index && mFragments[mCurrentTab] != null) {
            transaction.hide(mFragments[mCurrentTab]);
        }
        // A role change since the settlement tab was built replaces it.
        if (index == TAB_SETTLEMENT && mFragments[index] != null
                && (mFragments[index] instanceof BrokerDepotTabFragment) != isBroker()) {
            transaction.remove(mFragments[index]);
            mFragments[index] = null;
        }
        if (mFragments[index] == null) {
            mFragments[index] = createTabFragment(index);
            transaction.add(R.id.fl_main_content, mFragments[index], TAG_TAB + index);
        } else {
            transaction.show(mFragments[index]);
        }
        // A commit is applied later, not at once; callers that need the fragment's views right
        // away run executePendingTransactions, as jumpToInformationFragment does.
        transaction.commit();
        mCurrentTab = index;
        // Exactly one tab label is marked selected and blue; all the others use the normal text
        // color.
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == index);
            tabViews.get(i).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.mainBlue : R.color.mainTextColor));
        }
    }

    private BaseFragment createTabFragment(int index) {
        switch (index) {
            case TAB_INSTRUMENT:
                return InstrumentFragment.newInstance();
            case TAB_TRADE:
                return DalTradeFragment.newInstance();
            case TAB_INFORMATION:
                return InformationFragment.newInstance(null);
            case TAB_SETTLEMENT:
                return isBroker() ? BrokerDepotTabFragment.newInstance() : TraderDepotTabFragment.newInstance();
            default:
                // Home, and any index not listed above, gets a new HomeFragment.
                return new HomeFragment();
        }
    }

    private boolean isBroker() {
        // Only "2" and "4" count as broker; a null or any other character gets the trader's
        // fragment.
        return "2".equals(mCharacter) || "4".equals(mCharacter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Holds the last shown tab; init has always shown one before this runs.
        outState.putInt(STATE_CURRENT_TAB, mCurrentTab);
    }
}
