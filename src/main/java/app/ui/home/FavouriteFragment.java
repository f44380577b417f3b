/*
 * Shows the user's saved wallpapers in a vertical list and inserts native ad slots between them
 * when ads are switched on in resources. In onCreateView it inflates the layout and finds its
 * views. Only when App.isNetworkAvailable() is true does it read the ad settings, connect a
 * WishAdapter to the wallpapers list and fill that list from FavoritesStore; when offline it only
 * shows a dialog. The fragment owns the wallpapers list and shares it by reference with the
 * adapter, so the adapter is notified after each rebuild. An empty store switches the screen to
 * the error image and text.
 */
package app.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.fragment.app.Fragment;

import com.sytavo.halxidhaalesomaliyeed.App;
import com.sytavo.halxidhaalesomaliyeed.R;

import app.ads.listener.WishAdapter;
import app.model.WallItem;
import app.storage.FavoritesStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FavouriteFragment extends Fragment {
    public WishAdapter adapter;
    /**
     * Counts wallpapers since the last ad slot; it restarts at zero each time the list is rebuilt.
     */
    public int adCount;
    /**
     * Number of wallpapers between ad slots. It is 8 unless the NATIVE_ADS_ITEM_BETWWEN_ADS
     * resource overrides it.
     */
    public int adInterval = 8;
    public ImageView errorImage;
    public TextView errorText;
    /**
     * Set only when the ADMOB_ADS_ENABLED_NATIVE string equals "true", and only on the online
     * path.
     */
    public boolean hasNativeAds;
    /**
     * Holds wallpaper entries and ad slots in display order; the adapter reads this same instance.
     */
    public final List<WallItem> wallpapers = new ArrayList();
    public RecyclerView recyclerView;
    public View rootView;
    public SwipeRefreshLayout swipeRefresh;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflated = layoutInflater.inflate(R.layout.fragment_favourite, viewGroup, false);
        this.rootView = inflated;
        this.swipeRefresh = inflated == null ? null : inflated.findViewById(R.id.swipeFav);
        View view = this.rootView;
        this.recyclerView = view == null ? null : view.findViewById(R.id.recyeler_fav);
        View imageRoot = this.rootView;
        this.errorImage = imageRoot == null ? null : imageRoot.findViewById(R.id.error);
        if (App.isNetworkAvailable()) {
            if (Intrinsics.areEqual(getResources().getString(R.string.ADMOB_ADS_ENABLED_NATIVE), "true")) {
                this.hasNativeAds = true;
                String intervalText = getResources().getString(R.string.NATIVE_ADS_ITEM_BETWWEN_ADS);
                // parseInt throws NumberFormatException if the resource is not a plain integer. A
                // value of zero or below never matches the counter, which starts at 1, so no ads
                // are inserted.
                this.adInterval = Integer.parseInt(intervalText);
            }
            this.adapter = new WishAdapter(this.wallpapers, requireActivity());
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(this.adapter);
            }
            View textRoot = this.rootView;
            // errorText is looked up only on this online path, so when offline it stays null.
            this.errorText = textRoot == null ? null : textRoot.findViewById(R.id.errortext);
            SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.blue), ContextCompat.getColor(requireActivity(), R.color.green), ContextCompat.getColor(requireActivity(), R.color.purple), ContextCompat.getColor(requireActivity(), R.color.orange));
                // Pull-to-refresh only shows the indicator for two seconds; the favorites are not
                // reloaded here.
                swipeRefreshLayout.setOnRefreshListener(new DelayedRefreshListener(swipeRefreshLayout));
            }
            Context applicationContext = requireActivity().getApplicationContext();
            // A null result from the store is treated the same as an empty list.
            ArrayList loadFavorites = new FavoritesStore(applicationContext).getFavorites();
            if (loadFavorites == null) {
                loadFavorites = new ArrayList();
            }
            if (!loadFavorites.isEmpty()) {
                // Clearing first keeps a repeated onCreateView from adding the favorites a second
                // time, because the list field outlives the view.
                this.wallpapers.clear();
                this.adCount = 0;
                int size = loadFavorites.size();
                int index = 0;
                while (index < size) {
                    int nextIndex = index + 1;
                    // Only the text (image) is copied; wallpapers carry tag 1, while ad slots carry
                    // tag 2 and no text.
                    this.wallpapers.add(new WallItem(((WallItem) loadFavorites.get(index)).image, 1));
                    // After every adInterval wallpapers an ad slot is inserted
                    if (this.hasNativeAds) {
                        int count = this.adCount + 1;
                        this.adCount = count;
                        // For example, with adInterval 8 and 20 favorites, ad slots follow the 8th
                        // and 16th wallpapers, which gives 22 entries. The counter resets even
                        // when NATIVE_ADS_TYPE is not admob, and in that case no slot is added.
                        if (count == this.adInterval) {
                            this.adCount = 0;
                            if (Intrinsics.areEqual(getResources().getString(R.string.NATIVE_ADS_TYPE), "admob")) {
                                this.wallpapers.add(new WallItem(null, 2));
                            }
                        }
                    }
                    index = nextIndex;
                }
                ImageView imageView = this.errorImage;
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                TextView textView = this.errorText;
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
                RecyclerView listView = this.recyclerView;
                if (listView != null) {
                    listView.setVisibility(View.VISIBLE);
                }
                RecyclerView.Adapter favoritesAdapter = this.adapter;
                if (favoritesAdapter != null) {
                    favoritesAdapter.notifyDataSetChanged();
                }
            } else {
                Log.w("TAG", "loadFavorites: No Wallpapers");
                // With no favorites the list is hidden and the error views are shown; the
                // wallpapers list and the adapter are left untouched.
                ImageView imageView = this.errorImage;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                TextView textView = this.errorText;
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
                RecyclerView listView = this.recyclerView;
                if (listView != null) {
                    listView.setVisibility(View.GONE);
                }
            }
        } else {
            // Offline, none of the list setup runs: no adapter is created and the wallpapers list
            // is not filled.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("No Internet Connection").setMessage(R.string.internet).setPositiveButton("okk", NoInternetDialogListener.INSTANCE).setIcon(R.drawable.ic_signal).show();
        }
        // The inflated view is returned on both the online and the offline path.
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }
}
