package app.ads;

import com.sytavo.halxidhaalesomaliyeed.App;

import d.c.b.b.a.w.b_2;
import d.c.b.b.a.w.c_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared instance. The callback looks at the reward item but changes no state.
 */
public final class AdEventListener implements c_2 {

    public static final AdEventListener INSTANCE = new AdEventListener();

    @Override
    public final void a(b_2 rewardItem) {
        App app = App.instance;
        Intrinsics.checkNotNullParameter(rewardItem, "it");
    }
}
