/*
 * Wires the speed layout to its typed fields. A static table gives eleven view ids the slots 1 to
 * 11, mapBindings fills a twelve-slot array with the root LinearLayout in slot 0, and the private
 * constructor reorders the slots to the parent's parameter order. The dirty flag only records a
 * pending first bind, because the layout declares no variables or observable fields.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cszy.sssjh.sjdc.R;

public class ActivityVideoSpeedBindingImpl extends ActivityVideoSpeedBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivSave, 2);
        // The view id here is container1, but slot 3 is passed first below, so it becomes the
        // container field.
        sViewsWithIds.put(R.id.container1, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.ivVideoPlay, 5);
        // The ids differ from the field names: sbPlay (slot 6) becomes seekBar, tvPlayLeft (slot
        // 7) becomes tvTime, and tvPlayRight (slot 8) becomes tvDuration.
        sViewsWithIds.put(R.id.sbPlay, 6);
        sViewsWithIds.put(R.id.tvPlayLeft, 7);
        sViewsWithIds.put(R.id.tvPlayRight, 8);
        sViewsWithIds.put(R.id.tvSpeed05, 9);
        sViewsWithIds.put(R.id.tvSpeed15, 10);
        sViewsWithIds.put(R.id.tvSpeed20, 11);
    }

    public ActivityVideoSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the root slot plus eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityVideoSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 3 comes first, slots
        // 1, 2 and 5 to 11 follow in turn, and slot 4, the VideoView, comes last.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (SeekBar) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (VideoView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Clearing the root tag first and then storing this binding on the root lets the binding
        // be found from the root view.
        setRootTag(root);
        // Runs last, so the requested rebind happens only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass only clears the flag, which makes hasPendingBindings return false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then sets it to 1, and
     * executeBindings sets it to 0.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
