/*
 * Shows one right's card. initView reads a title, an image URL and a comma-separated scene list
 * from the fragment arguments, sets the title and a center-cropped image, and fills a three-column
 * grid with at most the first three scenes. Tapping the content area opens EtcSceneActivity with
 * the same title and the full scene string. If there are no arguments, nothing is filled in, and
 * the title and scene fields stay null.
 */
package com.fenmetia.dyy.pages.etc;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EtcRightFragment extends BaseFragment {

    public static final String Key_Intent_Title = "Key_Intent_Title";
    public static final String Key_Intent_Image = "Key_Intent_Image";
    public static final String Key_Intent_Scene = "Key_Intent_Scene";

    private String title;
    private String scene;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.image)
    ImageView mImageView;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_etc_right;
    }

    @Override
    protected void initView(View v) {
        Bundle bundle = getArguments();
        if(bundle==null){
            return;
        }
        title = bundle.getString(Key_Intent_Title);
        String image = bundle.getString(Key_Intent_Image);
        scene = bundle.getString(Key_Intent_Scene);
        mTvTitle.setText(title);
        Glide.with(mContext)
                .load(image)
                .transform(new CenterCrop())
                .into(mImageView);

        initRecycler();
    }

    private void initRecycler() {
        // scene must be non-null here, since split is called on it directly. Only the first three
        // entries are kept, though the loop still visits the rest. For example, "A,B,C,D" shows A,
        // B and C in one row of the three-column grid.
        String[] array = scene.split(",");
        List<String> scenes = new ArrayList<>();
        for (String s:array){
            if(scenes.size()<3) {
                scenes.add(s);
            }
        }
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setAdapter(new CommonAdapter<String>(mContext, R.layout.item_scene_inner_v2, scenes) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_address, s);
            }
        });
    }

    @OnClick(R.id.ll_content)
    void click() {
        // Passes the full scene string, not the three-item list, so the next screen can show every
        // entry.
        mIntent.setClass(mContext, EtcSceneActivity.class);
        mIntent.putExtra(EtcSceneActivity.Key_Intent_Title, title);
        mIntent.putExtra(EtcSceneActivity.Key_Intent_Scene, scene);
        startUI(mIntent);
    }
}
