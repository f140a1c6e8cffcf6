/*
 * Shows the user's saved delivery addresses and lets them add, edit, delete or, when opened to
 * pick one, choose an address. AddressPresenter delivers the list to onAddressSelect, which
 * refills addressList and builds the footer-wrapped adapter once, then only refreshes it.
 * AddressDelegate binds each row and routes taps to the edit screen, a delete dialog or selection.
 * A deletion or an AddressEvent of Type_Update triggers a fresh requestAddress. Choosing an
 * address saves it as default and posts Type_Default before closing, and EventBus registration
 * spans onCreate to onDestroy.
 */
package com.fenmetia.dyy.pages.user.address;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.bean.UserAddressBean;
import com.fenmetia.dyy.dialog.CommonSelectDialog;
import com.fenmetia.dyy.event.AddressEvent;
import com.fenmetia.dyy.mvp.user.address.AddressContract;
import com.fenmetia.dyy.mvp.user.address.AddressPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的地址
 */
public class AddressListActivity extends BaseMvpActivity implements AddressContract.View {

    /**
     * The same key is reused as the mode extra sent to AddressEditActivity.
     */
    public static final String Key_Intent = "Key_Intent";
    public static final int Intent_From_Me = 1;
    public static final int Intent_From_Select = 0;
    @BindView(R.id.recycler) RecyclerView mRecyclerView;
    @BindView(R.id.rl_default) RelativeLayout mRlDefault;

    private AddressPresenter mPresenter;
    private List<UserAddressBean> addressList = new ArrayList<>();
    /**
     * When true, rows show no selection tick and row taps are ignored; edit and delete work in
     * both modes.
     */
    private boolean isFromMe = false;

    private HeaderAndFooterWrapper mAdapter;

    @Override
    protected void addPresenters() {
        mPresenter = new AddressPresenter();
        addToPresenters(mPresenter);
    }

    @Override
    protected void initView() {
        // A missing extra falls back to Intent_From_Select, so only an explicit Intent_From_Me
        // turns selection off.
        isFromMe = getIntent().getIntExtra(Key_Intent, Intent_From_Select) == Intent_From_Me;
        mPresenter.requestAddress();
    }

    @Override
    public void onAddressSelect(List<UserAddressBean> list) {
        // rl_default is the empty-state view, shown only when no addresses come back.
        mRlDefault.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // The list is cleared and refilled rather than reassigned because the adapter built below
        // was constructed over this same list object.
        addressList.clear();
        addressList.addAll(list);

        boolean hasDefault = false;
        // In selection mode every address whose isDefault is "1" is ticked; if none is, the first
        // is ticked, e.g. three addresses with no default give a tick on the first. An empty list
        // ticks nothing.
        if (!isFromMe) {
            for (UserAddressBean address : addressList) {
                if (address.getIsDefault() != null && address.getIsDefault().equals("1")) {
                    address.setSelect(true);
                    hasDefault = true;
                } else {
                    address.setSelect(false);
                }
            }
            if (!hasDefault && !addressList.isEmpty()) addressList.get(0).setSelect(true);
        }

        // The layout manager and adapter are created on the first load only; reloads after a
        // delete or update just redraw from the refilled list.
        if (mAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            MultiItemTypeAdapter<UserAddressBean> addressAdapter = new MultiItemTypeAdapter<>(
                    mContext, addressList);
            addressAdapter.addItemViewDelegate(new AddressDelegate());
            mAdapter = new HeaderAndFooterWrapper<>(addressAdapter);
            // A footer row follows the last address.
            mAdapter.addFootView(View.inflate(mContext, R.layout.footer, null));
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onAddressInsert() {

    }

    @Override
    public void onAddressDelete() {
        showToast("删除成功");
        mPresenter.requestAddress();
    }

    @Override
    public void onAddressUpdate() {

    }

    @Override
    public void onError(Throwable throwable) {
        showErrorWithCheck(throwable.getMessage());
    }

    class AddressDelegate implements ItemViewDelegate<UserAddressBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_me_address;
        }

        @Override
        public boolean isForViewType(UserAddressBean item, int position) {
            return true;
        }

        @Override
        public void convert(ViewHolder holder, UserAddressBean item, int position) {
            holder.setVisible(R.id.tv_select, !isFromMe && item.isSelect());
            holder.setText(R.id.tv_name, item.getReceiverName());
            holder.setText(R.id.tv_mobile, item.getReceiverPhone());
            holder.setText(R.id.tv_address, item.getProvince()
                    + " " + item.getCity() + " " + item.getArea() + " " + item.getDeliveryAddress());
            // Selecting ticks only the tapped position, then setDefault saves and broadcasts it
            // before the screen closes.
            holder.setOnClickListener(R.id.rl_paper, view -> {
                if (!isFromMe) {
                    for (int i = 0; i < addressList.size(); i++) {
                        addressList.get(i).setSelect(i == position);
                    }
                    setDefault();
                    finish();
                }
            });
            holder.setOnClickListener(R.id.rl_edit, view -> {
                mIntent.setClass(mContext, AddressEditActivity.class);
                // 1: edit an existing address
                mIntent.putExtra(Key_Intent, AddressEditActivity.Intent_Edit);
                // The whole address bean travels with the intent so the edit screen receives the
                // existing values.
                mIntent.putExtra("Key_Address", item);
                startUI(mIntent);
            });
            holder.setOnClickListener(R.id.rl_delete, view -> {
                // Deletion runs only after the right-hand confirm button; the result returns
                // through onAddressDelete or onError.
                new CommonSelectDialog(mContext).setTitle("确认删除此条收货地址吗？")
                        .setLeftText("取消").setRightText("确认")
                        .setOnRightClick(() -> mPresenter.deleteAddress(item.getRecodeNo()))
                        .show();
            });
        }
    }

    /**
     * Uses the first ticked address in list order, so if several were marked default the earliest
     * wins; nothing happens when none is ticked.
     */
    private void setDefault() {
        for (UserAddressBean address : addressList) {
            if (address.isSelect()) {
                mPresenter.setDefault(address);
                EventBus.getDefault().post(new AddressEvent(AddressEvent.Type_Default, address));
                break;
            }
        }
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_add)
    void clickAdd() {
        mIntent.setClass(mContext, AddressEditActivity.class);
        // 0: add a new address
        mIntent.putExtra(Key_Intent, AddressEditActivity.Intent_Insert);
        startUI(mIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_address_list;
    }

    /**
     * Only Type_Update reloads the list; Type_Default events, including the one this screen posts,
     * are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent event) {
        if (event.getType() == AddressEvent.Type_Update) {
            mPresenter.requestAddress();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; EventBus throws if the same instance registers
        // twice, so registration lives only here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
