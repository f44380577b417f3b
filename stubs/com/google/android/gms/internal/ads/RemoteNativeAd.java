// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

/**
 * A native ad read through its remote.
 */
public class RemoteNativeAd extends NativeAd {

    /**
     * The remote native ad.
     */
    public interface Remote {

        String getHeadline() throws RemoteException;

        String getBody() throws RemoteException;

        String getCallToAction() throws RemoteException;

        String getAdvertiser() throws RemoteException;

        /** -1 for none. */
        double getStarRating() throws RemoteException;

        String getStore() throws RemoteException;

        String getPrice() throws RemoteException;

        IObjectWrapper getIcon() throws RemoteException;

        Object getVideoController() throws RemoteException;
    }

    public final Remote remote;
    public final List images;
    public final MediaContent mediaContent;
    public final VideoController videoController = new VideoController();

    public RemoteNativeAd(Remote remote, List images, MediaContent mediaContent) {
        this.remote = remote;
        this.images = images;
        this.mediaContent = mediaContent;
    }
}
