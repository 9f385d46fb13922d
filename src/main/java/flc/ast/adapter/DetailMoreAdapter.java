/*
 * Shows StkResBean thumbnails in R.layout.item_detail_more rows, with each image loaded by Glide
 * from the item's thumb URL. It is built the same way as DayAdapter: it passes 2 to the base
 * constructor and registers one view-type-1 provider.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszy.sssjh.sjdc.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBean;

public class DetailMoreAdapter extends StkProviderMultiAdapter<StkResBean> {

    public DetailMoreAdapter() {
        super(2);
        addItemProvider(new DetailMoreProvider());
    }

    public class DetailMoreProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_detail_more;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            StkResBean item = (StkResBean) data;
            ImageView ivImage = helper.getView(R.id.ivImage);
            // Only the image view is updated per item, so the rest of the row stays as the layout
            // defines it for every position.
            Glide.with(context).load(item.getThumbUrl()).into(ivImage);
        }
    }
}
