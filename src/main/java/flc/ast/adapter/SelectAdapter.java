/*
 * Shows SelectMediaEntity media in R.layout.item_select_video cells. Each cell has a Glide
 * thumbnail from the media path, the duration as mm:ss, and a confirm mark for checked items. The
 * adapter passes 3 to its base constructor and registers one provider with view type 1.
 */
package flc.ast.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import cszy.sssjh.sjdc.R;

import java.util.Locale;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class SelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public SelectAdapter() {
        super(3);
        addItemProvider(new SelectProvider());
    }

    public class SelectProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_video;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            SelectMediaEntity item = (SelectMediaEntity) data;

            RoundImageView roundImageView = helper.getView(R.id.roundImageView);
            Glide.with(context).load(item.getPath())
                    .into(roundImageView);
            TextView tvLong = helper.getView(R.id.tvLong);
            // getDuration is treated as milliseconds and truncated to whole seconds. For example,
            // 125900 becomes 125 s, then min 2 and sec 5, which shows as "02:05". Minutes are not
            // capped, so 6000 s shows "100:00".
            int time = (int) (item.getDuration() / 1000);
            int sec = time % 60;
            int min = time / 60;
            String date = String.format(Locale.getDefault(), "%02d:%02d", min, sec);
            tvLong.setText(date);

            // setGone hides ivConfirm whenever the item is unchecked. It runs on every bind, so a
            // reused cell never keeps an old mark.
            helper.setGone(R.id.ivConfirm, !item.isChecked());
        }
    }
}
