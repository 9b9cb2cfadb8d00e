/*
 * Builds a filter dialog with two sideways-scrolling rows of tappable chips, classes above price
 * ranges, placed under the common dialog's message view. Taps, setSelectedFilter and
 * setInitialFilter only change classId and priceRangeId and then restyle the chips. The listener
 * hears the choice only on confirm, which then dismisses the dialog. Confirm reports in one of two
 * shapes: by default ids and labels, and once setInitialFilter has run, the chosen range's bounds,
 * the kept keyword and the class id as text.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.PriceRangeInfo;

import java.util.List;

import dialog.CommonDialog;

/**
 * 交易筛选弹窗：按游戏分类和价格区间筛选
 */
public class MarketFilterDialog extends CommonDialog {

    /**
     * Receives the chosen class id and price range id (0 = any) and the labels kept as given; after
     * setInitialFilter, the chosen range's lowest and highest price, the keyword as given and the
     * chosen class id instead.
     */
    public interface OnFilterListener {
        void onFilter(int classId, int priceRangeId, String labelIds, String labelNames);
    }

    /**
     * Each chip's tag is its id as an Integer, which mark compares with the chosen id.
     */
    public final LinearLayout classLayout;
    public final LinearLayout priceLayout;
    /**
     * 0 means nothing chosen in that row.
     */
    private int classId;
    private int priceRangeId;
    /**
     * Carried to the listener as they were given; no chip changes them.
     */
    private String labelIds;
    private String labelNames;
    private OnFilterListener listener;
    private final List<PriceRangeInfo> priceRangeList;
    /** Set by setInitialFilter: the choice is reported as prices and a keyword. */
    private boolean priceMode;

    /** Either list may be null, which leaves its row empty. */
    public MarketFilterDialog(Context context, List<ClassInfo> classList, List<PriceRangeInfo> priceRangeList) {
        super(context, null);
        this.priceRangeList = priceRangeList;
        setDialogTitle("筛选");
        // The new rows go right after messageView in its parent, so that parent must be a
        // ViewGroup. The class row is inserted at index and the price row at index + 1, which
        // keeps classes on top.
        ViewGroup content = (ViewGroup) messageView.getParent();
        int index = content.indexOfChild(messageView) + 1;
        classLayout = addRow(content, index);
        priceLayout = addRow(content, index + 1);
        if (classList != null) {
            for (ClassInfo info : classList) {
                // Class ids arrive as text. A non-numeric or null id is parsed to 0, the same
                // value as "no class chosen".
                addChip(classLayout, info.getClassName(), parseId(info.getClassId()), true);
            }
        }
        if (priceRangeList != null) {
            for (PriceRangeInfo info : priceRangeList) {
                addChip(priceLayout, info.getName(), info.getId(), false);
            }
        }
        // Reset clears only the class and price choice; labels and price mode stay as they were.
        // The listener hears nothing until confirm.
        setCancel("重置", () -> {
            classId = 0;
            priceRangeId = 0;
            refreshChips();
        });
        setConfirm("确定", () -> {
            // Price mode reports prices instead of a range id. The labelIds field, filled with the
            // keyword by setInitialFilter, goes in the third slot, and the class id as text goes
            // in the fourth.
            if (listener != null && priceMode) {
                PriceRangeInfo range = findRange(priceRangeId);
                // With a range of min 100 and max 500 chosen and class 3, the report is (100, 500,
                // keyword, "3"). With no range and no class, it is (0, 0, keyword, "").
                listener.onFilter(range == null ? 0 : range.getMinPrice(), range == null ? 0 : range.getMaxPrice(),
                        labelIds, classId == 0 ? "" : String.valueOf(classId));
            } else if (listener != null) {
                listener.onFilter(classId, priceRangeId, labelIds, labelNames);
            }
            // The dialog closes after reporting, also when no listener is set.
            dismiss();
        });
    }

    /** The filter the list shows now, marked as chosen. */
    public void setSelectedFilter(int classId, int priceRangeId, String labelIds, String labelNames) {
        this.classId = classId;
        this.priceRangeId = priceRangeId;
        this.labelIds = labelIds;
        this.labelNames = labelNames;
        // The ids are not checked against the chips; an id with no matching chip leaves that row
        // unmarked.
        refreshChips();
    }

    /** The trade market's filter: a price range given by its bounds, a keyword and a class. */
    public void setInitialFilter(int minPrice, int maxPrice, String keyword, String classId) {
        // Switches confirm to the price-and-keyword report for the rest of this dialog's life;
        // nothing turns it off.
        priceMode = true;
        labelIds = keyword;
        this.classId = parseId(classId);
        priceRangeId = 0;
        if (priceRangeList != null) {
            for (PriceRangeInfo range : priceRangeList) {
                // A range matches only when both bounds are equal. A 0/0 filter never matches, so
                // an unset price leaves no chip chosen. The loop does not stop at a match, so if
                // several ranges share the bounds, the last one wins.
                if (range.getMinPrice() == minPrice && range.getMaxPrice() == maxPrice && (minPrice > 0 || maxPrice > 0)) {
                    priceRangeId = range.getId();
                }
            }
        }
        refreshChips();
    }

    /**
     * Returns the first range with that id, or null when the list is null or holds no such id. Id
     * 0 therefore gives null unless some range has id 0.
     */
    private PriceRangeInfo findRange(int id) {
        if (priceRangeList != null) {
            for (PriceRangeInfo range : priceRangeList) {
                if (range.getId() == id) {
                    return range;
                }
            }
        }
        return null;
    }

    public void setOnFilterListener(OnFilterListener listener) {
        this.listener = listener;
    }

    private static int parseId(String id) {
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for non-numeric
            // text, so both give 0.
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Wraps a new horizontal LinearLayout in a HorizontalScrollView so a long row scrolls
     * sideways. The scroll view goes into content at index, and the inner row is returned for
     * chips to be added.
     */
    private LinearLayout addRow(ViewGroup content, int index) {
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        LinearLayout row = new LinearLayout(getContext());
        scroll.addView(row);
        content.addView(scroll, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /** A tap chooses the chip, or clears it when it is already chosen. */
    private void addChip(LinearLayout row, String name, int id, boolean isClass) {
        TextView chip = new TextView(getContext());
        chip.setText(name);
        chip.setTag(id);
        chip.setGravity(Gravity.CENTER);
        // 8 dp in pixels; at density 3.0 that is 24 px on the sides and 12 px top and bottom.
        int pad = (int) (8 * getContext().getResources().getDisplayMetrics().density);
        chip.setPadding(pad, pad / 2, pad, pad / 2);
        chip.setOnClickListener(v -> {
            if (isClass) {
                // Tapping the chosen chip clears it to 0, and tapping another chip replaces the
                // choice, so at most one chip per row is selected.
                classId = classId == id ? 0 : id;
            } else {
                priceRangeId = priceRangeId == id ? 0 : id;
            }
            refreshChips();
        });
        row.addView(chip);
    }

    private void refreshChips() {
        mark(classLayout, classId);
        mark(priceLayout, priceRangeId);
    }

    private static void mark(LinearLayout row, int chosen) {
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView chip = (TextView) row.getChildAt(i);
            // The chosen id is boxed and compared to the tag with equals. With chosen 0, no chip
            // is marked unless one has id 0.
            boolean selected = Integer.valueOf(chosen).equals(chip.getTag());
            chip.setSelected(selected);
            chip.setTextColor(selected ? Color.parseColor("#FF7634") : Color.DKGRAY);
        }
    }
}
