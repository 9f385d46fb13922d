/*
 * Finds the views of a video preview screen by id and hands them to the base binding, with no data
 * variables. mapBindings fills slots from the id table, the private constructor casts and forwards
 * them, and then invalidateAll sets the only state, a dirty bit that executeBindings clears
 * without changing any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cszy.sssjh.sjdc.R;

public class ActivityPreviewVideoBindingImpl extends ActivityPreviewVideoBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Worked case: ivBack goes to slot 1 and then to backButton, ivTitle goes to slot 2 and is
        // passed as a TextView, and videoView goes to slot 3 and then to the videoView field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivTitle, 2);
        sViewsWithIds.put(R.id.videoView, 3);
    }

    public ActivityPreviewVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityPreviewVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the base parameter order of back button, text view and video view, which
        // here matches slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (VideoView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag is cleared and then set to this binding so the root can later be traced
        // back to it.
        setRootTag(root);
        // Runs after the views are assigned, because it schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used as the pending marker.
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
        // Ignores the id and value and still reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is watched, so this never asks for a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
