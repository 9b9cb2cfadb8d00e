/*
 * Horizontal class-tab adapter whose look is set through chained setters that return the adapter.
 * Each bind applies the margin, padding, background, colours, bold state and indicator from those
 * fields and from the item's selected flag. A tap does not change the selection here: it calls
 * onClassClicked, then onClassSelected with the bean placed in the slot for its type. The listener
 * decides what becomes selected and whether to rebind.
 */
package com.brivivia.android.ui2.home.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * 游戏分类条：选中项高亮，样式由链式设置决定
 */
public class HomeHorClassAdapter extends BaseRecyclerAdapter<HomeGameClassBean, HomeHorClassAdapter.ViewHolder> {
    /**
     * Only onClassClicked must be implemented; the other callbacks have empty defaults.
     */
    public final OnClassClickListener listener;
    public boolean showIndicator = true;
    public boolean boldSelected = true;
    /**
     * 0 means no background is set, and the row keeps the one from the layout or from a previous
     * bind.
     */
    public int itemBgRes;
    // 0 keeps the colour of the layout.
    public int textColor;
    /**
     * 0 makes selected rows use textColor.
     */
    public int selectedTextColor;
    /**
     * Applied as the end margin of every row, including the last one.
     */
    public int itemMargin;
    public int paddingVertical;
    public int paddingStart;
    /**
     * 0 makes the end padding copy paddingStart.
     */
    public int paddingEnd;

    public HomeHorClassAdapter(OnClassClickListener listener) {
        this.listener = listener;
    }

    /**
     * The setters only store values. Rows already bound change only after they are bound again, so
     * set everything before setting the data or call notifyDataSetChanged.
     */
    public HomeHorClassAdapter setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    public HomeHorClassAdapter setItemBgRes(int itemBgRes) {
        this.itemBgRes = itemBgRes;
        return this;
    }

    public HomeHorClassAdapter setBoldSelected(boolean boldSelected) {
        this.boldSelected = boldSelected;
        return this;
    }

    public HomeHorClassAdapter setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public HomeHorClassAdapter setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        return this;
    }

    public HomeHorClassAdapter setItemMargin(int itemMargin) {
        this.itemMargin = itemMargin;
        return this;
    }

    public HomeHorClassAdapter setPaddingVertical(int paddingVertical) {
        this.paddingVertical = paddingVertical;
        return this;
    }

    public HomeHorClassAdapter setPaddingStart(int paddingStart) {
        this.paddingStart = paddingStart;
        return this;
    }

    public HomeHorClassAdapter setPaddingEnd(int paddingEnd) {
        this.paddingEnd = paddingEnd;
        return this;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_home_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeGameClassBean bean = getItem(position);
        boolean selected = bean.isSelected();
        // This cast relies on RecyclerView's layout params being MarginLayoutParams.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        params.setMarginEnd(itemMargin);
        holder.tvName.setText(bean.getName());
        holder.tvName.setSelected(selected);
        // For example, paddingStart 20, paddingEnd 0 and paddingVertical 8 give padding of 20, 8,
        // 20, 8.
        holder.tvName.setPadding(paddingStart, paddingVertical, paddingEnd == 0 ? paddingStart : paddingEnd, paddingVertical);
        // With no resource set, the background is not touched, so a recycled row keeps whatever it
        // had before.
        if (itemBgRes != 0) {
            holder.tvName.setBackgroundResource(itemBgRes);
        }
        // A selected row with selectedTextColor 0 falls back to textColor. If the result is 0,
        // setTextColor is skipped and the view keeps the colour it last had.
        int color = selected && selectedTextColor != 0 ? selectedTextColor : textColor;
        if (color != 0) {
            holder.tvName.setTextColor(color);
        }
        // Bold needs both the selected flag and boldSelected; otherwise the text is normal weight.
        holder.tvName.setTypeface(null, selected && boldSelected ? Typeface.BOLD : Typeface.NORMAL);
        // GONE rather than INVISIBLE, so a hidden indicator takes up no space.
        holder.indicator.setVisibility(selected && showIndicator ? View.VISIBLE : View.GONE);
        // The bean is captured at bind time. The reportTrack argument is always false from this
        // click.
        holder.itemView.setOnClickListener(v -> {
            listener.onClassClicked(bean);
            // The class goes into the slot of its type: 1 game type, 2 platform, other marquee.
            listener.onClassSelected(bean.getType() == 1 ? bean : null, bean.getType() == 2 ? bean : null,
                    bean.getType() != 1 && bean.getType() != 2 ? bean : null, false);
        });
    }

    /**
     * Shared with HomeGameRankTitleAdapter; the layout must contain tv_class_name and
     * view_indicator.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvName;
        public final View indicator;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_class_name);
            indicator = itemView.findViewById(R.id.view_indicator);
        }
    }

    /**
     * Listeners override only the callbacks they need; the defaults do nothing.
     */
    public interface OnClassClickListener {
        void onClassClicked(HomeGameClassBean bean);

        /** One class per slot was chosen; the others are null. */
        default void onClassSelected(HomeGameClassBean gameType, HomeGameClassBean platform, HomeGameClassBean marquee,
                                     boolean reportTrack) {
        }

        default void onClassChanged(HomeGameClassBean gameType, HomeGameClassBean platform, HomeGameClassBean marquee) {
        }

        /** A class was picked by its position in the list (the class picker). */
        default void onClassPositionSelected(int position) {
        }
    }
}
