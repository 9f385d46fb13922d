/*
 * Lists MyVideoFilterBean filters as tinted preview images with names and a selection label.
 * convert parses each filterId as a color string and applies it with PorterDuff LIGHTEN. Position
 * 0 gets the aimg_wu image and never shows the label. Other rows use the filter drawable and show
 * the label when isSelect is true. A StkSingleSpanProvider is registered before the view-type-1
 * provider.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszy.sssjh.sjdc.R;

import flc.ast.bean.MyVideoFilterBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class VideoFilterAdapter extends StkProviderMultiAdapter<MyVideoFilterBean> {

    public VideoFilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<MyVideoFilterBean>(76));

        addItemProvider(new VideoFilterProvider());
    }

    public class VideoFilterProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_picture_filter;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyVideoFilterBean item = (MyVideoFilterBean) data;
            ImageFilterView ivImg = helper.getView(R.id.ivPictureFilterItemImg);
            helper.setText(R.id.tvPictureFilterItemName, item.getFilterName());
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse. Every
            // filterId must therefore be a color string such as "#RRGGBB" or "#AARRGGBB".
            ivImg.setColorFilter(Color.parseColor(item.getFilterId()), PorterDuff.Mode.LIGHTEN);
            if (item.isSelect()) {
                helper.getView(R.id.tvPictureFilterItemSel).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tvPictureFilterItemSel).setVisibility(View.INVISIBLE);
            }

            // This runs after the isSelect check, so position 0 overrides it and keeps the label
            // invisible. Each branch swaps the image and then reapplies the same tint.
            if (helper.getBindingAdapterPosition() == 0) {
                ivImg.setImageResource(R.drawable.aimg_wu);
                ivImg.setColorFilter(Color.parseColor(item.getFilterId()), PorterDuff.Mode.LIGHTEN);
                helper.getView(R.id.tvPictureFilterItemSel).setVisibility(View.INVISIBLE);
            } else {
                ivImg.setImageResource(R.drawable.filter);
                ivImg.setColorFilter(Color.parseColor(item.getFilterId()), PorterDuff.Mode.LIGHTEN);
            }
        }
    }
}
