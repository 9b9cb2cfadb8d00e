/*
 * Shows one of two points-record lists, income or expenditure, chosen by an int passed through the
 * fragment arguments. newInstance stores the int, parseArguments copies it into type, and
 * createPresenter and createListViewAdapter both read type. That means the argument has to be
 * parsed before either is called. The presenter queries the backend with a type parameter mapped
 * from that int. The header helper shows a matching title above the list.
 */
package com.brivivia.android.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IntegralInfo;
import com.brivivia.android.ui.adapter.IntegralIncomeOrExpendListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListHelper;

import list.BaseHeaderListAdapter;
import list.ListLoader;

import java.util.Map;

/**
 * 积分收入或支出列表界面
 */
public class IntegralIncomeOrExpendListFragment extends BaseListFragment<ListLoader<IntegralInfo>, IntegralInfo> {

    /**
     * Argument key under which newInstance stores the list type and parseArguments reads it back.
     */
    private static final String KEY_TYPE = "KEY_TYPE"; //看是收入的列表还是支出的列表
    /**
     * Selects the list: 0 means income, and any other value means expenditure. It stays 0 until
     * parseArguments finds the argument.
     */
    public int type = 0;

    /**
     * The type is passed through the arguments Bundle rather than a constructor, so it is still
     * there when the fragment is recreated.
     */
    public static IntegralIncomeOrExpendListFragment newInstance(int type) {
        IntegralIncomeOrExpendListFragment fragment = new IntegralIncomeOrExpendListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs the base parsing first, then reads the type. With no arguments, type keeps its default
     * of 0, the income list.
     */
    @Override
    public void parseArguments() {
        super.parseArguments();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt(KEY_TYPE);
        }
    }

    /**
     * Maps the fragment type to the backend value: type 0 gives queryType 1 (income); for example,
     * type 1 or 5 gives 2 (expenditure). Each entry in params is copied into the loader with
     * addParam, and the page size is set before the loader is returned.
     */
    @Override
    public ListLoader<IntegralInfo> createPresenter() {
        //后台type的值：1-收入，2-支出
        int queryType = (type == 0) ? 1 : 2;
        Map<String, Object> params = new ArrayMap<>();
        params.put("type", queryType);

        ListLoader<IntegralInfo> integralListModel =
                new ListLoader<>(this, IntegralInfo.class, 11104, false);
        params.forEach(integralListModel::addParam);
        integralListModel.setPageSize(15);
        return integralListModel;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<IntegralInfo, ?> createAdapter() {
        return new IntegralIncomeOrExpendListAdapter();
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        // The helper gets the same type, so the header title matches the list being loaded.
        return new IntegralHeaderHelper(recyclerView, mListHelper, type);
    }

    @Override
    public void onItemClick(int position, IntegralInfo data) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Header wrapper that puts a title view above the points list, with the title text chosen by
     * type.
     */
    public static class IntegralHeaderHelper extends BaseHeaderListAdapter<IntegralInfo> {

        public final int type;

        public IntegralHeaderHelper(RecyclerView recyclerView, ListHelper<IntegralInfo> listController, int type) {
            super(recyclerView, listController);
            this.type = type;
        }

        @SuppressLint("InflateParams")
        @Override
        public View createHeaderView() {
            // Inflated with a null parent, so the header has no layout params from the
            // RecyclerView. The lint warning about this is suppressed.
            View headerView = LayoutInflater.from(getContext()).inflate(R.layout.app_view_header_integral_income_or_expend, null);
            TextView tvTip = headerView.findViewById(R.id.tv_tip);
            // Uses the same rule as createPresenter: 0 shows the income title, and any other value
            // shows the expenditure title.
            tvTip.setText((type == 0) ? "积分收入" : "积分支出");
            return headerView;
        }
    }

}
