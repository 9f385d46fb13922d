/*
 * Finds the views of the filter screen by id and hands them to the base binding, with no data
 * variables. mapBindings fills twelve slots from the id table, and the private constructor casts
 * them in base parameter order and calls invalidateAll. The only state is a dirty bit that
 * invalidateAll sets and executeBindings clears without updating any view.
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

import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoFilterBindingImpl extends ActivityVideoFilterBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Worked mapping through the constructor: sbPlay in slot 8 becomes progressBar, tvPlayLeft
        // in slot 9 becomes playLeftText, and rvVideoFilterList in slot 11 is cast to
        // StkRecycleView and becomes filterList.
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
        sViewsWithIds.put(R.id.rvVideoFilterList, 11);
    }

    public ActivityVideoFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 and eleven mapped views at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityVideoFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 11 is passed sixth, right after the play button in slot 7, because that is where
        // the base constructor takes the filter list.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[7]
            , (StkRecycleView) bindings[11]
            , (SeekBar) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[6]
            , (VideoView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root is untagged, then tagged with this binding so the root can later be traced back
        // to it.
        setRootTag(root);
        // Runs after the fields are set, because it schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 marks a pending rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted, nothing is stored, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never triggers a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
