package app.ui.home;

import android.app.AlertDialog;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.listener.CategoryAdapter;
import app.model.CategoryItem;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import java.util.Iterator;
import java.util.List;

/**
 * Fills HomeFragment's category list from a database snapshot and ends the loading UI on success
 * or failure.
 */
public final class DatabaseLoadListener implements ValueEventListener {
    public final HomeFragment fragment;

    public DatabaseLoadListener(HomeFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Entries are only appended, so exampleList must be cleared before a reload or categories
        // repeat.
        Iterator<DataSnapshot> it = dataSnapshot.getChildren().iterator();
        while (it.hasNext()) {
            DataSnapshot child = it.next();
            String name = CustomClassMapper.convertToCustomClass(child.child("name").node.node.getValue(), String.class);
            String logo = CustomClassMapper.convertToCustomClass(child.child("logo").node.node.getValue(), String.class);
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
    public void onCancelled(DatabaseError databaseError) {
        AlertDialog progressDialog = this.fragment.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        SwipeRefreshLayout swipeRefresh = this.fragment.swipeRefresh;
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        // Concatenating with "" prints "null" when d_4 is null; duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.fragment.getContext(), "" + databaseError.message, 0).show();
    }
}
