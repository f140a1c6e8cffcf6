/*
 * Shows a card's scenic-spot benefits as groups of three-column grids, or one of three empty-state
 * layouts when there are none. newInstance packs every input into the arguments bundle, and
 * initView reads them back, picks the visible layout and, only for a non-empty list, calls
 * initRecycler. Tapping a spot opens a CardSceneDialog whose action either asks the presenter for
 * encrypted info or goes through toAppointment, which opens local appointment screens or requests
 * a token. The presenter's onSuccess and onEncrypt callbacks then open WebActivity with the
 * encoded value appended to the spot's link. A result from AppointmentActivity marks the matching
 * spot as not bookable and refreshes the list.
 */
package com.fenmetia.dyy.pages.scene;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BaseFragment;
import com.fenmetia.dyy.base.BaseMvpFragment;
import com.fenmetia.dyy.bean.EncryptInfoBean;
import com.fenmetia.dyy.bean.MyCardBean;
import com.fenmetia.dyy.bean.ReserveBean;
import com.fenmetia.dyy.dialog.CardSceneDialog;
import com.fenmetia.dyy.mvp.reserve.ReserveContract;
import com.fenmetia.dyy.mvp.reserve.ReservePresenter;
import com.fenmetia.dyy.net.req.ReserveReq;
import com.fenmetia.dyy.pages.user.appointment.AppointmentListActivity;
import com.fenmetia.dyy.pages.web.WebActivity;
import com.fenmetia.dyy.util.EncodingUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 景点
 */
