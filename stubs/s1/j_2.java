// Stand-in for SwipeRefreshLayout.OnRefreshListener.
package s1;

public interface j_2 {
    void onRefresh();
}
