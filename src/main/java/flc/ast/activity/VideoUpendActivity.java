/*
 * Reverses the video whose path a caller puts in the static videoPath, plays it, and saves the
 * result as a file record. The view setup starts EpEditor's reversal straight away and the
 * original plays meanwhile. On success savePath holds the output and playback switches to it. The
 * Normal and Invert tabs then swap between the two files, and a half-second handler task keeps the
 * seek bar and time label in step. Saving copies the reversed file and either adds a new record or
 * replaces the existing one, depending on the static saveType.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.ve.VideoEditorProvider;
import com.stark.ve.core.IEditorListener;
import com.stark.ve.core.epeditor.EpEditorListenerAdapter;
import com.stark.ve.core.epeditor.EpVideoEditor;

import cszy.sssjh.sjdc.R;

import flc.ast.BaseAc;
import flc.ast.bean.FileRecordBean;
import flc.ast.databinding.ActivityVideoReverseBinding;
import flc.ast.util.FileRecordStore;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VideoUpendActivity extends BaseAc<ActivityVideoReverseBinding> {
    /**
     * Working copy of the stored records, loaded in initView; only the saveType 1 branch adds to
     * it and writes it back.
     */
    private List<FileRecordBean> mRecordList;
    private int selectColor, defaultColor;
    /**
     * Static, so it must be set before launch; while it is empty, initData skips player setup.
     */
    public static String videoPath = "";
    /**
     * 1 inserts a new record and 2 rewrites the record of videoPath; any other value writes
     * nothing and emits nothing, so the completion callback does not run.
     */
    public static int saveType = 1;
    /**
     * Stays empty until reversal succeeds; saveVideo and the Invert tab both depend on it.
     */
    private String savePath = "";
    private Handler mHandler = new Handler();

    /**
     * Re-posts itself every 500 ms until removed; seekBar max is the duration in milliseconds, so
     * the current position maps straight to progress.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        public void run() {
            mDataBinding.tvTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.seekBar.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Resets both tabs so the caller can highlight exactly one.
     */
    private void clearSelection() {
        mDataBinding.tvNormal.setSelected(false);
        mDataBinding.tvInvert.setSelected(false);
        mDataBinding.tvNormal.setTextColor(defaultColor);
        mDataBinding.tvInvert.setTextColor(defaultColor);
    }

    private void saveVideo() {
        // An empty savePath means reversal has not succeeded, so the same message as a failed
        // reversal is shown.
        if (TextUtils.isEmpty(savePath)) {
            ToastUtils.showShort("当前视频格式不支持倒放");
            return;
        }
        showDialog(getString(R.string.saving));
        // The background work starts 1000 ms after the saving dialog appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, savePath);
                        // The private copy gets a millisecond timestamp name but keeps the source
                        // extension, e.g. 1700000000000.mp4 under files/video.
                        String outPutPath = PathUtils.getInternalAppFilesPath() + "/video/" + System.currentTimeMillis() + "." + FileUtils.getFileExtension(savePath);
                        FileUtils.copy(savePath, outPutPath);
                        String time = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
                        // Records a saved video as type 2, dated with the day only, for example
                        // 2024-05-01, plus its size in bytes.
                        FileRecordBean renderRecord = new FileRecordBean(outPutPath, 2, time, FileUtils.getSize(outPutPath));
                        if (saveType == 1) {
                            mRecordList.add(0, renderRecord);
                            FileRecordStore.saveRecords(mRecordList);
                            emitter.onNext("");
                        } else if (saveType == 2) {
                            // Reloads from the store instead of using mRecordList. Each record
                            // whose path equals videoPath is pointed at the new file and the old
                            // file is deleted; if none match, the list is written back unchanged.
                            List<FileRecordBean> records = FileRecordStore.getRecords();
                            LogUtils.d("这里AppSpuTils" + records);
                            if (records != null && records.size() != 0) {
                                for (int i = 0; i < records.size(); i++) {
                                    if (records.get(i).getPath().equals(videoPath)) {
                                        LogUtils.d("进入重新编辑页面", records.get(i).getPath());
                                        records.get(i).setPath(outPutPath);
                                        records.get(i).setType(2);
                                        records.get(i).setTime(time);
                                        records.get(i).setSize(FileUtils.getSize(outPutPath));
                                        FileUtils.delete(videoPath);
                                    }
                                }
                            }
                            FileRecordStore.saveRecords(records);
                            emitter.onNext("");
                        }
                    }

                    @Override
                    public void accept(String o) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        ActivityUtils.finishActivity(SelectVideoActivity.class);
                        finish();
                    }
                });
            }
        }, 1000);
    }

    /**
     * seekTo(1) shows the first frame. On completion the listener rewinds, resets the play icon
     * and stops the ticker.
     */
    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.ivVideoPlay.setSelected(false);
                mp.seekTo(1);
                mHandler.removeCallbacks(mTaskUpdateTime);
            }
        });
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
    }

    /**
     * Runs the reversal asynchronously. Progress callbacks re-show the dialog with the current
     * percent, and the output path is generated from the source path.
     */
    private void upendVideo() {
        IEditorListener listener = new IEditorListener() {
            @Override
            public void onSuccess(String outputPath) {
                dismissDialog();
                ToastUtils.showShort("倒放成功");
                // Once savePath is set, Save and the Invert tab have a file to use, and playback
                // moves to the reversed video.
                savePath = outputPath;
                mDataBinding.videoView.setVideoPath(savePath);
                mDataBinding.videoView.start();
                mHandler.post(mTaskUpdateTime);
                mDataBinding.ivVideoPlay.setSelected(true);
            }

            @Override
            public void onProgress(int percent) {
                showDialog("倒放视频中" + percent + "%");
            }

            @Override
            public void onFailed(String errMsg) {
                dismissDialog();
                ToastUtils.showShort("当前视频格式不支持倒放");
            }
        };
        // The cast throws ClassCastException if the provider holds any other editor type.
        EpVideoEditor epVideoEditor = (EpVideoEditor) VideoEditorProvider.editor;
        String reversePath = WorkPathUtil.generateVideoFilePath(videoPath);
        EpEditor.reverse(videoPath, reversePath, true, true,
                new EpEditorListenerAdapter(epVideoEditor, listener, reversePath, null));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_reverse;
    }

    @Override
    public void initView() {
        // Duration is taken in milliseconds and cast to int for the seek bar. The Invert tab is
        // preselected because reversal starts at the end of this method.
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventView);
        mRecordList = new ArrayList<>();
        List<FileRecordBean> records = FileRecordStore.getRecords();
        if (records != null && records.size() != 0) {
            mRecordList.addAll(records);
        }
        long duration = MediaUtil.getDuration(videoPath);
        mDataBinding.seekBar.setMax((int) duration);
        mDataBinding.tvDuration.setText(" / " + TimeUtil.getMmss(duration));
        mDataBinding.ivVideoPlay.setOnClickListener(this);

        selectColor = ContextCompat.getColor(mContext, R.color.selectColor);
        defaultColor = ContextCompat.getColor(mContext, R.color.defaultColor);
        mDataBinding.tvInvert.setOnClickListener(this);
        mDataBinding.tvNormal.setOnClickListener(this);
        mDataBinding.tvInvert.setSelected(true);
        mDataBinding.tvInvert.setTextColor(selectColor);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        upendVideo();
    }

    @Override
    public void initData() {
        // With no source path there is nothing to play.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        setPlayer();
    }

    @Override
    public void onClick(View v) {
        // Back is handled here and all other clicks are passed to the base class.
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoPlay:
                // Pausing also removes the ticker, so the time label stays on the paused position.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setSelected(false);
                    mDataBinding.videoView.pause();
                    mHandler.removeCallbacks(mTaskUpdateTime);
                } else {
                    mDataBinding.ivVideoPlay.setSelected(true);
                    mDataBinding.videoView.start();
                    mHandler.post(mTaskUpdateTime);
                }
                break;
            case R.id.tvNormal:
                clearSelection();
                mDataBinding.tvNormal.setSelected(true);
                mDataBinding.tvNormal.setTextColor(selectColor);
                // Switching files restarts playback from the beginning of the original.
                mDataBinding.videoView.setVideoPath(videoPath);
                mDataBinding.videoView.start();
                mDataBinding.ivVideoPlay.setSelected(true);
                mHandler.post(mTaskUpdateTime);
                break;
            case R.id.tvInvert:
                clearSelection();
                mDataBinding.tvInvert.setSelected(true);
                mDataBinding.tvInvert.setTextColor(selectColor);
                // Before reversal succeeds savePath is empty, so there is no reversed file to play
                // yet.
                mDataBinding.videoView.setVideoPath(savePath);
                mDataBinding.videoView.start();
                mDataBinding.ivVideoPlay.setSelected(true);
                mHandler.post(mTaskUpdateTime);
                break;
            case R.id.ivSave:
                // Playback is paused before saving, but the ticker is left posted.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setSelected(false);
                    mDataBinding.videoView.pause();
                }
                saveVideo();
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts from the first frame rather than where playback stopped.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
        mHandler.post(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops playback and the ticker so neither runs while the screen is hidden.
        mDataBinding.ivVideoPlay.setSelected(false);
        mDataBinding.videoView.pause();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }
}
