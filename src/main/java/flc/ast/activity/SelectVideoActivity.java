/*
 * Lets the user pick one video from the device's media in a three-column grid and return its path
 * to the calling screen. Once the storage-media permission is granted, the media list is loaded in
 * the background and handed to the adapter. Item taps check one entry at a time and remember it in
 * selectMedia, while the ivBig icon opens a preview instead. Confirming ends the activity with
 * RESULT_OK and a videoPath extra.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.utils.MediaLoader;

import cszy.sssjh.sjdc.R;

import flc.ast.BaseAc;
import flc.ast.adapter.SelectAdapter;
import flc.ast.databinding.ActivitySelectVideoBinding;
import flc.ast.fragment.ClipFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class SelectVideoActivity extends BaseAc<ActivitySelectVideoBinding> {
    /**
     * Intent extra keys that initView reads.
     */
    public static final String Video = "Video";
    public static final String Choice = "choice";
    public static final String Type = "type";
    /**
     * Static, so its value stays shared with other code after this activity finishes; it is -1
     * when the launching intent has no type extra.
     */
    public static int type;
    /**
     * Read from the Choice extra, with a default of 1.
     */
    private int choice1 = 1;
    /**
     * The last tapped entry. It is null until the user taps one, and confirm reads its path.
     */
    private SelectMediaEntity selectMedia = null;
    private SelectAdapter selAdapter;
    private boolean isVideo = false;
    /**
     * Position of the currently checked entry. It starts at 0, so the first selection also
     * unchecks item 0.
     */
    private int oldPosition = 0;
    /**
     * Cleared and refilled on each selection, so it holds at most one entry.
     */
    private List<SelectMediaEntity> selectMediaList = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_select_video;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.topContainer);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.bottomContainer);
        Intent intent = getIntent();
        choice1 = intent.getIntExtra(Choice, 1);
        isVideo = intent.getBooleanExtra(Video, false);
        type = intent.getIntExtra(Type, -1);

        mDataBinding.selectList.setLayoutManager(new GridLayoutManager(mContext, 3));
        selAdapter = new SelectAdapter();
        mDataBinding.selectList.setAdapter(selAdapter);
        // Registers ivBig as a child view, so its clicks are reported apart from row clicks.
        selAdapter.addChildClickViewIds(R.id.ivBig);
        selAdapter.setOnItemChildClickListener(this);
        selAdapter.setOnItemClickListener(this);

        mDataBinding.confirmButton.setOnClickListener(this);
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivConfirm) {
            // For type -35 the result intent carries only the path.
            if (type == -35) {
                // 直接返回所选视频路径
                Intent intent = new Intent();
                intent.putExtra("videoPath", selectMedia.getPath());
                setResult(RESULT_OK, intent);
                finish();
                LogUtils.d("可以点击嘛？");
                return;
            }
            // Other types build the result intent with ClipFragment as its component; the caller
            // still receives the same videoPath extra and RESULT_OK.
            Intent intent = new Intent(mContext, ClipFragment.class);
            intent.putExtra("videoPath", selectMedia.getPath());
            setResult(RESULT_OK, intent);
            finish();
            // 裁剪
        }
    }

    private void getPermission() {
        // The media list loads only from onGranted; if the permission is refused, the grid stays
        // empty.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc("获取存储权限，用以选择视频")
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getData();
                    }
                }).request();
    }

    private void getData() {
        // Loading runs in doBackground, and the list reaches the adapter through accept.
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> list) {
                LogUtils.d(list + "=====");
                selAdapter.setList(list);
            }

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // 2 表示加载视频
                emitter.onNext(MediaLoader.loadMedia(mContext, 2));
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped entry becomes selectMedia in both branches, so previewing an entry also
        // changes what confirm returns.
        selectMedia = selAdapter.getItem(position);
        if (view.getId() == R.id.ivBig) {
            PreviewVideoActivity.videoUrl = selectMedia.getPath();
            startActivity(PreviewVideoActivity.class);
        } else {
            // Example: with item 2 checked, tapping item 5 unchecks 2, checks 5, stores 5 as
            // oldPosition and refreshes only those two rows.
            selAdapter.getItem(oldPosition).setChecked(false);
            adapter.notifyItemChanged(oldPosition);
            selAdapter.getItem(position).setChecked(true);
            oldPosition = position;
            adapter.notifyItemChanged(position);
            selectMediaList.clear();
            selectMediaList.add(selectMedia);
        }
    }
}
