/*
 * Shows one market's listings by adding an InstrumentListFragment to fl_dal_instrument, built from
 * the flag and isSelf extras that start() writes. The title is the name of the InstrumentType
 * found for the same flag, so the title and the list always describe the same market.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.datarepository.InstrumentType;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.view.fragment.InstrumentListFragment;

/**
 * 挂牌信息: the listings of one market (flag of an InstrumentType); with isSelf only the user's own.
 */
public class DalInstrumentActivity extends BaseActivity {

    /**
     * These extra keys are shared by start() and by the reads in this class, so they must stay in
     * step.
     */
    private static final String FLAG = "flag";
    private static final String IS_SELF = "isSelf";

    public static void start(Context context, String flag, boolean isSelf) {
        Intent starter = new Intent(context, DalInstrumentActivity.class);
        starter.putExtra(FLAG, flag);
        starter.putExtra(IS_SELF, isSelf);
        context.startActivity(starter);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_dal_instrument;
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        // The lookup takes the same flag extra that the fragment receives.
        navigationBar.setCustomerTitle(InstrumentType.getInstrumentTypeByFlag(getStringParam(FLAG)).getName());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // A restored activity keeps the fragment the framework brings back.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_dal_instrument, InstrumentListFragment.newInstance(getStringParam(FLAG), getBooleanParam(IS_SELF)))
                    .commit();
        }
    }
}
