/*
 * Binds StkResBean items into R.layout.item_hotspot rows. Each row shows the name, the
 * description, a Glide thumbnail and the creation time cut down to the text before its first "T".
 * One provider with view type 1 handles every row.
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

public class HotsPotAdapter extends StkProviderMultiAdapter<StkResBean> {
    public HotsPotAdapter() {
        addItemProvider(new HotsPotProvider());
    }

    public class HotsPotProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_hotspot;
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

            // Show only the date part of the ISO timestamp
            TextView tvTime = helper.getView(R.id.tvTime);
            // getCreateAt is read twice and must contain a "T", since that character's position is
            // the end index. For example, "ab12T34" yields "ab12". With no "T", indexOf returns -1
            // and substring throws StringIndexOutOfBoundsException.
            tvTime.setText(item.getCreateAt().substring(0, item.getCreateAt().indexOf("T")));
        }
    }
}
