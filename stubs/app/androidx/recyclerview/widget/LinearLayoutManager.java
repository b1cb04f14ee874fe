// Stand-in for AndroidX RecyclerView's LinearLayoutManager: it gives the rows' orientation.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = RecyclerView.VERTICAL;
    int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    /**
     * Any int is kept here, unlike AndroidX, which throws IllegalArgumentException for anything
     * but HORIZONTAL or VERTICAL.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
