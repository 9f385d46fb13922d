/*
 * Callers set the static videoPath and saveType before starting this screen. Each speed option
 * runs the editor on the untouched source at 0.5, 1.5 or 2 times and plays the output, whose path
 * becomes savePath; a save is refused until one such run has succeeded. Saving copies savePath
 * into the app's video folder and either puts a new record at the front or repoints every record
 * whose path is videoPath, then closes this screen and the video picker. The position timer is
 * posted on resume and on each play, and removed on pause, stop, completion and each new speed.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.ve.VideoEditorProvider;
import com.stark.ve.core.IEditorListener;
import com.stark.ve.core.epeditor.EpVideoEditor;

import cszy.sssjh.sjdc.R;

import flc.ast.BaseAc;
import flc.ast.bean.FileRecordBean;
import flc.ast.databinding.ActivityVideoSpeedBinding;
import flc.ast.util.FileRecordStore;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * Plays the video at videoPath, makes a copy at the picked speed and saves that copy as a new
 * record (saveType 1) or over the record of the reopened video (saveType 2).
 */
public class VideoSpeedActivity extends BaseAc<ActivityVideoSpeedBinding> {
    /**
     * Static, so it keeps its value between launches; with saveType 2 it is the path of a stored
     * record.
     */
    public static String videoPath = "";
    public static int saveType = 1;
    private List<FileRecordBean> mRecordList;
    /**
     * Resolved once in initView and used to colour the chosen speed option.
     */
    private int selectColor, defaultColor;
    /**
     * Empty until a speed change succeeds; saveVideo checks this first.
     */
    private String savePath = "";
    private Handler mHandler = new Handler();

    /**
     * Reposts itself every 500 ms, updating the position text and seek bar until removeCallbacks.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        public void run() {
            mDataBinding.tvTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.seekBar.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mRecordList = new ArrayList<>();
        List<FileRecordBean> list = FileRecordStore.getRecords();
        if (list != null && list.size() != 0) {
            mRecordList.addAll(list);
        }
        selectColor = ContextCompat.getColor(mContext, R.color.selectColor);
        defaultColor = ContextCompat.getColor(mContext, R.color.defaultColor);
        // All six views report to this activity; onClick sends ivBack away before the rest reach
        // onClickCallback.
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.tvSpeed05.setOnClickListener(this);
        mDataBinding.tvSpeed15.setOnClickListener(this);
        mDataBinding.tvSpeed20.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // On completion the button shows paused, playback goes back to 1 ms and the timer stops.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.ivVideoPlay.setSelected(false);
                mp.seekTo(1);
                mHandler.removeCallbacks(mTaskUpdateTime);
            }
        });
        setPlayer(videoPath);
    }

    // Plays path from its start, with the seek bar and total time set to its length.
    private void setPlayer(String path) {
        // Read for each path because a speed change can change the length, so the bar and total
        // time follow the output.
        long duration = MediaUtil.getDuration(path);
        mDataBinding.seekBar.setMax((int) duration);
        mDataBinding.tvDuration.setText(" / " + TimeUtil.getMmss(duration));
        mDataBinding.videoView.setVideoPath(path);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
    }

    private void changeSpeed(TextView selected, float speed) {
        // Exactly one option ends selected: for tvSpeed15 it gets selectColor and the other two
        // get defaultColor.
        for (TextView tv : new TextView[]{mDataBinding.tvSpeed05, mDataBinding.tvSpeed15, mDataBinding.tvSpeed20}) {
            tv.setSelected(tv == selected);
            tv.setTextColor(tv == selected ? selectColor : defaultColor);
        }
        mDataBinding.videoView.pause();
        mDataBinding.ivVideoPlay.setSelected(false);
        mHandler.removeCallbacks(mTaskUpdateTime);
        showDialog("视频变速中0%");
        ((EpVideoEditor) VideoEditorProvider.editor).speedVideo(videoPath, speed, new IEditorListener() {
            @Override
            public void onProgress(int progress) {
                showDialog("视频变速中" + progress + "%");
            }

            // Leaves savePath as it was and playback paused, while the tapped option stays
            // highlighted.
            @Override
            public void onFailed(String errMsg) {
                dismissDialog();
                ToastUtils.showShort("视频变速失败");
            }

            @Override
            public void onSuccess(String outPath) {
                dismissDialog();
                savePath = outPath;
                setPlayer(savePath);
                mHandler.post(mTaskUpdateTime);
            }
        });
    }

    private void saveVideo() {
        // With no speed chosen yet, a toast is shown and nothing is saved.
        if (TextUtils.isEmpty(savePath)) {
            ToastUtils.showShort("请先选择速度");
            return;
        }
        showDialog(getString(R.string.saving));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, savePath);
                        // Example: a savePath ending in ".mp4" at millis 123 becomes the internal
                        // files path plus "/video/123.mp4".
                        String outPutPath = PathUtils.getInternalAppFilesPath() + "/video/" + System.currentTimeMillis() + "." + FileUtils.getFileExtension(savePath);
                        FileUtils.copy(savePath, outPutPath);
                        String time = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
                        if (saveType == 1) {
                            // Type 3; unlike the filter screen, no oldPath is set.
                            mRecordList.add(0, new FileRecordBean(outPutPath, 3, time, FileUtils.getSize(outPutPath)));
                            FileRecordStore.saveRecords(mRecordList);
                        } else {
                            List<FileRecordBean> list = FileRecordStore.getRecords();
                            for (FileRecordBean bean : list) {
                                // There is no break, so every record with this path is repointed
                                // to the copy, and the source file at videoPath is deleted.
                                if (bean.getPath().equals(videoPath)) {
                                    bean.setPath(outPutPath);
                                    bean.setType(3);
                                    bean.setTime(time);
                                    bean.setSize(FileUtils.getSize(outPutPath));
                                    FileUtils.delete(videoPath);
                                }
                            }
                            FileRecordStore.saveRecords(list);
                        }
                        // One emission makes accept run once.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        // The picker is finished too, so back does not return to it.
                        ActivityUtils.finishActivity(SelectVideoActivity.class);
                        finish();
                    }
                });
            }
        }, 1000);
    }

    @Override
    public void onClick(View v) {
        // A view with id ivBack, the back button here, goes back directly; every other click
        // reaches onClickCallback through BaseAc.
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
            case R.id.tvSpeed05:
                changeSpeed(mDataBinding.tvSpeed05, 0.5f);
                break;
            case R.id.tvSpeed15:
                changeSpeed(mDataBinding.tvSpeed15, 1.5f);
                break;
            case R.id.tvSpeed20:
                changeSpeed(mDataBinding.tvSpeed20, 2f);
                break;
            case R.id.ivSave:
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
        // Runs on every resume, including the first one after initData, restarting from the start;
        // it is the first place the timer is posted.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
        mHandler.post(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The video and timer stay idle while the screen is hidden.
        mDataBinding.ivVideoPlay.setSelected(false);
        mDataBinding.videoView.pause();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }
}
