/*
 * Shows bidding posters in a SmartTable, either for one market section or for the user's
 * self-chosen list, and opens a trading or detail screen when a row is tapped. newInstance packs
 * the section and the self flag into the arguments. onCreate reads the section; init reads the
 * flag, builds the presenter and asks it for data. The presenter answers through
 * setBiddingPosters, which fills the table and installs the row click handler. For the self list,
 * init also registers a repository change listener that reloads the data, and onDestroyView
 * unregisters it.
 */
package com.obverex.dlexchange.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.table.TableData;
import com.obverex.dlexchange.AppConstant;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.InstrumentListContract;
import com.obverex.dlexchange.datarepository.InstrumentType;
import com.obverex.dlexchange.datarepository.instrument.InstrumentRepository;
import com.obverex.dlexchange.datarepository.instrument.SelfChooseInstrumentChangeListener;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.model.InstrumentOptionalModel;
import com.obverex.dlexchange.presenter.InstrumentListPresenter;
import com.obverex.dlexchange.view.activity.AuctionTraderActivity;
import com.obverex.dlexchange.view.activity.BiddingPostersDetailActivity;
import com.obverex.dlexchange.view.base.BaseFragment;
import com.obverex.dlexchange.widget.SmartTableCreator;

import java.util.List;

public class InstrumentListFragment extends BaseFragment<InstrumentListContract.Presenter> implements InstrumentListContract.View {

    /**
     * Argument keys shared by newInstance and by the reads in onCreate and init.
     */
    private static final String SECTIONTYPE = "SECTIONTYPE";
    private static final String ISSELF = "isSelf";

    @BindView(R.id.table)
    SmartTable table;

    /**
     * Market section sent to the presenter on load. A row click overwrites it with that row's
     * market type.
     */
    private String section;
    private boolean isSelf;
    /**
     * Registered only for the self list, so this field stays null for section lists.
     */
    private SelfChooseInstrumentChangeListener mSelfChooseBiddingPosterChangeListener;

    public static InstrumentListFragment newInstance(String sectionType, boolean isSelf) {
        InstrumentListFragment instrumentListFragment = new InstrumentListFragment();
        Bundle args = new Bundle();
        args.putString(SECTIONTYPE, sectionType);
        args.putBoolean(ISSELF, isSelf);
        instrumentListFragment.setArguments(args);
        return instrumentListFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_instrument_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        section = getArguments().getString(SECTIONTYPE);
    }

    @Override
    public void initView() {
        super.initView();
        // Table styling is applied once the bound view exists, before any data arrives.
        SmartTableCreator.getInstance().create(table, getContext());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The presenter is built here because mPresenter is used on the following lines.
        new InstrumentListPresenter(this);
        isSelf = getArguments().getBoolean(ISSELF);
        // Section lists load once by section. The self list loads its own posters and reloads each
        // time the repository reports a change to the self-chosen set.
        if (!isSelf) {
            mPresenter.getBiddingPosters(section, false);
        } else {
            mPresenter.getSelfBiddingPosters();
            // A new listener is registered on every init call, once per view; onDestroyView removes
            // it.
            InstrumentRepository.getInstance().addSelfChooseBiddingPosterChangeListener(mSelfChooseBiddingPosterChangeListener = new SelfChooseInstrumentChangeListener() {
                @Override
                public void onChange() {
                    mPresenter.getSelfBiddingPosters();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base teardown so the repository stops calling back into this
        // view. A later view registers again through init.
        InstrumentRepository.getInstance().removeSelfChooseBiddingPosterChangeListener(mSelfChooseBiddingPosterChangeListener);
        super.onDestroyView();
    }

    @Override
    public void setBiddingPosters(List<BiddingPostersModel> biddingPostersModels) {
        // A null or empty result hides the table instead of showing an empty one.
        if (biddingPostersModels != null && biddingPostersModels.size() > 0) {
            // Each model converts its display fields before setData, so the table shows the
            // converted values.
            for (BiddingPostersModel biddingPostersModel : biddingPostersModels) {
                biddingPostersModel.convertProtocolMethod();
                biddingPostersModel.convertDeputeString();
                biddingPostersModel.convertVolumeString();
            }
            table.setVisibility(View.VISIBLE);
            table.setData(biddingPostersModels);
            // The click handler is attached to the table data just created, so it is replaced on
            // every load. Its row index is used directly on biddingPostersModels, which relies on
            // the table keeping the list's order.
            TableData tableData = table.getTableData();
            if (tableData != null) {
                tableData.setOnRowClickListener(new TableData.OnRowClickListener() {
                    @Override
                    public void onClick(Column column, Object o, int col, int row) {
                        BiddingPostersModel data = biddingPostersModels.get(row);
                        section = data.postersMarketType;
                        // Routing example: a row whose market type is "C" or equals the
                        // BIDDINGTRANSACTION flag, or whose protocol method equals PROTOCOL_DX's
                        // name, opens AuctionTraderActivity with the model and section. Any other
                        // row opens BiddingPostersDetailActivity with the model alone. Both
                        // launches use request code 2.
                        if (section.equals(InstrumentType.BIDDINGTRANSACTION.getFlag()) || (AppConstant.ProtocolMethodType.PROTOCOL_DX.getName().equals(data.protocolMethod)
                                || section.equals("C"))) {
                            Intent intent = new Intent(getContext(), AuctionTraderActivity.class);
                            intent.putExtra("data", data);
                            intent.putExtra("section", section);
                            startActivityForResult(intent, 2);
                        } else {
                            Intent intent = new Intent(getContext(), BiddingPostersDetailActivity.class);
                            intent.putExtra("BIDINGPOSTERSMODEL", data);
                            startActivityForResult(intent, 2);
                        }

                    }
                });
            }
        } else {
            table.setVisibility(View.GONE);
        }
    }

    @Override
    public void addInstrument(List<InstrumentModel> instrumentList) {

    }

    @Override
    public void updateInstrument(InstrumentOptionalModel instrumentOptionalModel) {

    }

}
