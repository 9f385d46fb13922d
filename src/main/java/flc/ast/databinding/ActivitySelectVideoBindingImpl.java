/*
 * Finds the views of a video selection screen by id and hands them to the base binding, with no
 * data variables. mapBindings fills seven slots from the id table, and the private constructor
 * casts them, forwards them in parameter order and calls invalidateAll. The only state is a dirty
 * bit that invalidateAll sets and executeBindings clears without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cszy.sssjh.sjdc.R;

public class ActivitySelectVideoBindingImpl extends ActivitySelectVideoBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Worked mapping: container1 in slot 4 becomes topContainer, container5 in slot 6 becomes
        // bottomContainer, ivConfirm in slot 3 becomes confirmButton, and rvSelect in slot 5
        // becomes selectList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivTitle, 2);
        sViewsWithIds.put(R.id.ivConfirm, 3);
        sViewsWithIds.put(R.id.container1, 4);
        sViewsWithIds.put(R.id.rvSelect, 5);
        sViewsWithIds.put(R.id.container5, 6);
    }

    public ActivitySelectVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and six mapped views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivitySelectVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 6 come first because the base constructor takes its containers before its
        // buttons.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[5]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        // The root slot is cast to NestedScrollView, so the layout's root must be that type; once
        // its tag is cleared, this binding is stored in its place.
        setRootTag(root);
        // Runs once every field is set, because it schedules executeBindings.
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
            // Stays true until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never leads to a rebind.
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
