/*
 * Turns an inflated layout root into the binding class of that layout, in two steps: a root tag is
 * first looked up in TAGS to get a layout id, and that id then picks the binding class in
 * getDataBinder. The 23 layouts in TAGS are the same 23 handled by the switch, so a layout added
 * to one must be added to the other, or it fails with 0 or null. The only shared state is the
 * static TAGS map, filled once when the class loads and only read afterwards.
 */
package flc.ast;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cszy.sssjh.sjdc.R;

import flc.ast.databinding.ActivityFormatConvertBindingImpl;
import flc.ast.databinding.ActivityHomeBindingImpl;
import flc.ast.databinding.ActivityHotGameBindingImpl;
import flc.ast.databinding.ActivityPreviewBindingImpl;
import flc.ast.databinding.ActivityPreviewVideoBindingImpl;
import flc.ast.databinding.ActivitySelectVideoBindingImpl;
import flc.ast.databinding.ActivityVideoClipBindingImpl;
import flc.ast.databinding.ActivityVideoFilterBindingImpl;
import flc.ast.databinding.ActivityVideoReverseBindingImpl;
import flc.ast.databinding.ActivityVideoSpeedBindingImpl;
import flc.ast.databinding.ActivityVideoSplitBindingImpl;
import flc.ast.databinding.ActivtyClassifyDetailBindingImpl;
import flc.ast.databinding.ActivtyGameFlashMoreBindingImpl;
import flc.ast.databinding.ActivtyGamePotsMoreBindingImpl;
import flc.ast.databinding.ActivtyHistoryRecordBindingImpl;
import flc.ast.databinding.ActivtyHotPaperBindingImpl;
import flc.ast.databinding.ActivtyInfoDetailBindingImpl;
import flc.ast.databinding.ActivtyNewsDetailBindingImpl;
import flc.ast.databinding.ActivtySelectionMachineBindingImpl;
import flc.ast.databinding.DialogDiyBindingImpl;
import flc.ast.databinding.FragmentClipBindingImpl;
import flc.ast.databinding.FragmentFlashBindingImpl;
import flc.ast.databinding.FragmentPaperBindingImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Written by hand in place of the data-binding compiler's output: maps each layout id and root tag
 * to the binding class of that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Each key is the tag on a layout's root, "layout/" plus the layout name plus "_0"; each value
     * is that layout's resource id.
     */
    private static final Map<String, Integer> TAGS = new HashMap<>();
    static {
        // The static initializer runs once when the class loads, and the map is never written
        // after it.
        TAGS.put("layout/activity_home_0", R.layout.activity_home);
        TAGS.put("layout/fragment_flash_0", R.layout.fragment_flash);
        TAGS.put("layout/fragment_paper_0", R.layout.fragment_paper);
        TAGS.put("layout/fragment_clip_0", R.layout.fragment_clip);
        TAGS.put("layout/dialog_diy_0", R.layout.dialog_diy);
        TAGS.put("layout/activity_hot_game_0", R.layout.activity_hot_game);
        TAGS.put("layout/activty_classify_detail_0", R.layout.activty_classify_detail);
        TAGS.put("layout/activty_game_flash_more_0", R.layout.activty_game_flash_more);
        TAGS.put("layout/activty_game_pots_more_0", R.layout.activty_game_pots_more);
        TAGS.put("layout/activty_hot_paper_0", R.layout.activty_hot_paper);
        TAGS.put("layout/activty_info_detail_0", R.layout.activty_info_detail);
        TAGS.put("layout/activty_news_detail_0", R.layout.activty_news_detail);
        TAGS.put("layout/activty_selection_machine_0", R.layout.activty_selection_machine);
        TAGS.put("layout/activty_history_record_0", R.layout.activty_history_record);
        TAGS.put("layout/activity_preview_0", R.layout.activity_preview);
        TAGS.put("layout/activity_format_convert_0", R.layout.activity_format_convert);
        TAGS.put("layout/activity_preview_video_0", R.layout.activity_preview_video);
        TAGS.put("layout/activity_select_video_0", R.layout.activity_select_video);
        TAGS.put("layout/activity_video_clip_0", R.layout.activity_video_clip);
        TAGS.put("layout/activity_video_reverse_0", R.layout.activity_video_reverse);
        TAGS.put("layout/activity_video_split_0", R.layout.activity_video_split);
        TAGS.put("layout/activity_video_speed_0", R.layout.activity_video_speed);
        TAGS.put("layout/activity_video_filter_0", R.layout.activity_video_filter);
    }

    /**
     * Builds a new binding on every call; nothing is cached, so two calls on the same root give
     * two objects.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A root with no tag is rejected before the layout id is looked at, so even an unlisted id
        // throws here.
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (layoutId) {
            case R.layout.activity_home:
                return new ActivityHomeBindingImpl(component, view);
            case R.layout.fragment_flash:
                return new FragmentFlashBindingImpl(component, view);
            case R.layout.fragment_paper:
                return new FragmentPaperBindingImpl(component, view);
            case R.layout.fragment_clip:
                return new FragmentClipBindingImpl(component, view);
            case R.layout.dialog_diy:
                return new DialogDiyBindingImpl(component, view);
            case R.layout.activity_hot_game:
                return new ActivityHotGameBindingImpl(component, view);
            case R.layout.activty_classify_detail:
                return new ActivtyClassifyDetailBindingImpl(component, view);
            case R.layout.activty_game_flash_more:
                return new ActivtyGameFlashMoreBindingImpl(component, view);
            case R.layout.activty_game_pots_more:
                return new ActivtyGamePotsMoreBindingImpl(component, view);
            case R.layout.activty_hot_paper:
                return new ActivtyHotPaperBindingImpl(component, view);
            case R.layout.activty_info_detail:
                return new ActivtyInfoDetailBindingImpl(component, view);
            case R.layout.activty_news_detail:
                return new ActivtyNewsDetailBindingImpl(component, view);
            case R.layout.activty_selection_machine:
                return new ActivtySelectionMachineBindingImpl(component, view);
            case R.layout.activty_history_record:
                return new ActivtyHistoryRecordBindingImpl(component, view);
            case R.layout.activity_preview:
                return new ActivityPreviewBindingImpl(component, view);
            case R.layout.activity_format_convert:
                return new ActivityFormatConvertBindingImpl(component, view);
            case R.layout.activity_preview_video:
                return new ActivityPreviewVideoBindingImpl(component, view);
            case R.layout.activity_select_video:
                return new ActivitySelectVideoBindingImpl(component, view);
            case R.layout.activity_video_clip:
                return new ActivityVideoClipBindingImpl(component, view);
            case R.layout.activity_video_reverse:
                return new ActivityVideoReverseBindingImpl(component, view);
            case R.layout.activity_video_split:
                return new ActivityVideoSplitBindingImpl(component, view);
            case R.layout.activity_video_speed:
                return new ActivityVideoSpeedBindingImpl(component, view);
            case R.layout.activity_video_filter:
                return new ActivityVideoFilterBindingImpl(component, view);
        }
        // Layouts outside the list yield null rather than an error.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first root is used; a null or empty array gives null without any tag check.
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // Example: "layout/activity_home_0" gives R.layout.activity_home, while null or an unknown
        // tag such as "layout/other_0" gives 0.
        Integer id = tag == null ? null : TAGS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, "_all"; any other id gives null.
        return localId == 0 ? "_all" : null;
    }
}
