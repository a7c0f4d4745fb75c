package org.greenrobot.greendao.k;

import rx.Scheduler;

public class b_2<T, K> extends a_2 {
    private final org.greenrobot.greendao.a_2<T, K> b;

    public b_2(org.greenrobot.greendao.a_2<T, K> dao) {
        // Uses the two-argument form with a null scheduler.
        this(dao, null);
    }

    public b_2(org.greenrobot.greendao.a_2<T, K> dao, Scheduler scheduler) {
        super(scheduler);
        this.b = dao;
    }
}
