/*
 * Handles the result of a Firebase Realtime Database read for the home screen and turns each child
 * node into a CategoryItem, appending it to HomeFragment's shared categories list. On success it
 * builds a fresh CategoryAdapter over that list, attaches it to the fragment's RecyclerView and
 * ends the loading UI. On failure it ends the loading UI and shows the error message in a toast.
 * The listener writes the fragment's adapter field directly, so later code that reads
 * homeFragment.adapter gets the new adapter.
 */
package app.ui.home;

import android.app.AlertDialog;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.listener.CategoryAdapter;
import app.model.CategoryItem;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import java.util.Iterator;

public final class DatabaseLoadListener implements ValueEventListener {
    public final HomeFragment fragment;

    public DatabaseLoadListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Entries are only appended, so the list must be cleared before a reload or categories
        // repeat.
        Iterator<DataSnapshot> it = dataSnapshot.getChildren().iterator();
        while (it.hasNext()) {
            DataSnapshot child = it.next();
            // Reads the raw values of the child's name and logo nodes and maps each one to a
            // String. Every category built here gets tag 3.
            String name = CustomClassMapper.convertToCustomClass(child.child("name").node.node.getValue(), String.class);
            String logo = CustomClassMapper.convertToCustomClass(child.child("logo").node.node.getValue(), String.class);
            this.fragment.categories.add(new CategoryItem(name, logo, 3));
        }
        HomeFragment homeFragment = this.fragment;
        // A new adapter is built on every load, so the adapter from an earlier load is replaced
        // rather than updated; both wrap the same list instance.
        homeFragment.adapter = new CategoryAdapter(homeFragment.categories, homeFragment.requireActivity());
        RecyclerView recyclerView = homeFragment.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(homeFragment.adapter);
        }
        RecyclerView.Adapter adapter = homeFragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The progress dialog and refresh indicator end in onCancelled too, so neither stays up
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
        // Concatenating with "" prints "null" when the message is null.
        Toast.makeText(this.fragment.getContext(), "" + databaseError.message, Toast.LENGTH_SHORT).show();
    }
}
