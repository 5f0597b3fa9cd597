package com.dalratro.westbengalboardresult;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Base of the app's tests: each test gets a new application, as a new process would, so the
 * database stand-in's and Firebase's process-wide instances are dropped after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void dropProcessInstances() throws Exception {
        Field instance = database.Database.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        com.google.firebase.FirebaseApp.clearInstancesForTest();
    }
}
