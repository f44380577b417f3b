package app.ui.listener;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.TextCategory;

import org.jetbrains.annotations.NotNull;

import app.ads.listener.CategoryAdapter;
import app.model.CategoryItem;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

/**
 * Builds the category list for the TextCategory screen from a database read.
 */
public final class TextCategoryListener implements ValueEventListener {

    @NonNull @NotNull
    public final TextCategory activity;

    public TextCategoryListener(@NonNull @NotNull TextCategory activity) {
        this.activity = activity;
    }

    // Read failed: stop the loading indicators and show the error message
    @Override
    public void onCancelled(@NonNull @NotNull DatabaseError databaseError) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        if (activity.swipeRefresh != null) {
            activity.swipeRefresh.setRefreshing(false);
        }
        // Concatenation prints a null message as "null".
        Toast.makeText(activity, databaseError.message + "", Toast.LENGTH_SHORT).show();
    }

    // Builds the category list and shows it
    @Override
    public void onDataChange(@NonNull @NotNull DataSnapshot dataSnapshot) {
        // Items are appended to categories, which is not cleared here, so each successful read
        // adds its entries after any already present.
        for (DataSnapshot child: dataSnapshot.getChildren()) {
            String name = CustomClassMapper.convertToCustomClass(child.child("name").node.node.getValue(), String.class);
            String logo = CustomClassMapper.convertToCustomClass(child.child("logo").node.node.getValue(), String.class);
            
            // Every category item is created with type 3.
            activity.categories.add(new CategoryItem(name, logo, 3));
        }
        // A new adapter is built and attached on every read, so the list shows everything
        // accumulated so far.
        activity.adapter = new CategoryAdapter(activity.categories, activity);
        if (activity.recyclerView != null) {
            activity.recyclerView.setAdapter(activity.adapter);
        }
        // Notify the adapter that the data set changed
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        if (activity.swipeRefresh != null) {
            activity.swipeRefresh.setRefreshing(false);
        }
    }
}
