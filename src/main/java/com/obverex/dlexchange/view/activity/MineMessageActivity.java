/*
 * Shows the user's messages as three tabs under a navigation bar titled from
 * R.string.mine_message. Each tab is a MessageListFragment built with the type "1", "2" or "3".
 * start is the static entry point that launches this screen from any Context.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseTabActivity;
import com.obverex.dlexchange.view.fragment.MessageListFragment;

public class MineMessageActivity extends BaseTabActivity {


  public static void start(Context context) {
    Intent starter = new Intent(context, MineMessageActivity.class);
    context.startActivity(starter);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only the first tab passes the extra true flag to addTabs.
    addTabs("系统消息", true,MessageListFragment.newInstance("1"));
    addTabs("业务公告",  MessageListFragment.newInstance("2"));
    addTabs("交易提醒", MessageListFragment.newInstance("3"));
  }

  @Override
  public void onCreateNavigationBar(NavigationBar navigationBar) {
    navigationBar.setCustomerTitle(getString(R.string.mine_message));

  }
}
