package app.ui.home;

import android.app.AlertDialog;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.listener.CategoryAdapter;
import app.model.CategoryItem;

import androidx.fragment.app.FragmentActivity;

import d.c.d.o.b_2;
import d.c.d.o.c_2;
import d.c.d.o.o;

import java.util.Iterator;
import java.util.List;

/**
 * Fills HomeFragment's category list from a database snapshot and ends the loading UI on success
 * or failure.
 */
public final class DatabaseLoadListener implements o {
    public final HomeFragment fragment;

    public DatabaseLoadListener(HomeFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void b(b_2 dataSnapshot) {
        // Entries are only appended, so exampleList must be cleared before a reload or categories
        // repeat.
        Iterator<b_2> it = dataSnapshot.b().iterator();
        while (it.hasNext()) {
            b_2 child = (b_2) it.next();
            String name = d.c.d.o.s.v0.l.a.b(child.a("name").a_4.p.getValue(), String.class);
            String logo = d.c.d.o.s.v0.l.a.b(child.a("logo").a_4.p.getValue(), String.class);
            List<CategoryItem> exampleList = this.fragment.exampleList;
            // Every category gets tag 3.
            exampleList.add(new CategoryItem(name, logo, 3));
        }
        HomeFragment homeFragment = this.fragment;
        List<CategoryItem> categories = homeFragment.exampleList;
        FragmentActivity activity = homeFragment.requireActivity();
        // A fresh adapter is built on each load and replaces the previous one on the list.
        homeFragment.adapter = new CategoryAdapter(categories, activity);
        RecyclerView recyclerView = homeFragment.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(homeFragment.adapter);
        }
        RecyclerView.Adapter adapter = homeFragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The progress dialog and refresh indicator are ended here and in a, so neither stays up
        // after either outcome.
        AlertDialog progressDialog = homeFragment.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        SwipeRefreshLayout swipeRefresh = homeFragment.swipeRefresh;
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void a(c_2 databaseError) {
        AlertDialog progressDialog = this.fragment.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        SwipeRefreshLayout swipeRefresh = this.fragment.swipeRefresh;
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        // Concatenating with "" prints "null" when d_4 is null; duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.fragment.getContext(), "" + databaseError.d_4, 0).show();
    }
}
