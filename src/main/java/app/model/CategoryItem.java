/*
 * Immutable value holding a title, an image string and a view type. Equality, hashing and the text
 * form are all built from those three fields, so two instances with the same values compare equal
 * and hash alike.
 */
package app.model;

import app.text.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryItem {

    public final String title;
    public final String image;
    public final int viewType;

    public CategoryItem(String title, String image, int viewType) {
        this.title = title;
        this.image = image;
        this.viewType = viewType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryItem)) {
            return false;
        }
        CategoryItem categoryItem = (CategoryItem) other;
        // Intrinsics.areEqual treats two nulls as equal, which matches hashCode counting a null
        // field as 0.
        if (!Intrinsics.areEqual(this.title, categoryItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, categoryItem.image)) {
            return false;
        }
        return this.viewType == categoryItem.viewType;
    }

    @Override
    public int hashCode() {
        int imageHash = 0;
        // A null field hashes as 0. For example, title "A" (hash 65), a null image and viewType 2
        // give (65*31 + 0)*31 + 2 = 62467.
        int hashCode = (this.title == null ? 0 : this.title.hashCode()) * 31;
        if (this.image != null) {
            imageHash = this.image.hashCode();
        }
        return ((hashCode + imageHash) * 31) + this.viewType;
    }

    public String toString() {
        StringBuilder sb = TextHelper.newBuilderOf("CategoryItem(title=");
        sb.append(this.title);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", viewType=");
        sb.append(this.viewType);
        sb.append(')');
        return sb.toString();
    }
}
