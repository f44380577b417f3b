package app.ui.listener;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.CategoryItem;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.TextCategory;

import java.util.ArrayList;
import java.util.List;

public final class TextCategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TextCategory activity;

    public TextCategoryRefreshListener(TextCategory activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        TextCategory activity = this.activity;
        // categories is cleared through an ArrayList cast, so any other List implementation
        // throws ClassCastException here. The clear precedes the new LoadTask, so reloaded rows
        // replace the old.
        List<CategoryItem> list = activity.categories;
        ((ArrayList) list).clear();
        RecyclerView.Adapter adapter = activity.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        new TextCategory.LoadCategoriesTask(activity).execute(new Void[0]);
    }
}
