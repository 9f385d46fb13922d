// Stand-in for the maker's SDK multi-provider adapter: items take the last provider's view type;
// its int is the column count of the grid it lays out when the list has no layout manager.
package stark.common.basic.adaptermutil;

import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    private final int spanCount;
    private int itemType;
    private int itemWidthDp;

    public StkProviderMultiAdapter() {
        this(0);
    }

    public StkProviderMultiAdapter(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        if (provider instanceof StkSingleSpanProvider) {
            itemWidthDp = ((StkSingleSpanProvider<T>) provider).itemWidthDp;
            return;
        }
        itemType = provider.getItemViewType();
        super.addItemProvider(provider);
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return itemType;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        if (itemWidthDp > 0) {
            holder.itemView.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    itemWidthDp, parent.getResources().getDisplayMetrics());
        }
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(spanCount > 0 ? new GridLayoutManager(recyclerView.getContext(), spanCount)
                    : new LinearLayoutManager(recyclerView.getContext()));
        }
        super.onAttachedToRecyclerView(recyclerView);
    }
}
