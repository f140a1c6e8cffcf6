/*
 * Lists the current user's appointments for one status, passed in through newInstance's arguments,
 * with pull-to-refresh and paging. request builds a paged AppointmentListReq; results reach
 * onGetAppointmentList, which toggles the empty view and hands the page to initRecyclerView to
 * append or replace rows in list. pageNum and isLoadingMore are shared by the scroll listener,
 * refresh listener and callbacks: scrolling advances the page, errors roll it back, and a refresh
 * or a successful cancel resets it to 1. Each row formats the date and masked ID number and offers
 * cancellation or the entry voucher.
 */
package com.fenmetia.dyy.pages.user.appointment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BaseMvpFragment;
import com.fenmetia.dyy.bean.AppointmentListBean;
import com.fenmetia.dyy.mvp.appointment.list.AppointmentListContract;
import com.fenmetia.dyy.mvp.appointment.list.AppointmentListPresenter;
import com.fenmetia.dyy.net.req.AppointmentListReq;
import com.fenmetia.dyy.net.req.CancelAppointmentReq;
import com.fenmetia.dyy.util.DateUtil;
import com.fenmetia.dyy.view.AppointmentDialog;
import com.fenmetia.dyy.view.AppointmentQrDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约列表
 */
public class AppointmentFragment extends BaseMvpFragment implements AppointmentListContract.View {

    public static final String KEY_APPOINTMENT_STATUS = "key_appointment_status";
    @BindView(R.id.rv) RecyclerView rv;
    @BindView(R.id.ll_empty) LinearLayout llEmpty;
    @BindView(R.id.refresh) SwipeRefreshLayout refresh;
    /**
     * Status filter passed unchanged into every list request.
     */
    private String status;
    /**
     * Page index starting at 1; page 1 replaces the list, any higher page appends to it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private AppointmentListPresenter appointmentPresenter;
    private CommonAdapter<AppointmentListBean.AppointmentLogsInfoListBean> mAdapter;
    private List<AppointmentListBean.AppointmentLogsInfoListBean> list = new ArrayList<>();
    /**
     * Blocks a second next-page request while one is outstanding; set by the scroll listener and
     * cleared when that page succeeds or fails.
     */
    private boolean isLoadingMore = false;

