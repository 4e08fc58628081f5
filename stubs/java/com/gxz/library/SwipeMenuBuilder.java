// Stand-in for the swipe-menu RecyclerView library (com.gxz.library) SwipeMenuBuilder: makes the menu view for one more row.
package com.gxz.library;

import com.gxz.library.view.SwipeMenuView;

public interface SwipeMenuBuilder {
    SwipeMenuView create();
}
