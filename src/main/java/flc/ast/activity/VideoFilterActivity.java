/*
 * Callers set the static videoPath and saveType before starting this screen. A pick in the
 * horizontal filter list runs the editor on the untouched source and switches playback to its
 * output, and savePath always names what is playing. Saving copies savePath into the app's video
 * folder, writes the record list and then closes this screen and the video picker. Playback, the
 * play button's selected state and the position timer are started and stopped together by clicks,
 * completion, resume and stop.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.ve.VideoEditorProvider;
import com.stark.ve.core.IEditorListener;
import com.stark.ve.core.epeditor.EpVideoEditor;

import cszy.sssjh.sjdc.R;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoFilterAdapter;
import flc.ast.bean.FileRecordBean;
import flc.ast.bean.MyVideoFilterBean;
import flc.ast.databinding.ActivityVideoFilterBinding;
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
 * Plays the video at videoPath with the picked colour filter and saves the result as a record that
 * keeps videoPath as its source (oldPath): a new record (saveType 1) or over the record made from
 * that source (saveType 2).
 */
public class VideoFilterActivity extends BaseAc<ActivityVideoFilterBinding> {
    /**
     * Static, so it keeps its value between launches until a caller sets it; when it is empty no
     * video is loaded.
     */
    public static String videoPath = "";
    /**
     * 1 adds a new record; any other value rewrites the record made from videoPath.
     */
    public static int saveType = 1;
    /**
     * Copy of the stored records taken in initView; a new record is put at its front and the whole
     * list is written back.
     */
    private List<FileRecordBean> mRecordList;
    private VideoFilterAdapter filterAdapter;
    /**
     * Index of the highlighted filter; it starts at 0 because the first entry is built selected.
     */
    private int oldPosition = 0;
    private String savePath = "";
    private Handler mHandler = new Handler();

