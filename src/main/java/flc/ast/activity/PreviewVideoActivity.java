/*
 * Plays the video at a static URL as soon as the view is built, with a back button that closes the
 * screen.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import cszy.sssjh.sjdc.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPreviewVideoBinding;

public class PreviewVideoActivity extends BaseAc<ActivityPreviewVideoBinding> {
    /**
     * Must be set before launch, because initView parses it as a URI.
     */
    public static String videoUrl;
    @Override
    public int onCreate() {
        return R.layout.activity_preview_video;
    }

    @Override
    public void initView() {
        mDataBinding.videoView.setVideoURI(Uri.parse(videoUrl));
        mDataBinding.videoView.start();

        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
    }
}
