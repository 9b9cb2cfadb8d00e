/*
 * Shows the given game classes in a four-column grid inside a common dialog. A tap marks that
 * class as the only selected one in the caller's list, posts its index on the bus under the
 * caller's name, and closes the dialog.
 */
package s2;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.adapter.HomeHorClassAdapter;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;

import java.util.List;

import dialog.CommonDialog;
import util.BusRegistry;

/**
 * 游戏分类选择弹窗：选中一个分类后按总线名称发出它的位置
 */
public class ClassPickerDialog extends CommonDialog implements HomeHorClassAdapter.OnClassClickListener {
    public final List<HomeGameClassBean> classes;
    public final String busName;

    public ClassPickerDialog(Activity activity, List<HomeGameClassBean> classes, String busName) {
        super(activity, null);
        this.classes = classes;
        this.busName = busName;
        setDialogTitle("选择分类");
        closeView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
        listView.setLayoutManager(new GridLayoutManager(activity, 4));
        HomeHorClassAdapter adapter = new HomeHorClassAdapter(this);
        // Margins and paddings are given in dp and turned into pixels with the screen density; at
        // density 2.0, 8 dp becomes 16 px.
        float dp = activity.getResources().getDisplayMetrics().density;
        adapter.setShowIndicator(false).setItemMargin(Math.round(8 * dp)).setPaddingVertical(Math.round(10 * dp)).setPaddingStart(Math.round(4 * dp))
                .setItemBgRes(R.drawable.app_selector_btn_gamehub_class_list);
        adapter.addData(classes);
        listView.setAdapter(adapter);
    }

    /** The picked class becomes the only selected one; its position goes out under busName. */
    @Override
    public void onClassClicked(HomeGameClassBean bean) {
        // Selection is set by identity on the same list the caller passed in, so the caller sees
        // the new selection in its own objects.
        for (HomeGameClassBean item : classes) {
            item.setSelected(item == bean);
        }
        // indexOf returns -1 for a bean that is not in the list, and that -1 would be posted.
        BusRegistry.post(busName, classes.indexOf(bean));
        dismiss();
    }
}
