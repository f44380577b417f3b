/*
 * Displays the static splash layout and has no data or listeners of its own. The view is inflated
 * without being attached, so the container adds it.
 */
package app.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sytavo.halxidhaalesomaliyeed.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SplashFragment extends Fragment {
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_splash, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }
}
