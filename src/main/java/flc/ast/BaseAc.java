/*
 * Gives every screen a typed binding and a context, set up in a fixed order, plus one reusable
 * progress dialog. Subclasses register this activity as the click or item listener of their views,
 * so each event lands in a hook method that they override and that does nothing by default. The
 * layout id comes from the no-argument onCreate(), which overloads the framework's
 * onCreate(Bundle) by its parameters.
 */
package flc.ast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Base of every screen: binds the layout that onCreate() names, then runs initView() and initData().
 * Clicks reach onClickCallback and list item (and child) clicks reach onItemClickCallback.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {
    /**
     * Null until setContentView runs in onCreate(Bundle), so only initView(), initData() and later
     * callbacks may use it.
     */
    protected DB mDataBinding;
    protected Context mContext;
    private AlertDialog progressDialog;

    /**
     * Returns the layout resource id; it is read once, when the content view is set.
     */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registers activity tracking before this screen is created, so it is tracked too.
        Utils.getApp();
        super.onCreate(savedInstanceState);
        mContext = this;
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        // initView() runs before initData(), so data loading can rely on the views, listeners and
        // adapters set up there.
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Child clicks go to the same hook as item clicks, so an override tells them apart by the
        // view it gets.
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** Shows a progress message; a later call only changes its text. */
    public void showDialog(String msg) {
        // Built on the first call and reused; it is not cancelable, so a back press cannot close
        // it while work runs.
        if (progressDialog == null) {
            progressDialog = new AlertDialog.Builder(this).setMessage(msg).setCancelable(false).create();
        }
        progressDialog.setMessage(msg);
        // Skipped while the activity is finishing, and not shown again when it is already visible.
        if (!progressDialog.isShowing() && !isFinishing()) progressDialog.show();
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Closed before the activity is destroyed so that its window does not outlive the
        // activity.
        dismissDialog();
        super.onDestroy();
    }
}
