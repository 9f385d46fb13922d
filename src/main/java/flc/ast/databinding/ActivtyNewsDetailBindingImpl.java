/*
 * Binds an eleven-view layout rooted in a LinearLayout. mapBindings gathers the views into a
 * twelve-slot array keyed by the static table, the private constructor casts them into the base
 * fields, and the binding registers itself on the root. Dirty state is one guarded long that
 * invalidateAll sets and executeBindings clears; nothing else is computed.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cszy.sssjh.sjdc.R;

public class ActivtyNewsDetailBindingImpl extends ActivtyNewsDetailBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 follow the base constructor's parameter order. Only container1 feeds a
        // field with a different name, topContainer.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.container1, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.ivImage, 5);
        sViewsWithIds.put(R.id.tvContent, 6);
        sViewsWithIds.put(R.id.ivImageDz, 7);
        sViewsWithIds.put(R.id.tvLikeCount, 8);
        sViewsWithIds.put(R.id.ivImageDz2, 9);
        sViewsWithIds.put(R.id.tvDislikeCount, 10);
        sViewsWithIds.put(R.id.ivImageFx, 11);
    }

    public ActivtyNewsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 is eleven ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivtyNewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is a RelativeLayout and slot 5 an ImageView; every other slot is cast to
        // TextView.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Flags the binding dirty and asks for a rebind, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever bits were set with just bit 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit means a rebind is still pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and reports success for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never schedules work.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only effect of a rebind is this reset; the like and dislike counts are not
            // written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
