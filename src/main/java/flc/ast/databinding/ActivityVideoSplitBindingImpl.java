/*
 * Wires the split layout to its typed fields. Ten view ids get slots 1 to 10 in the parent's
 * parameter order, mapBindings fills an eleven-slot array with the root LinearLayout in slot 0,
 * and the private constructor casts slots 1 to 10 in turn. Because the layout has no variables or
 * observable fields, the only state is a dirty flag that records whether a bind is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cszy.sssjh.sjdc.R;

public class ActivityVideoSplitBindingImpl extends ActivityVideoSplitBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the parent constructor's parameter order, so bindings[1] to
        // bindings[10] can be passed in sequence; adding an id in the middle would shift every
        // later cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivSave, 2);
        sViewsWithIds.put(R.id.ivVideoPlay, 3);
        sViewsWithIds.put(R.id.ivVideoSpliceAdd, 4);
        sViewsWithIds.put(R.id.llTitle, 5);
        sViewsWithIds.put(R.id.rvSplice, 6);
        sViewsWithIds.put(R.id.seekBar, 7);
        sViewsWithIds.put(R.id.tvCurrentTime, 8);
        sViewsWithIds.put(R.id.tvTotalTime, 9);
        sViewsWithIds.put(R.id.videoView, 10);
    }

    public ActivityVideoSplitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 covers the root slot plus ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityVideoSplitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 6 is rvSplice, cast to RecyclerView, and slot 7 is seekBar, cast to
        // SeekBar, matching the sixth and seventh view parameters.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (SeekBar) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (VideoView) bindings[10]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root tag is cleared just before this call, which stores this binding on the root
        // view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind only after every field has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock matches the one in hasPendingBindings and executeBindings, so reading and
        // clearing the flag cannot interleave with this write.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no local fields are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
