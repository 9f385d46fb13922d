/*
 * Lists FileRecordBean records in R.layout.item_history rows, showing each record's file name,
 * time and size as text. A single provider with view type 1 binds every row. Nothing is computed
 * here beyond taking the name from the stored path.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszy.sssjh.sjdc.R;

import flc.ast.bean.FileRecordBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class HistoryAdapter extends StkProviderMultiAdapter<FileRecordBean> {

    public HistoryAdapter() {
        addItemProvider(new HistoryProvider());
    }

    public class HistoryProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_history;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            FileRecordBean item = (FileRecordBean) data;
            // Puts the value FileUtils.getFileName returns for the stored path into the name field; time and size
            // are shown as the record already holds them.
            helper.setText(R.id.tvVideoName, FileUtils.getFileName(item.getPath()));
            // getTime and getSize go straight into setText, so each record must already carry them
            // as display text.
            helper.setText(R.id.tvVideoTime, item.getTime());
            helper.setText(R.id.tvVideoSize, item.getSize());
        }
    }
}
