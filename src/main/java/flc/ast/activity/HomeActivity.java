/*
 * Shows three tab fragments in one container, one at a time, with the tab views' selected state in
 * step; tabs and fragments are index-aligned arrays filled in initView() before the first
 * showTab().
 */
package flc.ast.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cszy.sssjh.sjdc.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.ClipFragment;
import flc.ast.fragment.FlashFragment;
import flc.ast.fragment.PaperFragment;

public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    private Fragment[] fragments;
    private TextView[] tabs;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        Fragment[] made = {new FlashFragment(), new PaperFragment(), new ClipFragment()};
        tabs = new TextView[]{mDataBinding.tvFlash, mDataBinding.tvPaper, mDataBinding.tvClip};
        fragments = new Fragment[made.length];
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < made.length; i++) {
            // After recreation the framework restores fragments tagged "tab0" to "tab2"; reusing
            // them keeps a second copy from being added, and the fresh one is then unused.
            fragments[i] = fm.findFragmentByTag("tab" + i);
            if (fragments[i] == null) {
                fragments[i] = made[i];
                ft.add(R.id.flContainer, made[i], "tab" + i);
            }
            tabs[i].setOnClickListener(this);
        }
        ft.commit();
        // Transactions run in commit order, so the adds precede this show and hide.
        showTab(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (v == tabs[i]) {
                showTab(i);
            }
        }
    }

    /**
     * Example: showTab(1) shows the paper fragment, hides the other two and selects only the
     * second tab view.
     */
    private void showTab(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
            tabs[i].setSelected(i == index);
        }
        ft.commit();
    }
}
