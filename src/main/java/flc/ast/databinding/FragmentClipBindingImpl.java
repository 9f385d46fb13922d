/*
 * Binds a ten-view layout rooted in a LinearLayout. The static table assigns each id a slot,
 * mapBindings fills an eleven-slot array, and the private constructor casts slots 1 to 10 into the
 * base fields in parameter order. After construction the binding is registered on the root and
 * marked dirty. A rebind does no view work beyond clearing the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cszy.sssjh.sjdc.R;

public class FragmentClipBindingImpl extends FragmentClipBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id feeds the field of the same name; the slot numbers fix the cast order below.
        sViewsWithIds.put(R.id.container1, 1);
        sViewsWithIds.put(R.id.container5, 2);
        sViewsWithIds.put(R.id.ivConvert, 3);
        sViewsWithIds.put(R.id.ivCut, 4);
        sViewsWithIds.put(R.id.ivFilter, 5);
        sViewsWithIds.put(R.id.ivSpeed, 6);
        sViewsWithIds.put(R.id.ivSplice, 7);
        sViewsWithIds.put(R.id.ivUpend, 8);
        sViewsWithIds.put(R.id.rvVideo, 9);
        sViewsWithIds.put(R.id.tvMore, 10);
    }

    public FragmentClipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 is ten ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentClipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are RelativeLayouts, 3 to 8 are TextViews, 9 is the RecyclerView and 10 is
        // a TextView.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[10]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves bit 0 set and requests a rebind, so the binding reports pending work right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-bits value from the field initializer is replaced here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as a rebind still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
