/*
 * Shows one article as the list header and its comments as the rows below, with presenter
 * callbacks updating both. The article arrives as the parcelable "details" extra and is read in
 * addHeader, which onCreate's first comment request depends on. Like, collect and send each go to
 * the presenter. Like and collect results update the held article and set it as the activity
 * result, so the caller receives the latest copy when the screen closes.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.InformationDetailsContract;
import com.obverex.dlexchange.model.CommentModel;
import com.obverex.dlexchange.model.InformationModel;
import com.obverex.dlexchange.model.PageModel;
import com.obverex.dlexchange.presenter.InformationDetailsPresenter;
import com.obverex.dlexchange.view.base.BaseListActivity;
import com.obverex.dlexchange.view.base.BasicAdapter;
import com.obverex.dlexchange.widget.Toast;

import java.util.Collections;
import java.util.List;

/**
 * 资讯详情 (deep link InformationDetails): the article of the "details" extra with its comments; the
 * reader can like, collect and comment. The changed article goes back to the list with result 590
 * under "data".
 */
public class InformationDetailsActivity extends BaseListActivity<InformationDetailsContract.Presenter> implements InformationDetailsContract.View {

    /**
     * The result code the caller checks before reading the "data" extra.
     */
    public static final int RESULT_CHANGED = 590;

    @BindView(R.id.et_comment)
    EditText etComment;

    /**
     * Assigned only in addHeader, then changed in place by like and collect and sent back as the
     * result.
     */
    private InformationModel mInformation;
    private HeaderHolder mHeaderHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One page of comments, reloaded after each new comment.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        new InformationDetailsPresenter(this);
        // mInformation is assigned only in addHeader, so this request relies on addHeader having
        // run during super.onCreate. Comments are requested as page 1 only.
        mPresenter.getComments(String.valueOf(mInformation.informationManagementId), new PageModel(1));
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_information_details;
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("资讯详情");
    }

    /**
     * The article sits above the comments.
     */
    @Override
    public List<View> addHeader() {
        // The article comes from the "details" parcelable extra; every header field below reads
        // from it.
        mInformation = (InformationModel) getParcelableParam("details");
        View header = LayoutInflater.from(this).inflate(R.layout.layout_information_details_head, mRecyclerView, false);
        mHeaderHolder = new HeaderHolder(header);
        mHeaderHolder.tvDetailsTitle.setText(mInformation.msgTitle);
        // The date and time are shown joined with one space.
        mHeaderHolder.tvDetailsDate.setText(mInformation.operateDate + " " + mInformation.operateTime);
        mHeaderHolder.tvDetailsBody.setText(mInformation.msgBody);
        mHeaderHolder.tvDetailsLike.setText("点赞 " + mInformation.likeNumber);
        mHeaderHolder.tvDetailsLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer comes back through likeInformationManagement.
                mPresenter.likeInformationManagement(mInformation.informationManagementId, "1");
            }
        });
        mHeaderHolder.tvDetailsCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.saveInformationManagement(mInformation.informationManagementId, "1");
            }
        });
        return Collections.singletonList(header);
    }

    @Override
    public BasicAdapter createAdapter() {
        return new CommentAdapter();
    }

    @OnClick(R.id.tv_send_comment)
    public void onViewClicked(View view) {
        // The text is trimmed, so input made only of spaces counts as empty and sends nothing.
        String content = etComment.getText().toString().trim();
        if (content.isEmpty()) {
            showToast("请输入评论内容");
            return;
        }
        mPresenter.saveComment(String.valueOf(mInformation.informationManagementId), content);
        // The box is cleared as soon as the request is sent, before any result arrives.
        etComment.setText("");
    }

    @Override
    public void addComments(CommentModel comments) {
        // Appends the one returned comment after the rows already shown.
        mRecyclerViewAdapter.append(comments);
    }

    @Override
    public void setComments(PageResult<List<CommentModel>> pageResult) {
        // Only the page's content list reaches the adapter; the other PageResult fields are not
        // used here.
        mRecyclerViewAdapter.append(pageResult.getContent(), true);
    }

    @Override
    public void saveInformationManagement(String msg) {
        // Only the message "1" counts as success; any other message shows nothing and leaves the
        // result unchanged.
        if ("1".equals(msg)) {
            showToast("收藏成功", Toast.Type.TIP);
            mInformation.collection = "false";
            setResult(RESULT_CHANGED, new Intent().putExtra("data", mInformation));
        }
    }

    @Override
    public void likeInformationManagement(String result) {
        // The count goes up locally without re-reading the article, one per like result, and each
        // result sets the activity result again with the new count.
        mInformation.likeNumber++;
        mHeaderHolder.tvDetailsLike.setText("点赞 " + mInformation.likeNumber);
        setResult(RESULT_CHANGED, new Intent().putExtra("data", mInformation));
    }

    /**
     * Binds the header views with ButterKnife against the inflated header rather than the
     * activity.
     */
    static class HeaderHolder {
        @BindView(R.id.tv_details_title)
        TextView tvDetailsTitle;
        @BindView(R.id.tv_details_date)
        TextView tvDetailsDate;
        @BindView(R.id.tv_details_body)
        TextView tvDetailsBody;
        @BindView(R.id.tv_details_like)
        TextView tvDetailsLike;
        @BindView(R.id.tv_details_collect)
        TextView tvDetailsCollect;

        HeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fills one row per comment with the commenter name, the text and the joined date and time.
     */
    static class CommentAdapter extends BasicAdapter<CommentModel, CommentViewHolder> {

        @Override
        public void bindData(CommentViewHolder holder, CommentModel data, int position) {
            holder.tvRowTitle.setText(data.clientName);
            holder.tvRowContent.setText(data.content);
            holder.tvRowDate.setText(data.operateDate + " " + data.operateTime);
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Uses the shared query-row layout, whose title, content and date views hold the
            // comment fields.
            return inflater.inflate(R.layout.rv_item_query_row, parent, false);
        }

        @Override
        public CommentViewHolder createHolder(View v, int viewType) {
            return new CommentViewHolder(v);
        }
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_row_title)
        TextView tvRowTitle;
        @BindView(R.id.tv_row_content)
        TextView tvRowContent;
        @BindView(R.id.tv_row_date)
        TextView tvRowDate;

        CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
