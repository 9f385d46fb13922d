/*
 * Displays a news item from static fields set before launch, with a URL to share and like and
 * dislike counters. The counters start as random numbers chosen in initView. Taps on the like,
 * dislike and share icons reach onClickCallback, which shows a count one higher without storing
 * it.
 */
package flc.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;

import cszy.sssjh.sjdc.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivtyNewsDetailBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MathUtil;

public class NewsDertailActivity extends BaseAc<ActivtyNewsDetailBinding> {
    
    public static String url;
    public static String title;
    public static String time;
    public static String image;
    public static String content;
    
    /**
     * Base like count, fixed once initView runs; taps never change it.
     */
    private int likeCount;
    
    private int dislikeCount;

    @Override
    public int onCreate() {
        return R.layout.activty_news_detail;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.topContainer);
        mDataBinding.ivBack.setOnClickListener(this);

        // Shows only the part of time before its first T, so time must contain one.
        mDataBinding.tvTime.setText(time.substring(0, time.indexOf("T")));
        mDataBinding.tvTitle.setText(title);
        mDataBinding.tvContent.setText(content);

        Glide.with(this).load(image).into(mDataBinding.ivImage);
        
        mDataBinding.ivImageDz.setOnClickListener(this);
        mDataBinding.ivImageDz2.setOnClickListener(this);
        mDataBinding.ivImageFx.setOnClickListener(this);

        // The counts are random, for display only, and differ each time the activity opens.
        likeCount = MathUtil.randomInt(1000, 5000);
        mDataBinding.tvLikeCount.setText(likeCount+" ");

        dislikeCount = MathUtil.randomInt(1, 1000);
        mDataBinding.tvDislikeCount.setText(dislikeCount+" ");

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivImageDz) {
            // 点赞
            mDataBinding.tvLikeCount.setText( ""+(likeCount+1)+"");
            mDataBinding.tvDislikeCount.setText("" + dislikeCount);
        }else if (id == R.id.ivImageDz2) {
            // 不喜欢
            mDataBinding.tvDislikeCount.setText(""+(dislikeCount+1)+"");
            mDataBinding.tvLikeCount.setText(""+likeCount);
        }else if (id == R.id.ivImageFx) {
            // 分享
            IntentUtil.shareText(mContext,url);
        }

    }
}