    /**
     * Reposts itself every 500 ms, so it runs until removeCallbacks; each pause path removes it
     * and each play path posts it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        public void run() {
            mDataBinding.playLeftText.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.progressBar.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_filter;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mRecordList = new ArrayList<>();
        List<FileRecordBean> list = FileRecordStore.getRecords();
        // A null or empty store leaves the copy empty.
        if (list != null && list.size() != 0) {
            mRecordList.addAll(list);
        }
        long duration = MediaUtil.getDuration(videoPath);
        // Set once from the source; filter outputs play against the same range.
        mDataBinding.progressBar.setMax((int) duration);
        mDataBinding.playRightText.setText(" / " + TimeUtil.getMmss(duration));
        mDataBinding.playButton.setOnClickListener(this);
        mDataBinding.saveButton.setOnClickListener(this);
        mDataBinding.backButton.setOnClickListener(this);
        filterAdapter = new VideoFilterAdapter();
        mDataBinding.filterList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.filterList.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
        // With no filter picked the source itself is saved.
        savePath = videoPath;
    }

    @Override
    public void initData() {
        List<MyVideoFilterBean> list = new ArrayList<>();
        // The empty filter stands for the source: picking it replays videoPath without running the
        // editor. It is the only entry built selected.
        list.add(new MyVideoFilterBean("", "原图", "#00000000", true));
        list.add(new MyVideoFilterBean("hue=s=0", "黑白", "#555555", false));
        list.add(new MyVideoFilterBean("colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131", "怀旧", "#8B5A2B", false));
        list.add(new MyVideoFilterBean("eq=brightness=0.1:contrast=1.3", "明亮", "#777777", false));
        list.add(new MyVideoFilterBean("eq=saturation=1.8", "鲜艳", "#AA2266", false));
        list.add(new MyVideoFilterBean("colorbalance=rs=-0.3:bs=0.3", "冷色", "#2255AA", false));
        list.add(new MyVideoFilterBean("colorbalance=rs=0.3:bs=-0.3", "暖色", "#AA5522", false));
        list.add(new MyVideoFilterBean("negate", "反色", "#5522AA", false));
        filterAdapter.setList(list);
        // With no path the list is still shown, but no video and no completion listener are set.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.playButton.setSelected(false);
                // Seeks back to 1 ms and stops the timer so it does not keep polling a finished
                // video.
                mp.seekTo(1);
                mHandler.removeCallbacks(mTaskUpdateTime);
            }
        });
        setPlayer(videoPath);
    }

    /**
     * Does not post the timer; callers that need it post it themselves.
     */
    private void setPlayer(String path) {
        mDataBinding.videoView.setVideoPath(path);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.playButton.setSelected(true);
        mDataBinding.videoView.start();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old highlight before setting the new one, so tapping the current item leaves
        // it highlighted.
        filterAdapter.getItem(oldPosition).setSelect(false);
        filterAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        filterAdapter.getItem(position).setSelect(true);
        filterAdapter.notifyItemChanged(position);
        mDataBinding.videoView.pause();
        mHandler.removeCallbacks(mTaskUpdateTime);
        String filter = filterAdapter.getItem(position).getFilter();
        if (TextUtils.isEmpty(filter)) {
            savePath = videoPath;
            setPlayer(savePath);
            mHandler.post(mTaskUpdateTime);
            return;
        }
        mDataBinding.playButton.setSelected(false);
        showDialog("添加滤镜中0%");
        ((EpVideoEditor) VideoEditorProvider.editor).filterVideo(videoPath, filter, new IEditorListener() {
            @Override
            public void onProgress(int progress) {
                showDialog("添加滤镜中" + progress + "%");
            }

            // savePath and playback are left as they were, paused, so a save then stores the
            // previous pick.
            @Override
            public void onFailed(String errMsg) {
                dismissDialog();
                ToastUtils.showShort("添加滤镜失败");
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
                        // Type 6 and an oldPath of videoPath mark the record, which the reopened
                        // case later finds by that source.
                        if (saveType == 1) {
                            FileRecordBean bean = new FileRecordBean(outPutPath, 6, time, FileUtils.getSize(outPutPath));
                            bean.setOldPath(videoPath);
                            mRecordList.add(0, bean);
                            FileRecordStore.saveRecords(mRecordList);
                        } else {
                            // The reopened record is found by its source; its previous result is deleted.
                            List<FileRecordBean> list = FileRecordStore.getRecords();
                            for (FileRecordBean bean : list) {
                                if (videoPath.equals(bean.getOldPath())) {
                                    FileUtils.delete(bean.getPath());
                                    bean.setPath(outPutPath);
                                    bean.setType(6);
                                    bean.setTime(time);
                                    bean.setSize(FileUtils.getSize(outPutPath));
                                    // Only the first record with this source is changed; with
                                    // none, the list is written back as read and the copy has no
                                    // record.
                                    break;
                                }
                            }
                            FileRecordStore.saveRecords(list);
                        }
                        // One emission makes accept run once, closing the dialog and the screens.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        // The picker is finished as well, so back does not return to it.
                        ActivityUtils.finishActivity(SelectVideoActivity.class);
                        finish();
                    }
                });
            }
        }, 1000);
    }

    @Override
    public void onClick(View v) {
        // A view with id ivBack goes back directly; every other click goes through BaseAc to
        // onClickCallback.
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
                    mDataBinding.playButton.setSelected(false);
                    mDataBinding.videoView.pause();
                    mHandler.removeCallbacks(mTaskUpdateTime);
                } else {
                    mDataBinding.playButton.setSelected(true);
                    mDataBinding.videoView.start();
                    mHandler.post(mTaskUpdateTime);
                }
                break;
            case R.id.ivSave:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.playButton.setSelected(false);
                    mDataBinding.videoView.pause();
                }
                saveVideo();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initData, so playback restarts from
        // the start; it is the first place the timer is posted.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.playButton.setSelected(true);
        mDataBinding.videoView.start();
        mHandler.post(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pausing here keeps the video and timer idle while the screen is hidden.
        mDataBinding.playButton.setSelected(false);
        mDataBinding.videoView.pause();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }
}
