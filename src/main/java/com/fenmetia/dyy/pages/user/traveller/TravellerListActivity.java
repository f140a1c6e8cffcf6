/*
 * Shows the user's travellers in a RecyclerView, with a footer and an empty-state view, and
 * reloads through TravellerPresenter. It reloads when the screen opens, after a delete, and
 * whenever a TravellerEvent of type Type_Update arrives, which the edit screen posts. Opened for
 * selection, it keeps one selected row, taken first from the default flag, and lets a tap move the
 * selection. Opened from the profile, the selection mark is hidden and taps on a row do nothing.
 * Each row opens the edit screen or deletes through a confirmation dialog.
 */
package com.fenmetia.dyy.pages.user.traveller;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.bean.UserTravellerBean;
import com.fenmetia.dyy.dialog.CommonSelectDialog;
import com.fenmetia.dyy.event.TravellerEvent;
import com.fenmetia.dyy.mvp.user.traveller.TravellerContract;
import com.fenmetia.dyy.mvp.user.traveller.TravellerPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TravellerListActivity extends BaseMvpActivity implements TravellerContract.View {

    public static final String Key_Intent = "Key_Intent";

    /**
     * A caller that omits the extra gets selection mode, because Intent_From_Select is the default
     * read in initView.
     */
    public static final int Intent_From_Select = 0;
    public static final int Intent_From_Me = 1;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_default)
    RelativeLayout mRlDefault;
    /**
     * Wraps the item adapter so that a footer can follow the rows; notifications must go through
     * this wrapper.
     */
    private HeaderAndFooterWrapper mAdapter;
    private TravellerPresenter mPresenter;
    /**
     * The adapter keeps this same list object, so reloads refill it in place instead of replacing
     * it.
     */
    private List<UserTravellerBean> travellerList = new ArrayList<>();
    private boolean isFromMe = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_traveller_list;
    }

    @Override
    protected void addPresenters() {
        mPresenter = new TravellerPresenter();
        addToPresenters(mPresenter);
    }

    @Override
    protected void initView() {
        isFromMe = getIntent().getIntExtra(Key_Intent, Intent_From_Select) == Intent_From_Me;
        mPresenter.requestTraveller();
    }

    @Override
    public void onTravellerSelect(List<UserTravellerBean> list) {
        // The empty-state view is visible only when the result has no travellers.
        mRlDefault.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        travellerList.clear();
        travellerList.addAll(list);

        // Selection example: for isDefault values null, "1", "0", only the second row is marked.
        // If none equals "1", the first row is marked instead. Several "1" values mark all of
        // them.
        if (!isFromMe) {
            boolean hasDefault = false;
            for (UserTravellerBean bean : travellerList) {
                if (bean.getIsDefault()!=null && bean.getIsDefault().equals("1")){
                    bean.setSelect(true);
                    hasDefault = true;
                }else {
                    bean.setSelect(false);
                }
            }
            if (!hasDefault && !travellerList.isEmpty()){
                travellerList.get(0).setSelect(true);
            }
        }

        // The layout manager, adapter and footer are created only on the first result; later
        // results just refresh, which avoids adding a second footer.
        if (mAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            MultiItemTypeAdapter adapter = new MultiItemTypeAdapter<>(mContext, travellerList);
            adapter.addItemViewDelegate(new TravellerDelegate());
            mAdapter = new HeaderAndFooterWrapper<>(adapter);
            mAdapter.addFootView(View.inflate(mContext, R.layout.footer, null));
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTravellerInsert() {

    }

    @Override
    public void onTravellerUpdate() {

    }

    @Override
    public void onTravellerDefault(UserTravellerBean bean) {

    }

    @Override
    public void onTravellerDelete() {
        showToast("删除成功");
        // Reloads from the presenter instead of removing the row locally, so the list and the
        // empty state match the server.
        mPresenter.requestTraveller();
    }

    @Override
    public void onError(Throwable e) {
        showErrorWithCheck(e.getMessage());
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_add)
    void clickAdd() {
        mIntent.setClass(mContext, TravellerEditActivity.class);
        mIntent.putExtra(TravellerEditActivity.Key_Intent, TravellerEditActivity.Intent_Insert);
        startUI(mIntent);
    }

    class TravellerDelegate implements ItemViewDelegate<UserTravellerBean> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_me_traveller;
        }

        @Override
        public boolean isForViewType(UserTravellerBean item, int position) {
            return true;
        }

        @Override
        public void convert(ViewHolder holder, UserTravellerBean info, int position) {
            // The tick is shown only in selection mode and only on selected rows.
            holder.setVisible(R.id.tv_select, !isFromMe && info.isSelect());
            holder.setText(R.id.tv_name, info.getReceiverName());
            holder.setText(R.id.tv_mobile, info.getReceiverPhone());

            // Marks only the tapped row as selected, using the position captured when the row was
            // bound, then redraws every row to move the tick.
            holder.setOnClickListener(R.id.rl_paper, view -> {
                if (!isFromMe) {
                    for (int i = 0; i < travellerList.size(); i++) {
                        travellerList.get(i).setSelect(i == position);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
            holder.setOnClickListener(R.id.rl_edit, view -> {
                mIntent.setClass(mContext, TravellerEditActivity.class);
                mIntent.putExtra(TravellerEditActivity.Key_Intent, TravellerEditActivity.Intent_Edit);
                // Passes the row's bean as a parcelable, so the edit screen works on a copy.
                mIntent.putExtra(TravellerEditActivity.Key_Traveller, info);
                startUI(mIntent);
            });
            holder.setOnClickListener(R.id.rl_delete, view -> {
                new CommonSelectDialog(mContext)
                        .setTitle("确认删除此条游客信息吗？")
                        .setLeftText("取消").setRightText("确认")
                        .setOnRightClick(() -> {
                            // Deletes by the traveller's record number; onTravellerDelete then
                            // shows a toast and reloads.
                            mPresenter.deleteTraveller(info.getRecodeNo());
                        })
                        .show();
            });
        }
    }

    /**
     * Delivered on the main thread, so the presenter request and the later adapter update start
     * from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TravellerEvent event) {
        if (event.getType() == TravellerEvent.Type_Update) {
            mPresenter.requestTraveller();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the activity's whole life; the matching unregister in onDestroy stops
        // events from reaching a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
