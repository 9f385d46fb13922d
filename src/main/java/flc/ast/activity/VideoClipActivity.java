/*
 * Hosts a video editing screen that plays the video named by the static videoPath, lets the user
 * crop it to a framed region or rotate it by a chosen angle, and saves the result into the app's
 * stored file records. Edits go through the shared VideoEditorProvider editor. Each successful
 * edit replaces savePath with the output file, so later edits and the final save build on the
 * latest result rather than on the source. The crop frame is drawn on a CutView overlay in view
 * space and scaled to video pixels using the size reported in onPrepared. A Runnable posted on
 * mHandler every 500 ms keeps the time label and seek bar in step with playback, and it is posted
 * and removed together with play and pause.
 */
package flc.ast.activity;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import flc.ast.adapter.CutAdapter;
import flc.ast.bean.FileRecordBean;
import flc.ast.bean.MyCutBean;
import flc.ast.databinding.ActivityVideoClipBinding;
import flc.ast.util.FileRecordStore;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.CutView;

public class VideoClipActivity extends BaseAc<ActivityVideoClipBinding> implements MediaPlayer.OnPreparedListener {
    /**
     * Read on entry as the source video; a saveType 2 save also uses it to find the existing
     * record to replace, and then deletes this file.
     */
    public static String videoPath = "";
    /**
     * Chooses the save branch: 1 prepends a new record, 2 replaces the record whose path equals
     * videoPath; any other value emits nothing, so the save never completes.
     */
    public static int saveType = 1;
    /**
     * Working file: starts as videoPath and becomes each successful edit's output, so saving
     * copies the latest edit or the untouched source.
     */
    private String savePath = "";
    private int selectColor;
    private int defaultColor;
    private CutAdapter cutAdapter;
    /**
     * Angle handed to rotateVideo on confirm; the four direction options set it, and it stays 90
     * until one is tapped.
     */
    private int rotate = 90;
    /**
     * Passed to rotateVideo with the angle; only the level and vertical options set it, both to
     * true.
     */
    private boolean isImage = false;


    /**
     * Video size in pixels from onPrepared; it stays -1 until the player is prepared, and
     * getCropValueInfo scales by it.
     */
    public int mVideoOriWidth = -1;
    public int mVideoOriHeight = -1;

    /**
     * In-memory copy of the stored records, loaded in initView and prepended to on a saveType 1
     * save.
     */
    private List<FileRecordBean> mRecordList;

    /**
     * Adapter index of the selected crop ratio; 0 matches the entry that initData creates already
     * selected.
     */
    private int oldPosition = 0;
    /**
     * Created during field initialisation on the activity's thread, so mTaskUpdateTime runs there
     * and may touch views.
     */
    private Handler mHandler = new Handler();


    @Override
    public int onCreate() {
        return R.layout.activity_video_clip;
    }

