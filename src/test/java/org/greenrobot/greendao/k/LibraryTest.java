/*
 * Calls greenDAO's Rx wrappers and CommonBean directly: RxDao and RxTransaction must keep the
 * scheduler passed in, or null when none is, and CommonBean must take code and message from each
 * of its constructors.
 */
package org.greenrobot.greendao.k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Scheduler;
import rx.schedulers.Schedulers;
import simple.bean.CommonBean;
import simple.bean.CommonBeanT;

/** The greenDAO Rx wrappers and CommonBean, used as library calls (RxJava reads android.os.Build). */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    @Test
    public void rxWrappersKeepTheSchedulerTheyAreGiven() {
        Scheduler io = Schedulers.io();
        assertNull(new RxDao<String, Long>(null).scheduler);
        assertSame(io, new RxDao<String, Long>(null, io).scheduler);
        assertNull(new RxTransaction(null).scheduler);
        assertSame(io, new RxTransaction(null, io).scheduler);
    }

    @Test
    public void commonBeanFromCodeMessageOrTypedBean() {
        // The code-only constructor leaves message empty, not null.
        assertEquals("", new CommonBean(3).message);
        CommonBeanT<String> typed = new CommonBeanT<>();
        typed.code = 404;
        typed.message = "HTTP 404";
        // Building from a typed bean copies its code and message.
        CommonBean bean = new CommonBean(typed);
        assertEquals(404, bean.code);
        assertEquals("HTTP 404", bean.message);
        assertEquals("x", new CommonBean(1, "x").message);
    }
}