    /**
     * Use this factory rather than the constructor, because initView reads the status from the
     * arguments bundle.
     */
    public static AppointmentFragment newInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_APPOINTMENT_STATUS, status);
        AppointmentFragment fragment = new AppointmentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        status = getArguments().getString(KEY_APPOINTMENT_STATUS);
        request(pageNum);
        initRefresh();
    }

    private void initRefresh() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext
                , android.R.color.holo_blue_bright), ContextCompat.getColor(mContext
                , android.R.color.holo_orange_light), ContextCompat.getColor(mContext
                , android.R.color.holo_green_light));
        pageNum = 1;
        // Pulling down restarts from page 1, so the response replaces the whole list.
        refresh.setOnRefreshListener(() -> {
            pageNum = 1;
            request(pageNum);
        });
    }

    private void request(int page) {
        // Asks for pageSize items of the given page, newest first by creation time, for the
        // logged-in user's code.
        AppointmentListReq req = new AppointmentListReq(status, page, pageSize, "{'o.creat_time':'desc'}", "right.doGetAppointmentLogs", DuuApplication.getInstance().getCurrentUser().getUserCode());
        appointmentPresenter.getAppointmentList(req);
    }

    @Override
    protected void addPresenters() {
        appointmentPresenter = new AppointmentListPresenter();
        addToPresenters(appointmentPresenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appointment;
    }

    @Override
    public void onError(Throwable throwable) {
        // Queued through rv.post so the spinner stops on the UI thread after pending view work.
        rv.post(() -> refresh.setRefreshing(false));
        // A failed next page is asked for again by a later scroll.
        if (isLoadingMore) {
            isLoadingMore = false;
            pageNum--;
        }
        showToast(throwable.getMessage());
    }

    @Override
    public void onGetAppointmentList(AppointmentListBean bean) {
        rv.post(() -> refresh.setRefreshing(false));
        Log.e("TAG", "onGetAppointmentList: " + bean);
        // Only a next-page response clears isLoadingMore; a page-1 response leaves it unchanged.
        if (pageNum != 1) {
            isLoadingMore = false;
        }
        // The empty view depends on page 1 alone; an empty later page keeps the existing rows
        // visible.
        if (pageNum == 1) {
            llEmpty.setVisibility(bean.getAppointmentLogsInfoList().isEmpty() ? View.VISIBLE : View.GONE);
            rv.setVisibility(bean.getAppointmentLogsInfoList().isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
        initRecyclerView(bean);
    }

    @Override
    public void onCancelSuccess() {
        showToast("取消预约成功");
        refresh.setRefreshing(true);
        pageNum = 1;
        request(pageNum);
    }

    private void initRecyclerView(AppointmentListBean bean) {
        List<AppointmentListBean.AppointmentLogsInfoListBean> appointmentLogsInfoListBeanList = bean.getAppointmentLogsInfoList();
        // Taken before clearing, so on later pages it is the index of the first appended row, e.g.
        // 10 rows shown and 10 more arriving give inserts at positions 10 to 19.
        int positionStart = list.size();
        if (pageNum == 1) list.clear();
        refresh.setRefreshing(false);
        list.addAll(appointmentLogsInfoListBeanList);
        // The layout manager, scroll listener and adapter are created once; later pages only
        // notify the adapter.
        if (mAdapter == null) {
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Loads the next page when a downward scroll brings the last visible row
                    // within the final four, e.g. with 10 rows loaded, reaching row index 6 (10 -
                    // 4) requests page 2.
                    if (layoutManager != null && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 4 && dy > 0 && !isLoadingMore) {
                        isLoadingMore = true;
                        pageNum++;
                        request(pageNum);
                    }
                }
            });
            mAdapter = new CommonAdapter<AppointmentListBean.AppointmentLogsInfoListBean>(
                    this.mContext, R.layout.item_rv_appointment, list) {
                @Override
                protected void convert(ViewHolder holder, AppointmentListBean.AppointmentLogsInfoListBean item, int position) {
                    // appointmentTime must start with yyyyMMdd: characters 0–3, 4–5 and 6–7 become
                    // year, month and day joined by 年, 月, 日, and a value shorter than 8 characters
                    // throws StringIndexOutOfBoundsException.
                    String appointTime = item.getAppointmentTime().substring(0, 4) + "年" +
                            item.getAppointmentTime().substring(4, 6) + "月" +
                            item.getAppointmentTime().substring(6, 8) + "日";
                    // A null idtype keeps the ID-card label; any unrecognised code shows 其他.
                    String idType = "身份证";
                    if (item.getIdtype() != null) {
                        switch (item.getIdtype()) {
                            case "idcard":
                                idType = "身份证";
                                break;
                            case "hk":
                                idType = "港澳通行证";
                                break;
                            case "tw":
                                idType = "台胞证";
                                break;
                            case "passport":
                                idType = "护照";
                                break;
                            default:
                                idType = "其他";
                                break;
                        }
                    }
                    // The cancel button appears only when the server marks ableCancel "11" and
                    // isCancelAble also passes.
                    boolean isCancelAble = isCancelAble(item.getAppointmentTime());
                    Log.e("TAG", "isCancelAble1: " + isCancelAble);
                    Log.e("TAG", "isCancelAble2: " + (TextUtils.equals("11", item.getAbleCancel()) && isCancelAble));
                    // Status "00" reads as booked in blue and reveals ll_bottom, "01" as cancelled
                    // and any other value as cancelling, both grey; every % in each template
                    // string is replaced by the row's value, and underscores are stripped from the
                    // name.
                    holder.setText(R.id.tv_scene_name, item.getRightDtlName().replace("_", ""))
                            .setText(R.id.tv_status, TextUtils.equals("00", item.getStatus()) ? "已预约" : TextUtils.equals("01", item.getStatus()) ? "已取消" : "取消中")
                            .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, TextUtils.equals("00", item.getStatus()) ?
                                    R.color.textBlue : R.color.textlightgrey))
                            .setText(R.id.tv_time, getString(R.string.appointment_time).replace("%", appointTime))
                            .setText(R.id.tv_tourist_name, getString(R.string.appointment_tourist_name)
                                    .replace("%", item.getName()))
                            .setText(R.id.tv_cert_type, getString(R.string.appointment_cert_type)
                                    .replace("%", idType))
                            .setText(R.id.tv_cert_num, getString(R.string.appointment_cert_num)
                                    .replace("%", hideCardNum(item.getIdnumber())))
                            .setVisible(R.id.ll_bottom, TextUtils.equals("00", item.getStatus()))
                            .setVisible(R.id.tv_cancel, TextUtils.equals("11", item.getAbleCancel()) && isCancelAble)
                            .setVisible(R.id.ll_code, !TextUtils.isEmpty(item.getVoucher()))
                            .setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new AppointmentDialog(mContext, "取消预约", item.getRightDtlName(), appointTime)
                                            .setOnClick(new AppointmentDialog.OnClick() {
                                                @Override
                                                public void click() {
                                                    // Confirming sends the cancel request; success
                                                    // arrives in onCancelSuccess, which reloads from
                                                    // page 1.
                                                    CancelAppointmentReq req = new CancelAppointmentReq("right.applyCancelAppointment", DuuApplication.getInstance().getCurrentUser().getUserCode(), item.getRightDtlCode(), item.getRightCode(), item.getOrderNo());
                                                    appointmentPresenter.cancelAppointment(req);
                                                }
                                            }).show();
                                }
                            })
                            .setOnClickListener(R.id.ll_code, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (item.getVoucher() == null) {
                                        showToast("入园码获取失败");
                                        return;
                                    }
                                    // An http or https voucher opens in an external viewer via
                                    // ACTION_VIEW; any other non-null text is shown as a QR code
                                    // in a dialog.
                                    if (item.getVoucher().startsWith("http://") || item.getVoucher().startsWith("https://")) {
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        intent.setData(Uri.parse(item.getVoucher()));
                                        startActivity(intent);
                                    } else new AppointmentQrDialog(mContext, item.getVoucher()).show();
                                }
                            });
                }
            };
            rv.setAdapter(mAdapter);
        } else if (pageNum != 1) {
            // An appended page animates only its new range; page 1 redraws everything because the
            // old rows were cleared.
            mAdapter.notifyItemRangeInserted(positionStart, appointmentLogsInfoListBeanList.size());
        } else mAdapter.notifyDataSetChanged();
    }

    //证件号隐藏展示
    private String hideCardNum(String str) {
        // Null or empty gives "", and 8 characters or fewer come back unmasked; longer values keep
        // the first and last four characters, e.g. "ABCDEFGHIJ" becomes "ABCD**GHIJ".
        if (TextUtils.isEmpty(str)) return "";
        String result = "";
        if (str.length() <= 8) return str;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            if (i > 3 && i < str.length() - 4) {
                sb.append("*");
            } else sb.append(str.substring(i, i + 1));
        }
        result = sb.toString();
        return result;
    }

    private boolean isCancelAble(String time) {
        // Rebuilds the yyyyMMdd day from the first 8 characters, turns it into milliseconds
        // through DateUtil, and allows cancelling only while that moment is more than 8 hours
        // (28,800,000 ms) ahead of now.
        String day = time.substring(0, 4) + time.substring(4, 6) + time.substring(6, 8);
        return DateUtil.getStringToDate(day, "yyyyMMdd") - System.currentTimeMillis() > 8 * 60 * 60 * 1000;
    }
}
