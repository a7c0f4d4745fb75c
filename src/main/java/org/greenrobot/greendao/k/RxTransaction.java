/*
 * Pairs a greenDAO session with the RxJava Scheduler kept in RxBase. Both constructors store the
 * session, and the scheduler may be null.
 */
package org.greenrobot.greendao.k;

import org.greenrobot.greendao.AbstractDaoSession;

import rx.Scheduler;

public class RxTransaction extends RxBase {
    private final AbstractDaoSession daoSession;

    public RxTransaction(AbstractDaoSession session) {
        // The implicit super() call leaves the inherited scheduler null.
        this.daoSession = session;
    }

    public RxTransaction(AbstractDaoSession session, Scheduler scheduler) {
        super(scheduler);
        this.daoSession = session;
    }
}
