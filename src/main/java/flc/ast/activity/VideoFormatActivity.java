/*
 * Plays the video at the static videoPath, lets the user pick one of five container formats and
 * converts the video to that format. initView sets up the seek bar, the format buttons and the
 * stored records. onResume, onStop and the play button start and stop a handler loop that
 * refreshes the play time every 500 ms. Saving pauses playback, maps selFormat to a VideoFormat
 * and runs the editor. On success it waits one second, copies the result into the app's files and
 * updates the records as saveType says. videoPath and saveType are static, so they must hold the
 * source path and mode when the activity starts.
 */
package flc.ast.activity;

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
import com.stark.ve.core.epeditor.EpVideoEditor;

import cszy.sssjh.sjdc.R;

import flc.ast.BaseAc;
import flc.ast.bean.FileRecordBean;
import flc.ast.databinding.ActivityFormatConvertBinding;
import flc.ast.util.FileRecordStore;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoFormatActivity extends BaseAc<ActivityFormatConvertBinding> {
    /*
     * 选择格式
     * */
    private String selFormat = "mp4";
    /**
     * Both colors are resolved in initView; clearSelection puts all five buttons back to
     * defaultColor before one is set to selectColor.
     */
    private int selectColor;
    private int defaultColor;

    /**
     * 保存格式转化后的视频路径
     */
    private String savePath = "";

    /**
     * Read for the duration, the player, the conversion source and, when saveType is 2, as the key
     * of the record to replace and the file to delete.
     */
    public static String videoPath = "";

    /**
     * With 1 a new record is added at the front; with 2 the record whose path equals videoPath is
     * rewritten; any other value writes nothing and emits nothing, so accept never runs.
     */
    public static int saveType = 1;
    /**
     * Filled from FileRecordStore in initView; saveType 1 adds to it and writes the whole list
     * back.
     */
    private List<FileRecordBean> mRecordList;

    private List<FileRecordBean> newList;

    /**
     * Created on the activity's thread and used only to schedule mTaskUpdateTime.
     */
    private Handler mHandler = new Handler();

    @Override
    public int onCreate() {
        return R.layout.activity_format_convert;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);

        mRecordList = new ArrayList<>();
        newList = new ArrayList<>();
        // The seek bar max is the duration so the millisecond positions from getCurrentPosition
        // line up with it; a 90,000 ms video gives a max of 90000.
        long duration = MediaUtil.getDuration(videoPath);
        mDataBinding.sbVideo.setMax((int) duration);
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(duration));
        mDataBinding.ivVideoPlay.setOnClickListener(this);

        mDataBinding.tvFormatAvi.setOnClickListener(this);
        mDataBinding.tvFormatMp4.setOnClickListener(this);
        mDataBinding.tvFormatMkv.setOnClickListener(this);
        mDataBinding.tvFormat3gp.setOnClickListener(this);
        mDataBinding.tvFormatMov.setOnClickListener(this);

        selectColor = ContextCompat.getColor(mContext, R.color.selectColor);
        defaultColor = ContextCompat.getColor(mContext, R.color.defaultColor);
        mDataBinding.tvFormatMp4.setSelected(true);
        mDataBinding.tvFormatMp4.setTextColor(selectColor);

        mDataBinding.ivSave.setOnClickListener(this);

        List<FileRecordBean> list = FileRecordStore.getRecords();
        // A null or empty stored list leaves mRecordList empty, so the first save starts a new
        // list.
        if (list != null && list.size() != 0) {
            mRecordList.addAll(list);
        }

        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        // An empty path skips player setup, though onResume still calls start on the view.
        if (TextUtils.isEmpty(videoPath)) return;
        setPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground rewinds to 1 ms and restarts playback and the time loop.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
        mHandler.post(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivVideoPlay.setSelected(false);
        mDataBinding.videoView.pause();
        // Stops the loop so it does not keep posting while the activity is stopped.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivSave) {
            // Playback is paused before converting, but the time loop is not removed, so it keeps
            // showing the paused position.
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivVideoPlay.setSelected(false);
                mDataBinding.videoView.pause();
            }
            // The format is read from selFormat at the moment of the click, so the last tapped
            // button wins.
            setFormat(getFormat());
        } else if (id == R.id.ivVideoPlay) {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivVideoPlay.setSelected(false);
                mDataBinding.videoView.pause();
                // Removing the loop on pause and posting it again on play keeps only one copy of
                // the runnable scheduled.
                mHandler.removeCallbacks(mTaskUpdateTime);
            } else {
                mDataBinding.ivVideoPlay.setSelected(true);
                mDataBinding.videoView.start();
                mHandler.post(mTaskUpdateTime);
            }
        } else if (id == R.id.tvFormatMp4) {
            // Clearing all five first leaves exactly one button selected and colored.
            clearSelection();
            mDataBinding.tvFormatMp4.setSelected(true);
            mDataBinding.tvFormatMp4.setTextColor(selectColor);
            selFormat = "mp4";
        } else if (id == R.id.tvFormatAvi) {
            clearSelection();
            mDataBinding.tvFormatAvi.setSelected(true);
            mDataBinding.tvFormatAvi.setTextColor(selectColor);
            selFormat = "avi";
        } else if (id == R.id.tvFormatMkv) {
            clearSelection();
            mDataBinding.tvFormatMkv.setSelected(true);
            mDataBinding.tvFormatMkv.setTextColor(selectColor);
            selFormat = "mkv";
        } else if (id == R.id.tvFormatMov) {
            clearSelection();
            mDataBinding.tvFormatMov.setSelected(true);
            mDataBinding.tvFormatMov.setTextColor(selectColor);
            selFormat = "mov";
        } else if (id == R.id.tvFormat3gp) {
            clearSelection();
            mDataBinding.tvFormat3gp.setSelected(true);
            mDataBinding.tvFormat3gp.setTextColor(selectColor);
            selFormat = "3gp";
        }
    }

    private void clearSelection() {
        mDataBinding.tvFormat3gp.setSelected(false);
        mDataBinding.tvFormatAvi.setSelected(false);
        mDataBinding.tvFormatMov.setSelected(false);
        mDataBinding.tvFormatMkv.setSelected(false);
        mDataBinding.tvFormatMp4.setSelected(false);

        mDataBinding.tvFormat3gp.setTextColor(defaultColor);
        mDataBinding.tvFormatAvi.setTextColor(defaultColor);
        mDataBinding.tvFormatMov.setTextColor(defaultColor);
        mDataBinding.tvFormatMkv.setTextColor(defaultColor);
        mDataBinding.tvFormatMp4.setTextColor(defaultColor);
    }

    private VideoFormat getFormat() {
        // MP4 is the fallback for any string not matched below.
        VideoFormat format = VideoFormat.MP4;
        if (selFormat.equals("mp4")) {
            format = VideoFormat.MP4;
        } else if (selFormat.equals("avi")) {
            format = VideoFormat.AVI;
        } else if (selFormat.equals("mkv")) {
            format = VideoFormat.MKV;
        } else if (selFormat.equals("3gp")) {
            format = VideoFormat.THREE_GP;
        } else if (selFormat.equals("mov")) {
            format = VideoFormat.MOV;
        }
        return format;
    }

    private void setFormat(VideoFormat format) {
        ((EpVideoEditor) VideoEditorProvider.editor).convertFormat(videoPath, format, new IEditorListener() {
            @Override
            public void onProgress(int progress) {
                // The progress is a percentage. Each progress call shows the dialog again with the
                // new text.
                showDialog(getString(R.string.conv_ing, progress) + "%");
            }

            @Override
            public void onFailed(String errMsg) {
                dismissDialog();
                ToastUtils.showShort(R.string.conv_def);
            }

            @Override
            public void onSuccess(String dstMedia) {
                dismissDialog();
                // Stored in a field so the delayed background job in saveVideo can copy it.
                savePath = dstMedia;
                ToastUtils.showShort(getString(R.string.conv_suc));
                saveVideo();
            }
        });
    }

    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeking to 1 ms shows the first frame; on completion the player is rewound the same way
        // and the time loop stops until play is pressed again.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.ivVideoPlay.setSelected(false);
                mediaPlayer.seekTo(1);
                mHandler.removeCallbacks(mTaskUpdateTime);
            }
        });
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
    }

    /**
     * Each tick reads the current position, e.g. 65,000 ms sets the seek bar to 65000, then
     * reschedules itself after 500 ms; it runs until onStop, a pause or completion removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        public void run() {
            mDataBinding.tvPlayTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.sbVideo.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 500L);
        }
    };

    //延迟1秒后保存转换后的视频并更新记录
    private void saveVideo() {
        // The saving text replaces the conversion progress shown by the same dialog methods.
        showDialog(getString(R.string.saving));

        // A separate Handler is used for this one-shot 1000 ms delay, so removeCallbacks on
        // mHandler leaves it in place.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter emitter) {
                        // The file copies and record updates run in doBackground, and accept
                        // receives the value emitted at the end of each mode.
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, savePath);

                        // The copy gets a name from the current millis plus the chosen extension,
                        // e.g. video/<millis>.mkv under the app's internal files path.
                        String path = PathUtils.getInternalAppFilesPath() + "/video/" + System.currentTimeMillis() + "." + selFormat;
                        FileUtils.copy(savePath, path);
                        // The record keeps only the day, as yyyy-MM-dd, along with type 1 and the
                        // copied file's size.
                        String newData = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
                        FileRecordBean fileRecordBean = new FileRecordBean(path, 1, newData, FileUtils.getSize(path));
                        if (saveType == 1) {
                            // Inserting at index 0 keeps the newest record first in the stored
                            // list.
                            mRecordList.add(0, fileRecordBean);
                            FileRecordStore.saveRecords(mRecordList);
                            emitter.onNext("");
                        } else if (saveType == 2) {
                            List<FileRecordBean> list = FileRecordStore.getRecords();
                            LogUtils.d("这里AppSpuTils" + list);
                            if (list != null && list.size() != 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    // Every record whose path equals videoPath is pointed at the
                                    // new copy, and the old file is deleted on each match.
                                    if (list.get(i).getPath().equals(videoPath)) {
                                        LogUtils.d("进入重新编辑页面", list.get(i).getPath());
                                        /* 设置路径 */
                                        list.get(i).setPath(path);
                                        /* 设置类型 */
                                        list.get(i).setType(1);
                                        /* 设置时间 */
                                        list.get(i).setTime(newData);
                                        /*设置大小*/
                                        list.get(i).setSize(FileUtils.getSize(path));
                                        /* 删除旧文件 */
                                        FileUtils.delete(videoPath);
                                    }
                                }
                            }
                            FileRecordStore.saveRecords(list);
                            emitter.onNext("");

                        }
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        // SelectVideoActivity is closed too, so leaving this screen skips past the
                        // picker.
                        ActivityUtils.finishActivity(SelectVideoActivity.class);
                        finish();
                    }
                });
            }
        }, 1000);
    }
}
