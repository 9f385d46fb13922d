/*
 * Lists MyCutBean options, each with a drawable icon and a name, and styles the selected one. The
 * constructor registers a StkSingleSpanProvider before the view-type-1 CutProvider that draws the
 * rows. convert reads the item's isSelect flag on each bind, so a selection change shows only once
 * the row is rebound.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszy.sssjh.sjdc.R;

import flc.ast.bean.MyCutBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CutAdapter extends StkProviderMultiAdapter<MyCutBean> {

    public CutAdapter() {
        addItemProvider(new StkSingleSpanProvider<MyCutBean>(85));

        addItemProvider(new CutProvider());
    }

    public class CutProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_cut;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyCutBean item = (MyCutBean) data;
            helper.setImageResource(R.id.ivCutItemImg, item.getImg());
            helper.setText(R.id.tvCutItemName, item.getName());

            TextView textView = helper.getView(R.id.tvCutItemName);
            // Selected rows get the shape_pic_sel background and solid #333333 text. Other rows
            // get the translate color background and the same gray with alpha 0x75. Both branches
            // always run, so a recycled row never keeps the previous item's styling.
            if (item.isSelect()) {
                helper.setBackgroundResource(R.id.llCutItemSel, R.drawable.shape_pic_sel);
                textView.setTextColor(Color.parseColor("#333333"));
            } else {
                helper.setBackgroundColor(R.id.llCutItemSel, ContextCompat.getColor(getContext(), R.color.translate));
                textView.setTextColor(Color.parseColor("#75333333"));
            }
        }
    }
}
