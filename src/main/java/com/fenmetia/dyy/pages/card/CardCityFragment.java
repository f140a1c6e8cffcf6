/*
 * Shows the city cards passed in through fragment arguments as a vertical list, or an empty panel
 * when there are none. newInstance packs the card list and an image base URL into a Bundle,
 * initView reads them back, and initRecycler attaches one delegate that renders every row. Tapping
 * a row's arrow flips the card's select flag and rebinds the list, which reveals a four-column
 * grid of the card's detail entries. Each tile in that grid opens a scene dialog. The base URL is
 * put in front of every relative image and description path.
 */
package com.fenmetia.dyy.pages.card;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseFragment;
import com.fenmetia.dyy.bean.MyCardBean;
import com.fenmetia.dyy.dialog.CardSceneDialog;
import com.fenmetia.dyy.util.DuuDataUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CardCityFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_no_card)
    RelativeLayout rlNoCard;
    /**
     * Starts empty so initRecycler can check its size when no arguments were set; initView
     * replaces it with the Bundle's list, which the adapter then reads directly.
     */
    private List<MyCardBean.RightInfoListBean> list = new ArrayList<>();
    private MultiItemTypeAdapter<MyCardBean.RightInfoListBean> adapter;
    /**
     * Prefix for the relative card, image and description paths; stays null without arguments.
     */
    private String baseUrl;

    /**
     * Use this instead of the constructor so the list and base URL survive in the arguments
     * Bundle; initView reads them back under the same two keys.
     */
    public static BaseFragment newInstance(ArrayList<MyCardBean.RightInfoListBean> list, String baseUrl) {
        CardCityFragment fragment = new CardCityFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("Key_Intent_Card_List", list);
        bundle.putString("Key_Intent_Base_Url", baseUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            list = bundle.getParcelableArrayList("Key_Intent_Card_List");
            baseUrl = bundle.getString("Key_Intent_Base_Url");
        }
        // Must run after the arguments are read, since both the empty check and the adapter use
        // the list.
        initRecycler();
    }

    private void initRecycler() {
        // The size only decides whether the list or the empty panel is visible; the adapter is
        // attached either way.
        if (list.size() > 0) {
            rlNoCard.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            rlNoCard.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MultiItemTypeAdapter<>(mContext, list);
        adapter.addItemViewDelegate(new CardCityDelegate());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card_city;
    }

    class CardCityDelegate implements ItemViewDelegate<MyCardBean.RightInfoListBean> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_card_city;
        }

        @Override
        public boolean isForViewType(MyCardBean.RightInfoListBean item, int position) {
            // Always true, so this one delegate renders every row.
            return true;
        }

        @Override
        public void convert(ViewHolder holder, MyCardBean.RightInfoListBean rightInfoListBean, int position) {
            // A card with no right name becomes a bare placeholder: content, arrow and status are
            // hidden, a fixed cover image is set, and the right code is shown as the name.
            if (TextUtils.isEmpty(rightInfoListBean.getRightName())) {
                holder.setVisible(R.id.rl_content, false);
                holder.setVisible(R.id.rl_next, false);
                holder.setVisible(R.id.tv_status, false);
                holder.setImageResource(R.id.iv_cover, R.mipmap.bind_city_confirm);
                holder.setText(R.id.tv_name, rightInfoListBean.getRightCode());
            } else {
                holder.setVisible(R.id.rl_content, true);
                holder.setVisible(R.id.rl_next, true);
                holder.setVisible(R.id.tv_status, true);
                // The inner grid shows only while the card's select flag is set; the arrow click
                // below toggles it.
                holder.setVisible(R.id.recycler, rightInfoListBean.isSelect());
                holder.setText(R.id.tv_name, rightInfoListBean.getRightName());
                // Status reads as the use-day count followed by "日" and the state text from
                // DuuDataUtil; without usage info, the state text alone.
                holder.setText(R.id.tv_status, (rightInfoListBean.getUsageInfo() == null ? "" : rightInfoListBean.getUsageInfo().getUseDays()
                        + "日  ") + DuuDataUtil.getCardStatus(rightInfoListBean.getRightState()));
                holder.setText(R.id.tv_card_no, rightInfoListBean.getRightCode());
                Glide.with(mContext).load(baseUrl + rightInfoListBean.getCardUrl()).into((ImageView) holder.getView(R.id.iv_cover));
                TextView tvDateName = holder.getView(R.id.tv_date_name);
                TextView tvDate = holder.getView(R.id.tv_date);
                if (rightInfoListBean.getUsageInfo() != null) {
                    // Only states "01", "02", "05" and "06" show the expiry row, using the first
                    // eight characters of a non-empty activate end date; any other state hides
                    // both views.
                    switch (rightInfoListBean.getRightState()) {
                        case "01":
                        case "05":
                        case "02":
                        case "06":
                            //除此之外的项不显示
                            tvDateName.setVisibility(View.VISIBLE);
                            tvDate.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(rightInfoListBean.getUsageInfo().getActivateEndDate())) {
                                tvDateName.setText("有效期至：");
                                tvDate.setText(String.valueOf(rightInfoListBean.getUsageInfo().getActivateEndDate().substring(0, 8)));
                            } else {
                                tvDateName.setText("");
                                tvDate.setText("");
                            }
                            break;
                        default:
                            tvDateName.setVisibility(View.GONE);
                            tvDate.setVisibility(View.GONE);
                            break;
                    }
                    StringBuffer stringBuffer = new StringBuffer(tvDate.getText().toString());
                    // Eight characters such as abcdefgh become abcd-ef-gh. The first insert shifts
                    // the text, so the second dash lands at index 7, after the month. Text of any
                    // other length is kept unchanged.
                    if (stringBuffer.length() == 8) {
                        stringBuffer.insert(4, "-");
                        stringBuffer.insert(7, "-");
                    }
                    tvDate.setText(stringBuffer);
                    //此处减少一天
                    try {
                        // Parses the dashed date and moves it back one day through Calendar, which
                        // rolls over month and year, so the first of a month shows as the last day
                        // of the month before. Empty or unparsable text throws ParseException,
                        // which is caught and leaves the text as it was.
                        String string = tvDate.getText().toString();
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = format.parse(string);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        calendar.add(Calendar.DATE, -1);
                        tvDate.setText(format.format(calendar.getTime()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else {
                    tvDateName.setVisibility(View.GONE);
                    tvDate.setVisibility(View.GONE);
                }
                // The arrow image follows the select flag, which lives on the bean rather than the
                // recycled view; the click flips it and rebinds all rows.
                holder.setBackgroundRes(R.id.tv_next, rightInfoListBean.isSelect() ? R.mipmap.card_up : R.mipmap.card_down);
                holder.setOnClickListener(R.id.rl_next, v -> {
                    rightInfoListBean.setSelect(!rightInfoListBean.isSelect());
                    adapter.notifyDataSetChanged();
                });
                // This local list shadows the fragment's field and keeps only detail entries whose
                // code starts with "0"; a null detail list gives an empty grid.
                List<MyCardBean.RightInfoListBean.RightDetailInfoListBean> list = new ArrayList<>();
                if (rightInfoListBean.getRightDetailInfoList() != null) {
                    for (MyCardBean.RightInfoListBean.RightDetailInfoListBean bean : rightInfoListBean.getRightDetailInfoList()) {
                        if (bean.getCode().startsWith("0")) {
                            list.add(bean);
                        }
                    }
                }
                RecyclerView recyclerView = holder.getView(R.id.recycler);
                // A new four-column layout manager and adapter are attached each time the row is
                // bound.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                recyclerView.setAdapter(new CommonAdapter<MyCardBean.RightInfoListBean.RightDetailInfoListBean>(mContext, R.layout.item_card_inner, list) {
                    @Override
                    protected void convert(ViewHolder viewHolder, MyCardBean.RightInfoListBean.RightDetailInfoListBean item, int position) {
                        viewHolder.setText(R.id.tv_address, item.getShortName());
                        Glide.with(mContext).load(baseUrl + item.getImgUrl()).into((ImageView) viewHolder.getView(R.id.iv_cover));
                        // Each tile opens a CardSceneDialog for the base URL plus the entry's
                        // description path.
                        viewHolder.setOnClickListener(R.id.ll_scene, v -> new CardSceneDialog(mContext, baseUrl + item.getDesUrl()).show());
                    }
                });

            }
        }
    }
}
