// Stand-in for androidx.recyclerview.widget.LinearLayoutManager, which no registry here serves:
// names the vertical layout that the stand-in RecyclerView always uses.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
