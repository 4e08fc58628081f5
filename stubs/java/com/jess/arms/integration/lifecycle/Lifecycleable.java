// Stand-in for MVPArms (me.jessyan:arms) Lifecycleable: a screen that exposes its RxLifecycle event subject.
package com.jess.arms.integration.lifecycle;

import io.reactivex.subjects.Subject;

public interface Lifecycleable<E> {
    Subject<E> provideLifecycleSubject();
}
