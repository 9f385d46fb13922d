/*
 * Shows StkTagResBean tags in R.layout.item_paper_classify rows: the tag name as text and an image
 * Glide loads from the tag's URL. One provider with view type 1 binds every row.
 */
package flc.ast.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszy.sssjh.sjdc.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkTagResBean;

public class PaperClassifyAdapter extends StkProviderMultiAdapter<StkTagResBean> {

    public PaperClassifyAdapter() {
        addItemProvider(new PaperClassifyProvider());
    }

    public class PaperClassifyProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_paper_classify;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            StkTagResBean item = (StkTagResBean) data;
            TextView ivText = helper.getView(R.id.ivText);
            // R.id.ivText must be a TextView in item_paper_classify, because the generic getView
            // casts to that type.
            ivText.setText(item.getName());

            ImageView ivImage = helper.getView(R.id.ivImage);
            // Unlike the StkResBean adapters, which load getThumbUrl, this one loads the image
            // from the tag bean's getUrl.
            Glide.with(context).load(item.getUrl()).into(ivImage);
        }
    }
}
