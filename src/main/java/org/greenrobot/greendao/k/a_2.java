package org.greenrobot.greendao.k;

import rx.Scheduler;

class a_2 {
    protected final Scheduler a;

    a_2() {
        // The field is final, so it must be assigned here even though no scheduler is given.
        a = null;
    }

    a_2(Scheduler scheduler) {
        this.a = scheduler;
    }
}
