/*
 * Lets the user pick classes from a four-column grid in the shared dialog, keeping at most one
 * selected per slot: game type, platform and marquee. Taps flip the selected flag on the adapter's
 * own beans. Confirm collects the selected bean of each slot and hands them to the first visible
 * fragment of the activity that listens for class clicks. The dialog then closes because auto
 * dismiss is on.
 */
package dialog;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.brivivia.android.R;

import com.brivivia.android.ui2.home.adapter.HomeHorClassAdapter;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;

import java.util.List;

/**
 * 游戏大厅分类筛选弹窗：每种类型（游戏类型、平台、标签）最多选一个
 */
public class ClassFilterDialog extends CommonDialog implements HomeHorClassAdapter.OnClassClickListener {
    public final Activity activity;
    /**
     * The adapter reports taps back to this dialog, which is its listener.
     */
    public final HomeHorClassAdapter adapter = new HomeHorClassAdapter(this);

    /**
     * Shows classList, or oldClassList when classList is empty.
     */
    public ClassFilterDialog(Activity activity, List<HomeGameClassBean> classList, List<HomeGameClassBean> oldClassList) {
        super(activity, null);
        this.activity = activity;
        setDialogTitle("分类筛选");
        setAutoDismiss(true);
        closeView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
        listView.setLayoutManager(new GridLayoutManager(activity, 4));
        listView.setAdapter(adapter);
        // Margins and paddings are given in dp and scaled by the screen density, so 8 dp at
        // density 3.0 becomes 24 px.
        float dp = activity.getResources().getDisplayMetrics().density;
        adapter.setShowIndicator(false).setItemMargin(Math.round(8 * dp)).setPaddingVertical(Math.round(10 * dp)).setPaddingStart(Math.round(4 * dp))
                .setItemBgRes(R.drawable.app_selector_btn_gamehub_class_list);
        adapter.addData(classList != null && !classList.isEmpty() ? classList : oldClassList);
        setConfirm("确定", this::applySelection);
    }

    /**
     * A tap selects the class and clears the others of its type; a second tap clears it.
     */
    @Override
    public void onClassClicked(HomeGameClassBean bean) {
        // The new state is read before the loop because the loop also clears the tapped bean,
        // which shares its own slot.
        boolean select = !bean.isSelected();
        for (HomeGameClassBean item : adapter.getDataList()) {
            // Slots are compared rather than raw types, so every type other than 1 and 2 falls
            // into the same marquee slot.
            if (slotOf(item) == slotOf(bean)) {
                item.setSelected(false);
            }
        }
        bean.setSelected(select);
        adapter.notifyDataSetChanged();
    }

    /**
     * Taps come through onClassClicked, so this callback and onClassChanged have nothing to do
     * here.
     */
    @Override
    public void onClassSelected(HomeGameClassBean gameType, HomeGameClassBean platform, HomeGameClassBean marquee,
                                boolean reportTrack) {
    }

    @Override
    public void onClassChanged(HomeGameClassBean gameType, HomeGameClassBean platform, HomeGameClassBean marquee) {
    }

    /**
     * Hands the choice to the shown page that lists classes (the game hub).
     */
    private void applySelection() {
        HomeGameClassBean[] chosen = new HomeGameClassBean[3];
        for (HomeGameClassBean item : adapter.getDataList()) {
            if (item.isSelected()) {
                chosen[slotOf(item)] = item;
            }
        }
        // Without a fragment activity the collected choice is dropped.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Only the first visible fragment that listens gets the choice. A slot with nothing
            // selected is passed as null.
            if (fragment instanceof HomeHorClassAdapter.OnClassClickListener && fragment.isVisible()) {
                ((HomeHorClassAdapter.OnClassClickListener) fragment).onClassSelected(chosen[0], chosen[1], chosen[2], true);
                return;
            }
        }
    }

    // 0 game type, 1 platform, 2 marquee
    private static int slotOf(HomeGameClassBean bean) {
        // Type 1 maps to slot 0 and type 2 to slot 1; any other type, for example 0 or 3, maps to
        // slot 2.
        return bean.getType() == 1 ? 0 : bean.getType() == 2 ? 1 : 2;
    }
}
