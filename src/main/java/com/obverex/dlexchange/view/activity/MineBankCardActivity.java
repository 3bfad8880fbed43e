/*
 * Shows the static bank-card layout; the static start() launches it from any Context with a plain
 * Intent.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity;

/**
 * Declares no presenter type and overrides only the layout id.
 */
public class MineBankCardActivity extends BaseActivity {
    @Override
    public int getContentViewResId() {
        return R.layout.activity_mine_bank_card;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MineBankCardActivity.class);
        context.startActivity(starter);
    }
}
