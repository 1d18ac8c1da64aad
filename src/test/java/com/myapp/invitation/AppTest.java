package com.myapp.invitation;

import org.junit.After;
import org.junit.Before;

/** Each test starts as a new process would, and lets its own background work end before the next test. */
public abstract class AppTest {

    @Before
    public void freshProcess() {
        AppRun.freshProcess();
    }

    @After
    public void settle() {
        AppRun.settle();
    }
}
