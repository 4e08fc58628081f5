// Stand-in for MVPArms (me.jessyan:arms) FragmentLifecycleable: a fragment whose FragmentEvents drive RxLifecycle.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

public interface FragmentLifecycleable extends Lifecycleable<FragmentEvent> {
}
