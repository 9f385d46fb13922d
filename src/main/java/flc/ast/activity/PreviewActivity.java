/*
 * Loads the image at the static previewDesktopUrl, which the caller sets before starting the
 * screen, into the preview view; the one registered click, on ivBack, closes it.
 */
package flc.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;

import cszy.sssjh.sjdc.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPreviewBinding;

public class PreviewActivity extends BaseAc<ActivityPreviewBinding> {

    public static String previewDesktopUrl;

    @Override
    public int onCreate() {
        return R.layout.activity_preview;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        Glide.with(this).load(previewDesktopUrl).into(mDataBinding.ivPreview);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        finish();
    }
}
