/*
 * Shows the saved records of processed videos from FileRecordStore and offers a popup menu for
 * each row: open, rename, delete, cancel, and clear all. Tapping a row stores its file path and
 * index in the fields path and position, and each menu or rename action reads them afterwards.
 * Every change is written back through FileRecordStore.saveRecords and then shown in the adapter.
 * Clearing and deleting also send a record-state broadcast. onResume reloads the list from the
 * store, and so does a short delayed call after a rename.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import cszy.sssjh.sjdc.R;

import flc.ast.BaseAc;
import flc.ast.adapter.HistoryAdapter;
import flc.ast.bean.FileRecordBean;
import flc.ast.databinding.ActivtyHistoryRecordBinding;
import flc.ast.util.FileRecordStore;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

/**
 * 处理历史记录
 */
public class HistoryRecordActivity extends BaseAc<ActivtyHistoryRecordBinding> {

    /**
     * mRecordList is only used to seed the adapter once in initView. onResume refreshes the
     * adapter straight from the store.
     */
    private HistoryAdapter historyAdapter;
    private List<FileRecordBean> mRecordList;

    /**
     * Built once in renameDialog and reused; its confirm and cancel buttons are handled in
     * onClickCallback.
     */
    private Dialog myRenameDialog;
    private EditText editText;
    /**
     * Menu opened under a row's management icon; the last argument makes it focusable.
     */
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * File path and index of the row whose menu was opened last; set in onItemClickCallback and
     * used by every menu and rename action.
     */
    private String path;
    private int position;

