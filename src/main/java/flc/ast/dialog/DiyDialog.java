/*
 * Shows a bottom-anchored dialog with four text options and passes the chosen one to a listener
 * supplied by the caller. The base class inflates the layout named by getLayoutId and calls
 * initView, which sends every option's tap to onClick. onClick turns each option into at most one
 * listener call and then dismisses the dialog. Tapping outside the dialog also closes it.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import cszy.sssjh.sjdc.R;

import flc.ast.databinding.DialogDiyBinding;

import stark.common.basic.base.BaseSmartDialog;

public class DiyDialog extends BaseSmartDialog<DialogDiyBinding> implements View.OnClickListener {

    private DiyDialogListener listener;

    public DiyDialog(@NonNull Context context, DiyDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * 初始化视图控件
     *
     * @param contentView 视图View对象
     */
    @Override
    public void initView(View contentView) {
        mDataBinding.tvDialog1.setOnClickListener(this);
        mDataBinding.tvDialog2.setOnClickListener(this);
        mDataBinding.tvDialog3.setOnClickListener(this);
        mDataBinding.tvDialog4.setOnClickListener(this);
    }

    /**
     * 单击事件类型
     *
     * @param v 单击视图view
     */
    @Override
    public void onClick(View v) {
        // Option 1 always asks for type 1, option 2 requests a rename, option 3 a delete, and
        // option 4 only closes. The listener is called before dismiss, so it runs while the dialog
        // is still showing.
        switch (v.getId()) {
            case R.id.tvDialog1:
                listener.chooseType(1);
                dismiss();
                break;
            case R.id.tvDialog2:
                listener.rename();
                dismiss();
                break;
            case R.id.tvDialog3:
                listener.delete();
                dismiss();
                break;
            case R.id.tvDialog4:
                dismiss();
                break;
        }
    }

    /**
     * 是否点击dialog外部区域，关闭dialog
     *
     * @return 判断值
     */
    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    /**
     * 显示位置
     *
     * @return 值
     */
    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * 布局页面id
     *
     * @return xml的id
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_diy;
    }

    /**
     * Must be non-null whenever options 1 to 3 can be tapped, since onClick calls it without a
     * check.
     */
    public interface DiyDialogListener {

        void rename();

        void chooseType(int type);

        void delete();
    }
}
