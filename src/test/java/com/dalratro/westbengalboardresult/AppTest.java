package com.dalratro.westbengalboardresult;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Base of the app's tests: each test gets a new application, as a new process would. Picasso's
 * provider starts with it, as on a device; the database stand-in's and Firebase's process-wide
 * instances and the test's database source are dropped after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Points the database stand-in at a new file holding json. */
    protected File useDatabase(String json) throws Exception {
        File source = folder.newFile();
        Files.write(source.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("database.source", source.getPath());
        return source;
    }

    @After
    public void dropProcessInstances() throws Exception {
        System.clearProperty("database.source");
        Field instance = database.Database.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        com.google.firebase.FirebaseApp.clearInstancesForTest();
    }
}
