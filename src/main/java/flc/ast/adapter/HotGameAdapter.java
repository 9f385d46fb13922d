/*
 * Shows StkResBean items as named thumbnails in R.layout.item_hot_game rows. The name goes into a
 * TextView, and Glide loads the image from the thumb URL. One provider with view type 1 binds
 * every row.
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

public class HotGameAdapter extends StkProviderMultiAdapter<StkResBean> {

    public HotGameAdapter() {
        addItemProvider(new HotGameProvider());
    }

    public class HotGameProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_hot_game;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            StkResBean item = (StkResBean) data;
            // getView is generic and returns whatever type the assignment asks for. R.id.ivText
            // must therefore be a TextView in item_hot_game, or this line throws
            // ClassCastException.
            TextView ivText = helper.getView(R.id.ivText);
            ivText.setText(item.getName());

            ImageView ivImage = helper.getView(R.id.ivImage);
            Glide.with(context).load(item.getThumbUrl()).into(ivImage);
        }
    }
}