    @Override
    public int onCreate() {
        return R.layout.activty_history_record;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mRecordList = new ArrayList<>();

        List<FileRecordBean> records = FileRecordStore.getRecords();
        if (records != null && records.size() != 0) {
            mRecordList.addAll(records);
        }
        //==========================recycleview=========================================
        mDataBinding.rvHistory.setLayoutManager(new LinearLayoutManager(mContext));
        historyAdapter = new HistoryAdapter();
        mDataBinding.rvHistory.setAdapter(historyAdapter);
        // Only the management icon is registered as a clickable child, and it anchors the popup.
        historyAdapter.addChildClickViewIds(R.id.ivAdministration);
        historyAdapter.setEmptyView(R.layout.history_empty);
        historyAdapter.setOnItemChildClickListener(this);
        historyAdapter.addData(mRecordList);
        //========================操作菜单=============
        popupView = getLayoutInflater().inflate(R.layout.dialog_diy, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tvDialog1 = popupView.findViewById(R.id.tvDialog1);
        TextView tvDialog2 = popupView.findViewById(R.id.tvDialog2);
        TextView tvDialog3 = popupView.findViewById(R.id.tvDialog3);
        TextView tvDialog4 = popupView.findViewById(R.id.tvDialog4);
        TextView tvAllClear = popupView.findViewById(R.id.tvAllClear);
        // The clear-all entry is hidden in the layout by default and shown on this screen.
        tvAllClear.setVisibility(View.VISIBLE);
        tvDialog1.setOnClickListener(this);
        tvDialog2.setOnClickListener(this);
        tvDialog3.setOnClickListener(this);
        tvDialog4.setOnClickListener(this);
        tvAllClear.setOnClickListener(this);
        //=======重命名dialog=============
        renameDialog();
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Dialog width is 80 percent of the screen width, so on a screen 1080 px wide it is 864 px.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(attributes);
        TextView tvDialogRenameCancel = inflate.findViewById(R.id.tvDialogRenameCancel);
        TextView tvDialogRenameConfirm = inflate.findViewById(R.id.tvDialogRenameConfirm);
        editText = inflate.findViewById(R.id.etDialogFormatRename);
        tvDialogRenameCancel.setOnClickListener(this);
        tvDialogRenameConfirm.setOnClickListener(this);
    }

    /**
     * Left empty because the list is loaded in initView and again on every onResume.
     */
    @Override
    public void initData() {

    }

    /**
     * When the store returns null or an empty list, the adapter keeps the rows it already has.
     */
    private void getData() {
        List<FileRecordBean> records = FileRecordStore.getRecords();
        LogUtils.d("这里AppSpuTils"+records);
        if (records != null && records.size() != 0) {
            historyAdapter.setList(records);
        }
        historyAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvAllClear:
                // Deletes the whole video folder under the app's internal files directory, then
                // saves an emptied record list, so files and records are cleared together.
                FileUtils.delete(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/video"));
                List<FileRecordBean> records = FileRecordStore.getRecords();
                if ((records != null && records.size() != 0)) {
                    records.clear();
                }
                FileRecordStore.saveRecords(records);
                historyAdapter.setList(null);
                historyAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                sendBroadcast(new Intent("jason.broadcast.recordStateNotify"));
                break;
            case R.id.tvDialog1:
                // Reopens the record in the tool that matches its type, from 1 to 6, with saveType
                // 2; any other type opens nothing and only closes the menu.
                FileRecordBean fileRecordBean = historyAdapter.getItem(position);
                if (fileRecordBean.getType() == 1) {
                    VideoFormatActivity.videoPath = fileRecordBean.getPath();
                    VideoFormatActivity.saveType = 2;
                    startActivity(VideoFormatActivity.class);
                }
                if (fileRecordBean.getType() == 2) {
                    VideoUpendActivity.videoPath = fileRecordBean.getPath();
                    VideoUpendActivity.saveType = 2;
                    startActivity(VideoUpendActivity.class);
                }
                if (fileRecordBean.getType() == 3) {
                    VideoSpeedActivity.videoPath = fileRecordBean.getPath();
                    VideoSpeedActivity.saveType = 2;
                    startActivity(VideoSpeedActivity.class);
                }
                if (fileRecordBean.getType() == 4) {
                    VideoClipActivity.videoPath = fileRecordBean.getPath();
                    VideoClipActivity.saveType = 2;
                    startActivity(VideoClipActivity.class);
                }
                // Type 5 passes its list of child files and uses its own path as oldPath; the
                // static list is cleared first so entries from an earlier run do not stay behind.
                if (fileRecordBean.getType() == 5) {
                    VideoSplitActivity.listPath.clear();
                    VideoSplitActivity.oldPath = "";
                    VideoSplitActivity.listPath.addAll(fileRecordBean.getChildFile());
                    VideoSplitActivity.oldPath = fileRecordBean.getPath();
                    VideoSplitActivity.saveType = 2;
                    startActivity(VideoSplitActivity.class);
                }
                if (fileRecordBean.getType() == 6) {
                    // Type 6 passes getOldPath, not getPath, as the video to open.
                    VideoFilterActivity.videoPath = fileRecordBean.getOldPath();
                    VideoFilterActivity.saveType = 2;
                    startActivity(VideoFilterActivity.class);
                }
                popupWindow.dismiss();
                break;
            case R.id.tvDialog2:
                myRenameDialog.show();
                popupWindow.dismiss();
                break;
            case R.id.tvDialog3:
                // Removes the record at the same index as the adapter row, so it relies on the
                // stored list and the adapter being in the same order.
                FileUtils.delete(path);
                List<FileRecordBean> list = FileRecordStore.getRecords();
                if ((list != null && list.size() != 0)) {
                    list.remove(position);
                }
                FileRecordStore.saveRecords(list);
                historyAdapter.removeAt(position);
                historyAdapter.notifyItemChanged(position);
                sendBroadcast(new Intent("jason.broadcast.recordStateNotify"));
                popupWindow.dismiss();
                break;
            case R.id.tvDialog4:
                popupWindow.dismiss();
                break;
            case R.id.tvDialogRenameCancel:
                editText.setText("");
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogRenameConfirm:
                String newName = editText.getText().toString();
                // An empty name shows a toast and returns, leaving the dialog open and the file
                // unchanged.
                if (TextUtils.isEmpty(newName)) {
                  ToastUtils.showShort("请输入名称");
                    return;
                }
                // The original extension is kept.
                FileUtils.rename(path, newName + "." + FileUtils.getFileExtension(path));
                // Every record whose path equals the old path gets the new one. For a path ending
                // in a.mp4 and the name clip, the stored path becomes the internal video folder
                // plus clip.mp4, whatever folder the file was in before.
                List<FileRecordBean> list1 = FileRecordStore.getRecords();
                if ((list1 != null && list1.size() != 0)) {
                    for (int i = 0;i < list1.size();i++) {
                        if (list1.get(i).getPath().equals(path)) {
                            String saveFileName = PathUtils.getInternalAppFilesPath() + "/video/" + newName + "." + FileUtils.getFileExtension(path);
                            list1.get(i).setPath(saveFileName);
                            LogUtils.d("这里修改前的名字是name" + path + "修改后的是" + saveFileName);
                        }
                    }
                }
                FileRecordStore.saveRecords(list1);
                myRenameDialog.dismiss();
                editText.setText("");
                reloadData();
                break;
            case R.id.tvMore:
                startActivity(HistoryRecordActivity.class);
                break;
        }

    }

    private void reloadData() {
        // The Handler uses the current thread's looper, so getData runs on that thread about 100
        // ms later.
        new Handler().postDelayed(this::getData, 100);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Stores the row's path and index for the menu actions, then shows the popup under that
        // row's management icon.
        path = historyAdapter.getItem(position).getPath();
        this.position = position;
        popupWindow.showAsDropDown(view.findViewById(R.id.ivAdministration));
    }
}
