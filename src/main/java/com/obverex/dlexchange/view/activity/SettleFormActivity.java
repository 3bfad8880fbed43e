/*
 * Settlement screen; its only code supplies the layout resource for the base activity to show.
 */
package com.obverex.dlexchange.view.activity;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity;

/**
 * 结算
 */
public class SettleFormActivity extends BaseActivity {
  
  @Override
  public int getContentViewResId() {
    return R.layout.activity_settle_form;
  }
}
