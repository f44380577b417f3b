/*
 * Immutable value pairing an image string with a view type, where equals, hashCode and toString
 * all use both fields.
 */
package app.model;

import app.text.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class WallItem {

    public final String image;
    public final int viewType;

    public WallItem() {
        // The no-argument form gives a null image with view type 1.
        this(null, 1);
    }

    public WallItem(String image, int viewType) {
        this.image = image;
        this.viewType = viewType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WallItem)) {
            return false;
        }
        WallItem wallItem = (WallItem) other;
        if (!Intrinsics.areEqual(this.image, wallItem.image)) {
            return false;
        }
        return this.viewType == wallItem.viewType;
    }

    @Override
    public int hashCode() {
        int imageHash = 0;
        if (this.image != null) {
            imageHash = this.image.hashCode();
        }
        // A null image counts as 0, so a null image with viewType 1 hashes to 0*31 + 1 = 1.
        return (imageHash * 31) + this.viewType;
    }

    public String toString() {
        StringBuilder sb = TextHelper.newBuilderOf("WallItem(image=");
        sb.append(this.image);
        sb.append(", viewType=");
        sb.append(this.viewType);
        sb.append(')');
        return sb.toString();
    }
}
