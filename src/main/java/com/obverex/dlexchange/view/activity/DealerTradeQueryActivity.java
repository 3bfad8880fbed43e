/*
 * Menu screen for dealer queries: five rows in activity_dealer_trade_query each open their own
 * query screen through that screen's static start. Clicks reach onClick through the @OnClick
 * binding on those five ids. The screen uses no presenter and reads no intent data.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity;

/**
 * 经销商-查询 Activity
 */
public class DealerTradeQueryActivity extends BaseActivity implements View.OnClickListener {

    public static void start(Context context) {
        Intent intent = new Intent(context, DealerTradeQueryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_dealer_trade_query;
    }

    @Override
    @OnClick({R.id.si_order_query, R.id.si_broker_cover_charge_query, R.id.si_out_storage_query
            , R.id.si_revoke_query, R.id.si_delay_out_storage_query})
    public void onClick(View v) {
        // Each case opens one screen with this activity as context; a view id outside the five
        // bound ones matches no case, so nothing happens.
        switch (v.getId()) {
            // 我的挂牌委托查询
            case R.id.si_order_query:
                DealerHistoryOrderQueryActivity.start(DealerTradeQueryActivity.this);
                break;
            // 经纪商保证金查询
            case R.id.si_broker_cover_charge_query:
                DealerCoverChargeQueryListActivity.start(DealerTradeQueryActivity.this);
                break;
            // 出库通知书查询
            case R.id.si_out_storage_query:
                DealerOutStorageReceiptQueryActivity.start(DealerTradeQueryActivity.this);
                break;
            // 撤单查询
            case R.id.si_revoke_query:
                DealerRevokeOrderQueryListActivity.start(DealerTradeQueryActivity.this);
                break;
            // 延期出库查询
            case R.id.si_delay_out_storage_query:
                DelayOutStorageQueryListActivity.start(DealerTradeQueryActivity.this);
                break;
        }
    }


}
