/*
 * Connects the views of a video screen with normal and inverted choices, playback controls and
 * time labels to the fields of its base binding, with no data variables. mapBindings fills
 * thirteen slots from the id table, and the private constructor casts and forwards them in base
 * parameter order, then calls invalidateAll. A single dirty bit is the only state: set by
 * invalidateAll, cleared by executeBindings, and read by hasPendingBindings.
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

public class ActivityVideoReverseBindingImpl extends ActivityVideoReverseBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 12 and slot 0 is the root; tvNormal takes slot 11 and tvInvert slot
        // 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivTitle, 2);
        sViewsWithIds.put(R.id.ivSave, 3);
        sViewsWithIds.put(R.id.container1, 4);
        sViewsWithIds.put(R.id.videoView, 5);
        sViewsWithIds.put(R.id.video_detail_linearLayout, 6);
        sViewsWithIds.put(R.id.ivVideoPlay, 7);
        sViewsWithIds.put(R.id.sbPlay, 8);
        sViewsWithIds.put(R.id.tvPlayLeft, 9);
        sViewsWithIds.put(R.id.tvPlayRight, 10);
        sViewsWithIds.put(R.id.tvNormal, 11);
        sViewsWithIds.put(R.id.tvInvert, 12);
    }

    public ActivityVideoReverseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, one more than the highest slot, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityVideoReverseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 12 is passed before slot 11, and both are TextView, so a mismatch with the base
        // parameter order would compile and silently bind each label to the other's field.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[7]
            , (SeekBar) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[6]
            , (VideoView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag is cleared, and then this binding is stored as the tag.
        setRootTag(root);
        // Runs last, because it schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, replacing the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero until executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is watched, so a change never requests a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending bit; no view receives data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
