/*
 * Lists the user's paper entries in a RecyclerView and, when opened in selection mode, lets one
 * tap pick an entry as the default and close the screen. initView reads the launch mode and asks
 * PaperPresenter for the list. The presenter answers through onPaperFetch, which fills in missing
 * types, sets selection flags and copies the entries into the list behind a two-delegate adapter.
 * Adding and editing open PaperEditActivity, and deleting goes to the presenter. The list reloads
 * after onPaperDelete, or when a PaperEvent of Type_Update arrives over EventBus while the
 * activity is registered between onCreate and onDestroy.
 */
package com.fenmetia.dyy.pages.user.paper;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.bean.UserPaperBean;
import com.fenmetia.dyy.dialog.CommonSelectDialog;
import com.fenmetia.dyy.event.PaperEvent;
import com.fenmetia.dyy.mvp.user.paper.PaperContract;
import com.fenmetia.dyy.mvp.user.paper.PaperPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaperListActivity extends BaseMvpActivity implements PaperContract.View {

    /**
     * Intent extra key whose int value picks the mode; only Intent_From_Me turns selection off,
     * and any other value, or no extra, means selection mode.
     */
    public static final String Key_Intent = "Key_Intent";
    public static final int Intent_From_Select = 0;
    public static final int Intent_From_Me = 1;
    /**
     * Backing list handed to the adapter on the first fetch; later fetches must change it in
     * place, because replacing the field would leave the adapter showing the old list.
     */
    private List<UserPaperBean> list = new ArrayList<>();
    @BindView(R.id.rl_default)
    RelativeLayout mRlDefault;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    private PaperPresenter mPresenter;
    /**
     * When false, each row shows its checkmark for the selected entry, and tapping a row makes it
     * the default and closes the screen; when true, row taps do nothing.
     */
    private boolean isFromMe = false;
    private MultiItemTypeAdapter<UserPaperBean> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_paper_list;
    }

    @Override
    protected void addPresenters() {
        mPresenter = new PaperPresenter();
        addToPresenters(mPresenter);
    }

    @Override
    protected void initView() {
        // The default of Intent_From_Select means a launch without the extra opens in selection
        // mode.
        isFromMe = getIntent().getIntExtra(Key_Intent, Intent_From_Select) == Intent_From_Me;
        mPresenter.requestPaper();
    }

    @Override
    public void onOpenPaper() {
    }

    @Override
    public void onPaperFetch(List<UserPaperBean> list) {
        mRlDefault.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        for (UserPaperBean t : list) {
            // Entries with no type become "00", so both delegates can call equals without a null
            // check and these rows get the PersonPaperDelegate layout.
            if (t.getType() == null) {
                t.setType("00");
            }
        }
        if (!isFromMe) {
            // preselect the default entry, or the first one if none is marked default
            boolean hasDefault = false;
            for (UserPaperBean t : list) {
                // Every flag is rewritten here, so old selections are dropped; if two entries are
                // "Y", both stay selected, and setDefault later acts on the first one only.
                if (t.getIsDefault() != null && t.getIsDefault().equals("Y")) {
                    hasDefault = true;
                    t.setSelected(true);
                } else {
                    t.setSelected(false);
                }
            }
            // Example: three entries, none marked "Y", gives selected flags of true, false, false;
            // an empty list is skipped so get(0) cannot fail.
            if (!hasDefault && !list.isEmpty()) list.get(0).setSelected(true);
        }
        this.list.clear();
        this.list.addAll(list);
        // The layout manager, adapter and both delegates are built once, on the first fetch; every
        // later fetch only calls notifyDataSetChanged on the same list.
        if (mAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter = new MultiItemTypeAdapter<>(mContext, this.list);
            mAdapter.addItemViewDelegate(new CompanyPaperDelegate());
            mAdapter.addItemViewDelegate(new PersonPaperDelegate());
            mRecyclerView.setAdapter(mAdapter);
        } else mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPaperUpdate() {
    }

    @Override
    public void onPaperInsert() {
    }

    @Override
    public void onPaperDelete() {
        // The list is fetched again after a delete so the removed entry disappears and the empty
        // placeholder is updated.
        mPresenter.requestPaper();
    }

    @Override
    public void onPaperDefault(UserPaperBean userPaperBean) {

    }

    @Override
    public void onError(Throwable e) {
        showErrorWithCheck(e.getMessage());
    }

    /**
     * Finds the first selected entry, sends it to the presenter and announces it with a
     * Type_Default PaperEvent; the break means at most one entry is sent, and nothing happens if
     * none is selected.
     */
    private void setDefault() {
        for (UserPaperBean t : this.list) {
            if (t.isSelected()) {
                mPresenter.setDefault(t);
                EventBus.getDefault().post(new PaperEvent(PaperEvent.Type_Default, t));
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
        mIntent.setClass(mContext, PaperEditActivity.class);
        // The Parcelable cast picks one putExtra overload for the null value, which tells the
        // editor there is no existing entry to load.
        mIntent.putExtra("Key_Intent_Paper", (Parcelable) null);
        startUI(mIntent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaperEvent event) {
        // Only Type_Update triggers a reload, so the Type_Default event this activity posts itself
        // is ignored here.
        if (event.getType() == PaperEvent.Type_Update) {
            mPresenter.requestPaper();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers after super.onCreate so the @Subscribe onEvent can receive PaperEvent on the
        // main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to, and holding on to, a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Item delegate for entries of type "01", showing the title and the taxpayer number.
     */
    class CompanyPaperDelegate implements ItemViewDelegate<UserPaperBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_me_paper_company;
        }

        @Override
        public boolean isForViewType(UserPaperBean item, int position) {
            // getType is not null here because onPaperFetch fills in missing types before the
            // adapter sees the list.
            return item.getType().equals("01");
        }

        @Override
        public void convert(ViewHolder holder, UserPaperBean paperBean, int pos) {
            holder.setVisible(R.id.tv_select, !isFromMe && paperBean.isSelected())
                    .setText(R.id.tv_title, paperBean.getTitle())
                    .setText(R.id.tv_code, paperBean.getTaxpayerNo())
                    .setOnClickListener(R.id.rl_paper, v -> {
                        if (!isFromMe) {
                            // Marks only the tapped position as selected before setDefault, which
                            // reads these flags; for example, pos 2 of 3 leaves flags false,
                            // false, true.
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setSelected(i == pos);
                            }
                            setDefault();
                            finish();
                        }
                    })
                    .setOnClickListener(R.id.rl_edit, v -> {
                        // Passes the tapped bean so the editor opens with this entry.
                        mIntent.setClass(mContext, PaperEditActivity.class);
                        mIntent.putExtra("Key_Intent_Paper", paperBean);
                        startUI(mIntent);
                    })
                    .setOnClickListener(R.id.rl_delete, v -> new CommonSelectDialog(mContext)
                            .setTitle("确认删除此条发票抬头吗？")
                            .setLeftText("取消").setRightText("确认")
                            .setOnRightClick(() -> mPresenter.deletePaper(paperBean))
                            .show());
        }
    }

    /**
     * Item delegate for entries of type "00", including those filled in from null, showing only
     * the title.
     */
    class PersonPaperDelegate implements ItemViewDelegate<UserPaperBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_me_paper_person;
        }

        @Override
        public boolean isForViewType(UserPaperBean item, int position) {
            return item.getType().equals("00");
        }

        @Override
        public void convert(ViewHolder holder, UserPaperBean paperBean, int pos) {
            holder.setVisible(R.id.tv_select, !isFromMe && paperBean.isSelected())
                    .setText(R.id.tv_name, paperBean.getTitle())
                    .setOnClickListener(R.id.rl_paper, v -> {
                        // Same exclusive selection as the company row: flag the tapped position,
                        // save it as the default, then close.
                        if (!isFromMe) {
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setSelected(i == pos);
                            }
                            setDefault();
                            finish();
                        }
                    })
                    .setOnClickListener(R.id.rl_edit, v -> {
                        mIntent.setClass(mContext, PaperEditActivity.class);
                        mIntent.putExtra("Key_Intent_Paper", paperBean);
                        startUI(mIntent);
                    })
                    .setOnClickListener(R.id.rl_delete, v -> new CommonSelectDialog(mContext)
                            .setTitle("确认删除此条发票抬头吗？")
                            .setLeftText("取消").setRightText("确认")
                            .setOnRightClick(() -> mPresenter.deletePaper(paperBean))
                            .show());
        }
    }

}
