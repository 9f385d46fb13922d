/*
 * Connects the views of a video screen with format choices to the fields of its base binding,
 * using no data variables. The static table tells mapBindings which array slot each view id fills.
 * The private constructor casts those slots and passes them to the superclass, then calls
 * invalidateAll. A single dirty bit records a pending rebind: invalidateAll sets it and schedules
 * a pass, executeBindings only clears it, and hasPendingBindings reports it, so no view is ever
 * updated from data here.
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

public class ActivityFormatConvertBindingImpl extends ActivityFormatConvertBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so the ids fill slots 1 to 15, and the array length given
        // to mapBindings must be larger than 15.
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
        sViewsWithIds.put(R.id.tvFormatMp4, 11);
        sViewsWithIds.put(R.id.tvFormatMov, 12);
        sViewsWithIds.put(R.id.tvFormatAvi, 13);
        sViewsWithIds.put(R.id.tvFormatMkv, 14);
        sViewsWithIds.put(R.id.tvFormat3gp, 15);
    }

    public ActivityFormatConvertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array by walking the view tree; null means there are no
        // included layouts to resolve.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ActivityFormatConvertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the widget types in the layout, or a ClassCastException is thrown
        // here; the zero means no observable fields are tracked. Arguments follow the base
        // constructor's parameter order, not slot order: slot 4 goes first and slot 15 comes
        // before 13.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[7]
            , (SeekBar) bindings[8]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[6]
            , (VideoView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's old tag is cleared first, and then this binding is stored as the tag so the
        // root can later be traced back to it.
        setRootTag(root);
        // Runs last, once every view is assigned, because it schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and setting it replaces the all-ones starting value of the
                // field.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until the next executeBindings clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value without storing them and returns true for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never causes a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending bit and does nothing more, because no view takes bound data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
