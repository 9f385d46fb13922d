/*
 * Shows the image paths to be spliced in R.layout.item_splice rows, each loaded by Glide from its
 * string path. Two public position fields drive the icons, and convert reads them on each bind.
 * Rows only reflect a change to them after being rebound. Both fields start at 0, so the first row
 * hides its exchange icon and shows its delete icon.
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
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SpliceAdapter extends StkProviderMultiAdapter<String> {

    // Position whose exchange icon is hidden
    public int exchangePosition = 0;
    // Position that shows the delete icon
    public int deletePosition = 0;

    public SpliceAdapter() {
        addItemProvider(new StkSingleSpanProvider<String>(62));

        addItemProvider(new SpliceProvider());
    }

    public class SpliceProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_splice;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            String item = (String) data;

            // The icon is reset to visible first because holders are reused. The check below then
            // hides it only at exchangePosition.
            helper.getView(R.id.ivSpliceItemExchange).setVisibility(View.VISIBLE);

            ImageView ivImage = helper.getView(R.id.ivSpliceItemImg);
            Glide.with(getContext()).load(item).into(ivImage);
            if (exchangePosition == helper.getBindingAdapterPosition()) {
                helper.getView(R.id.ivSpliceItemExchange).setVisibility(View.GONE);
            }

            if (deletePosition == helper.getBindingAdapterPosition()) {
                helper.setVisible(R.id.ivSpliceItemDelete, true);
            } else {
                helper.setVisible(R.id.ivSpliceItemDelete, false);
            }
        }
    }
}
