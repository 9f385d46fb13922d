/*
 * Shows StkResBean thumbnails in R.layout.item_icon rows through a single view-type-1 provider,
 * with each image loaded by Glide from the item's thumb URL. The row at adapter position 0 hides
 * its linear1 block, and every other row shows it.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszy.sssjh.sjdc.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBean;

public class ArticleIconAdapter extends StkProviderMultiAdapter<StkResBean> {

    public ArticleIconAdapter() {
        addItemProvider(new ArticleIconProvider());
    }

    public class ArticleIconProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_icon;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            StkResBean item = (StkResBean) data;
            ImageView ivImage = helper.getView(R.id.ivImage);
            Glide.with(context).load(item.getThumbUrl()).into(ivImage);

            // Both branches set visibility because row holders are reused. Without the VISIBLE
            // branch, a holder first bound at position 0 would keep linear1 hidden when it is
            // rebound to another position.
            if (helper.getBindingAdapterPosition() == 0) {
                helper.getView(R.id.linear1).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.linear1).setVisibility(View.VISIBLE);
            }
        }
    }
}
