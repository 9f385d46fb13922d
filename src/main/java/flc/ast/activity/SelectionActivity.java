/*
 * Shows one of three fixed images, chosen by the static tag field, plus a back button; the caller
 * sets tag before launch.
 */
package flc.ast.activity;

import android.view.View;

import cszy.sssjh.sjdc.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivtySelectionMachineBinding;

import stark.common.basic.event.EventStatProxy;

public class SelectionActivity extends BaseAc<ActivtySelectionMachineBinding> {
    
    /**
     * Read once in initView: 1, 2 and 3 each pick a drawable, and any other value sets no image,
     * so whatever the layout defines stays in place.
     */
    public static int tag;
    

    @Override
    public int onCreate() {
        return R.layout.activty_selection_machine;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.topContainer);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.bottomContainer);

        if (tag ==1) {
            mDataBinding.ivImage.setImageResource(R.drawable.img_xjgy1);
        }else if (tag ==2) {
            mDataBinding.ivImage.setImageResource(R.drawable.img_xjgy2);
        }else if (tag ==3) {
            mDataBinding.ivImage.setImageResource(R.drawable.img_xjgy3);
        }
        
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {

    }
}
