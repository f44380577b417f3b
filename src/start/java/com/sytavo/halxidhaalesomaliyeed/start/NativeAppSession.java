package com.sytavo.halxidhaalesomaliyeed.start;

import org.robolectric.annotation.GraphicsMode;

/** AppSession with native graphics, so that each screen is also written as a PNG (x86_64 only). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NativeAppSession extends AppSession {
    @Override
    protected boolean drawable() {
        return true;
    }
}