public class SceneFragment extends BaseMvpFragment implements ReserveContract.View {
    /**
     * Argument keys for the three flags; the other arguments use inline string keys that must
     * match exactly between newInstance and initView.
     */
    private static final String Key_Need_Order = "Key_Need_Order";
    private static final String Key_Is_Legal_Right = "Key_Is_Legal_Right";
    private static final String Key_Is_More = "Key_Is_More";
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.rl_no_scene1)
    RelativeLayout rlNoScene1;
    @BindView(R.id.ll_scene)
    LinearLayout llScene;
    @BindView(R.id.rl_no_scene2)
    RelativeLayout rlNoScene2;
    @BindView(R.id.rl_no_scene3)
    RelativeLayout rlNoScene3;
    /**
     * Spots to show; this stays the empty default unless initView replaces it from the arguments.
     * The per-group lists built in initRecycler hold these same objects, so changes made in
     * onActivityResult appear after a refresh.
     */
    private ArrayList<MyCardBean.RightInfoListBean.RightDetailInfoListBean> scenicList = new ArrayList<>();


    /**
     * isNeedOrder and isLegalRight choose the empty-state layout, and isLegalRight also changes
     * the notice text when spots exist.
     */
    private boolean isNeedOrder;
    private boolean isLegalRight;
    private boolean isMore;

    //appointment
    private String holderName;
    /**
     * Passed unchanged to AppointmentActivity when a local spot is still bookable.
     */
    private String holderIcno;
    private String idType;
    private String productNo;

    //异网
    ReservePresenter reservePresenter;
    /**
     * baseUrl is joined with each spot's description path for the dialog; rightCode goes into both
     * the encrypt request and the token request.
     */
    String baseUrl;
    String rightCode;
    private String orderTime;
    /**
     * Outer adapter over the group names, kept so onActivityResult can refresh it.
     */
    private CommonAdapter<String> adapter;
    private boolean isDisney = false;

    public static BaseFragment newInstance(List<MyCardBean.RightInfoListBean.RightDetailInfoListBean> list, String baseUrl, String rightCode, boolean isNeedOrder, String orderTime
            , boolean isLegalRight, boolean isMore, String holderName, String holderIcno, String idType, String productNo) {
        BaseFragment fragment = new SceneFragment();
        Bundle bundle = new Bundle();
        // The cast needs the list to be an ArrayList at runtime; any other List implementation
        // throws ClassCastException here.
        bundle.putParcelableArrayList("Key_Intent_Scene_List", (ArrayList<? extends Parcelable>) list);
        bundle.putString("Key_Intent_Base_Url", baseUrl);
        bundle.putString("Key_Intent_Right_Code", rightCode);
        bundle.putBoolean(Key_Need_Order, isNeedOrder);
        bundle.putBoolean(Key_Is_Legal_Right, isLegalRight);
        bundle.putBoolean(Key_Is_More, isMore);
        bundle.putString("Key_Intent_Order_Time", orderTime);

        bundle.putString("Key_Intent_Holder_Name", holderName);
        bundle.putString("Key_Intent_Holder_Icno", holderIcno);
        bundle.putString("Key_Intent_Card_Type", idType);
        bundle.putString("Key_Intent_Product_No", productNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scene;
    }

    @Override
    protected void addPresenters() {
        // Registering the presenter through addToPresenters ties it to this fragment, so its
        // callbacks arrive in onSuccess, onEncrypt and onError below.
        reservePresenter = new ReservePresenter();
        addToPresenters(reservePresenter);
    }

    @Override
    protected void initView(View view) {
        // With no arguments every field keeps its default, so initRecycler runs over the empty
        // default list and shows no rows.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isNeedOrder = bundle.getBoolean(Key_Need_Order);
            isLegalRight = bundle.getBoolean(Key_Is_Legal_Right);
            isMore = bundle.getBoolean(Key_Is_More);
            scenicList = bundle.getParcelableArrayList("Key_Intent_Scene_List");

            holderName = bundle.getString("Key_Intent_Holder_Name");
            holderIcno = bundle.getString("Key_Intent_Holder_Icno");
            idType = bundle.getString("Key_Intent_Card_Type");
            productNo = bundle.getString("Key_Intent_Product_No");

            // A non-empty list shows the scene container and reads the URL, right code and order
            // time, which only the item click path uses.
            if (scenicList != null && scenicList.size() != 0) {
                rlNoScene1.setVisibility(View.GONE);
                rlNoScene2.setVisibility(View.GONE);
                rlNoScene3.setVisibility(View.GONE);
                llScene.setVisibility(View.VISIBLE);

                baseUrl = bundle.getString("Key_Intent_Base_Url");
                rightCode = bundle.getString("Key_Intent_Right_Code");
                orderTime = bundle.getString("Key_Intent_Order_Time");

                if (isLegalRight) {
                    tvNotice.setText("*以下权益可点击查看详情");
                }
            } else {
                // For a missing or empty list, need-order takes precedence: both flags true shows
                // rlNoScene1, only isLegalRight shows rlNoScene3, and neither shows rlNoScene2.
                if (isNeedOrder) {
                    llScene.setVisibility(View.GONE);
                    rlNoScene2.setVisibility(View.GONE);
                    rlNoScene3.setVisibility(View.GONE);
                    rlNoScene1.setVisibility(View.VISIBLE);
                } else {
                    if (isLegalRight) {
                        llScene.setVisibility(View.GONE);
                        rlNoScene1.setVisibility(View.GONE);
                        rlNoScene2.setVisibility(View.GONE);
                        rlNoScene3.setVisibility(View.VISIBLE);
                    } else {
                        llScene.setVisibility(View.GONE);
                        rlNoScene1.setVisibility(View.GONE);
                        rlNoScene3.setVisibility(View.GONE);
                        rlNoScene2.setVisibility(View.VISIBLE);
                    }
                }


                // Returning here means no grid or outer adapter is built for an empty list.
                return;
            }
        }

        initRecycler();
    }

    @Override
    public void onSuccess(ReserveBean reserveBean, String hrefUrl) {
        Log.e("TAG", "onSuccess: " + reserveBean);
        // hrefUrl is the spot link that toAppointment handed to reserve; the URI-encoded token is
        // concatenated onto its end with no separator added.
        WebActivity.start(mContext, "景点预订", hrefUrl + EncodingUtil.encodeURIComponent(reserveBean.getToken()), false);
    }

    @Override
    public void onEncrypt(EncryptInfoBean encryptInfoBean, String hrefUrl) {
        // Same concatenation as onSuccess, using the encrypted info from getEncryptInfo and an
        // empty page title.
        WebActivity.start(mContext, "", hrefUrl + EncodingUtil.encodeURIComponent(encryptInfoBean.getEncryptInfo()), false);
    }

    @Override
    public void onError(Throwable throwable) {
        showErrorWithCheck(throwable.getMessage());
    }

    /**
     * Groups the scenic spots by the name prefix before "_" and shows one grid per group.
     */
    private void initRecycler() {
        // Example: names "A_x", "A_y", "B_z" and "C" give groups A with two spots and B with one,
        // and "C" appears nowhere.
        HashMap<String, List<MyCardBean.RightInfoListBean.RightDetailInfoListBean>> map = new HashMap<>();
        Set<String> set = new HashSet<>();
        for (MyCardBean.RightInfoListBean.RightDetailInfoListBean infoListBean : scenicList) {
            // Only the text before the first "_" names the group, so "A_b_c" joins group A; a name
            // without "_" splits into one part and adds no group.
            String[] split = infoListBean.getName().split("_");
            if (split.length >= 2) {
                set.add(split[0]);
            }
            if (infoListBean.getCode().equals("01001")) {
                isDisney = true;
            }
        }
        // Every group rescans the whole list, so the work grows with groups times spots.
        for (String s : set) {
            ArrayList<MyCardBean.RightInfoListBean.RightDetailInfoListBean> infoListBeans = new ArrayList<>();
            for (MyCardBean.RightInfoListBean.RightDetailInfoListBean infoListBean : scenicList) {
                // Membership is by the prefix before the first "_", so an item whose name has no
                // "_" is not shown.
                if (infoListBean.getName().startsWith(s + "_")) {
                    infoListBeans.add(infoListBean);
                }
            }
            map.put(s, infoListBeans);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Group order follows HashSet iteration, not the order of the input list.
        adapter = new CommonAdapter<String>(mContext, R.layout.item_scene, new ArrayList<>(set)) {

            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_city, s);
                RecyclerView rec = holder.getView(R.id.re);

                rec.setLayoutManager(new GridLayoutManager(mContext, 3));

                // A new inner adapter is created on every bind, so refreshing the outer adapter
                // rebuilds each grid from the current state of the spots.
                rec.setAdapter(new CommonAdapter<MyCardBean.RightInfoListBean.RightDetailInfoListBean>(mContext, R.layout.item_scene_inner, map.get(s)) {

                    @Override
                    protected void convert(ViewHolder holder, MyCardBean.RightInfoListBean.RightDetailInfoListBean bean, int position) {
                        holder.setText(R.id.tv_address, bean.getShortName());
                        // Only an exact "Y" selects oval_scene_s; "N", any other value or null
                        // selects oval_scene_n.
                        holder.setBackgroundRes(R.id.tv_dot, TextUtils.equals("Y", bean.getAbleCheck()) ? R.drawable.oval_scene_s : R.drawable.oval_scene_n);
                        holder.setOnClickListener(R.id.ll_scene, view ->
                                new CardSceneDialog(mContext, baseUrl + bean.getDesUrl(), bean.getAbleCheck(), bean.getIsAppointment()).setOnClick(new CardSceneDialog.OnClick() {
                                    @Override
                                    public void click() {
                                        // The value "98" sends the spot through the encrypt
                                        // request and stops there; every other value, null
                                        // included, goes to toAppointment.
                                        if (TextUtils.equals(bean.getIsAppointment(), "98")) {
                                            //外网
                                            reservePresenter.getEncryptInfo("right.getEncryptRightInfo", bean.getCode(), rightCode, bean.getHrefChannel(), bean.getHrefUrl());
                                            return;
                                        }
                                        toAppointment(bean);
                                    }
                                }).show()
                        );
                    }
                });
            }
        };
        mRecyclerView.setAdapter(adapter);
    }

    final void toAppointment(MyCardBean.RightInfoListBean.RightDetailInfoListBean bean) {
        // A "local" channel stays in the app: AbleCheck "N", set for instance by onActivityResult,
        // opens the appointment list, and anything else starts AppointmentActivity for a result.
        // Any other channel requests a token, and the presenter answers through onSuccess with the
        // spot's link.
        if (TextUtils.equals("local", bean.getAppointmentChannel())) {
            //本地
            if (TextUtils.equals("N", bean.getAbleCheck())) {
                //appointment list
                startUI(mIntent.setClass(getActivity(), AppointmentListActivity.class));
            } else {
                //appointment
                AppointmentActivity.startForResult(this, rightCode, holderName, holderIcno, bean.getCode(), productNo, idType, bean.getShortName());
            }
        } else {
            //异网
            ReserveReq reserveReq = new ReserveReq();
            // The token request carries the card's right code, the spot's channel and the current
            // user's code; reserve also receives the spot's link, which comes back in onSuccess.
            reserveReq.setServiceId("right.generateToken");
            reserveReq.setTokenType("CSJ");
            reserveReq.setRightCode(rightCode);
            reserveReq.setProductNo(null);
            reserveReq.setChannelId(bean.getHrefChannel());
            reserveReq.setUserCode(DuuApplication.getInstance().getCurrentUser().getUserCode());
            reservePresenter.reserve(reserveReq, bean.getHrefUrl());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the appointment request code is handled, and a null intent leaves every spot as it
        // was.
        if (requestCode == AppointmentActivity.REQUEST_APPOINTMENT) {
            if (data == null) return;
            String dtlCode = data.getStringExtra("Key_Intent_Right_Dtlcode");
            Log.e("TAG", "onActivityResult: " + dtlCode);
            // Each spot whose code equals the returned code becomes "N". Its dot then uses
            // oval_scene_n, and a later tap opens the appointment list instead of booking again.
            for (MyCardBean.RightInfoListBean.RightDetailInfoListBean datum : scenicList) {
                if (TextUtils.equals(datum.getCode(), dtlCode)) {
                    datum.setAbleCheck("N");
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
