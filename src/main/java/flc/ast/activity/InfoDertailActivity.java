/*
 * Shows one article's title, content, date and image, all read from static fields that a caller
 * fills before starting the activity; the back arrow closes it.
 */
package flc.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;

import cszy.sssjh.sjdc.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivtyInfoDetailBinding;

import stark.common.basic.event.EventStatProxy;

public class InfoDertailActivity extends BaseAc<ActivtyInfoDetailBinding> {
    
    /**
     * These are static, so their values are shared by every instance and stay until overwritten.
     */
    public static String title;
    public static String time;
    public static String image;
    public static String content;
    
    
    @Override
    public int onCreate() {
        return R.layout.activty_info_detail;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.topContainer);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.bottomContainer);

        mDataBinding.ivBack.setOnClickListener(this);
        
        mDataBinding.tvTitle.setText(title);
        mDataBinding.tvContent.setText(content);
        // Keeps the text before the first T, so abcTxyz shows abc. time must contain a T, because
        // otherwise indexOf returns -1 and substring(0, -1) throws.
        mDataBinding.tvTime.setText(time.substring(0, time.indexOf("T")));

        
        Glide.with(this).load(image).into(mDataBinding.ivImage);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        }else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
    }

    @Override
    public void initData() {

    }
}
