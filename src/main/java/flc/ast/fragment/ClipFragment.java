/*
 * Home screen for the video tools. Each of six tool icons opens a video picker for a result, and
 * the returned path is handed to the matching editor activity through that activity's static
 * fields. Below the icons, a history list shows records from FileRecordStore and reloads on resume
 * and whenever a record-state broadcast arrives. Tapping a row's manage icon saves that row's path
 * and position and opens a popup that can reopen the record in its editor, rename it, delete it or
 * simply close. Rename and delete change both the file on disk and the stored record list, then
 * refresh the adapter.
 */
package flc.ast.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import cszy.sssjh.sjdc.R;

import flc.ast.activity.HistoryRecordActivity;
import flc.ast.activity.SelectVideoActivity;
import flc.ast.activity.VideoClipActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoFormatActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoSplitActivity;
import flc.ast.activity.VideoUpendActivity;
import flc.ast.adapter.HistoryAdapter;
import flc.ast.bean.FileRecordBean;
import flc.ast.databinding.FragmentClipBinding;
import flc.ast.dialog.DiyDialog;
import flc.ast.util.FileRecordStore;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class ClipFragment extends BaseNoModelFragment<FragmentClipBinding> {

    /**
     * Popup that drops down under a row's manage icon. It is built once in initView from the
     * dialog_diy layout, and its four options are handled in onClickCallback.
     */
    private PopupWindow popupWindow;
    private DiyDialog dialog;
    private HistoryAdapter historyAdapter;
    /**
     * The broadcast receiver refills this list and hands it to the adapter. It is created in
     * initView before the receiver is registered.
     */
    private List<FileRecordBean> mRecordList;        //这个是要存的封装类集合
    private Dialog myRenameDialog;             //重命名的弹窗
    /**
     * Name field of the rename dialog. It is cleared on cancel and after a confirmed rename, so
     * the next opening starts empty.
     */
    private EditText editText;
    /**
     * Path and adapter position of the row whose popup was opened last. Both are set in
     * onItemClickCallback and read by the popup and rename actions.
     */
    private String path;
    private int position;
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {                          //开始接受历史数据
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the whole record list from the store instead of patching it, so changes made
            // elsewhere are picked up. Empty or null store results leave the list empty.
            mRecordList.clear();
            List<FileRecordBean> fileRecordBeans = FileRecordStore.getRecords();
            if (fileRecordBeans != null && fileRecordBeans.size() != 0) {
                mRecordList.addAll(fileRecordBeans);
            }
            historyAdapter.setList(mRecordList);
            historyAdapter.notifyDataSetChanged();
        }
    };

    /**
     * With no stored records the adapter's list is cleared.
     */
    private void getData() {
        // Unlike the receiver, this passes the store's list straight to the adapter without
        // copying it into mRecordList.
        List<FileRecordBean> fileRecordBeans = FileRecordStore.getRecords();
        LogUtils.d("这里AppSpuTils" + fileRecordBeans);
        if (fileRecordBeans != null && fileRecordBeans.size() != 0) {
            historyAdapter.setList(fileRecordBeans);
        } else {
            historyAdapter.setList(null);
        }
        historyAdapter.notifyDataSetChanged();
    }

    private void renameDialog() {
        // Built once and reused: the rename option only shows it, and both of its buttons are
        // handled in onClickCallback.
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View rename = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(rename);
        myRenameDialog.setCancelable(true);
        Window dialogWindow = myRenameDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);                     //设置显示的位置
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // On a screen 1080 pixels wide this gives 864 pixels.
        lp.width = (int) (dm.widthPixels * 0.8);                     //宽度为屏幕80％
        dialogWindow.setAttributes(lp);
        TextView tvRenameCancel = rename.findViewById(R.id.tvDialogRenameCancel);
        TextView tvRenameConfirm = rename.findViewById(R.id.tvDialogRenameConfirm);
        editText = rename.findViewById(R.id.etDialogFormatRename);
        tvRenameCancel.setOnClickListener(this);
        tvRenameConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.container1);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.container5);
        // Must exist before the receiver is registered at the end of this method, because
        // onReceive clears and refills it.
        mRecordList = new ArrayList<>();
        mDataBinding.ivConvert.setOnClickListener(this);
        mDataBinding.ivSpeed.setOnClickListener(this);
        mDataBinding.ivCut.setOnClickListener(this);
        mDataBinding.ivUpend.setOnClickListener(this);
        mDataBinding.ivSplice.setOnClickListener(this);
        mDataBinding.ivFilter.setOnClickListener(this);
        mDataBinding.rvVideo.setLayoutManager(new LinearLayoutManager(mContext));
        //创建添加数据的类
        historyAdapter = new HistoryAdapter();
        mDataBinding.rvVideo.setAdapter(historyAdapter);
        // The fragment becomes the child-click listener for the manage icon, and
        // onItemClickCallback is where it records the tapped row.
        historyAdapter.addChildClickViewIds(R.id.ivAdministration);
        historyAdapter.setEmptyView(R.layout.history_empty);
        historyAdapter.setOnItemChildClickListener(this);
        //加载数据
        List<FileRecordBean> fileRecordBeans = FileRecordStore.getRecords();
        LogUtils.d("这里AppSpuTils" + fileRecordBeans);
        if (fileRecordBeans != null && fileRecordBeans.size() != 0) {
            historyAdapter.setList(fileRecordBeans);
        }
        mDataBinding.tvMore.setOnClickListener(this);
        //初始化弹窗
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View diyDialog = inflater.inflate(R.layout.dialog_diy, null);
        popupWindow = new PopupWindow(diyDialog, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        TextView tvDialog1 = diyDialog.findViewById(R.id.tvDialog1);
        TextView tvDialog2 = diyDialog.findViewById(R.id.tvDialog2);
        TextView tvDialog3 = diyDialog.findViewById(R.id.tvDialog3);
        TextView tvDialog4 = diyDialog.findViewById(R.id.tvDialog4);
        tvDialog1.setOnClickListener(this);
        tvDialog2.setOnClickListener(this);
        tvDialog3.setOnClickListener(this);
        tvDialog4.setOnClickListener(this);
        //常见重命名弹窗
        renameDialog();
        // Any broadcast with this action makes the receiver reload the history.
        IntentFilter intentFilter = new IntentFilter("jason.broadcast.recordStateNotify");
        // Registered here and unregistered in onDestroyView.
        mContext.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initView so the receiver stops once the view is destroyed.
        mContext.unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code picks the editor: 200 format, 201 upend, 202
        // speed, 203 clip, 204 split, 205 filter. The editor reads its input from static fields,
        // so these must be set before startActivity. saveType 1 marks a fresh selection.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                VideoFormatActivity.videoPath = data.getStringExtra("videoPath");
                VideoFormatActivity.saveType = 1;
                startActivity(VideoFormatActivity.class);
            }
            if (requestCode == 201) {
                VideoUpendActivity.videoPath = data.getStringExtra("videoPath");
                VideoUpendActivity.saveType = 1;
                startActivity(VideoUpendActivity.class);
            }
            if (requestCode == 202) {
                VideoSpeedActivity.videoPath = data.getStringExtra("videoPath");
                VideoSpeedActivity.saveType = 1;
                startActivity(VideoSpeedActivity.class);
            }
            if (requestCode == 203) {
                VideoClipActivity.videoPath = data.getStringExtra("videoPath");
                VideoClipActivity.saveType = 1;
                startActivity(VideoClipActivity.class);
            }
            if (requestCode == 204) {
                // Split takes a list of paths, so the list is cleared first to drop any paths left
                // from an earlier use.
                VideoSplitActivity.listPath.clear();
                VideoSplitActivity.listPath.add(data.getStringExtra("videoPath"));
                VideoSplitActivity.saveType = 1;
                startActivity(VideoSplitActivity.class);
            }
            if (requestCode == 205) {
                VideoFilterActivity.videoPath = data.getStringExtra("videoPath");
                VideoFilterActivity.saveType = 1;
                startActivity(VideoFilterActivity.class);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
        super.onClick(v);
    }

    @Override
    public void onClickCallback(@NonNull View view) {
        // Each tool icon starts the picker with the request code that onActivityResult later
        // matches. The cases from tvDialog1 onward belong to the row popup and the rename dialog,
        // and they act on the saved path and position.
        switch (view.getId()) {
            case R.id.ivConvert:
                startActivityForResult(new Intent(mContext, SelectVideoActivity.class), 200);
                break;
            case R.id.ivSpeed:
                startActivityForResult(new Intent(mContext, SelectVideoActivity.class), 202);
                break;
            case R.id.ivCut:
                startActivityForResult(new Intent(mContext, SelectVideoActivity.class), 203);
                break;
            case R.id.ivUpend:
                startActivityForResult(new Intent(mContext, SelectVideoActivity.class), 201);
                break;
            case R.id.ivSplice:
                startActivityForResult(new Intent(mContext, SelectVideoActivity.class), 204);
                break;
            case R.id.ivFilter:
                startActivityForResult(new Intent(mContext, SelectVideoActivity.class), 205);
                break;
            case R.id.tvMore:                                                       //跳转到历史更多
                startActivity(HistoryRecordActivity.class);
                break;
            case R.id.tvDialog1:
                // Reopens the record in the editor its type names, with saveType 2 marking an edit
                // from history. Types 1 to 6 map to format, upend, speed, clip, split and filter;
                // any other type only closes the popup.
                FileRecordBean fileRecordBean = historyAdapter.getItem(position);
                if (fileRecordBean.getType() == 1) {
                    //跳转到格式转换
                    VideoFormatActivity.videoPath=fileRecordBean.getPath();
                    VideoFormatActivity.saveType=2;
                    startActivity(VideoFormatActivity.class);
                }
                if (fileRecordBean.getType() == 2) {
                    //跳转到视频倒放
                    VideoUpendActivity.videoPath=fileRecordBean.getPath();
                    VideoUpendActivity.saveType=2;
                    startActivity(VideoUpendActivity.class);
                }
                if (fileRecordBean.getType() == 3) {
                    //视频变速
                    VideoSpeedActivity.videoPath=fileRecordBean.getPath();
                    VideoSpeedActivity.saveType=2;
                    startActivity(VideoSpeedActivity.class);
                }
                if (fileRecordBean.getType() == 4) {
                    //视频剪辑
                    VideoClipActivity.videoPath=fileRecordBean.getPath();
                    VideoClipActivity.saveType=2;
                    startActivity(VideoClipActivity.class);
                }
                if (fileRecordBean.getType() == 5) {
                    //视频拆分
                    VideoSplitActivity.listPath.clear();
                    // Split records reopen with their child files as the path list and the
                    // record's own path as oldPath.
                    VideoSplitActivity.oldPath="";
                    VideoSplitActivity.listPath.addAll(fileRecordBean.getChildFile());
                    VideoSplitActivity.oldPath=fileRecordBean.getPath();
                    VideoSplitActivity.saveType=2;
                    startActivity(VideoSplitActivity.class);

                }
                if (fileRecordBean.getType() == 6) {
                    //视频滤镜
                    VideoFilterActivity.videoPath=fileRecordBean.getOldPath();
                    VideoFilterActivity.saveType=2;
                    startActivity(VideoFilterActivity.class);

                }
                popupWindow.dismiss();
                break;
            case R.id.tvDialog2:                             //重命名按钮
                myRenameDialog.show();
                popupWindow.dismiss();
                break;
            case R.id.tvDialog3:                            //删除按钮
                // Deletes the file first, then drops the same index from the stored list and from
                // the adapter. This relies on the adapter rows being in the same order as the
                // stored records, which holds because getData and the receiver both load the
                // store's list in order.
                FileUtils.delete(path);
                List<FileRecordBean> fileRecordBeans = FileRecordStore.getRecords();
                if (fileRecordBeans != null && fileRecordBeans.size() != 0) {
                    fileRecordBeans.remove(position);
                }
                FileRecordStore.saveRecords(fileRecordBeans);            //将剩余的存进去
                historyAdapter.removeAt(position);
                historyAdapter.notifyItemChanged(position);
                popupWindow.dismiss();
                break;
            case R.id.tvDialog4:                             //取消按钮
                popupWindow.dismiss();
                break;
            case R.id.tvDialogRenameCancel:                //重命名取消
                editText.setText("");
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogRenameConfirm:                //重命名确定
                String newName = editText.getText().toString();
                // Empty input keeps the dialog open and only shows a prompt.
                if (TextUtils.isEmpty(newName)) {
                    ToastUtils.showShort("请输入名称");
                    return;
                }
                // Keeps the old extension: renaming a.mp4 to b gives b.mp4.
                FileUtils.rename(path, newName + "." + FileUtils.getFileExtension(path));                            //这里重命名了
                List<FileRecordBean> fileRecordBeans1 = FileRecordStore.getRecords();
                if (fileRecordBeans1 != null && fileRecordBeans1.size() != 0) {
                    // Updates every stored record whose path equals the old one. The new path is
                    // built under the app's internal files folder plus /video/, so renaming a.mp4
                    // to b stores <files>/video/b.mp4.
                    for (int i = 0; i < fileRecordBeans1.size(); i++) {
                        if (fileRecordBeans1.get(i).getPath().equals(path)) {
                            String newPath = PathUtils.getInternalAppFilesPath() + "/video/" + newName + "." + FileUtils.getFileExtension(path);
                            fileRecordBeans1.get(i).setPath(newPath);
                            LogUtils.d("这里修改前的名字是name" + path + "修改后的是" + newPath);
                        }
                    }
                }
                FileRecordStore.saveRecords(fileRecordBeans1);
                myRenameDialog.dismiss();
                editText.setText("");
                // Reloads the list after 100 ms, using a Handler on the current thread's looper.
                new Handler().postDelayed(this::getData, 100L);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Saves the row for the popup actions that follow, then drops the popup down below that
        // row's manage icon.
        path = historyAdapter.getItem(position).getPath();
        this.position = position;
        popupWindow.showAsDropDown(view.findViewById(R.id.ivAdministration));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so history changes made while it was hidden
        // show up.
        getData();
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_clip;
    }
}
