/*
 * Maps twenty views of a LinearLayout-rooted layout onto the base fields. The static table gives
 * each id a slot, mapBindings fills a twenty-one-slot array, and the private constructor casts
 * each slot to the matching parameter type. Several field names differ from their ids: container1
 * feeds statViewOne, container5 feeds statViewFive, tvMore feeds viewMoreTop and ivNewMore feeds
 * viewExtra. Dirty tracking is one guarded long, and a rebind only clears it.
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

public class FragmentFlashBindingImpl extends FragmentFlashBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers decide which field a view lands in, not the id's name; for example, tvMore
        // in slot 3 becomes viewMoreTop.
        sViewsWithIds.put(R.id.container1, 1);
        sViewsWithIds.put(R.id.container5, 2);
        sViewsWithIds.put(R.id.tvMore, 3);
        sViewsWithIds.put(R.id.rvHotGame, 4);
        sViewsWithIds.put(R.id.tvNew, 5);
        sViewsWithIds.put(R.id.viewNewSub, 6);
        sViewsWithIds.put(R.id.tvHot, 7);
        sViewsWithIds.put(R.id.viewHotSub, 8);
        sViewsWithIds.put(R.id.tvAll, 9);
        sViewsWithIds.put(R.id.viewAllSub, 10);
        sViewsWithIds.put(R.id.viewNew, 11);
        // The id ivNewMore fills slot 12, which the constructor passes as viewExtra.
        sViewsWithIds.put(R.id.ivNewMore, 12);
        sViewsWithIds.put(R.id.rvArticle, 13);
        sViewsWithIds.put(R.id.viewCommon, 14);
        sViewsWithIds.put(R.id.tvPotsMore, 15);
        sViewsWithIds.put(R.id.rvHotsPot, 16);
        sViewsWithIds.put(R.id.tvFlashMore, 17);
        sViewsWithIds.put(R.id.rvFlash, 18);
        sViewsWithIds.put(R.id.viewAll, 19);
        // The highest slot, 20, sets the array size used below.
        sViewsWithIds.put(R.id.rvArticleIcon, 20);
    }

    public FragmentFlashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 21 is twenty ids plus the root at slot 0. Adding an id means raising this and
        // adding a cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private FragmentFlashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter types. Slots 6, 8 and 10 are plain Views, slots 11,
        // 14 and 19 are LinearLayouts, and a mismatch with the layout throws ClassCastException.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (View) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[10]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (RecyclerView) bindings[13]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[15]
            , (RecyclerView) bindings[16]
            , (TextView) bindings[17]
            , (RecyclerView) bindings[18]
            , (LinearLayout) bindings[19]
            , (RecyclerView) bindings[20]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the field initializer, cutting the flag from all bits to bit 0 and scheduling
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers the whole layout, since there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock so a concurrent reset is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and keeps nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; none of the twenty views is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
