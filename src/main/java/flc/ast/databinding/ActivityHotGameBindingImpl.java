/*
 * Finds the four views of the game list screen by id and hands them to the base binding, with no
 * data variables involved. The id table assigns slots, mapBindings fills them, and the private
 * constructor casts and forwards them before it calls invalidateAll. A dirty bit set by
 * invalidateAll and cleared by executeBindings is the only state, and no view is changed from
 * data.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cszy.sssjh.sjdc.R;

public class ActivityHotGameBindingImpl extends ActivityHotGameBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The id names differ from the base fields; the constructor maps ivBack in slot 1 to
        // backButton, container1 in slot 2 to container, refreshItem in slot 3 to refreshLayout,
        // and rvGame in slot 4 to gameList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.container1, 2);
        sViewsWithIds.put(R.id.refreshItem, 3);
        sViewsWithIds.put(R.id.rvGame, 4);
    }

    public ActivityHotGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four mapped views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityHotGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because the base constructor takes container before backButton;
        // getting the order wrong between views of the same type would bind the wrong view without
        // any error.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[1]
            , (SmartRefreshLayout) bindings[3]
            , (RecyclerView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root is untagged first, then tagged with this binding so the root can later be
        // traced back to it.
        setRootTag(root);
        // Schedules the first executeBindings once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with only bit 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from invalidateAll until executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never triggers a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending bit, because no view is bound to data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