    @Override
    public void initData() {

        // With no source path nothing is played, no layout listener is added and the ratio list
        // stays empty.
        if (TextUtils.isEmpty(videoPath)) return;
        
        setPlayer();

        // Re-sends the video view's offsets to the crop overlay on every layout pass, so the
        // overlay follows the video view after measuring or resizing.
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
               int margeLeft = mDataBinding.videoView.getLeft();
               int margeRight = mDataBinding.videoView.getRight() - mDataBinding.videoView.getWidth();
               int margeTop = mDataBinding.videoView.getTop();
               int margeBottom = mDataBinding.videoView.getBottom() -
                               mDataBinding.videoView.getHeight();
               mDataBinding.cutView.setMargin(margeLeft,margeTop,margeRight,margeBottom);
            }
        });

        // Each ratio is width over height, e.g. 2:3 gives 2f / 3 ≈ 0.667; the first entry carries
        // -1 and is the only one created selected.
        List<MyCutBean> list = new ArrayList<>();
        list.add(new MyCutBean("原图",R.drawable.a00, -1, true));
        list.add(new MyCutBean("1:1",R.drawable.a11, 1 , false));
        list.add(new MyCutBean("1:2",R.drawable.a12, 1f / 2, false));
        list.add(new MyCutBean("1:3",R.drawable.a13, 1f / 3, false));
        list.add(new MyCutBean("2:3",R.drawable.a23, 2f / 3, false));
        list.add(new MyCutBean("3:4",R.drawable.a34, 3f / 4, false));
        // cutAdapter is created in initView, so this call needs initView to have run first.
        cutAdapter.setList(list);
    }

    @Override
    public void initView() {

        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        // Starts from an empty list so that a null or empty store still leaves a usable list for
        // saving.
        mRecordList = new ArrayList<>();
        List<FileRecordBean> records = FileRecordStore.getRecords();
        if (records != null && records.size() != 0) {
            mRecordList.addAll(records);
        }

        // Until an edit succeeds, the working file is the source itself.
        savePath = videoPath;
        long duration = MediaUtil.getDuration(savePath);
        // Progress is later set from VideoView.getCurrentPosition in milliseconds, so the max must
        // be the duration in that unit for the bar to reach its end.
        mDataBinding.sbProgress.setMax((int) duration);
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(duration));

        mDataBinding.ivVideoPlay.setOnClickListener(this);

        selectColor = ContextCompat.getColor(mContext, R.color.defaultColor);
        defaultColor = ContextCompat.getColor(mContext, R.color.mColor);

        mDataBinding.tvCropping.setOnClickListener(this);
        mDataBinding.tvRotate.setOnClickListener(this);
        mDataBinding.tvLeft.setOnClickListener(this);
        mDataBinding.tvRight.setOnClickListener(this);
        mDataBinding.tvLevel.setOnClickListener(this);
        mDataBinding.tvVertical.setOnClickListener(this);
        mDataBinding.ivCancel.setOnClickListener(this);
        mDataBinding.ivConfirm.setOnClickListener(this);

        cutAdapter = new CutAdapter();
        mDataBinding.rvCut.setAdapter(cutAdapter);
        mDataBinding.rvCut.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        cutAdapter.setOnItemClickListener(this);

        // onPrepared records the video's pixel size, which must be known before a crop can be
        // scaled.
        mDataBinding.videoView.setOnPreparedListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back is handled here directly; every other click goes to the base class handler.
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        }else {
            super.onClick(v);
        }

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvCropping:
                // clearSelection resets both tabs and hides both panels, then this branch reopens
                // only the crop panel, ratio list and overlay.
                clearSelection();
                mDataBinding.tvCropping.setTextColor(selectColor);
                mDataBinding.tvCropping.setTextSize(18);
                mDataBinding.ivCropping.setVisibility(View.VISIBLE);
                mDataBinding.rvCut.setVisibility(View.VISIBLE);
                mDataBinding.cutView.setVisibility(View.VISIBLE);
                break;
            case R.id.tvRotate:
                clearSelection();
                mDataBinding.llRotate.setVisibility(View.VISIBLE);
                mDataBinding.ivRotate.setVisibility(View.VISIBLE);
                mDataBinding.tvRotate.setTextColor(selectColor);
                mDataBinding.tvRotate.setTextSize(18);
                break;
            case R.id.tvRight:
                // Each direction option only clears the other highlights and stores values;
                // nothing is edited until ivConfirm.
                clearTextSelection();
                mDataBinding.tvRight.setTextColor(selectColor);
                rotate = 270;
                break;
            case R.id.tvLeft:
                clearTextSelection();
                rotate = 90;
                mDataBinding.tvLeft.setTextColor(selectColor);
                break;
            case R.id.tvLevel:
                clearTextSelection();
                rotate = 0;
                isImage = true;
                mDataBinding.tvLevel.setTextColor(selectColor);
                break;
            case R.id.tvVertical:
                clearTextSelection();
                isImage = true;
                rotate = 180;
                mDataBinding.tvVertical.setTextColor(selectColor);
                break;
            case R.id.ivVideoPlay:
                // Pausing removes the time updater so it stops reposting; starting posts it at
                // once so the labels update immediately.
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
            case R.id.ivConfirm:
                // the rotate panel being shown means a rotation is confirmed, otherwise a crop
                int selected = mDataBinding.llRotate.getVisibility() == View.VISIBLE
                        ? 1 : 0;

                // Playback is paused before the edit starts; the success callback loads the output
                // and starts it again.
                mDataBinding.ivVideoPlay.setSelected(false);
                mDataBinding.videoView.pause();
                if (selected == 0) {
                    cutVideo();
                } else {
                    rotateVideo();
                }
                break;
            case R.id.ivCancel:
                // clearSelection makes cancel and confirm visible, so hiding them has to come
                // after it.
                clearSelection();
                mDataBinding.ivCancel.setVisibility(View.INVISIBLE);
                mDataBinding.ivConfirm.setVisibility(View.INVISIBLE);
                break;
            case R.id.ivSave:
                // Pauses only when playing, then saves whatever savePath currently holds.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setSelected(false);
                    mDataBinding.videoView.pause();
                }
                saveVideo();
                break;
        }
    }

    private void cutVideo() {
        final Rect cropValueInfo = getCropValueInfo();

        // The cast requires the provider's editor to be an EpVideoEditor, otherwise it throws
        // ClassCastException; cropVideo receives width and height before x and y, taken from the
        // rect's right, bottom, left and top slots.
        IVideoEditor epEditor = VideoEditorProvider.editor;
        ((EpVideoEditor) epEditor).cropVideo(savePath, cropValueInfo.right, cropValueInfo.bottom, cropValueInfo.left, cropValueInfo.top, new IEditorListener() {
            @Override
            public void onProgress(int progress) {
                // Called repeatedly; each call shows the dialog with the new percentage.
                showDialog("剪裁视频中..." + progress + "%");
            }

            @Override
            public void onFailed(String errMsg) {
                // On failure savePath keeps its previous file, so a retry or a save uses the last
                // good result.
                dismissDialog();
                Log.e("TAG", "onFailure: " + errMsg);
                ToastUtils.showShort("剪裁视频失败");
            }

            @Override
            public void onSuccess(String dstMedia) {
                dismissDialog();
                // From here on, further edits and the save work on this output.
                savePath = dstMedia;
                mDataBinding.videoView.setVideoPath(savePath);
                // Setting a new path prepares the player again, so onPrepared refreshes the stored
                // video size; seekTo(1) starts at the first frame.
                mDataBinding.videoView.seekTo(1);
                mDataBinding.ivVideoPlay.setSelected(true);
                mDataBinding.videoView.start();
                mHandler.post(mTaskUpdateTime);
            }
        });
    }

    private void rotateVideo() {
        // Same editor cast as cutVideo; the angle and flag come from the last direction option
        // tapped.
        IVideoEditor epEditor = VideoEditorProvider.editor;
        ((EpVideoEditor) epEditor).rotateVideo(savePath, rotate, isImage, new IEditorListener() {
            @Override
            public void onProgress(int progress) {
                showDialog("旋转视频中" + progress + "%");
            }

            @Override
            public void onFailed(String errMsg) {
                dismissDialog();
                ToastUtils.showShort("旋转失败");
            }

            @Override
            public void onSuccess(String dstMedia) {
                dismissDialog();
                // The rotated output becomes the working file for further edits and the save.
                savePath = dstMedia;
                mDataBinding.videoView.setVideoPath(savePath);
                mDataBinding.videoView.seekTo(1);
                mDataBinding.ivVideoPlay.setSelected(true);
                mDataBinding.videoView.start();
            }

        });
    }

    private void saveVideo() {
        // The dialog stays up through a fixed 1000 ms delay before the background work starts.
        showDialog(getString(R.string.saving));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // File copying and record updates run in doBackground; accept runs only after the
                // emitter sends a value.
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        //将文件复制到public目录
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, savePath);
                        // The private copy is named by the current time in milliseconds under the
                        // app's files/video directory and keeps savePath's extension, e.g.
                        // video/<millis>.mp4.
                        String recordFileName = PathUtils.getInternalAppFilesPath() + File.separator + "video" + File.separator + System.currentTimeMillis();
                        recordFileName += "." + FileUtils.getFileExtension(savePath);
                        FileUtils.copy(savePath, recordFileName);

                        // The record holds only the day, in yyyy-MM-dd form, plus type 4 and the
                        // copy's size in bytes.
                        String recordTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
                        FileRecordBean bean = new FileRecordBean(recordFileName, 4, recordTime, FileUtils.getSize(recordFileName));

                        // saveType 1 puts the new record at the front of the list loaded in
                        // initView and writes the whole list back.
                        if (saveType == 1) {
                            mRecordList.add(0, bean);
                            FileRecordStore.saveRecords(mRecordList);
                            emitter.onNext("");
                        } else if (saveType == 2) {
                            // saveType 2 reloads the stored list and points every record whose
                            // path equals the original videoPath to the new copy, deleting the
                            // original file; records with no match are written back unchanged.
                            List<FileRecordBean> records = FileRecordStore.getRecords();
                            LogUtils.d("这里AppSpuTils" + records);
                            if (records != null && records.size() != 0) {
                                for (int i = 0; i < records.size(); i++) {
                                    if (records.get(i).getPath().equals(videoPath)) {
                                        LogUtils.d("进入重新编辑页面", records.get(i).getPath());
                                        records.get(i).setPath(recordFileName);
                                        records.get(i).setType(4);
                                        records.get(i).setTime(recordTime);
                                        records.get(i).setSize(FileUtils.getSize(recordFileName));
                                        FileUtils.delete(videoPath);
                                    }
                                }
                            }
                            FileRecordStore.saveRecords(records);
                            emitter.onNext("");
                        }
                    }

                    @Override
                    public void accept(String path) {
                        // Closes this editor and any open SelectVideoActivity.
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        ActivityUtils.finishActivity(SelectVideoActivity.class);
                        finish();
                    }
                });
            }
        }, 1000);
    }

    private void setPlayer() {
        // Starts playback near the first frame; on completion the listener rewinds to 1 ms,
        // unselects the play button and stops the time updater.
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
     * Resets both tabs to the default colour at 14 sp, hides every panel and the crop overlay, and
     * shows cancel and confirm; callers then reopen the panel they need.
     */
    private void clearSelection() {
        mDataBinding.tvRotate.setTextColor(defaultColor);
        mDataBinding.tvCropping.setTextColor(defaultColor);
        mDataBinding.tvRotate.setTextSize(14);
        mDataBinding.tvCropping.setTextSize(14);
        mDataBinding.ivRotate.setVisibility(View.GONE);
        mDataBinding.ivCropping.setVisibility(View.GONE);
        mDataBinding.llRotate.setVisibility(View.GONE);
        mDataBinding.rvCut.setVisibility(View.GONE);
        mDataBinding.cutView.setVisibility(View.GONE);

        mDataBinding.ivCancel.setVisibility(View.VISIBLE);
        mDataBinding.ivConfirm.setVisibility(View.VISIBLE);
    }

    /**
     * Resets only the four direction highlights; rotate and isImage keep their last values.
     */
    private void clearTextSelection() {
        mDataBinding.tvRight.setTextColor(defaultColor);
        mDataBinding.tvLevel.setTextColor(defaultColor);
        mDataBinding.tvLeft.setTextColor(defaultColor);
        mDataBinding.tvVertical.setTextColor(defaultColor);
    }

    /**
     * Returns a Rect whose four slots hold x, y, width and height of the crop in video pixels,
     * scaled from the overlay's frame.
     */
    private Rect getCropValueInfo() {

        CutView cutView = mDataBinding.cutView;

        float[] cutArr = cutView.getCutArr();

        float left = cutArr[0];
        float top = cutArr[1];

        float right = cutArr[2];
        float bottom = cutArr[3];

        // The overlay's rect size is the reference frame: each edge is divided by it to get a
        // fraction, which is then multiplied by the video size.
        int RetWidth = cutView.getRectWidth();
        int RetHeight = cutView.getRectHeight();

        // Example: left 100 and right 500 on a 1000-wide rect with a 1920-wide video give x = 0.1
        // × 1920 = 192 and w = 0.4 × 1920 = 768; top 50 and bottom 350 on 700 with 1080 give y =
        // 77 and h = 462 after truncation. Before onPrepared the size is -1, so results come out
        // negative.
        int crop_x = (int) ((left/RetWidth ) *mVideoOriWidth);
        int crop_y = (int) ((top/RetHeight ) *mVideoOriHeight);
        int crop_w = (int) (((right/RetWidth) - (left/RetWidth) )* mVideoOriWidth);
        int crop_h = (int) (((bottom / RetHeight ) - (top / RetHeight)) * mVideoOriHeight);

        // the rect carries x, y, width and height of the crop in video pixels, not its edges
        Rect cropRect = new Rect(crop_x,crop_y,crop_w,crop_h);

       return cropRect;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Unselects the previous item and selects the new one, refreshing only those two rows;
        // tapping the current item unselects and reselects it.
        cutAdapter.getItem(oldPosition).setSelect(false);
        cutAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        cutAdapter.getItem(position).setSelect(true);
        cutAdapter.notifyItemChanged(position);
        setView(position);
    }

    private void setView(int position) {
        // These margins come from the video view's position and are used as-is for position 0 and
        // for any index above 5.
        int left = mDataBinding.videoView.getLeft();
        int right = mDataBinding.videoView.getRight() - mDataBinding.videoView.getWidth();
        int top = mDataBinding.videoView.getTop();
        int bottom = mDataBinding.videoView.getBottom() - mDataBinding.videoView.getHeight();
        // position 0 keeps the video's own bounds; the ratios get fixed margins
        switch (position) {
            // Fixed margins frame the overlay for each ratio, e.g. 1:3 at index 3 uses 300 on both
            // sides and 100 above and below.
            case 1:
                left = 100;
                top = 100;
                right = 100;
                bottom = 100;
                break;
            case 2:
                top = 100;
                bottom = 100;
                left = 200;
                right = 200;
                break;
            case 3:
                top = 100;
                bottom = 100;
                left = 300;
                right = 300;
                break;
            case 4:
                top = 100;
                bottom = 100;
                left = 150;
                right = 150;
                break;
            case 5:
                top = 100;
                bottom = 100;
                left = 120;
                right = 120;
                break;

        }

        mDataBinding.cutView.setMargin(left,
                top,
                right,
                bottom);


    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Runs again whenever an edited file is prepared, so the size always matches the file
        // being shown.
        mVideoOriWidth = mp.getVideoWidth();
        mVideoOriHeight = mp.getVideoHeight();
    }

    /**
     * Writes the current position to the time label and seek bar, then reposts itself every 500 ms
     * until it is removed from mHandler.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvPlayTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.sbProgress.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Every resume rewinds to 1 ms and restarts playback and the updater instead of continuing
        // from the paused position.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
        mHandler.post(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses and removes the updater so it stops reposting while the screen is not visible.
        mDataBinding.ivVideoPlay.setSelected(false);
        mDataBinding.videoView.pause();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }
}
