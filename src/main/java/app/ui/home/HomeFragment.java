/*
 * Shows the home grid of categories. With a network, onCreateView sets up a two-column list and a
 * non-cancelable "Wait..." dialog. LoadTask then registers a one-time read of the "TextWishes"
 * node whose result goes to DatabaseLoadListener, and a pull on the list runs
 * ReloadRefreshListener. Both listeners are given the fragment itself, and adapter is never
 * assigned in this class. Offline, only an alert shows and the views are not looked up, so
 * recyclerView and swipeRefresh stay null.
 */
package app.ui.home;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytavo.halxidhaalesomaliyeed.App;
import com.sytavo.halxidhaalesomaliyeed.R;

import app.ads.listener.CategoryAdapter;
import app.database.RiddleDatabase;
import app.model.CategoryItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ui.dialog.LoadingDialog;

/**
 * The home screen's category grid, read from the "TextWishes" node.
 */
public final class HomeFragment extends Fragment {
    public final List<CategoryItem> categories = new ArrayList();
    public CategoryAdapter adapter;
    public RecyclerView recyclerView;
    public AlertDialog progressDialog;
    public SwipeRefreshLayout swipeRefresh;

    /** Loads the categories in the background; DatabaseLoadListener gets the result. */
    public static final class LoadTask extends AsyncTask<Void, Void, Void> {
        /**
         * Held weakly, so the pending task keeps no destroyed fragment alive; a cleared reference,
         * or a fragment that is no longer added, skips the read.
         */
        public final WeakReference<HomeFragment> fragmentRef;

        public LoadTask(HomeFragment homeFragment) {
            this.fragmentRef = new WeakReference<>(homeFragment);
        }

        @Override
        public Void doInBackground(Void... voids) {
            HomeFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isAdded()) {
                RiddleDatabase.reference.child("TextWishes").addListenerForSingleValueEvent(new DatabaseLoadListener(fragment));
            }
            return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        if (App.isNetworkAvailable()) {
            swipeRefresh = root.findViewById(R.id.swipeHome);
            recyclerView = root.findViewById(R.id.recycler_home);
            // The grid's own size does not depend on its rows, so changes to the rows need not
            // re-measure it.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            // Passed false for cancelable and no listeners, so back cannot close it; it stays up
            // until other code dismisses it.
            progressDialog = new LoadingDialog(requireActivity(), "Wait...", R.style.Custom, false, null, null);
            progressDialog.show();
            new LoadTask(this).execute(new Void[0]);
            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.blue), ContextCompat.getColor(requireActivity(), R.color.green), ContextCompat.getColor(requireActivity(), R.color.purple), ContextCompat.getColor(requireActivity(), R.color.orange));
            swipeRefresh.setOnRefreshListener(new ReloadRefreshListener(this));
        } else {
            new AlertDialog.Builder(getContext()).setTitle("No Internet Connection").setMessage(R.string.internet).setPositiveButton("okk", CancelDialogListener.INSTANCE).setIcon(R.drawable.ic_signal).show();
        }
        return root;
    }
}
