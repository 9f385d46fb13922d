/*
 * Connects the 24 id-tagged views of a video editing screen, including a CutView, rotate and cut
 * controls, a seek bar and a list, to the fields of its base binding, with no data variables. The
 * static table gives each id a slot, and mapBindings fills a 25-slot array. The private
 * constructor casts and forwards those slots in the base parameter order and then calls
 * invalidateAll. A single dirty bit is the only state: set by invalidateAll, cleared by
 * executeBindings, and read by hasPendingBindings.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import cszy.sssjh.sjdc.R;

import stark.common.basic.view.CutView;
import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoClipBindingImpl extends ActivityVideoClipBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 24 and slot 0 is left for the root; for example, cutView goes to
        // slot 6, which the constructor casts to CutView and passes as the second argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivTitle, 2);
        sViewsWithIds.put(R.id.ivSave, 3);
        sViewsWithIds.put(R.id.container1, 4);
        sViewsWithIds.put(R.id.videoView, 5);
        sViewsWithIds.put(R.id.cutView, 6);
        sViewsWithIds.put(R.id.video_detail_linearLayout, 7);
        sViewsWithIds.put(R.id.ivVideoPlay, 8);
        sViewsWithIds.put(R.id.sbPlay, 9);
        sViewsWithIds.put(R.id.tvPlayLeft, 10);
        sViewsWithIds.put(R.id.tvPlayRight, 11);
        sViewsWithIds.put(R.id.tvCropping, 12);
        sViewsWithIds.put(R.id.tvRotate, 13);
        sViewsWithIds.put(R.id.ivCancel, 14);
        sViewsWithIds.put(R.id.ivConfirm, 15);
        sViewsWithIds.put(R.id.roundImageView4, 16);
        sViewsWithIds.put(R.id.ivRotate, 17);
        sViewsWithIds.put(R.id.ivCutting, 18);
        sViewsWithIds.put(R.id.llRotate, 19);
        sViewsWithIds.put(R.id.tvLeft, 20);
        sViewsWithIds.put(R.id.tvRight, 21);
        sViewsWithIds.put(R.id.tvLevel, 22);
        sViewsWithIds.put(R.id.tvVertical, 23);
        sViewsWithIds.put(R.id.rvVideoTailorList, 24);
    }

    public ActivityVideoClipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots, one more than the highest slot, 24, so every mapped view fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private ActivityVideoClipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: slot 18 comes before slot 17,
        // and both are RoundImageView, so swapping them would compile and run but bind the wrong
        // views. A mismatch between a cast type and the layout throws ClassCastException.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (CutView) bindings[6]
            , (ImageView) bindings[1]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[15]
            , (RoundImageView) bindings[18]
            , (RoundImageView) bindings[17]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[19]
            , (RoundImageView) bindings[16]
            , (StkRecycleView) bindings[24]
            , (SeekBar) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[21]
            , (TextView) bindings[13]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[7]
            , (VideoView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag is cleared first, and then this binding is stored as the tag.
        setRootTag(root);
        // Runs last, because it schedules executeBindings against the fields assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports a pending rebind from invalidateAll until executeBindings.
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
        // No observable field is registered, so this never requests a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the bit only; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
