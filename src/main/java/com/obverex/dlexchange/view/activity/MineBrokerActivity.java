/*
 * Builds the broker or franchisee centre screen. initView picks the title and hides rows according
 * to the saved userType, and init creates the presenter and requests broker info. The presenter
 * answers through setBrokerInfo, setCacheSize and logOut. Clicks on the remaining rows open broker
 * lists, client lists or messages, or run cache clearing and logout through the presenter.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obverex.commonlibrary.app.CueDialog;
import com.obverex.commonlibrary.utils.PreferencesUtils;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.MyBrokerContract;
import com.obverex.dlexchange.model.MemberBroker;
import com.obverex.dlexchange.presenter.MyBrokerPresenter;
import com.obverex.dlexchange.view.base.BaseActivity;

import java.util.List;

/**
 * Acts as the view that MyBrokerPresenter fills with broker data and cache size, and that it calls
 * after logout.
 */
public class MineBrokerActivity extends BaseActivity<MyBrokerContract.Presenter> implements
        MyBrokerContract.View {


    @BindView(R.id.si_domination_broker)
    SingleItem siDominationBroker;
    @BindView(R.id.si_domination_client)
    SingleItem siDominationClient;
    @BindView(R.id.si_clean)
    SingleItem siClean;

    @BindView(R.id.tv_user_message)
    SingleItem tvUserMessage;
    @BindView(R.id.tv_logout)
    SingleItem tvLogout;
    @BindView(R.id.tv_broker_name)
    TextView tvBrokerName;
    @BindView(R.id.tv_phone_number)
    SingleItem siPhoneNumber;
    @BindView(R.id.tv_broker_number)
    SingleItem siBrokerNumber;
    @BindView(R.id.tv_department)
    SingleItem siDepartment;
    @BindView(R.id.tv_province)
    SingleItem siProvince;
    /**
     * Shows the management areas one per line, or "暂无数据" when there are none.
     */
    @BindView(R.id.tv_all_are)
    TextView tvAllAre;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_mine_broker;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MineBrokerActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        siClean.getSubTitleView().setGravity(Gravity.RIGHT);
        // userType 3, 7 or 8 gives the franchisee view without the department and jurisdiction
        // rows. userType 1 hides the jurisdiction, logout, clean-cache and message rows. Any other
        // value, including null, shows every row.
        String userType = PreferencesUtils.getString(this,"userType");
        if("3".equals(userType)||"7".equals(userType)||"8".equals(userType)){
            setTitle("加盟商中心");
            siDepartment.setVisibility(View.GONE);
            siDominationBroker.setVisibility(View.GONE);
            siDominationClient.setVisibility(View.GONE);
            siBrokerNumber.setTitle("加盟商编号");
        }else if("1".equals(userType)){
            setTitle("我的经纪人");
            siBrokerNumber.setTitle("经纪人编号");
            siDominationBroker.setVisibility(View.GONE);
            siDominationClient.setVisibility(View.GONE);
            tvLogout.setVisibility(View.GONE);
            siClean.setVisibility(View.GONE);
            tvUserMessage.setVisibility(View.GONE);
        }else{
            setTitle("我的经纪人");
            siBrokerNumber.setTitle("经纪人编号");
        }
    }

    @Override
    public void init(Bundle savedInstanceState){
        super.init(savedInstanceState);
        // The presenter is constructed just before the first call on mPresenter.
        new MyBrokerPresenter(this);
        mPresenter.start();
        //     获取经纪人信息
        mPresenter.getBrokerInfo();
    }

    @Override
    public void setBrokerInfo(MemberBroker memberBroker) {
        // A null result only replaces the area text; the name and the other rows keep their layout
        // values.
        if (memberBroker == null){
            tvAllAre.setText("暂无数据");
            return;
        }
        tvBrokerName.setText(memberBroker.getBrokerName());
        siPhoneNumber.setCount(memberBroker.getMobilePhone());
        siBrokerNumber.setCount(memberBroker.getBrokerID());
        siDepartment.setCount(memberBroker.getDistrictName());
        String province = StringUtils.nullToDefault(memberBroker.getProvince(),"");
        String city = StringUtils.nullToDefault(memberBroker.getCity(),"");
        // Province and city are joined with no separator, so "浙江" and "杭州" become "浙江杭州".
        siProvince.setCount(province+city);
        List<String> areaList = memberBroker.getManagementArea();
        // 拼接管理区域，每行一个
        StringBuilder buffer = new StringBuilder();
        if(areaList != null){
            // A newline goes only between items: ["A","B","C"] becomes "A\nB\nC" with no trailing
            // newline.
            for (int i = 0, len = areaList.size(); i < len ; i++) {
                buffer.append(areaList.get(i));
                if (i != len - 1) {
                    buffer.append("\n");
                }
            }
        }
        // A null list, an empty list, or a list of empty strings all leave the buffer empty, which
        // shows the no-data text.
        if (buffer.length() != 0){
            tvAllAre.setText(buffer.toString());
        } else {
            tvAllAre.setText("暂无数据");
        }
    }

    @Override
    public void logOut() {
        //跳转到首页，清空所有页面
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK only works together with NEW_TASK, so both are set to drop every page under
        // MainActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void setCacheSize(String string) {
        siClean.setSubTitle(string);
    }

    /**
     * The logout and clean-cache cases are reachable only when initView left those rows visible,
     * which is never the case for userType 1.
     */
    @OnClick({R.id.tv_user_message, R.id.tv_logout, R.id.si_domination_broker, R.id.si_domination_client, R.id.si_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_message:
                MineMessageActivity.start(this);
                break;
            case R.id.si_clean:
                // The cache is deleted only after the user confirms; dismissing the dialog does
                // nothing.
                new CueDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("将会清理程序运行期间产生的缓存，确认继续？")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.deleteCache();
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.tv_logout:
                //退出登录
                mPresenter.logOut();
                break;
            case R.id.si_domination_broker:
                startActivity(new Intent(this,BrokerListActivity.class));
                break;
            case R.id.si_domination_client:
                startActivity(new Intent(this,JurisdictionClientListActivity.class));
                break;
        }
    }
}
