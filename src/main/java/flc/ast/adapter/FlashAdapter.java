/*
 * Binds StkResBeanExtraData items whose extra data is a GameBean into R.layout.item_flash rows.
 * Each row shows the item name, the developer with a "·" appended, a Glide thumbnail and the game
 * platform. One provider with view type 1 handles every row, reading the GameBean through
 * getExtraData for each field.
 */
package flc.ast.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszy.sssjh.sjdc.R;

import flc.ast.bean.GameBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBeanExtraData;

public class FlashAdapter extends StkProviderMultiAdapter<StkResBeanExtraData<GameBean>> {

    public FlashAdapter() {
        addItemProvider(new FlashProvider());
    }

    public class FlashProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_flash;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            // The unchecked cast relies on the adapter holding only StkResBeanExtraData<GameBean>
            // items. getExtraData must return non-null, because three calls below dereference it.
            StkResBeanExtraData<GameBean> item = (StkResBeanExtraData<GameBean>) data;
            TextView tvText = helper.getView(R.id.tvText);
            tvText.setText(item.getName());

            TextView tvLeft = helper.getView(R.id.tvLeft);
            // For example, a developer "Foo" is shown as "Foo·".
            tvLeft.setText(item.getExtraData().getDeveloper()+"·");

            ImageView ivImage = helper.getView(R.id.ivImage);
            Glide.with(context).load(item.getThumbUrl()).into(ivImage);

            // Passes the extra data's string form to LogUtils.d on every bind, so this runs for each row
            // as it scrolls.
            LogUtils.d(item.getExtraData().toString());
            helper.setText(R.id.tvRight, item.getExtraData().getGamePlatform());
        }
    }
}
