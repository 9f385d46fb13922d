/*
 * Plays a list of clips back to back, lets the user reorder, remove, add and pick clips from a
 * horizontal strip, then merges them into one video and stores a record of it. The clip paths live
 * in the static listPath, which the caller fills or which grows from results returned by
 * SelectVideoActivity. Each add, delete or swap goes through updateData and then setPlayer, so the
 * strip and the player restart from the first clip. Saving runs splitVideo; on merge success it
 * hands the output path to saveVideo, which copies the file and either prepends a new record or
 * rewrites the record matching oldPath, depending on saveType. A handler-posted task refreshes the
 * time label and seek bar every 500 ms while playing.
 */
package flc.ast.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.ve.VideoEditorProvider;
import com.stark.ve.core.IEditorListener;
import com.stark.ve.core.IVideoEditor;
import com.stark.ve.core.epeditor.EpVideoEditor;

import cszy.sssjh.sjdc.R;

import flc.ast.BaseAc;
import flc.ast.adapter.SpliceAdapter;
import flc.ast.bean.FileRecordBean;
import flc.ast.databinding.ActivityVideoSplitBinding;
import flc.ast.util.FileRecordStore;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoSplitActivity extends BaseAc<ActivityVideoSplitBinding> {

    /**
     * Runs mTaskUpdateTime on the thread that builds the activity.
     */
    private Handler mHandler = new Handler();
    /**
     * Duration of the clip currently loaded; it is used as the seek bar maximum and in the
     * total-time label.
     */
    private long videoLength;
    // 1: add a new record, 2: replace the record stored under oldPath
    public static int saveType = 1;
    /**
     * Static, so it outlives this activity and is shared with whatever fills it before launch;
     * initData does nothing when it is empty.
     */
    public static List<String> listPath = new ArrayList<>();
    /**
     * Index in listPath of the clip being played, mirrored into the adapter's deletePosition for
     * highlighting.
     */
    private int playNum = 0;
    private SpliceAdapter splitAdapter;
    /**
     * In-memory copy of the stored records loaded in initView; only the saveType 1 branch writes
     * it back.
     */
    private List<FileRecordBean> mRecordList;
    /**
     * Path of the record to replace when saveType is 2; that file is deleted once its record is
     * rewritten.
     */
    public static String oldPath = "";
    /**
     * Merge output path, set in onSuccess before saveVideo reads it.
     */
    private String savePath = "";

    // Refreshes the current time and progress bar while the video plays
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.seekBar.setProgress(mDataBinding.videoView.getCurrentPosition());
            // Reschedules itself until removeCallbacks is called on pause or in onStop; onResume
            // and play post it again.
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Handles the picker's result: a non-null "videoPath" extra is appended to the end of
     * listPath, then the strip is refreshed and playback restarts from the first clip.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled picker or a result without data is ignored.
            if (result.getData() == null) return;
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                String videoPath = data.getStringExtra("videoPath");
                if (videoPath != null) {
                    listPath.add(videoPath);
                    updateData();
                    setPlayer();
                }
            }
        }
    });

    private void saveVideo() {
        showDialog(getString(R.string.saving));
        // Waits 1000 ms after showing the saving dialog before the background work starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, savePath);
                        // The second copy goes into the app's files/video folder, named after the
                        // current time in milliseconds.
                        String videoDir = PathUtils.getInternalAppFilesPath() + "/video/";
                        String name = System.currentTimeMillis() + ".mp4";
                        String videoPath = videoDir + name;
                        FileUtils.copy(savePath, videoPath);
                        String nowString = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
                        // The record points at the private copy, not at savePath, and its date is
                        // formatted as yyyy-MM-dd.
                        FileRecordBean fileRecordBean = new FileRecordBean(videoPath, 5, nowString, FileUtils.getSize(videoPath));
                        // Stores the clip paths that make up the merged video.
                        fileRecordBean.setChildFile(listPath);
                        // Only values 1 and 2 call onNext, and so reach accept below.
                        if (saveType == 1) {
                            // Inserted at index 0 so the newest record comes first.
                            mRecordList.add(0, fileRecordBean);
                            FileRecordStore.saveRecords(mRecordList);
                            emitter.onNext("");
                        } else if (saveType == 2) {
                            // Reloads from the store instead of using mRecordList.
                            List<FileRecordBean> infoList = FileRecordStore.getRecords();
                            LogUtils.d("这里AppSpuTils" + infoList);
                            if (infoList != null && infoList.size() != 0) {
                                for (int i = 0; i < infoList.size(); i++) {
                                    // Every record whose path equals oldPath is updated in place,
                                    // so it keeps its position in the list.
                                    if (infoList.get(i).getPath().equals(oldPath)) {
                                        LogUtils.d("这里进的来嘛，拼接视频", infoList.get(i).getPath());
                                        infoList.get(i).setPath(videoPath);
                                        infoList.get(i).setType(5);
                                        infoList.get(i).setTime(nowString);
                                        infoList.get(i).setChildFile(listPath);
                                        infoList.get(i).setSize(FileUtils.getSize(videoPath));
                                        FileUtils.delete(oldPath);
                                    }
                                }
                            }
                            // The list is saved back even when no record matched.
                            FileRecordStore.saveRecords(infoList);
                            emitter.onNext("");
                        }
                    }

                    @Override
                    public void accept(String data) {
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
     * Resets playback to clip 0 and starts it, installing a completion listener that steps through
     * the clips; with 3 clips, completions move playNum to 1, then 2, then 3, which is not below
     * 3, so setPlayer runs again and the list loops.
     */
    private void setPlayer() {
        playNum = 0;
        splitAdapter.deletePosition = 0;
        splitAdapter.notifyDataSetChanged();
        // Needs a non-empty list; initData returns early when it is empty, and delete always keeps
        // one clip.
        videoLength = MediaUtil.getDuration(listPath.get(0));
        mDataBinding.seekBar.setMax((int) videoLength);
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(listPath.get(0));
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playNum++;
                if (playNum < listPath.size()) {
                    splitAdapter.deletePosition = playNum;
                    splitAdapter.notifyDataSetChanged();
                    videoLength = MediaUtil.getDuration(listPath.get(playNum));
                    mDataBinding.videoView.setVideoPath(listPath.get(playNum));
                    mDataBinding.videoView.seekTo(1);
                    mDataBinding.videoView.start();
                    mDataBinding.seekBar.setMax((int) videoLength);
                    mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(videoLength));
                } else {
                    setPlayer();
                }
            }
        });
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
    }

    @Override
    public void initView() {
        // All the registered listeners point to this activity; clicks on the child ids below
        // arrive in onItemChildClick.
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.llTitle);
        mRecordList = new ArrayList<>();
        // Stored records are loaded once here, for saveType 1 to prepend to.
        List<FileRecordBean> infoList = FileRecordStore.getRecords();
        if (infoList != null && infoList.size() != 0) {
            mRecordList.addAll(infoList);
        }
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        splitAdapter = new SpliceAdapter();
        mDataBinding.rvSplice.setAdapter(splitAdapter);
        splitAdapter.addChildClickViewIds(R.id.ivSpliceItemImg, R.id.ivSpliceItemExchange, R.id.ivSpliceItemDelete);
        mDataBinding.rvSplice.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        splitAdapter.setOnItemClickListener(this);
        splitAdapter.setOnItemChildClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivVideoSpliceAdd.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            // The other ids go to the base class's onClick; onClickCallback below holds the cases
            // for them.
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_split;
    }

    @Override
    public void initData() {
        // With nothing in listPath there is nothing to show, and setPlayer would fail on
        // listPath.get(0).
        if (listPath.size() == 0) {
            return;
        }
        updateData();
        setPlayer();
    }

    /**
     * Casts the shared editor to EpVideoEditor and merges all clips in listPath order, so the
     * strip's order is the output order.
     */
    private void splitVideo() {
        IVideoEditor editor = VideoEditorProvider.editor;
        ((EpVideoEditor) editor).mergeVideos(listPath, new IEditorListener() {
            @Override
            public void onProgress(int pro) {
                // Each progress call redraws the dialog with the current percentage.
                showDialog("视频拼接中..." + pro + "%");
            }

            @Override
            public void onFailed(String errMsg) {
                dismissDialog();
                ToastUtils.showShort("视频拼接失败");
            }

            @Override
            public void onSuccess(String outPath) {
                dismissDialog();
                savePath = outPath;
                // The dialog closed here is opened again by saveVideo for the copy and record
                // steps.
                saveVideo();
            }
        });
    }

    private void updateData() {
        // The adapter receives the index of the last item, for example 2 for three clips.
        splitAdapter.setList(listPath);
        splitAdapter.exchangePosition = listPath.size() - 1;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivSpliceItemDelete:
                // At least one clip is kept so the player always has a first clip.
                if (listPath.size() <= 1) {
                    ToastUtils.showShort("当前只有一个视频，无法删除");
                    return;
                }
                listPath.remove(position);
                updateData();
                setPlayer();
                break;
            case R.id.ivSpliceItemExchange:
                // Swaps the clip with the one after it; swapping position 0 in [a, b, c] gives [b,
                // a, c], and playback restarts from the first clip.
                Collections.swap(listPath, position, position + 1);
                updateData();
                setPlayer();
                break;
            case R.id.ivSpliceItemImg:
                // Jumps to the tapped clip without changing the list; later completions continue
                // from this index.
                playNum = position;
                splitAdapter.deletePosition = playNum;
                splitAdapter.notifyDataSetChanged();
                videoLength = MediaUtil.getDuration(listPath.get(playNum));
                mDataBinding.videoView.setVideoPath(listPath.get(playNum));
                mDataBinding.videoView.seekTo(1);
                mDataBinding.videoView.start();
                mDataBinding.seekBar.setMax((int) videoLength);
                mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(videoLength));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after the first start, restarting the current clip near its beginning
        // and posting the ticker.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
        mHandler.post(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses playback and stops the ticker while the screen is not visible.
        mDataBinding.ivVideoPlay.setSelected(false);
        mDataBinding.videoView.pause();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoSpliceAdd:
                Intent intent = new Intent(mContext, SelectVideoActivity.class);
                intent.putExtra("choice", 2);
                intent.putExtra("Video", true);
                intent.putExtra("type", -35);
                // The picker's result comes back through launcher above.
                launcher.launch(intent);
                break;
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
            case R.id.ivSave:
                // Playback is paused before the merge starts, so the video does not keep playing
                // under the progress dialog.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setSelected(false);
                    mDataBinding.videoView.pause();
                }
                splitVideo();
                break;
        }
    }
}
