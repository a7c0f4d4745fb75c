package org.greenrobot.greendao.k;

import rx.Scheduler;

public class c_2 extends a_2 {
    private final org.greenrobot.greendao.c_2 b;

    public c_2(org.greenrobot.greendao.c_2 session) {
        // The implicit super() call leaves the inherited scheduler null.
        this.b = session;
    }

    public c_2(org.greenrobot.greendao.c_2 session, Scheduler scheduler) {
        super(scheduler);
        this.b = session;
    }
}
