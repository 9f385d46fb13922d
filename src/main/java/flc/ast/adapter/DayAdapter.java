/*
 * Shows StkResBean thumbnails in R.layout.item_day rows, with each image loaded by Glide from the
 * item's thumb URL.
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

public class DayAdapter extends StkProviderMultiAdapter<StkResBean> {

    public DayAdapter() {
        super(2);
        // Only one provider is registered, and it reports view type 1, so every item binds through
        // DayProvider.
        addItemProvider(new DayProvider());
    }

    public class DayProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_day;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            StkResBean item = (StkResBean) data;
            ImageView ivImage = helper.getView(R.id.ivImage);
            // The image is the only view set per item, so nothing else in a recycled row changes
            // between items.
            Glide.with(context).load(item.getThumbUrl()).into(ivImage);
        }
    }
}
