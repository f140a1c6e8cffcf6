/*
 * Shows a vertical list of cards, or an empty panel, using the same argument passing and
 * tap-to-expand rows as the city card list. Each row masks the holder's ID number and shows status
 * and an expiry date one day earlier than the stored end date. It also picks out the last check
 * time for detail code "01001". An expanded card shows ScenicSpotAdapter, a four-column grid of up
 * to seven scene tiles plus a final tile. Like the row's book button, that final tile starts
 * SceneActivity with the card's details, holder data and that check time.
 */
package com.fenmetia.dyy.pages.card;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseFragment;
import com.fenmetia.dyy.bean.MyCardBean;
import com.fenmetia.dyy.dialog.CardSceneDialog;
import com.fenmetia.dyy.pages.scene.SceneActivity;
import com.fenmetia.dyy.util.DuuDataUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CardDeltaFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_no_card)
    RelativeLayout rlNoCard;
    /**
     * Starts empty so initRecycler can check its size when no arguments were set; initView
     * replaces it with the Bundle's list, which the adapter then reads.
     */
    private List<MyCardBean.RightInfoListBean> list = new ArrayList<>();
    private MultiItemTypeAdapter<MyCardBean.RightInfoListBean> adapter;
    private String baseUrl;

    /**
     * Use this instead of the constructor so the list and base URL survive in the arguments Bundle
     * under the keys initView reads.
     */
    public static BaseFragment newInstance(ArrayList<MyCardBean.RightInfoListBean> list, String baseUrl) {
        CardDeltaFragment fragment = new CardDeltaFragment();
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
        initRecycler();
    }

    private void initRecycler() {
        if (list.size() > 0) {
            rlNoCard.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            rlNoCard.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MultiItemTypeAdapter<>(mContext, list);
        adapter.addItemViewDelegate(new CardDeltaDelegate());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card_delta;
    }

    class CardDeltaDelegate implements ItemViewDelegate<MyCardBean.RightInfoListBean> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_card_delta;
        }

        @Override
        public boolean isForViewType(MyCardBean.RightInfoListBean item, int position) {
            // Always true, so this one delegate renders every row.
            return true;
        }

        @Override
        public void convert(ViewHolder holder, MyCardBean.RightInfoListBean rightInfoListBean, int position) {
            holder.setVisible(R.id.recycler, rightInfoListBean.isSelect());
            holder.setText(R.id.tv_name, rightInfoListBean.getRightName());
            holder.setText(R.id.tv_status, DuuDataUtil.getCardStatus(rightInfoListBean.getRightState()));
            // A value longer than eight characters keeps its first four and last four characters,
            // with one star for each character between, so its length is kept. ABCDEFGHIJK (11)
            // becomes ABCD***HIJK. Values of eight characters or fewer are shown unchanged.
            String icno = rightInfoListBean.getHolderIcno();
            int len = icno.length();
            if (len > 8) {
                String star = icno.substring(0, 4);
                for (int i = 0; i < len - 8; i++) {
                    star += "*";
                }
                icno = star + icno.substring(len - 4, len);
            }
            holder.setText(R.id.tv_card, icno);
            Glide.with(mContext).load(baseUrl + rightInfoListBean.getCardUrl()).into((ImageView) holder.getView(R.id.iv_cover));
            holder.setBackgroundRes(R.id.tv_next, rightInfoListBean.isSelect() ? R.mipmap.card_up : R.mipmap.card_down);
            // Flips the select flag stored on the bean and rebinds every row, so the arrow, grid
            // and book button visibility are recomputed.
            holder.setOnClickListener(R.id.rl_next, v -> {
                rightInfoListBean.setSelect(!rightInfoListBean.isSelect());
                adapter.notifyDataSetChanged();
            });
            TextView tvDateName = holder.getView(R.id.tv_date_name);
            TextView tvDate = holder.getView(R.id.tv_date);
            if (rightInfoListBean.getUsageInfo() != null) {
                // Only states "01", "02", "05" and "06" show the expiry row, using the first eight
                // characters of a non-empty activate end date; other states hide both views.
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
                // Eight characters such as abcdefgh become abcd-ef-gh; the first insert shifts the
                // text, so index 7 falls after the month. Other lengths are kept unchanged.
                if (stringBuffer.length() == 8) {
                    stringBuffer.insert(4, "-");
                    stringBuffer.insert(7, "-");
                }
                tvDate.setText(stringBuffer);
                //此处减少一天
                try {
                    // Moves the parsed date back one day; Calendar rolls over month and year.
                    // Empty or unparsable text throws ParseException, which is caught and leaves
                    // the text unchanged.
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
            // Ends as the last non-empty check time among check entries with detail code "01001",
            // with later matches overwriting earlier ones; stays null when there is none.
            String lastCheckTime = null;
            if (rightInfoListBean.getRightCheckInfoList() != null) {
                for (MyCardBean.RightInfoListBean.RightCheckInfoListBean bean : rightInfoListBean.getRightCheckInfoList()) {
                    if (bean.getRightDtlCode().equals("01001")) {
                        if (!TextUtils.isEmpty(bean.getLastCheckTime())) {
                            lastCheckTime = bean.getLastCheckTime();
                        }
                    }
                }
            }
            if (rightInfoListBean.getRightDetailInfoList() != null) {
                List<MyCardBean.RightInfoListBean.RightDetailInfoListBean> list = new ArrayList<>();
                // Set when any detail entry, including those left out of the grid, has
                // isAppointment "1". It picks the book button label and the grid's final tile
                // text.
                boolean show = false;
                for (MyCardBean.RightInfoListBean.RightDetailInfoListBean bean : rightInfoListBean.getRightDetailInfoList()) {
                    // Only entries whose code starts with "0" go into the grid; this local list
                    // shadows the fragment's field.
                    if (bean.getCode().startsWith("0")) {
                        list.add(bean);
                    }
                    if (TextUtils.equals(bean.getIsAppointment(), "1")) {
                        show = true;
                    }
                }
                RecyclerView recyclerView = holder.getView(R.id.recycler);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                recyclerView.setAdapter(new ScenicSpotAdapter(list, rightInfoListBean, lastCheckTime, show));
                holder.setText(R.id.tv_book, show ? "预约" : "更多");
                // Copied into a final local because lastCheckTime is reassigned in the loop, so
                // the lambda cannot capture it directly.
                String finalLastCheckTime = lastCheckTime;
                holder.setOnClickListener(R.id.tv_book, v -> {
                    Log.e("TAG", "convert: "+rightInfoListBean.getIdType());
                    // Passes the full, unfiltered detail list together with the right code, check
                    // time, holder name and ID number, getIdType and getRightTypeCode.
                    SceneActivity.start(mContext, rightInfoListBean.getRightDetailInfoList(), baseUrl, rightInfoListBean.getRightCode()
                            , finalLastCheckTime, rightInfoListBean.getHolderName(), rightInfoListBean.getHolderIcno(), rightInfoListBean.getIdType(),rightInfoListBean.getRightTypeCode());

                });
                // With grid entries the arrow shows, and the book button hides while the card is
                // expanded. With none, the arrow is hidden and the book button shows.
                if (list.size() > 0) {
                    holder.getView(R.id.rl_next).setVisibility(View.VISIBLE);
                    if (rightInfoListBean.isSelect()) {
                        holder.getView(R.id.tv_book).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.tv_book).setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.getView(R.id.rl_next).setVisibility(View.GONE);
                    holder.getView(R.id.tv_book).setVisibility(View.VISIBLE);
                }
            } else {
                // Without a detail list, both the arrow and the book button are hidden.
                holder.getView(R.id.rl_next).setVisibility(View.GONE);
                holder.getView(R.id.tv_book).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Grid adapter for an expanded card: scene tiles followed by one trailing tile that opens
     * SceneActivity. getItemViewType depends on getItemCount, so the two must change together.
     */
    class ScenicSpotAdapter extends RecyclerView.Adapter {
        public static final int TYPE_NORMAL = 1;
        public static final int TYPE_MORE = 2;
        private List<MyCardBean.RightInfoListBean.RightDetailInfoListBean> scenicList;
        private MyCardBean.RightInfoListBean rightInfoListBean;
        /**
         * The last check time found in convert; the trailing tile forwards it to SceneActivity.
         */
        private String orderTime;
        private boolean isAnyAppointment = false;

        public ScenicSpotAdapter(List<MyCardBean.RightInfoListBean.RightDetailInfoListBean> scenicList, MyCardBean.RightInfoListBean rightInfoListBean, String lastCheckTime, boolean isAnyAppointment) {
            this.scenicList = scenicList;
            this.rightInfoListBean = rightInfoListBean;
            this.orderTime = lastCheckTime;
            this.isAnyAppointment = isAnyAppointment;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
            // Any type other than TYPE_NORMAL inflates the trailing tile. Its label is set once
            // here from isAnyAppointment, which is fixed per adapter, and convert builds a new
            // adapter on every bind.
            if (type == TYPE_NORMAL) {
                return new NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_card_inner, viewGroup, false));
            } else {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_card_more, viewGroup, false);
                TextView tvMore = view.findViewById(R.id.tv_more);
                tvMore.setText(isAnyAppointment ? "立即预约" : "查看更多");
                return new MoreViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_NORMAL) {
                NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
                MyCardBean.RightInfoListBean.RightDetailInfoListBean bean = scenicList.get(position);
                // The cover is cropped to a circle, and a default drawable is shown if loading
                // fails.
                Glide.with(mContext).load(baseUrl + bean.getImgUrl()).transform(new CircleCrop()).error(R.drawable.corner_card_default).into(normalViewHolder.ivCover);
                normalViewHolder.tvAddress.setText(bean.getShortName());
                normalViewHolder.llScenic.setOnClickListener(v -> new CardSceneDialog(mContext, baseUrl + bean.getDesUrl()).show());
            } else {
                MoreViewHolder moreViewHolder = (MoreViewHolder) holder;
                moreViewHolder.llMore.setOnClickListener(v -> SceneActivity.start(mContext, rightInfoListBean.getRightDetailInfoList(), baseUrl, rightInfoListBean.getRightCode(), orderTime,rightInfoListBean.getHolderName(), rightInfoListBean.getHolderIcno(), rightInfoListBean.getIdType(),rightInfoListBean.getRightTypeCode()));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Only the last position is TYPE_MORE: with three entries, positions 0 to 2 are scene
            // tiles and position 3 is the trailing tile.
            return (position != this.getItemCount() - 1) ? TYPE_NORMAL : TYPE_MORE;
        }

        @Override
        public int getItemCount() {
            // Caps the grid at eight cells. Ten entries give 8 cells, seven scene tiles plus the
            // trailing one, so entries 7 to 9 are reachable only through SceneActivity. An empty
            // list still gives one cell, the trailing tile.
            if (scenicList.size() > 7) {
                return 8;
            } else {
                return scenicList.size() + 1;
            }
        }

        /**
         * Caches the click area, cover and name views of a scene tile from item_card_inner.
         */
        public class NormalViewHolder extends RecyclerView.ViewHolder {
            LinearLayout llScenic;
            ImageView ivCover;
            TextView tvAddress;

            public NormalViewHolder(@NonNull View itemView) {
                super(itemView);
                this.llScenic = itemView.findViewById(R.id.ll_scene);
                this.ivCover = itemView.findViewById(R.id.iv_cover);
                this.tvAddress = itemView.findViewById(R.id.tv_address);
            }
        }

        public class MoreViewHolder extends RecyclerView.ViewHolder {
            LinearLayout llMore;

            public MoreViewHolder(@NonNull View itemView) {
                super(itemView);
                this.llMore = itemView.findViewById(R.id.ll_more);
            }
        }
    }
}
