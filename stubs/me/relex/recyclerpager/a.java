// Stand-in for the page listener of the me.relex recycler-pager helper, which Maven Central does not
// serve (circleindicator 2.1.6 lacks it): reports the page a paging RecyclerView settled on.
package me.relex.recyclerpager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class a extends RecyclerView.OnScrollListener {
    private int last = RecyclerView.NO_POSITION;

    /** Called with the first visible position each time the list comes to rest on a new one. */
    public abstract void b(int position);

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
        int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (position != RecyclerView.NO_POSITION && position != last) {
            last = position;
            b(position);
        }
    }
}
