/*
 * Binds StkResBean items into R.layout.item_game_more rows, each with the item's name and a Glide
 * thumbnail from its thumb URL. One provider, reporting view type 1, serves every row.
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
import stark.common.bean.StkResBean;

public class HotGameMoreAdapter extends StkProviderMultiAdapter<StkResBean> {

    public HotGameMoreAdapter() {
        addItemProvider(new HotGameMoreProvider());
    }

    public class HotGameMoreProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_game_more;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            StkResBean item = (StkResBean) data;
            // The generic getView casts to TextView here, so R.id.ivText must refer to a TextView
            // in item_game_more or binding throws ClassCastException.
            TextView ivText = helper.getView(R.id.ivText);
            ivText.setText(item.getName());

            ImageView ivImage = helper.getView(R.id.ivImage);
            Glide.with(context).load(item.getThumbUrl()).into(ivImage);
        }
    }
}
