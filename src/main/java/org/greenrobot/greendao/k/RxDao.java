/*
 * Pairs a greenDAO AbstractDao with an RxJava Scheduler; the one-argument constructor hands RxBase
 * a null scheduler.
 */
package org.greenrobot.greendao.k;

import org.greenrobot.greendao.AbstractDao;

import rx.Scheduler;

public class RxDao<T, K> extends RxBase {
    private final AbstractDao<T, K> dao;

    public RxDao(AbstractDao<T, K> dao) {
        this(dao, null);
    }

    public RxDao(AbstractDao<T, K> dao, Scheduler scheduler) {
        super(scheduler);
        this.dao = dao;
    }
}
