/*
 * Binds StkResBean items into R.layout.item_artist rows. Each row gets a title, a description, a
 * Glide thumbnail and two counter labels. The adapter registers one provider that reports view
 * type 1, and that provider's convert fills each row as the list binds it.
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
import stark.common.basic.utils.MathUtil;
import stark.common.bean.StkResBean;

public class ArticleAdapter extends StkProviderMultiAdapter<StkResBean> {

    public ArticleAdapter() {
        addItemProvider(new ArticleProvider());
    }

    public class ArticleProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_artist;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            StkResBean item = (StkResBean) data;

            TextView tvText = helper.getView(R.id.tvText);
            tvText.setText(item.getName());

            TextView tvContent = helper.getView(R.id.tvContent);
            tvContent.setText(item.getDesc());

            ImageView ivImage = helper.getView(R.id.ivImage);
            Glide.with(context).load(item.getThumbUrl()).into(ivImage);

            // Both counters are random numbers in the stated ranges, drawn again on every bind, so
            // a rebound row shows new values. Concatenating with "" hands setText a String rather
            // than an int.
            helper.setText(R.id.tvDzCount, "" + MathUtil.randomInt(1000, 5000));
            helper.setText(R.id.tvDz2Count, "" + MathUtil.randomInt(1, 1000));
        }
    }
}
