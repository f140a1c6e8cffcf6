/*
 * Shows a list of UserNetBean entries passed in through the intent and lets the user pick one.
 * initView reads the list, then initRecyclerView binds that same list object to an adapter with a
 * single row delegate. Tapping a row's rl_paper view marks only that row as selected in the shared
 * list. postEvent then posts the first selected bean as a NetEvent on the default EventBus, and
 * the screen closes.
 */
package com.fenmetia.dyy.pages.user.net;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseActivity;
import com.fenmetia.dyy.bean.UserNetBean;
import com.fenmetia.dyy.event.NetEvent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NetListActivity extends BaseActivity {

    /**
     * Intent extra key under which callers put a parcelable ArrayList of UserNetBean; it is read
     * once in initView.
     */
    public static final String Key_Intent_List = "Key_Intent_List";

    private List<UserNetBean> list;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_net_list;
    }

    @Override
    protected void initView() {

        // Must run before initRecyclerView, because the adapter and the row click handler both
        // work on this list object.
        list = getIntent().getParcelableArrayListExtra(Key_Intent_List);

        initRecyclerView();

    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MultiItemTypeAdapter<UserNetBean> adapter = new MultiItemTypeAdapter<>(mContext, list);
        // Only one delegate is added and it accepts every item, so every row is inflated from
        // item_me_net.
        adapter.addItemViewDelegate(new NetDelegate());
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    class NetDelegate implements ItemViewDelegate<UserNetBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_me_net;
        }

        @Override
        public boolean isForViewType(UserNetBean item, int position) {
            return true;
        }

        @Override
        public void convert(ViewHolder holder, UserNetBean netBean, final int pos) {

            holder.setVisible(R.id.tv_select, netBean.isSelect())
                    .setText(R.id.tv_name, netBean.getName())
                    .setText(R.id.tv_address, netBean.getAddress())
                    .setText(R.id.tv_time, netBean.getOpenTime());

            holder.setOnClickListener(R.id.rl_paper, view -> {

                // Clears the select flag on every other row so at most one stays selected; tapping
                // position 2 of 4 leaves only index 2 true.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(i == pos);
                }

                // Posted before finish, so subscribers receive the choice as this screen closes.
                postEvent();

                finish();

            });

        }

    }

    private void postEvent() {

        // Scans in list order and posts only the first selected bean; if none is selected, nothing
        // is posted.
        for (UserNetBean netBean : list) {
            if (netBean.isSelect()) {
                NetEvent netEvent = new NetEvent();
                netEvent.setNetBean(netBean);
                EventBus.getDefault().post(netEvent);
                break;
            }
        }

    }

}
