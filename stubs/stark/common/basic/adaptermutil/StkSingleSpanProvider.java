// Stand-in for the maker's SDK item-width provider: given to StkProviderMultiAdapter, every item gets this width in dp.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {
    final int itemWidthDp;

    public StkSingleSpanProvider(int itemWidthDp) {
        this.itemWidthDp = itemWidthDp;
    }

    @Override
    public int getItemViewType() {
        return Integer.MIN_VALUE;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {
    }
}
