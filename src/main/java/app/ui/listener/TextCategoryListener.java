package app.ui.listener;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.TextCategory;

import org.jetbrains.annotations.NotNull;

import app.ads.listener.CategoryAdapter;
import app.model.CategoryItem;

import d.c.d.o.b_2;
import d.c.d.o.c_2;
import d.c.d.o.o;
import d.c.d.o.s.v0.l.a;

/**
 * Builds the category list for the TextCategory screen from a database read.
 */
public final class TextCategoryListener implements o {

    @NonNull @NotNull
    public final TextCategory activity;

    public TextCategoryListener(@NonNull @NotNull TextCategory activity) {
        this.activity = activity;
    }

    // Read failed: stop the loading indicators and show the error message
    @Override
    public void a(@NonNull @NotNull c_2 databaseError) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        if (activity.swipeRefresh != null) {
            activity.swipeRefresh.setRefreshing(false);
        }
        // Concatenation prints a null message as "null".
        Toast.makeText(activity, databaseError.d_4 + "", Toast.LENGTH_SHORT).show();
    }

    // Builds the category list and shows it
    @Override
    public void b(@NonNull @NotNull b_2 dataSnapshot) {
        // Items are appended to exampleList, which is not cleared here, so each successful read
        // adds its entries after any already present.
        for (b_2 d: dataSnapshot.b()) {
            String name = a.b(d.a("name").a_4.p.getValue(), String.class);
            String logo = a.b(d.a("logo").a_4.p.getValue(), String.class);
            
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
