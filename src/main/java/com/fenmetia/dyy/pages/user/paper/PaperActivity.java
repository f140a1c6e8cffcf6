/*
 * Screen for requesting an invoice on one order item using a chosen UserPaperBean. initView shows
 * the title and price from the intent and closes the screen if either order number extra is empty;
 * otherwise it asks the presenter for the default paper. Either that answer or a Type_Default
 * PaperEvent sets paperBean and its label. clickConfirm sends both order numbers and paperBean to
 * the presenter, and onOpenPaper shows a dialog whose confirm closes the screen. The activity
 * stays registered on the default EventBus from onCreate to onDestroy.
 */
package com.fenmetia.dyy.pages.user.paper;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.bean.UserPaperBean;
import com.fenmetia.dyy.dialog.CommonConfirmDialog;
import com.fenmetia.dyy.event.PaperEvent;
import com.fenmetia.dyy.mvp.user.paper.PaperContract;
import com.fenmetia.dyy.mvp.user.paper.PaperPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaperActivity extends BaseMvpActivity implements PaperContract.View {

    /**
     * String extras read in initView; if either order key is empty, the screen closes at once.
     */
    public static final String Key_Intent_Order_No = "Key_Intent_Order_No";
    public static final String Key_Intent_Order_Item_No = "Key_Intent_Order_Item_No";
    public static final String Key_Intent_Price = "Key_Intent_Price";
    public static final String Key_Intent_Title = "Key_Intent_Title";

    @BindView(R.id.tv_paper)
    TextView mTvPaper;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;

    private PaperPresenter mPresenter;

    /**
     * Paper to submit; it stays null until onPaperDefault or a Type_Default event arrives, and
     * clickConfirm refuses to proceed while it is null.
     */
    private UserPaperBean paperBean;

    private String orderNo, orderItemNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_paper;
    }

    @Override
    protected void addPresenters() {
        mPresenter = new PaperPresenter();
        addToPresenters(mPresenter);
    }

    @Override
    protected void initView() {

        String title = getIntent().getStringExtra(Key_Intent_Title);
        String price = getIntent().getStringExtra(Key_Intent_Price);

        mTvTitle.setText(title);
        mTvPrice.setText(price);

        orderNo = getIntent().getStringExtra(Key_Intent_Order_No);
        orderItemNo = getIntent().getStringExtra(Key_Intent_Order_Item_No);

        // Returns before requestDefault, so no request is made when an order number is missing.
        if (TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(orderItemNo)) {
            showToast("参数有误");
            finish();
            return;
        }

        mPresenter.requestDefault();

    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_confirm)
    void clickConfirm() {

        // Blocks submission until a paper has been set by the presenter or an event.
        if (paperBean == null) {
            showToast("请先填选您的发票抬头");
            return;
        }

        mPresenter.openPaper(orderNo, orderItemNo, paperBean);

    }

    @OnClick(R.id.rl_paper)
    void clickPaper() {
        // No result is awaited here; a new choice reaches this screen only if a Type_Default
        // PaperEvent is posted to onEvent.
        mIntent.setClass(mContext, PaperListActivity.class);
        startUI(mIntent);
    }

    @Override
    public void onPaperDefault(UserPaperBean userPaperBean) {
        paperBean = userPaperBean;
        mTvPaper.setText(paperBean.getTitle());
        mTvPaper.setTextColor(ContextCompat.getColor(mContext, R.color.paperSelect));
    }

    /**
     * The fetch, insert, update and delete callbacks belong to PaperContract.View and do nothing
     * on this screen.
     */
    @Override
    public void onPaperFetch(List<UserPaperBean> list) {

    }

    @Override
    public void onPaperInsert() {

    }

    @Override
    public void onPaperUpdate() {

    }

    @Override
    public void onPaperDelete() {

    }

    @Override
    public void onOpenPaper() {

        // Confirming the dialog closes the screen, so the user leaves only after acknowledging the
        // submission.
        new CommonConfirmDialog(mContext)
                .setTitle("已成功提交开票申请 稍后请至邮箱查看")
                .setConfirmText("确认")
                .setOnConfirmClick(this::finish)
                .show();

    }

    @Override
    public void onError(Throwable throwable) {
        showErrorWithCheck(throwable.getMessage());
    }

    /**
     * Runs on the main thread because it updates a TextView; other event types, such as
     * Type_Update, fall to default and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaperEvent paperEvent) {
        switch (paperEvent.getType()) {
            // type 1 carries the selected paper title
            case PaperEvent.Type_Default:
                paperBean = paperEvent.getPaperBean();
                mTvPaper.setText(paperBean.getTitle());
                mTvPaper.setTextColor(ContextCompat.getColor(mContext, R.color.paperSelect));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with unregister in onDestroy so the bus drops its reference to this activity when
        // the screen goes away.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

    }

}
