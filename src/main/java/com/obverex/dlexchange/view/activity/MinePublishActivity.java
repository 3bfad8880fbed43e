/*
 * Shows two tabs of MinePublishFragment: one built with TYPE_TRADE_INFO and one with
 * TYPE_DISCUSS_INFO. Each tab is given its own new PublishModel.
 */
package com.obverex.dlexchange.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obverex.dlexchange.model.PublishModel;
import com.obverex.dlexchange.view.base.BaseTabActivity;
import com.obverex.dlexchange.view.fragment.MinePublishFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MinePublishActivity extends BaseTabActivity {


  /**
   * These constants double as the fragments' type arguments; the tab titles in onCreate are the
   * same literal strings.
   */
  public static final String TYPE_TRADE_INFO = "交易信息";
  public static final String TYPE_DISCUSS_INFO = "评论信息";

  @Override
  public void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface PublishType {

  }
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Each tab gets a new PublishModel, so the two fragments do not share one instance.
    addTabs("交易信息", MinePublishFragment.newInstance(TYPE_TRADE_INFO, new PublishModel()));
    addTabs("评论信息", MinePublishFragment.newInstance(TYPE_DISCUSS_INFO, new PublishModel()));
  }
}
